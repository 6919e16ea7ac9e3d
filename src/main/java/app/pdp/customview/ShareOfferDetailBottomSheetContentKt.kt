/*
 * Renders an offer detail bottom sheet from a ShareOfferDetailData: a header image with an
 * optional validity badge, the offer title and subtitle, tabs for description and terms, and a
 * bottom bar with an activation toggle. ShareOfferDetailBottomSheetContent is the public entry
 * point and composes the private OfferImageAndExpiry, DescriptionScreen and TermsConditionScreen.
 * The data object acts as shared state: its isActivated and isProcessRunning values drive the
 * bottom bar. The toggle handler writes isProcessRunning before handing that same object to the
 * caller's listener. Which tab is showing lives only in remembered local state.
 */
package app.pdp.customview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailData
import com.jalladex.carrefouruae.feature.pdp.domain.utils.decodeUrl
import com.cysanex.base.R
import app.ui.AppColors
import app.color.Color2
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilder
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import storage.orFalse

/**
 * Takes the offer to display and a listener that is called with that same offer each time the
 * toggle is used. This function only ever sets isProcessRunning to true and never changes
 * isActivated, so any later change to either value has to come from outside, such as from the
 * listener.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShareOfferDetailBottomSheetContent(shareOfferDetailData:ShareOfferDetailData,
                                       onActivateClickListener: (ShareOfferDetailData) -> Unit) {

    // Exposes the test tags below as resource ids for UI tests
    Scaffold(modifier = Modifier.semantics(mergeDescendants = false) {
        testTagsAsResourceId = true
    },
        bottomBar = {
            Row(
                modifier = Modifier
                    .background(Color2.surface().main())
                    .padding(
                        start = AppColors.contentPadding(),
                        end = AppColors.contentPadding(),
                        bottom = AppColors.sectionPadding()
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The label follows isActivated.value, switching between the activated and
                // activate strings as that value changes.
                Text(
                    text = if (shareOfferDetailData.isActivated.value) {
                        composeStringResource(R.string.text_activated)
                    } else {
                        composeStringResource(R.string.text_activate)
                    },
                    modifier = Modifier.testTag("activateText"),
                    style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().label())
                        .withColor(Color2.secondary()).build()
                )

                // The handler marks the offer busy first, so isProcessRunning is already true when
                // the listener runs. It then passes the whole offer object rather than a flag. The
                // toggle receives both holders, as checkedState and isProcessRunning.
                ToggleButton(
                    checkedState = shareOfferDetailData.isActivated,
                    toggleListener = {
                        shareOfferDetailData.isProcessRunning.value = true
                        onActivateClickListener.invoke(shareOfferDetailData)
                    },
                    modifier = Modifier.testTag("activateToggle"),
                    isProcessRunning = shareOfferDetailData.isProcessRunning
                )
            }

    }) {
        // The Scaffold padding is applied here so the body is laid out clear of the bottom bar.
        // The background is drawn with a rounded shape and then clipped to the same shape, so
        // child content is also cut at the corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(it)
                .wrapContentHeight()
                .background(Color2.surface().main(), RoundedCornerShape(AppColors.compactSpacing()))
                .clip(RoundedCornerShape(AppColors.compactSpacing()))
        ) {
            // The header image and optional expiry badge come first, above the title.
            OfferImageAndExpiry(shareOfferDetailData)
            Text(
                text = shareOfferDetailData.offerName,
                modifier = Modifier.padding(
                    horizontal = AppColors.contentPadding(),
                    vertical = 0.dp
                ).testTag("titleText"),
                style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().heading())
                    .withColor(Color2.primary()).build()
            )
            // The safe call yields null when subTitle is null, and orFalse resolves that nullable
            // result into the Boolean the if needs, so the subtitle row is added only for text
            // that is present and non-empty.
            if (shareOfferDetailData.subTitle?.isNotEmpty().orFalse()) {
                Text(
                    text = shareOfferDetailData.subTitle ?: "",
                    modifier = Modifier.padding(
                        horizontal = AppColors.contentPadding(),
                        vertical = AppColors.subtitleVerticalPadding()
                    ).testTag("subTileText"),
                    style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().body())
                        .withColor(Color2.primary()).build()
                )
            }

             // Index of the chosen tab. It is kept across recompositions but starts again at 0 if
             // this content leaves composition. Index 0 is always the description tab.
             var selectedTab by remember { mutableStateOf(0) }

            // Rebuilt on every recomposition: the description tab always comes first, and terms is
            // appended at index 1 only when termsConditions is non-null and non-empty. For
            // example, a null or empty termsConditions gives one tab, so index 1 can't be chosen,
            // while any non-empty value gives two.
            val tabs: MutableList<String> = mutableListOf(composeStringResource(R.string.text_description))
            if (shareOfferDetailData.termsConditions?.isNotEmpty().orFalse()) {
                tabs.add(composeStringResource(R.string.text_tandc))
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color2.surface().main())
                    .padding(horizontal = AppColors.contentPadding())
            ) {
                // An edgePadding of 0 lines the first tab up with the column's own horizontal
                // padding, and the empty divider lambda removes the default line under the tabs.
                ScrollableTabRow(
                    selectedTabIndex = selectedTab,
                    modifier = Modifier.wrapContentWidth().testTag("tabRow"),
                    backgroundColor = Color2.surface().main(),
                    edgePadding = 0.dp,
                    divider = {}
                ) {

                    // Each tab's onClick stores its own index. The title style is heading for the
                    // selected tab and subheading otherwise, and it is recomputed whenever
                    // selectedTab changes.
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTab == index,
                            onClick = { selectedTab = index },
                            content = {
                                Text(
                                    text = title,
                                    modifier = Modifier.padding(
                                        top = AppColors.tabTitlePadding(),
                                        bottom = AppColors.tabTitlePadding()
                                    ).testTag("tabTitle"),
                                    style = if (selectedTab == index) {
                                        TextStyleBuilder()
                                            .withFontDetail(FontFamilyBuilder().build().heading())
                                            .withColor(Color2.primary()).build()
                                    } else {
                                        TextStyleBuilder()
                                            .withFontDetail(FontFamilyBuilder().build().subheading())
                                            .withColor(Color2.primary()).build()
                                    },

                                    )
                            })
                    }
                }


                // The index-to-content mapping mirrors the order in which tabs were added: 0 is
                // the description and 1 is the terms. Null texts fall back to an empty string, and
                // any other index shows nothing.
                when (selectedTab) {
                    0 -> DescriptionScreen(shareOfferDetailData.description ?: "")
                    1 -> TermsConditionScreen(shareOfferDetailData.termsConditions ?: "")
                    else -> {}
                }
            }
        }
    }

}

/**
 * Draws the offer image inside a padded, rounded container. A validity badge is laid over the
 * image's top start corner when endDate has text.
 */
@Composable
private fun OfferImageAndExpiry(shareOfferDetailData: ShareOfferDetailData) {
    Column(
        modifier = Modifier
            .padding(
                start = AppColors.contentPadding(),
                top = AppColors.sectionPadding(),
                end = AppColors.contentPadding(),
                bottom = AppColors.contentPadding()
            )
            .background(Color2.surface().main(), RoundedCornerShape(AppColors.imageCornerRadius()))
            .clip(RoundedCornerShape(AppColors.compactSpacing()))
    ) {
        Box(modifier = Modifier.clip(RoundedCornerShape(AppColors.imageCornerRadius()))) {
            // mobileImage is passed through decodeUrl before loading, and the same decoded value
            // decides the size. A non-empty url gets full width at a fixed 260 dp height, while a
            // null or empty one wraps its content so the placeholder keeps its own size.
            // FillBounds stretches the image to the box without keeping its aspect ratio. The
            // placeholder drawable is the error painter, shown when loading fails.
            AsyncImage(
                model = shareOfferDetailData.mobileImage?.decodeUrl(),
                contentDescription = "",
                // Fixed height when an image url is present, otherwise wrap the placeholder
                modifier = if (shareOfferDetailData.mobileImage?.decodeUrl()?.isNotEmpty().orFalse()) {
                    Modifier
                        .fillMaxWidth()
                        .height(260.dp)
                        .clip(RoundedCornerShape(AppColors.imageCornerRadius()))
                } else {
                    Modifier
                        .fillMaxWidth()
                        .wrapContentSize()
                        .clip(RoundedCornerShape(AppColors.imageCornerRadius()))
                },
                error = painterResource(R.drawable.ic_offer_placeholder),
                contentScale = ContentScale.FillBounds
            )
            // The badge is a later child of the same Box as the image, so it draws on top of it.
            // TopStart alignment plus padding places the badge inset from the corner.
            if (shareOfferDetailData.endDate?.isNotEmpty().orFalse()) {
                Column(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = AppColors.contentPadding(), top = AppColors.contentPadding())
                        .background(Color2.accent().main(), RoundedCornerShape(AppColors.compactSpacing()))
                        .clip(RoundedCornerShape(AppColors.compactSpacing()))
                ) {
                    // endDate is inserted as the argument of the valid-until format string. The
                    // empty-string fallback is only there for the type, since the enclosing check
                    // already requires endDate to be non-empty.
                    Text(
                        text = composeFormattedStringResource(
                            R.string.text_valid_until,
                            shareOfferDetailData.endDate ?: ""
                        ),
                        modifier = Modifier.padding(
                            start = AppColors.badgeHorizontalPadding(),
                            top = AppColors.compactSpacing(),
                            end = AppColors.badgeHorizontalPadding(),
                            bottom = AppColors.compactSpacing()
                        ).testTag("validUntilText"),
                        style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().badge())
                            .withTextAlign(TextAlign.End).withColor(Color2.surface()).build()
                    )
                }
            }
        }
    }
}

/**
 * Shows the description text with its own remembered scroll state. Only one tab's screen is
 * composed at a time, so switching tabs discards this state and the text starts at the top again
 * when it returns.
 */
@Composable
private fun DescriptionScreen(description: String) {
    // Padding comes before verticalScroll, so the vertical padding stays fixed around the
    // scrolling area rather than scrolling with the text.
    Text(
        text = description,
        modifier = Modifier
            .testTag("descriptionText")
            .padding(vertical = AppColors.contentPadding())
            .verticalScroll(rememberScrollState()),
        style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().body())
            .withColor(Color2.primary()).build()
    )
}

/**
 * Same layout as DescriptionScreen but for the terms text. It is tagged separately so UI tests can
 * tell the two tabs' content apart.
 */
@Composable
private fun TermsConditionScreen(termsCondition: String) {
    Text(
        text = termsCondition,
        modifier = Modifier
            .testTag("termAndConditionText")
            .padding(vertical = AppColors.contentPadding())
            .verticalScroll(rememberScrollState()),
        style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().body())
            .withColor(Color2.primary()).build()
    )
}
