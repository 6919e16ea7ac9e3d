/*
 * Renders one loyalty offer as a rounded card. The card shows the offer image with an optional
 * validity badge, the title and an optional subtitle, then a tab row that switches between the
 * description and, when present, the terms and conditions. ShareOfferDetailScreen holds the
 * selected tab index as remembered state. The tab row writes that index on click, and a when block
 * reads it to choose which private text composable to show. Each time a tab's branch enters
 * composition, an analytics event is sent with that tab's key.
 */
package com.teldatec.identity.ui.loyaltycard.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.teldatec.identity.data.decodeUrl
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.ui.AppColors
import dimens.AppDimens
import app.impression.composeFormattedStringResource
import app.impression.localizedString
import app.typography.TextStyleBuilder
import typography.AppTypography

/**
 * Empty expirationDate, subTitle or terms hide the badge, the subtitle or the terms tab. The
 * title, the image area and the description tab are always composed, even when their strings are
 * empty.
 */
@Composable
fun ShareOfferDetailScreen(
    loyaltyOfferData: LoyaltyOfferData,
    analyticsEvents: LoyaltyAnalyticsEventsImpl
) {
    // The background is drawn with a 16dp rounded shape and then clipped to the same shape, so
    // children such as the image cannot paint past the rounded corners.
    Column(
        modifier = Modifier
            .background(
                AppColors.cBackground,
                shape = RoundedCornerShape(AppDimens.dp16)
            )
            .clip(RoundedCornerShape(AppDimens.dp16))
    ) {
        // Padding is applied before the background, so the background and clip sit inside the 8dp
        // inset. The background uses cornerRadius while the clip uses dp16.
        Column(
            modifier = Modifier
                .padding(AppDimens.dp8)
                .background(
                    AppColors.cBackground,
                    shape = RoundedCornerShape(AppDimens.cornerRadius)
                )
                .clip(RoundedCornerShape(AppDimens.dp16))
        ) {
            // Box stacks its children, so the expiry badge declared after the image is drawn on
            // top of it.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(AppDimens.cornerRadius))
            ) {
                // The stored URL is decoded before loading. If loading fails, the error painter
                // shows the offer placeholder drawable instead.
                val newUrl = loyaltyOfferData.imageUrl.decodeUrl()
                AsyncImage(
                    model = newUrl,
                    contentDescription = "",
                    error = painterResource(com.cysanex.base.R.drawable.ic_offer_placeholder),
                    contentScale = ContentScale.Crop,
                    // Fixed height while there is an image URL, otherwise wrap the placeholder
                    modifier = if (loyaltyOfferData.imageUrl.decodeUrl().isNotEmpty())
                        Modifier
                            .fillMaxWidth()
                            .height(260.dp)
                            .clip(RoundedCornerShape(AppDimens.cornerRadius))
                    else
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clip(RoundedCornerShape(AppDimens.cornerRadius))
                )

                // The badge is composed only for a non-empty expiration date. It is aligned to the
                // Box's top-start corner with an 8dp inset from the image edge.
                if(loyaltyOfferData.expirationDate.isNotEmpty()){
                    Column(
                        modifier =
                            Modifier.align(Alignment.TopStart)
                                .padding(start = AppDimens.dp8, top = AppDimens.dp8)
                                .background(LoyaltyCardTheme.colors.primary.value, shape = RoundedCornerShape(AppDimens.dp16))
                                .clip(RoundedCornerShape(AppDimens.dp16))

                    ) {
                        // The expiration string is passed unchanged as the format argument of the
                        // text_valid_until resource. No date parsing or reformatting happens here.
                        Text(
                            text = composeFormattedStringResource(com.cysanex.base.R.string.text_valid_until,loyaltyOfferData.expirationDate),
                            modifier = Modifier.padding(
                                start = AppDimens.horizontalTextPadding,
                                top = AppDimens.dp16,
                                end = AppDimens.horizontalTextPadding,
                                bottom = AppDimens.dp16
                            ),
                            style = TextStyleBuilder()
                                .withFontDetail(AppTypography().styles().bodyMedium)
                                .withTextAlign(TextAlign.Center)
                                .withColor(AppColors.cOnPrimary)
                                .build()
                        )
                    }
                }
            }
        }

        // The title is rendered unconditionally with the item-title font and 8dp horizontal
        // padding.
        Text(
            text = loyaltyOfferData.title,
            modifier = Modifier.padding(
                horizontal = AppDimens.dp8,
            ),
            style = TextStyleBuilder()
                .withFontDetail(AppTypography().styles().itemTitle())
                .withColor(AppColors.cDarkGray)
                .build()
        )

        if(loyaltyOfferData.subTitle.isNotEmpty()){
            Text(
                text = loyaltyOfferData.subTitle,
                modifier = Modifier.padding(horizontal = AppDimens.dp8),
                style = TextStyleBuilder()
                    .withFontDetail(AppTypography().styles().body)
                    .withColor(AppColors.cDarkGray)
                    .build()
            )
        }

        // The selected tab is remembered across recompositions and starts at 0, which is always
        // the description tab.
        var tabIndex by remember { mutableStateOf(0) }

        // The list is rebuilt on every recomposition, and its positions must match the when
        // branches below. Index 0 is always the description. Index 1 exists only when terms is
        // non-empty. For example, with terms equal to "" the list has one entry, so only the
        // description tab can be selected.
        val tabs = mutableListOf(
            localizedString(com.cysanex.base.R.string.text_description),
        )
        if(loyaltyOfferData.terms.isNotEmpty())
        {
            tabs.add(element = localizedString(com.cysanex.base.R.string.text_tandc))
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(AppColors.cBackground)
                .padding(horizontal = AppDimens.dp8)
        ){
            // With edgePadding set to 0 and an empty divider, the tabs line up with the 8dp
            // content padding and no line is drawn under the row.
            ScrollableTabRow(
                selectedTabIndex = tabIndex,
                modifier = Modifier.wrapContentWidth(),
                backgroundColor = AppColors.cBackground,
                edgePadding = 0.dp,
                divider = {},
                tabs = {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = tabIndex == index,
                            onClick = {
                                tabIndex = index
                            }
                        ) {
                            // Selected and unselected titles share the dark gray color, so only
                            // the font (itemTitle versus secondary) marks the selected tab.
                            Text(
                                text = title,
                                modifier = Modifier
                                    .padding(top = AppDimens.dp4, bottom = AppDimens.dp4),
                                style = if(tabIndex == index) TextStyleBuilder()
                                    .withFontDetail(AppTypography().styles().itemTitle())
                                    .withColor(AppColors.cDarkGray)
                                    .build()
                                else TextStyleBuilder()
                                    .withFontDetail(AppTypography().styles().secondary())
                                    .withColor(AppColors.cDarkGray)
                                    .build()
                            )
                        }
                    }
                }
            )
            // Only indices 0 and 1 have content. Any other value renders nothing below the tab
            // row.
            when (tabIndex) {
                0 -> {

                    // A Unit key makes this effect run once each time the branch enters
                    // composition, not on every recomposition. Leaving the tab removes the branch,
                    // and coming back runs it again. For example, description, then terms, then
                    // description sends three events in total.
                    LaunchedEffect(key1 = Unit) {
                        // The analytics call is made on the main dispatcher.
                        withContext(Dispatchers.Main) {
                            analyticsEvents.offerDetailTabsSelection("offer_description")
                        }
                    }
                    // The description is shown as plain text. An empty description yields an empty
                    // Text with only its padding.
                    DescriptionScreen(loyaltyOfferData.description)
                }
                1 -> {

                    // This effect is reached only when terms is non-empty, because index 1 can be
                    // selected only when the second tab was added.
                    LaunchedEffect(key1 = Unit) {
                        withContext(Dispatchers.Main) {
                            analyticsEvents.offerDetailTabsSelection("offer_terms_and_conditions")
                        }
                    }
                    TermsConditionScreen(loyaltyOfferData.terms)
                }
            }
        }
    }
}

/**
 * The text is styled with the body font in dark gray and 8dp vertical padding, matching the terms
 * text.
 */
@Composable
private fun DescriptionScreen(description: String) {
    Text(
        text = description,
        modifier = Modifier.padding(vertical = AppDimens.dp8),
        style = TextStyleBuilder()
            .withFontDetail(AppTypography().styles().body)
            .withColor(AppColors.cDarkGray)
            .build()
    )
}

/**
 * This composable has the same layout and style as DescriptionScreen. Only the content passed in
 * differs.
 */
@Composable
private fun TermsConditionScreen(termsCondition: String) {
    Text(
        text = termsCondition,
        modifier = Modifier.padding(vertical = AppDimens.dp8),
        style = TextStyleBuilder()
            .withFontDetail(AppTypography().styles().body)
            .withColor(AppColors.cDarkGray)
            .build()
    )
}
