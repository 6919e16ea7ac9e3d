/*
 * Renders loyalty offer cards in two layouts, a fixed-width grid card and a full-width list card.
 * Each card stacks an image with an optional "valid until" badge, a title section and, for
 * non-generic offers, an activation row. The card picks its title section in a fixed order: the
 * share variant first, then generic, then personalised, by comparing the offerType string with the
 * OfferType params. The activation toggle and its label share the coupon's isActivated and
 * isProcessRunning holders, and a tap sets the busy flag before the coupon goes to the caller's
 * listener. getSpanText builds the coloured headline that both personalised title views show.
 */
package com.teldatec.identity.ui.loyaltycard.offers

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cysanex.base.R as BaseR
import com.teldatec.identity.R
import com.teldatec.identity.data.decodeUrl
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.ui.loyaltycard.OfferType
import com.teldatec.identity.ui.loyaltycard.summery.ToggleButton
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import app.ui.AppColors
import androidx.compose.ui.layout.ContentScale
import app.impression.composeFormattedStringResource as stringResource
import app.color.Color2
import app.typography.SpanStyleBuilderImpl
import app.typography.TextStyleBuilder
import typography.AppTypography

/**
 * Title section for generic offers in the list card: the title is capped at three lines, then a
 * "spend on" label and the subtitle follow. The padding is contentPadding on start, top and end
 * but 0 at the bottom, so the gap below comes from the spacer in OfferListItem. The label and
 * subtitle have no maxLines, so in the list they can wrap onto as many lines as they need.
 */
@Composable
private fun MyClubGenericOfferTitleListView(data: LoyaltyOfferData) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                AppColors.contentPadding,
                AppColors.contentPadding,
                AppColors.contentPadding, 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Showing offer title here
        Text(
            text = data.title,
            modifier = Modifier.testTag("title"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyleBuilder().style(AppTypography().styles.bodyBold).build()
        )
        // A Spacer with only padding still takes that padding as its size, so this reserves
        // itemSpacing of vertical space under the title.
        Spacer(modifier = Modifier.padding(top = AppColors.itemSpacing))
        // An empty subtitle hides the "spend on" label as well, so the label never shows without a
        // value after it.
        if (data.subTitle.isNotEmpty()) {

            // Showing spend-on label and sub title here
            Column(
                modifier = Modifier
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Test tag "labelSpendOn" differs from the grid variant's "labelSpentOn"; UI tests
                // must use the exact string for each layout.
                Text(
                    text = stringResource(R.string.text_spend_on),
                    modifier = Modifier.testTag("labelSpendOn"),
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyleBuilder().style(AppTypography().styles.body).build()
                )
                // Test tag "subtitle" is lower-case here but "subTitle" in the grid variant.
                Text(
                    text = data.subTitle,
                    modifier = Modifier.testTag("subtitle"),
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyleBuilder().style(AppTypography().styles.bodyEmphasis).build()
                )
            }
        }
    }
}

/**
 * Grid version of the generic title section. Its fixed 112.dp height keeps the title block the
 * same size on every grid card, whatever the text length. Unlike the list version, every text
 * here, including the label and subtitle, is capped at three lines.
 */
@Composable
fun MyClubGenericTitleForGridView(coupon: LoyaltyOfferData) {
    Column(
        modifier = Modifier
            .height(112.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Showing offer title here
        Text(
            text = coupon.title,
            modifier = Modifier.testTag("title"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyleBuilder().style(AppTypography().styles.bodyBold).build()
        )
        Spacer(modifier = Modifier.padding(top = AppColors.itemSpacing))
        // As in the list variant, an empty subtitle drops both the "spend on" label and the
        // subtitle.
        if (coupon.subTitle.isNotEmpty()) {

            // Showing spend-on label and sub title here
            Column(
                modifier = Modifier
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.text_spend_on),
                    modifier = Modifier.testTag("labelSpentOn"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = TextStyleBuilder().style(AppTypography().styles.body).build()
                )
                Text(
                    text = coupon.subTitle,
                    modifier = Modifier.testTag("subTitle"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = TextStyleBuilder().style(AppTypography().styles.bodyEmphasis).build()
                )
            }
        }
    }
}

/**
 * Title section for personalised offers in the list card. The first line is the headline from
 * getSpanText, coloured with the loyalty theme's primary colour. The offer title moves down to sit
 * after the "spend on" label, and no texts here carry test tags.
 */
@Composable
private fun MyClubPersonaliseOfferTitleListView(data: LoyaltyOfferData) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                AppColors.contentPadding,
                AppColors.contentPadding,
                AppColors.contentPadding, 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Showing offer value here
        Text(
            text = getSpanText(data, LoyaltyCardTheme.colors.primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyleBuilder().style(AppTypography().styles.bodyBold).build()
        )
        Spacer(modifier = Modifier.padding(top = AppColors.itemSpacing))
        // This checks title, not subTitle, because in personalised offers the title fills the
        // "spend on" slot.
        if (data.title.isNotEmpty()) {

            // Showing spend-on label and offer title here
            Column(
                modifier = Modifier
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.text_spend_on),
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyleBuilder().style(AppTypography().styles.body).build()
                )
                Text(
                    text = data.title,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyleBuilder().style(AppTypography().styles.bodyEmphasis).build()
                )
            }
        }
    }
}

/**
 * Grid version of the personalised title section, with the same fixed 112.dp height as the generic
 * grid section. Each text, including the headline, is capped at three lines.
 */
@Composable
fun MyClubPersonaliseTitleForGridView(coupon: LoyaltyOfferData) {
    Column(
        modifier = Modifier
            .height(112.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Showing offer value here
        Text(
            text = getSpanText(coupon, LoyaltyCardTheme.colors.primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyleBuilder().style(AppTypography().styles.bodyBold).build()
        )
        Spacer(modifier = Modifier.padding(top = AppColors.itemSpacing))
        if (coupon.title.isNotEmpty()) {

            // Showing spend-on label and offer title here
            Column(
                modifier = Modifier
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.text_spend_on),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = TextStyleBuilder().style(AppTypography().styles.body).build()
                )
                Text(
                    text = coupon.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = TextStyleBuilder().style(AppTypography().styles.bodyEmphasis).build()
                )
            }
        }
    }
}

/**
 * Grid card: a fixed gridItemWidth, clipped to a rounded shape, with a white background. A tap
 * anywhere on the card calls onOfferItemClick with the coupon. Its parameters are in a different
 * order from OfferListItem (offerType comes last here), so positional calls must follow each
 * signature.
 */
@Composable
fun OfferGridItem(
    coupon: LoyaltyOfferData,
    isShareSupported: Boolean,
    onActivateClickListener: (LoyaltyOfferData) -> Unit,
    onOfferItemClick: (LoyaltyOfferData) -> Unit,
    offerType: String
) {
    // clip and the shaped background come before clickable, so the press ripple stays inside the
    // rounded corners.
    Column(
        modifier = Modifier
            .semantics {
                // Marks the card as one traversal group, so accessibility services visit all of
                // its children before they move on to the next card.
                isTraversalGroup = true
            }
            .width(AppColors.gridItemWidth)
            .clip(RoundedCornerShape(AppColors.cardSpacing))
            .background(Color2.White.toComposeColor(), RoundedCornerShape(AppColors.cardSpacing))
            .clickable { onOfferItemClick(coupon) }) {
        // Offer image with the validity badge on top of it
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(AppColors.cardSpacing))
                .fillMaxWidth()
                .height(164.dp)
        ) {
            // Showing offer image here
            AsyncImage(
                model = coupon.imageUrl.decodeUrl(),
                contentDescription = "place holder",
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(AppColors.cardSpacing)),
                error = painterResource(BaseR.drawable.ic_offer_placeholder),
                contentScale = ContentScale.Crop
            )

            // Showing validity if available
            if (coupon.expirationDate.isNotEmpty()) {
                // Padding is applied before background, so the badge sits inset by contentPadding
                // from the image's top-start corner. Its rounded fill is drawn only behind the
                // text, not behind the inset.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = AppColors.contentPadding, top = AppColors.contentPadding)
                        .background(
                            LoyaltyCardTheme.colors.primary.toComposeColor(),
                            RoundedCornerShape(AppColors.itemSpacing)
                        )
                        .clip(RoundedCornerShape(AppColors.itemSpacing))
                ) {
                    // The raw expirationDate string goes into the text_valid_until format as it
                    // is; no date parsing happens here. The text is a white caption on the theme's
                    // primary colour.
                    Text(
                        text = stringResource(BaseR.string.text_valid_until, coupon.expirationDate),
                        modifier = Modifier.padding(
                            AppColors.labelPadding,
                            AppColors.itemSpacing,
                            AppColors.labelPadding,
                            AppColors.itemSpacing
                        ),
                        style = TextStyleBuilder().style(AppTypography().styles().caption())
                            .textAlign(TextAlign.End)
                            .color(Color2.White)
                            .build()
                    )
                }
            }
        }
        // For Title Section
        Column(modifier = Modifier.fillMaxWidth().padding(AppColors.cardSpacing)) {
            // isShareSupported overrides offerType. If the offer is not shared and offerType
            // matches neither param, no title section is drawn, and the card shows only the image
            // and perhaps the activation row.
            if (isShareSupported) {
                ShareOfferTitleForGridView(coupon = coupon)
            } else if (offerType.equals(OfferType.GenericOffers.param)) {
                MyClubGenericTitleForGridView(coupon = coupon)
            } else if (offerType.equals(OfferType.PersonaliseOffers.param)) {
                MyClubPersonaliseTitleForGridView(coupon = coupon)
            }

            // For Offer Activation Section
            if (!offerType.equals(OfferType.GenericOffers.param)) {
                // The row has the fixed activateRowHeight, so the grid cards keep a uniform height
                // below the title block.
                Box(
                    modifier = Modifier
                        .padding(top = AppColors.labelPadding)
                        .fillMaxWidth()
                        .height(AppColors.activateRowHeight),
                    contentAlignment = Alignment.Center
                ) {
                    // The label switches between the activated and activate strings by reading
                    // coupon.isActivated.value, the same holder the toggle receives.
                    Text(
                        text = if (coupon.isActivated.value) stringResource(R.string.text_activated) else stringResource(
                            R.string.text_activate
                        ),
                        modifier = Modifier.align(Alignment.CenterStart).testTag("titleActivate"),
                        style = TextStyleBuilder().style(AppTypography().styles.bodyBold)
                            .color(Color2.ActionText)
                            .build()
                    )
                    // Arguments are positional: the busy holder, the modifier, the click callback
                    // and then the activated holder. They must stay in ToggleButton's parameter
                    // order.
                    ToggleButton(
                        coupon.isProcessRunning,
                        Modifier.align(Alignment.CenterEnd).testTag("activateToggle"),
                        {
                            // The busy flag is set before the listener is called, so the toggle
                            // sees the request as running at once. Nothing in this file sets it
                            // back to false.
                            coupon.isProcessRunning.value = true
                            onActivateClickListener(coupon)
                        },
                        coupon.isActivated
                    )
                }
            }
        }
    }
}

/**
 * List card: full width, with a white rounded background, and a tap calls onOfferItemClick. Here
 * background comes before clip, the reverse of the grid card, but both shapes use cardSpacing, so
 * the corners match.
 */
@Composable
fun OfferListItem(
    offerType: String,
    coupon: LoyaltyOfferData,
    isShareSupported: Boolean,
    onActivateClickListener: (LoyaltyOfferData) -> Unit,
    onOfferItemClick: (LoyaltyOfferData) -> Unit
) {
    Column(
        modifier = Modifier
            .semantics {
                // Same traversal grouping as the grid card, so a screen reader reads each list
                // card as one unit.
                isTraversalGroup = true
            }
            .background(Color2.White.toComposeColor(), RoundedCornerShape(AppColors.cardSpacing))
            .clip(RoundedCornerShape(AppColors.cardSpacing))
            .clickable { onOfferItemClick(coupon) }) {
        // Offer image with the validity badge on top of it
        Box(
            modifier = Modifier.clip(RoundedCornerShape(AppColors.cardSpacing))
        ) {
            // Showing offer image here
            AsyncImage(
                model = coupon.imageUrl.decodeUrl(),
                contentDescription = "",
                modifier = if (coupon.imageUrl.decodeUrl().isNotEmpty()) {
                    Modifier
                        .fillMaxWidth()
                        .height(260.dp)
                        .clip(RoundedCornerShape(AppColors.cardSpacing))
                } else {
                    Modifier
                        .fillMaxWidth()
                        .wrapContentSize()
                        .clip(RoundedCornerShape(AppColors.cardSpacing))
                },
                error = painterResource(BaseR.drawable.ic_offer_placeholder),
                contentScale = ContentScale.FillBounds
            )

            // Showing validity if available
            if (coupon.expirationDate.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = AppColors.contentPadding, top = AppColors.contentPadding)
                        .background(
                            LoyaltyCardTheme.colors.primary.toComposeColor(),
                            RoundedCornerShape(AppColors.itemSpacing)
                        )
                        .clip(RoundedCornerShape(AppColors.itemSpacing))
                ) {
                    // The badge text is the same as in the grid card: the unparsed expirationDate
                    // inside text_valid_until, in white caption style.
                    Text(
                        text = stringResource(BaseR.string.text_valid_until, coupon.expirationDate),
                        modifier = Modifier.padding(
                            AppColors.labelPadding,
                            AppColors.itemSpacing,
                            AppColors.labelPadding,
                            AppColors.itemSpacing
                        ),
                        style = TextStyleBuilder().style(AppTypography().styles().caption())
                            .textAlign(TextAlign.End)
                            .color(Color2.White)
                            .build()
                    )
                }
            }
        }
        // For Title Section
        if (isShareSupported) {
            ShareOfferTitleForListView(coupon)
        } else if (offerType.equals(OfferType.GenericOffers.param)) {
            MyClubGenericOfferTitleListView(coupon)
        } else if (offerType.equals(OfferType.PersonaliseOffers.param)) {
            MyClubPersonaliseOfferTitleListView(coupon)
        }

        // This spacer is drawn for every offer type. For generic offers, which have no activation
        // row, it serves as the card's bottom padding.
        Spacer(modifier = Modifier.padding(top = AppColors.contentPadding))
        // For Offer Activation Section
        if (!offerType.equals(OfferType.GenericOffers.param)) {
            // Unlike the grid row, this row has no fixed height, so it takes the height of the
            // taller of the label and the toggle.
            Box(
                modifier = Modifier
                    .padding(start = AppColors.contentPadding, end = AppColors.contentPadding)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (coupon.isActivated.value) stringResource(R.string.text_activated) else stringResource(
                        R.string.text_activate
                    ),
                    modifier = Modifier.align(Alignment.CenterStart).testTag("activateTitle"),
                    style = TextStyleBuilder().style(AppTypography().styles.bodyBold)
                        .color(Color2.ActionText)
                        .build()
                )
                // The toggle is wired the same way as in the grid card, and only the label's test
                // tag ("activateTitle" vs "titleActivate") differs between the two layouts.
                ToggleButton(
                    coupon.isProcessRunning,
                    Modifier.align(Alignment.CenterEnd).testTag("activateToggle"),
                    {
                        // Sets the busy flag before handing the coupon to the caller, matching the
                        // grid card's order.
                        coupon.isProcessRunning.value = true
                        onActivateClickListener(coupon)
                    },
                    coupon.isActivated
                )
            }
        }
    }
}

/**
 * Grid title for shared offers: the title, then the subtitle in plain body style if it is
 * non-empty, with no "spend on" label. It uses the same fixed 112.dp height as the other grid
 * sections.
 */
@Composable
fun ShareOfferTitleForGridView(coupon: LoyaltyOfferData) {
    Column(
        modifier = Modifier
            .height(112.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Showing offer title here
        Text(
            text = coupon.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyleBuilder().style(AppTypography().styles.bodyBold).build()
        )
        Spacer(modifier = Modifier.padding(top = AppColors.itemSpacing))
        // Showing offer sub title here
        if (coupon.subTitle.isNotEmpty()) {
            Text(
                text = coupon.subTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyleBuilder().style(AppTypography().styles.body).build()
            )
        }
    }
}

/**
 * List title for shared offers. It has the same padding as the other list title sections but no
 * "spend on" label and no test tags.
 */
@Composable
private fun ShareOfferTitleForListView(data: LoyaltyOfferData) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                AppColors.contentPadding,
                AppColors.contentPadding,
                AppColors.contentPadding, 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Showing offer title here
        Text(
            text = data.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyleBuilder().style(AppTypography().styles.bodyBold).build()
        )
        Spacer(modifier = Modifier.padding(top = AppColors.itemSpacing))
        // Showing offer sub title here
        if (data.subTitle.isNotEmpty()) {
            Text(
                text = data.subTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyleBuilder().style(AppTypography().styles.body).build()
            )
        }
    }
}

/**
 * Builds the personalised headline from three spans. text_get and the third line use
 * Color2.TextDefault, and only the middle line takes the given colour. Null coupon fields are
 * replaced with "", so the format strings always get their arguments. For example, a percentage
 * coupon with a null percentageValue still renders, with an empty first argument.
 */
@Composable
fun getSpanText(
    coupon: LoyaltyOfferData,
    color: Color2
): AnnotatedString {
    val get = stringResource(R.string.text_get)
    val lineOneString: String
    val lineTwoString: String
    // isPercentage picks the template for the first line: percentageValue for percentage offers,
    // couponPointsValue otherwise. Both second lines take couponMinvalue and couponUnity, so they
    // differ only in template.
    if (coupon.isPercentage) {
        lineOneString = stringResource(
            R.string.myclub_percentage_offer_string1, coupon.percentageValue ?: ""
        )
        lineTwoString = stringResource(
            R.string.myclub_percentage_offer_string2, coupon.couponMinvalue ?: "", coupon.couponUnity ?: ""
        )
    } else {
        lineOneString = stringResource(
            R.string.myclub_value_offer_string1, coupon.couponPointsValue ?: ""
        )
        lineTwoString = stringResource(
            R.string.myclub_value_offer_string2, coupon.couponMinvalue ?: "", coupon.couponUnity ?: ""
        )
    }
    // With get = G, lineOne = A and lineTwo = B, the result is "G A B". The spaces around A belong
    // to the coloured span, so G and B take no spaces of their own.
    return buildAnnotatedString {
        withStyle(SpanStyleBuilderImpl().color(Color2.TextDefault).build()) {
            append("$get")
        }
        withStyle(SpanStyleBuilderImpl().color(color).build()) {
            // The surrounding spaces are the only separators between the three parts, so removing
            // them would join the words.
            append(" $lineOneString ")
        }
        withStyle(SpanStyleBuilderImpl().color(Color2.TextDefault).build()) {
            append("$lineTwoString")
        }
    }
}
