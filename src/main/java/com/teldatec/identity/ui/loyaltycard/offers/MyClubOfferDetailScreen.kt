/*
 * Renders the detail view of one loyalty offer in Compose: a rounded image card, with a validity
 * badge laid over it when the offer has an expiration date, followed by a text block chosen by the
 * offerType string. MyClubOfferDetailScreen is the entry point. It compares offerType with the
 * OfferType params and then calls either PersonaliseOfferTitle with an instruction line and a
 * barcode, or GenericOfferTitle. Each title composable emits its pieces straight into the caller's
 * Column. All styling comes from the shared AppDimens, Color2, AppTypography and LoyaltyCardTheme
 * objects, built per Text through TextStyleBuilder.
 */
package com.teldatec.identity.ui.loyaltycard.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.cysanex.base.utils.BarcodeGenerator
import com.teldatec.identity.R
import com.teldatec.identity.data.decodeUrl
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.ui.loyaltycard.OfferType
import com.teldatec.identity.ui.loyaltycard.summery.BarCodeUI
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme

import app.color.Color2
import dimens.AppDimens
import app.impression.composeFormattedStringResource as stringResource
import app.typography.TextStyleBuilder
import typography.AppTypography

/**
 * Emits a heading Text and a Column as two siblings with no wrapper of its own, so the caller's
 * layout decides how they are arranged. Inside MyClubOfferDetailScreen's Column they stack
 * vertically. The heading shows coupon.title, and the emphasised line under the "spend on" label
 * shows coupon.subTitle.
 */
@Composable
fun GenericOfferTitle(coupon: LoyaltyOfferData) {
    Text(
        text = coupon.title,
        modifier = Modifier
            .padding(
                horizontal = AppDimens.paddingMedium
            )
            .testTag("title"),
        style = TextStyleBuilder()
            .withTypography(AppTypography().styles.heading)
            .withColor(Color2.primaryTextColor())
            .build(),
    )
    // Only start, top and end padding are set, so the gap sits between the heading and the label
    // block, with nothing added below the subtitle.
    Column(
        modifier = Modifier
            .padding(
                start = AppDimens.paddingMedium,
                top = AppDimens.paddingMedium,
                end = AppDimens.paddingMedium
            )
    ) {
        Text(
            text = stringResource(R.string.text_spend_on),
            modifier = Modifier.testTag("labelSpendOn"),
            style = TextStyleBuilder()
                .withTypography(AppTypography().styles.body)
                .withColor(Color2.primaryTextColor())
                .build(),
        )

        // This Spacer has no size of its own, so its height comes only from the top padding,
        // giving a paddingSmall gap between the label and the subtitle.
        Spacer(
            modifier = Modifier.padding(
                top = AppDimens.paddingSmall
            )
        )

        Text(
            text = coupon.subTitle,
            modifier = Modifier.testTag("subtitle"),
            style = TextStyleBuilder()
                .withTypography(AppTypography().styles.bodyEmphasis)
                .withColor(Color2.primaryTextColor())
                .build(),
        )
    }
}

@Composable
fun MyClubOfferDetailScreen(
    loyaltyOfferData: LoyaltyOfferData,
    offerType: String?
) {

    // The background is drawn with the rounded shape first, and the clip that follows cuts any
    // child drawing that spills past those corners.
    Column(modifier = Modifier
        .semantics {
            // Accessibility services read all of this column's children as one group before moving
            // to content outside it.
            isTraversalGroup = true
        }
        .fillMaxSize()
        .background(
            color = Color2.surfaceColor().value,
            shape = RoundedCornerShape(size = AppDimens.paddingSmall)
        )
        .clip(RoundedCornerShape(size = AppDimens.paddingSmall))
    ) {
        // Padding comes before background, so the surface-coloured card is inset by paddingMedium
        // from the outer column rather than filling it.
        Column(
            modifier = Modifier
                .padding(AppDimens.paddingMedium)
                .background(
                    color = Color2.surfaceColor().value,
                    shape = RoundedCornerShape(size = AppDimens.cornerRadius)
                )
                .clip(RoundedCornerShape(size = AppDimens.paddingSmall))
        ) {
            // A Box is used so the expiry badge below can be stacked on top of the image instead
            // of placed after it.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(size = AppDimens.cornerRadius))
            ) {
                // decodeUrl runs twice, once for the model and once for the height test. A
                // non-empty decoded URL gives a fixed 260dp-high image. An empty one falls back to
                // wrapContentHeight, so the card takes whatever height the image painter measures.
                // FillBounds stretches the image to the bounds without keeping its aspect ratio.
                AsyncImage(
                    model = loyaltyOfferData.imageUrl.decodeUrl(),
                    contentDescription = "",
                    modifier = if (loyaltyOfferData.imageUrl.decodeUrl()
                            .isNotEmpty()
                    ) Modifier
                        .fillMaxWidth()
                        .height(260.dp)
                        .clip(RoundedCornerShape(size = AppDimens.cornerRadius))
                    else Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(size = AppDimens.cornerRadius)),
                    error = painterResource(id = com.cysanex.base.R.drawable.ic_offer_placeholder),
                    contentScale = ContentScale.FillBounds
                )
                // The badge appears only when expirationDate is non-empty. The date string is
                // inserted into the formatted resource exactly as stored, with no parsing.
                if (loyaltyOfferData.expirationDate.isNotEmpty()) {
                    // align(TopStart) is available from the enclosing Box scope. Because padding
                    // precedes background, the badge is inset by paddingMedium from the image's
                    // top-left corner.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(
                                start = AppDimens.paddingMedium,
                                top = AppDimens.paddingMedium
                            )
                            .background(
                                color = LoyaltyCardTheme.colors.primary.value,
                                shape = RoundedCornerShape(size = AppDimens.paddingSmall)
                            )
                            .clip(RoundedCornerShape(size = AppDimens.paddingSmall))
                    ) {
                        // The horizontal padding is paddingLarge, wider than the paddingSmall used
                        // vertically, so the badge text has more room at its sides than above and
                        // below.
                        Text(
                            text = stringResource(
                                com.cysanex.base.R.string.text_valid_until,
                                loyaltyOfferData.expirationDate
                            ),
                            modifier = Modifier
                                .padding(
                                    start = AppDimens.paddingLarge,
                                    top = AppDimens.paddingSmall,
                                    end = AppDimens.paddingLarge,
                                    bottom = AppDimens.paddingSmall
                                ),
                            style = TextStyleBuilder()
                                .withTypography(AppTypography().styles.caption)
                                .withTextAlign(TextAlign.End)
                                .withColor(Color2.accentColor())
                                .build(),
                        )
                    }
                }
            }

        }

        // offerType is nullable. A null value, or any string matching neither OfferType param,
        // enters neither branch, so only the image card is shown.
        if (offerType == OfferType.PersonaliseOffers.param) {
            PersonaliseOfferTitle(coupon = loyaltyOfferData)
            Spacer(
                modifier = Modifier.padding(
                    top = AppDimens.paddingXLarge
                )
            )

            // The instruction is centred across the full width so it lines up with the barcode
            // drawn right below it.
            Text(
                text = stringResource(R.string.present_barcode_below),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("title")
                    .padding(
                        horizontal = AppDimens.paddingMedium
                    ),
                style = TextStyleBuilder()
                    .withTypography(AppTypography().styles.body)
                    .withTextAlign(TextAlign.Center)
                    .withColor(Color2.primaryTextColor())
                    .build(),
            )

            // The barcode is generated from offerCode, and a fresh BarcodeGenerator is created
            // each time this branch recomposes.
            BarCodeUI(loyaltyOfferData.offerCode, BarcodeGenerator())

        } else if (offerType == OfferType.GenericOffers.param) {
            GenericOfferTitle(coupon = loyaltyOfferData)
        }
    }
}


/**
 * Follows the same two-sibling layout as GenericOfferTitle. Here the heading text comes from
 * getSpanText, given the coupon and the theme's primary colour, and the emphasised line under the
 * "spend on" label shows coupon.title rather than subTitle.
 */
@Composable
fun PersonaliseOfferTitle(coupon: LoyaltyOfferData) {
    Text(
        text = getSpanText(
            coupon, LoyaltyCardTheme.colors.primary
        ),
        modifier = Modifier
            .padding(
                horizontal = AppDimens.paddingMedium
            )
            .testTag("title"),
        style = TextStyleBuilder()
            .withTypography(AppTypography().styles.heading)
            .withColor(Color2.primaryTextColor())
            .build(),
    )
    // This padding matches GenericOfferTitle's, so both offer types place their label block at the
    // same offset.
    Column(
        modifier = Modifier
            .padding(
                start = AppDimens.paddingMedium,
                top = AppDimens.paddingMedium,
                end = AppDimens.paddingMedium
            )
    ) {
        Text(
            text = stringResource(R.string.text_spend_on),
            modifier = Modifier.testTag("labelSpendOn"),
            style = TextStyleBuilder()
                .withTypography(AppTypography().styles.body)
                .withColor(Color2.primaryTextColor())
                .build(),
        )

        Spacer(
            modifier = Modifier.padding(
                top = AppDimens.paddingSmall
            )
        )

        // This shares the "subtitle" test tag used in GenericOfferTitle, so tests find the
        // emphasised line under the same tag for either offer type.
        Text(
            text = coupon.title,
            modifier = Modifier.testTag("subtitle"),
            style = TextStyleBuilder()
                .withTypography(AppTypography().styles.bodyEmphasis)
                .withColor(Color2.primaryTextColor())
                .build(),
        )
    }
}
