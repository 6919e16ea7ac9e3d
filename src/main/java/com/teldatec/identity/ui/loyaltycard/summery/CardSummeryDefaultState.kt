/*
 * Builds the Compose pieces of a loyalty-card summary screen: a rounded card with greeting, point
 * totals and a barcode, a capped row of offers, switches, call-to-action buttons and promotional
 * entry cards. CreateCardUI takes its barcode and points areas as composable slots, so callers
 * compose BarCodeUI and CardPointSummery into it and control what each shows. Clicks are passed
 * out through caller-supplied lambdas; where analytics is recorded, the event is launched on a
 * caller-supplied CoroutineScope and the callback then runs at once without waiting for it. Switch
 * state lives in caller-owned MutableState objects, which MafSwitchWidget writes before notifying
 * its listener. Every text element builds its own style from TextStyleBuilder and
 * TypographyProvider, and colours come from the ColorToken tokens.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.color.Color2
import androidx.compose.material.ripple
import colors.AppColor as ColorToken
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BarcodeGenerator
import com.cysanex.designsystem.R as DesignSystemR
import com.teldatec.identity.R
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.domain.loyaltycard.cardsummary.HomeMyClubPoints
import com.teldatec.identity.ui.loyaltycard.BottomSheetScreens
import com.teldatec.identity.ui.loyaltycard.OfferType
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.utils.StringUtil
import config.AppConfig
import dimens.Dimens
import app.icons.IconBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.impression.composeFormattedStringResource
import app.impression.localizedString
import app.typography.SpanStyleBuilder
import app.typography.TextStyleBuilder
import typography.TypographyProvider

/**
 * Draws the barcode for cardNumber with the card number as selectable text beneath it. The
 * generator is configured and asked for a bitmap during composition, so this work repeats on every
 * recomposition.
 */
@Composable
@Suppress("LongMethod", "MagicNumber")
fun BarCodeUI(
    cardNumber: String,
    barCodeUtils: BarcodeGenerator
) {
    // The size is set on the generator before the bitmap is requested, because the request that
    // follows reads the generator's current settings.
    barCodeUtils.setDimensions(1000, 1000)
    // When the generator returns no bitmap, the whole block is skipped, so neither the barcode nor
    // the card number text appears.
    barCodeUtils.getBarcodeBitmap(cardNumber)?.asImageBitmap()?.let { imageBitMap ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The bitmap is fitted into the fixed barcode box with FillWidth, so it scales to the
            // box width and keeps its aspect ratio. The empty content description gives the image
            // no spoken label.
            Image(
                bitmap = imageBitMap,
                contentDescription = "",
                modifier = Modifier
                    .background(ColorToken.surface.color)
                    .size(Dimens.barcodeWidth, Dimens.barcodeHeight),
                contentScale = ContentScale.FillWidth
            )
            // These selection colours apply only inside this provider: the handle uses the accent
            // colour and the highlight uses the same colour at 40% alpha.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ColorToken.accent.color,
                    backgroundColor = ColorToken.accent.color.copy(alpha = 0.4f)
                )
            ) {
                // Lets the user select and copy the card number
                SelectionContainer {
                    Text(text = cardNumber)
                }
            }
        }
    }
}

@Composable
fun CardPointSummery(
    cardSummaryData: HomeMyClubPoints,
    languageCode: String
) {
    // The points value is turned into a string and passed through the shared formatter, so it
    // shows in the same format as the converted amount.
    val cardPoints = cardSummaryData.getCardPoints()
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only a language code equal to "AR", in any letter case, aligns the column to Start.
        // Every other value, including "ar-AE", aligns it to End.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = if (languageCode.equals("AR", ignoreCase = true)) Alignment.Start else Alignment.End
        ) {
            Text(
                text = localizedString(R.string.text_totoal_points),
                style = TextStyleBuilder().typography(TypographyProvider().styles().regular).build()
            )
            Text(
                text = StringUtil.getFormattedTransactionValues(cardPoints.toString()),
                style = TextStyleBuilder().typography(TypographyProvider().styles().semiBold).build()
            )
        }
        // A Spacer with only start padding in a Row gives a horizontal gap of paddingSmall between
        // the points column and the "equal to" text.
        Spacer(modifier = Modifier.padding(start = Dimens.paddingSmall))
        Text(
            text = localizedString(R.string.text_equal_to),
            style = TextStyleBuilder().typography(TypographyProvider().styles().semiBold).build()
        )
        Spacer(modifier = Modifier.padding(start = Dimens.paddingSmall))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = if (languageCode.equals("AR", ignoreCase = true)) Alignment.Start else Alignment.End
        ) {
            // When no currency is configured, an empty label is shown, so the amount below keeps
            // its place in the column.
            Text(
                text = AppConfig.getCurrency() ?: "",
                style = TextStyleBuilder().typography(TypographyProvider().styles().regular).build()
            )
            // A null converted amount reaches the formatter as an empty string.
            Text(
                text = StringUtil.getFormattedTransactionValues(cardSummaryData.getConvertedAmount().orEmpty()),
                style = TextStyleBuilder().typography(TypographyProvider().styles().semiBold).build()
            )
        }
    }
}

/**
 * Lays out the card as a rounded column: a greeting and points row, the barcode slot between two
 * small spacers, and the logo at the bottom. Both slots are invoked in place, so whatever they
 * compose appears exactly at these positions.
 */
@Composable
fun CreateCardUI(
    userName: String,
    cardLogoId: Int,
    barCodeUI: @Composable () -> Unit,
    cardPointSummery: @Composable () -> Unit
) {
    // One shape is used for both the background and the clip, so the painted corners and the
    // clipped content have the same radius.
    val shape = RoundedCornerShape(Dimens.paddingDefault)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorToken.background.color, shape)
            .clip(shape)
    ) {
        // SpaceBetween pushes the greeting to the start edge and the points summary slot to the
        // end edge of the padded row.
        Row(
            modifier = Modifier
                .padding(
                    start = Dimens.paddingDefault,
                    top = Dimens.cardTopPadding,
                    end = Dimens.paddingDefault,
                    bottom = Dimens.paddingSmall
                )
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = localizedString(R.string.text_hi_with_comma),
                    modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                    style = TextStyleBuilder().typography(TypographyProvider().styles().regular).build()
                )
                // The user name is limited to one line, so a long name is cut off instead of
                // pushing the card taller.
                Text(
                    text = userName,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                    maxLines = 1,
                    style = TextStyleBuilder().typography(TypographyProvider().styles().semiBold).build()
                )
            }
            cardPointSummery()
        }
        Spacer(modifier = Modifier.padding(top = Dimens.paddingSmall).fillMaxWidth())
        barCodeUI()
        Spacer(modifier = Modifier.padding(top = Dimens.paddingSmall).fillMaxWidth())
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.paddingDefault,
                    top = Dimens.paddingMedium,
                    end = Dimens.paddingDefault,
                    bottom = Dimens.paddingLarge
                )
        ) {
            // The logo has a fixed width of 72dp and a height of Dimens.paddingLarge, and it is
            // pinned to the vertical centre at the start of the padded box.
            IconBuilder()
                .setPainter(painterResource(cardLogoId))
                .setModifier(Modifier.size(72.dp, Dimens.paddingLarge).align(Alignment.CenterStart))
                .buildIcon()
        }
    }
}

/**
 * Shows a single rounded grey button that calls howToWorkClick when tapped, with a black ripple as
 * feedback.
 */
@Composable
fun RewardCalculatorCTA(
    howToWorkClick: () -> Unit,
    detailedView: () -> Unit
) {
    Row(modifier = Modifier.padding(top = Dimens.paddingDefault)) {
        // As the only weighted child in the Row, this column takes all of the row's width,
        // whatever its weight value.
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.Black),
                    onClick = howToWorkClick
                )
                .weight(0.1f)
                .clip(RoundedCornerShape(Dimens.paddingSmall))
                .background(Color.LightGray, RoundedCornerShape(Dimens.paddingSmall)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The caption uses the background colour token as its text colour, which is drawn over
            // the light grey fill.
            Text(
                text = localizedString(R.string.btn_title_reward_cal_how_it_work),
                modifier = Modifier.padding(horizontal = Dimens.paddingSmall, vertical = Dimens.paddingDefault),
                style = TextStyleBuilder()
                    .typography(TypographyProvider().styles().caption)
                    .color(ColorToken.background)
                    .textAlign(TextAlign.Center)
                    .build()
            )
        }
    }
}

/**
 * Shows a titled row of offers with a "view all" link. The heading depends on whether offerType
 * matches the generic-offers parameter, and offerType is passed on to both the link callback and
 * each grid item.
 */
@Composable
fun NewOfferSection(
    offerType: String,
    list: List<LoyaltyOfferData>,
    onActivateClickListener: (LoyaltyOfferData) -> Unit,
    viewAllOfferCallback: (String) -> Unit,
    onOfferItemClick: (LoyaltyOfferData, Int, String) -> Unit,
    coroutineScope: CoroutineScope,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    isShareSupported: Boolean
) {
    // The horizontal padding here insets both the heading row and the offer row by paddingDefault.
    Column(modifier = Modifier.padding(start = Dimens.paddingDefault, end = Dimens.paddingDefault)) {
        // The title and the link share this row 70 to 30 through their weights.
        Row(modifier = Modifier.padding(top = Dimens.paddingDefault, bottom = Dimens.paddingDefault)) {
            Text(
                text = localizedString(
                    if (offerType == OfferType.GenericOffers.param) {
                        R.string.text_loyalty_offers
                    } else {
                        R.string.text_new_offer_for_you
                    }
                ),
                modifier = Modifier.weight(0.7f),
                style = TextStyleBuilder()
                    .typography(TypographyProvider().styles().title)
                    .textAlign(TextAlign.Start)
                    .build()
            )
            // The "viewAll" test tag lets UI tests find this link.
            Text(
                text = localizedString(R.string.text_view_all),
                modifier = Modifier
                    .testTag("viewAll")
                    .weight(0.3f)
                    .clickable {
                        // The analytics event is launched asynchronously, so viewAllOfferCallback
                        // runs straight away and does not wait for it to finish.
                        coroutineScope.launch {
                            analyticsHandler.ctaViewAllOffers()
                        }
                        viewAllOfferCallback(offerType)
                    },
                style = TextStyleBuilder()
                    .typography(TypographyProvider().styles().semiBold)
                    .textAlign(TextAlign.End)
                    .color(ColorToken.primary)
                    .build()
            )
        }
        // Given the cap on item count, a list of 8 offers yields 5 items, a list of 3 yields 3,
        // and an empty list yields an empty row with the heading still shown. Each item gets the
        // full list and its index.
        LazyRow(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.paddingDefault)
        ) {
            // At most five offers are shown here
            items(if (list.size <= 5) list.size else 5) { index ->
                NewOfferGridItem(
                    list,
                    index,
                    isShareSupported,
                    onActivateClickListener,
                    offerType,
                    onOfferItemClick
                )
            }
        }
    }
}

/**
 * Wraps MafSwitchWidget so the switch is disabled while isProcessRunning is true. The thumb shows
 * a check icon only while checkedState is true. Both states are read during composition, so a
 * change to either one redraws the switch.
 */
@Composable
fun ToggleButton(
    isProcessRunning: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    toggleListener: (Boolean) -> Unit,
    checkedState: MutableState<Boolean>
) {
    MafSwitchWidget(
        enabledState = !isProcessRunning.value,
        modifier = modifier,
        thumbContent = {
            if (checkedState.value) {
                // The icon is sized with the switch's standard icon size so that it fits inside
                // the thumb.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(SwitchDefaults.IconSize),
                    tint = ColorToken.primary.color
                )
            }
        },
        checkedState = checkedState,
        checkedListener = toggleListener
    )
}

/**
 * Draws a Switch whose checked value comes from checkedState. On a toggle, the new value is
 * written to checkedState before checkedListener is called, so the listener already sees the
 * updated state. With no listener, only the state changes.
 */
@Composable
fun MafSwitchWidget(
    modifier: Modifier = Modifier,
    id: String = "",
    thumbContent: (@Composable () -> Unit)? = null,
    checkedState: MutableState<Boolean>,
    checkedListener: ((Boolean) -> Unit)? = null,
    enabledState: Boolean = true
) {
    // The switch only shows a new position once checkedState changes; onCheckedChange is what
    // writes that change here.
    Switch(
        checked = checkedState.value,
        colors = getSwitchColor(),
        onCheckedChange = {
            checkedState.value = it
            checkedListener?.invoke(it)
        },
        modifier = modifier,
        thumbContent = thumbContent,
        enabled = enabledState
    )
}

/**
 * Switch colours: the thumbs and all borders use the background token. The checked track is full
 * primary and the unchecked track is primary at 38% alpha. When disabled, the thumbs drop to 38%
 * alpha and the tracks drop to 15%.
 */
@Composable
fun getSwitchColor(): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = ColorToken.background.color,
    checkedTrackColor = ColorToken.primary.color,
    checkedBorderColor = ColorToken.background.color,
    uncheckedThumbColor = ColorToken.background.color,
    uncheckedTrackColor = ColorToken.primary.color.copy(alpha = 0.38f),
    uncheckedBorderColor = ColorToken.background.color,
    disabledCheckedThumbColor = ColorToken.background.color.copy(alpha = 0.38f),
    disabledCheckedTrackColor = ColorToken.primary.color.copy(alpha = 0.15f),
    disabledCheckedBorderColor = ColorToken.background.color,
    disabledUncheckedThumbColor = ColorToken.background.color.copy(alpha = 0.38f),
    disabledUncheckedTrackColor = ColorToken.primary.color.copy(alpha = 0.15f),
    disabledUncheckedBorderColor = ColorToken.background.color
)

/**
 * Shows a promotional card with a title, the logo, an earn-up-to message and a link-card button.
 * Tapping the button calls linkFendetraCardListener with no arguments.
 */
@Composable
fun FendetraCardEntry(linkFendetraCardListener: () -> Unit) {
    // The padding comes before the clip and the background, so the rounded white panel sits inset
    // from the screen edges rather than filling them.
    Column(
        modifier = Modifier
            .padding(start = Dimens.paddingDefault, top = Dimens.paddingDefault, end = Dimens.paddingDefault)
            .clip(RoundedCornerShape(Dimens.paddingSmall))
            .background(ColorToken.background.color, RoundedCornerShape(Dimens.paddingSmall))
    ) {
        Column(modifier = Modifier.padding(Dimens.paddingDefault)) {
            Text(
                text = localizedString(R.string.text_are_you_fendetra_holder),
                style = TextStyleBuilder()
                    .typography(TypographyProvider().styles().title)
                    .textAlign(TextAlign.Start)
                    .build()
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.paddingDefault, bottom = Dimens.paddingDefault),
                verticalAlignment = Alignment.Top
            ) {
                // The logo is stretched to a square of fendetraLogoSize with FillBounds and
                // clipped to rounded corners.
                Image(
                    painter = painterResource(DesignSystemR.drawable.ic_fendetra),
                    contentDescription = "",
                    modifier = Modifier
                        .size(Dimens.fendetraLogoSize, Dimens.fendetraLogoSize)
                        .clip(RoundedCornerShape(Dimens.paddingMedium)),
                    contentScale = ContentScale.FillBounds
                )
                // A non-null result from getEssadCardDiscount is shown followed by "%", so 5 becomes
                // "5%". A null result fills the placeholder with an empty string instead.
                Text(
                    text = composeFormattedStringResource(
                        R.string.text_earn_upto_with_share,
                        FeatureToggleHelperImp.getEssadCardDiscount()?.let { "$it%" } ?: ""
                    ),
                    modifier = Modifier.padding(start = Dimens.imageTextSpacing),
                    style = TextStyleBuilder()
                        .typography(TypographyProvider().styles().body)
                        .textAlign(TextAlign.Start)
                        .build()
                )
            }
            // The button fills the card width, with a highlight background and primary-coloured
            // text.
            CardCTAButton(
                text = localizedString(R.string.str_link_card),
                backgroundColor = ColorToken.highlight,
                textColor = ColorToken.primary,
                clickListener = { linkFendetraCardListener() }
            )
        }
    }
}

/**
 * Shows an information card for Select customers. Its button asks the caller to render the
 * SelectUserBenefits bottom sheet through renderBottomSheet.
 */
@Composable
fun SelectCustomerCard(renderBottomSheet: (BottomSheetScreens) -> Unit) {
    Column(
        modifier = Modifier
            .padding(start = Dimens.paddingDefault, top = Dimens.paddingDefault, end = Dimens.paddingDefault)
            .clip(RoundedCornerShape(Dimens.paddingSmall))
            .background(ColorToken.background.color, RoundedCornerShape(Dimens.paddingSmall))
    ) {
        Column(modifier = Modifier.padding(Dimens.paddingDefault)) {
            Text(
                text = localizedString(R.string.title_enjoy_select),
                style = TextStyleBuilder()
                    .typography(TypographyProvider().styles().title)
                    .textAlign(TextAlign.Start)
                    .build()
            )
            Spacer(modifier = Modifier.padding(start = Dimens.paddingExtraSmall))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.paddingDefault, bottom = Dimens.paddingDefault),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The illustration is drawn into a fixed 100 by 100 dp box, with FillBounds
                // stretching it to that size.
                Image(
                    painter = painterResource(R.drawable.ic_select_illustration),
                    contentDescription = "",
                    modifier = Modifier.size(100.dp, 100.dp),
                    contentScale = ContentScale.FillBounds
                )
                // The gap between the illustration and the description is this spacer's
                // paddingExtraSmall plus the text's own imageTextSpacing start padding.
                Spacer(modifier = Modifier.padding(start = Dimens.paddingExtraSmall))
                Text(
                    text = localizedString(R.string.text_select_customer_des),
                    modifier = Modifier.padding(start = Dimens.imageTextSpacing),
                    style = TextStyleBuilder()
                        .typography(TypographyProvider().styles().body)
                        .textAlign(TextAlign.Start)
                        .build()
                )
            }
            Spacer(modifier = Modifier.padding(start = Dimens.paddingDefault))
            // Passing the bottom-sheet choice as a value keeps which sheet opens decided here,
            // while the caller controls how it is shown.
            CardCTAButton(
                text = localizedString(R.string.btn_title_view_benefits),
                backgroundColor = ColorToken.highlight,
                textColor = ColorToken.primary,
                clickListener = { renderBottomSheet(BottomSheetScreens.SelectUserBenefits) }
            )
        }
    }
}

/**
 * Builds a full-width button through MafButtonImpl with zero elevation at every state, medium
 * corners and an outline that always uses the highlight token, whatever backgroundColor is. The
 * same backgroundColor is given for all three colour arguments.
 */
@Composable
fun CardCTAButton(
    text: String,
    backgroundColor: Color2,
    textColor: Color2,
    clickListener: () -> Unit
) {
    MafButtonImpl().defaultButton(
        Modifier.fillMaxWidth(),
        ButtonColorImpl().customButtonColor(backgroundColor, backgroundColor, backgroundColor),
        true,
        ButtonBorderStroke.withColor(ColorToken.highlight),
        ButtonCornersImpl.withMediumRadius(),
        ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        clickListener,
        PaddingValues(
            start = Dimens.paddingDefault,
            top = Dimens.paddingExtraSmall,
            end = Dimens.paddingDefault,
            bottom = Dimens.paddingExtraSmall
        )
    ) {
        // The label colour comes from textColor, so callers choose the text contrast separately
        // from the fill.
        Text(
            text = text,
            style = TextStyleBuilder()
                .typography(TypographyProvider().styles().semiBold)
                .color(textColor)
                .build()
        )
    }
}

/**
 * Shows two tiles of equal width, one for activated offers and one for transactions. Only the
 * first tile records an analytics event, which it launches on coroutineContext before calling
 * activeOfferCallback at once.
 */
@Composable
fun OfferAndTransactionSummary(
    activeOfferCallback: () -> Unit,
    transactionListCallback: () -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    coroutineContext: CoroutineScope
) {
    Row(
        modifier = Modifier
            .padding(start = Dimens.paddingDefault, top = Dimens.paddingDefault, end = Dimens.paddingDefault)
            .fillMaxWidth()
    ) {
        // Here the clip comes before clickable, so the ripple stays inside the rounded corners.
        // Equal weights on the two tiles split the row's width in half.
        Column(
            modifier = Modifier
                .weight(0.1f)
                .clip(RoundedCornerShape(Dimens.paddingExtraSmall))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.Black)
                ) {
                    // The analytics call is launched without waiting, so the navigation callback
                    // does not depend on the call finishing.
                    coroutineContext.launch {
                        analyticsHandler.ctaActivatedOffers()
                    }
                    activeOfferCallback()
                }
                .background(ColorToken.background.color, RoundedCornerShape(Dimens.paddingExtraSmall)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(Dimens.paddingExtraSmall),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is aligned to Start, which overrides the column's centred alignment for
                // this child only.
                IconBuilder()
                    .setPainter(painterResource(R.drawable.ic_bookmarks_thick))
                    .setModifier(Modifier.size(Dimens.summaryIconSize).align(Alignment.Start))
                    .setTintColor(LoyaltyCardTheme.colors.primary)
                    .buildIcon()
                Text(
                    text = localizedString(R.string.text_activated_offers),
                    modifier = Modifier.padding(top = Dimens.paddingSmall),
                    style = TextStyleBuilder()
                        .typography(TypographyProvider().styles().caption)
                        .textAlign(TextAlign.Start)
                        .build()
                )
            }
        }
        // The start padding comes before the clip and clickable, so the gap between the tiles is
        // outside the touch area and the background.
        Column(
            modifier = Modifier
                .weight(0.1f)
                .padding(start = Dimens.paddingDefault)
                .clip(RoundedCornerShape(Dimens.paddingExtraSmall))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.Black),
                    onClick = { transactionListCallback() }
                )
                .background(ColorToken.background.color, RoundedCornerShape(Dimens.paddingExtraSmall)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(Dimens.paddingExtraSmall),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                IconBuilder()
                    .setPainter(painterResource(R.drawable.ic_listbullets_thick))
                    .setModifier(Modifier.size(Dimens.summaryIconSize).align(Alignment.Start))
                    .setTintColor(LoyaltyCardTheme.colors.primary)
                    .buildIcon()
                Text(
                    text = localizedString(R.string.text_total_transactions),
                    modifier = Modifier.padding(top = Dimens.paddingSmall),
                    style = TextStyleBuilder()
                        .typography(TypographyProvider().styles().caption)
                        .textAlign(TextAlign.Start)
                        .build()
                )
            }
        }
    }
}

/**
 * Builds a label made of bold text, a space and regular text, both in the background colour token.
 * For example, "Gold" and "member" give "Gold member", with bold on 0 to 4 and regular on 5 to 11.
 * The space at index 4 gets neither style.
 */
fun getStateLabel(boldText: String, regularText: String): AnnotatedString = buildAnnotatedString {
    append(boldText)
    addStyle(
        SpanStyleBuilder()
            .typography(TypographyProvider().styles().bold)
            .color(ColorToken.background)
            .build(),
        0,
        boldText.length
    )
    // The space is added ahead of regularText, which is why the regular span starts at
    // boldText.length + 1 and ends one past the combined length of the two texts.
    append(" $regularText")
    addStyle(
        SpanStyleBuilder()
            .typography(TypographyProvider().styles().regular)
            .color(ColorToken.background)
            .build(),
        boldText.length + 1,
        boldText.length + regularText.length + 1
    )
    toAnnotatedString()
}
