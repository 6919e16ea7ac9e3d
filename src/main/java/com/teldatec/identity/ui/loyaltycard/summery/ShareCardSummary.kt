/*
 * Builds the Compose screen for the share loyalty card summary, with a card and reward calculator
 * on top, then offer and transaction summaries, offers, and an optional card-link entry.
 * ShareCardSummaryUI creates one coroutine scope and passes it down so that every analytics call
 * and offer-activation tracker launches on it. Each data section reads its own state holder from
 * LoyaltyCardSummaryViewModel and checks isLoading first, then errorMessages, then the payload, so
 * loading wins over a stale error or payload. The reward calculator shows spend progress and base
 * and bonus points, plus a step slider over milestones that only previews other steps and snaps
 * back to the current one on release.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BarcodeGenerator
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.R
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.domain.loyaltycard.cardsummary.ShareRewardCalData
import com.teldatec.identity.ui.lib.MafTopAppBar
import com.teldatec.identity.ui.loyaltycard.BottomSheetScreens
import com.teldatec.identity.ui.loyaltycard.MafCircularProgressIndicator
import com.teldatec.identity.ui.loyaltycard.OfferType
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.offers.OfferListLoadingState
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel
import com.teldatec.identity.ui.utils.DateAndTimeUtils
import com.teldatec.identity.ui.utils.StringUtil
import app.country.CountryConfigManager
import dimens.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.impression.composeFormattedStringResource as formattedStringRes
import app.impression.composeStringResource as stringRes
import colors.AppColor
import slider.StepSlider
import app.typography.TextStyleBuilder
import typography.TypographyProvider

/**
 * Card summary with card design and reward calculator
 */
@Composable
private fun CardSummary(
    sharedPreferences: BaseSharedPreferences,
    barCodeUtils: BarcodeGenerator,
    viewModel: LoyaltyCardSummaryViewModel,
    openSheetListener: (BottomSheetScreens) -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    coroutineContext: CoroutineScope
) {
    // CardSummaryUI calls this lambda with the stored first name and a logo chosen by layout
    // direction. The when picks exactly one card body: loading, then error, then a response. Each
    // CardSummaryBarcodeN call returns a composable that the trailing () invokes straight away. If
    // none of the three conditions holds, no card is drawn at all.
    CardSummaryUI(sharedPreferences, { userName, imageRes ->

        when {
            // Loading is checked before errorMessages, so a request still in progress shows the
            // loading card even if an error from an earlier load is still set.
            viewModel.loyaltyCardSummaryData.value.isLoading -> {
                CreateCardUI(userName, imageRes, barCodeUI = {
                    CardSummaryBarcode1(viewModel, barCodeUtils)()
                }, cardPointSummery = ShareCardSummaryLambdas.lambda_1)

            }
            viewModel.loyaltyCardSummaryData.value.errorMessages != null -> {
                CreateCardUI(userName, imageRes, barCodeUI = {
                    CardSummaryBarcode2(viewModel, barCodeUtils)()
                }, cardPointSummery = ShareCardSummaryLambdas.lambda_2)
            }
            viewModel.loyaltyCardSummaryData.value.cardSummaryResponse != null -> {
                // A response whose cardSummaryData or homeMyClubPoints is null falls through this
                // let and draws nothing. Only a non-null points value gets a card with
                // CardSummaryPoints below the barcode.
                viewModel.loyaltyCardSummaryData.value.cardSummaryResponse?.cardSummaryData?.homeMyClubPoints?.let { loyaltyPoints ->
                    CreateCardUI(userName, imageRes, barCodeUI = {
                        CardSummaryBarcode3(viewModel, barCodeUtils)()
                    }, cardPointSummery = {
                        CardSummaryPoints(loyaltyPoints, sharedPreferences)()
                    })
                }
            }
        }

    }, rewardCalUI = {
        if (!viewModel.isFendetraLinked.value) {
            // The reward calculator is only offered while Fendetra is not linked. Once linked, this
            // whole area stays empty whatever shareRewardCalData holds.
            when {
                // loading
                viewModel.shareRewardCalData.value.isLoading -> {
                    // Each branch reads shareRewardCalData.value again rather than caching it, so
                    // the checks follow the same loading, error, data priority as the card above.
                    ShareRewardCalculatorLoadingState()
                }
                // error
                viewModel.shareRewardCalData.value.errorMessages != null -> {
                    RewardCalErrorState()
                }
                viewModel.shareRewardCalData.value.rewardCalData != null -> {
                    val data = viewModel.shareRewardCalData.value.rewardCalData
                    data?.let {
                        // Data that fails validateShareData draws nothing in the calculator area,
                        // rather than a partial calculator.
                        if (it.validateShareData()) {
                            RewardCalculator(
                                it,
                                openSheetListener,
                                analyticsHandler = analyticsHandler,
                                coroutineContext = coroutineContext,
                            )
                        }
                    }
                }
            }
        }
    })
}

/**
 * Shared layout shell for the card area. The outer column paints the primary colour with only the
 * bottom corners rounded, and the inner padded column stacks the card first and the reward
 * calculator below it.
 */
@Composable
private fun CardSummaryUI(
    sharedPreferences: BaseSharedPreferences,
    barcodeUI: @Composable (name : String, logo : Int) -> Unit,
    rewardCalUI: @Composable () -> Unit
) {
    // The same shape is used for background and clip, so children that draw past the edge are also
    // cut to the rounded bottom corners.
    val shape = RoundedCornerShape(bottomStart = Dimens.cardCornerSize, bottomEnd = Dimens.cardCornerSize)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LoyaltyCardTheme.colors.primary.toColor(), shape)
            .clip(shape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .padding(start = Dimens.spacingMedium, end = Dimens.spacingMedium, bottom = Dimens.spacingMedium)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Read from preferences on every recomposition and handed to the card lambda as the
            // displayed name.
            val userName = sharedPreferences.firstName


            // The logo resource follows the current layout direction: an Rtl layout gets
            // ic_share_card_logo_ar, and every other direction gets ic_share_card_logo.
            barcodeUI(userName,
                if (LocalLayoutDirection.current == LayoutDirection.Rtl) R.drawable.ic_share_card_logo_ar else  R.drawable.ic_share_card_logo
                )


            rewardCalUI()
        }
    }
}

/**
 * Renders the personalised offers section from loyaltyOfferData. The loading state wins over a
 * list, and a list that is present but empty renders nothing. isShareSupported and the scope are
 * passed on to NewOfferSection unchanged.
 */
@Composable
fun OffersList(
    viewModel: LoyaltyCardSummaryViewModel,
    viewAllOfferCallback: (String?) -> Unit,
    onOfferItemClick: (LoyaltyOfferData, Int, String) -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    isShareSupported: Boolean,
    coroutineContext: CoroutineScope
) {

    when {
        viewModel.loyaltyOfferData.value.isLoading -> {
            OfferListLoadingState()
        }
        viewModel.loyaltyOfferData.value.loyaltyOfferDataList != null -> {
            val offers = viewModel.loyaltyOfferData.value.loyaltyOfferDataList
            offers?.let {
                if (it.isNotEmpty())
                    // The third argument is the activation handler for one offer. It starts
                    // tracking on the shared scope and then asks the view model to switch that
                    // offer's activation.
                    NewOfferSection(
                        OfferType.PersonaliseOffers.param, it, { offer ->
                            coroutineContext.launch {
                                // launch returns at once, so callSwitchOfferActivationAPI below
                                // runs without waiting for tracking to finish.
                                OfferActivationTracker(offer, analyticsHandler).track()
                            }
                            viewModel.callSwitchOfferActivationAPI(offer)
                        },
                        viewAllOfferCallback,
                        onOfferItemClick,
                        coroutineContext,
                        analyticsHandler,
                        isShareSupported
                    )}
        }
        viewModel.loyaltyOfferData.value.errorMessages != null -> {
        }
    }

}

/**
 * Shows the monthly reward heading, the spend indicator, a milestone step slider with labels under
 * it, the range text for the selected step, an instruction line and the CTA buttons. The slider
 * position is held only for this composition and does not write anything back to data.
 */
@Composable
private fun RewardCalculator(
    data: ShareRewardCalData,
    openSheetListener: (BottomSheetScreens) -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    coroutineContext: CoroutineScope
) {


    // Selected milestone index
    val currentMileStoneIndex = data.getCurrentMileStoneIndex()

    // Total milestone count
    val totalMileStone = data.getTotalMileStone()


    // Slider Progress
    var progress by remember {
        // remember has no key, so the starting position is taken from data once. Later
        // recompositions with new data keep the old position until the slider is released.
        mutableStateOf(currentMileStoneIndex)
    }

    // Slider color
    var progressColor by remember {
        // Full onPrimary means the slider rests on the real current milestone. Any other position
        // uses the same colour at 0.4 alpha, as set in the change handler below.
        mutableStateOf(AppColor.onPrimary)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacingLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // getMonthInNumber(data.timestamp) is used directly as an index into months_name, so it
        // must fall inside that array's bounds.
        val months = stringArrayResource(R.array.months_name)
        Text(
            text = formattedStringRes(
                R.string.text_rewards_with_month,
                months[DateAndTimeUtils.getMonthInNumber(data.timestamp)]
            ),
            style = TextStyleBuilder().font(TypographyProvider().styles().heading()).color(AppColor.onPrimary).build()
        )

        Spacer(modifier = Modifier.padding(top = Dimens.spacingMedium))

        SpendIndicator(data)

        Spacer(modifier = Modifier.padding(top = Dimens.spacingMedium))

        // Milestones are indexed from zero, so the slider range ends one below the count. For
        // example, a total of 5 gives lastMileStone 4 and a range of 0f..4f.
        val lastMileStone = totalMileStone - 1

        // The arguments are positional in StepSlider's own order: position, change handler,
        // modifier, flag, range, step value, then the handler run when the drag ends.
        StepSlider(
            progress,
            { value ->
                progress = value
                // Example: with currentMileStoneIndex 2, dragging to 3 dims the track to 40%
                // alpha, and dragging back to 2 restores full colour.
                progressColor = if (value == currentMileStoneIndex) AppColor.onPrimary else AppColor.onPrimary.withAlpha(0.4f)
            },
            Modifier.height(Dimens.cardCornerSize),
            true,
            0f..lastMileStone,
            3,
            {
                // Every release logs loyaltyScrollBar, even when the slider ends where it started.
                coroutineContext.launch {
                    analyticsHandler.loyaltyScrollBar()
                }
                // Snap back to the current milestone once the slider is released
                if (progress != currentMileStoneIndex) {
                    // Resetting both state values moves the thumb back and restores full colour.
                    // Because of this, the range text below only changes while the user is holding
                    // the slider.
                    progress = currentMileStoneIndex
                    progressColor = AppColor.onPrimary
                }
            },
            color = progressColor
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Dimens.spacingSmall, end = Dimens.spacingSmall)
        ) {
            // Labels are drawn only for the first five milestones, and any index past 4 is
            // skipped. Index 0 shows no multiplier. Indexes 1 to 4 prefix their multiplier to
            // text_X. The weights 0.17, 0.2, 0.26, 0.2 and 0.17 add up to 1, and the first and
            // last labels are aligned to the row edges so they sit under the slider ends.
            data.shareMilestone?.milestones?.forEachIndexed { index, milestone ->
                when (index) {
                    0 -> Text(
                        text = getStateLabel(stringRes(R.string.text_X), stringRes(R.string.text_pts)),
                        modifier = Modifier.weight(0.17f),
                        textAlign = TextAlign.Start
                    )
                    1 -> Text(
                        text = getStateLabel(
                            milestone.multiplier + stringRes(R.string.text_X),
                            stringRes(R.string.text_pts)
                        ),
                        modifier = Modifier.weight(0.2f),
                        textAlign = TextAlign.Center
                    )
                    2 -> Text(
                        text = getStateLabel(
                            milestone.multiplier + stringRes(R.string.text_X),
                            stringRes(R.string.text_pts)
                        ),
                        modifier = Modifier.weight(0.26f),
                        textAlign = TextAlign.Center
                    )
                    3 -> Text(
                        text = getStateLabel(
                            milestone.multiplier + stringRes(R.string.text_X),
                            stringRes(R.string.text_pts)
                        ),
                        modifier = Modifier.weight(0.2f),
                        textAlign = TextAlign.Center
                    )
                    4 -> Text(
                        text = getStateLabel(
                            milestone.multiplier + stringRes(R.string.text_X),
                            stringRes(R.string.text_pts)
                        ),
                        modifier = Modifier.weight(0.17f),
                        textAlign = TextAlign.End
                    )
                    else -> {}
                }
            }
        }

        Spacer(modifier = Modifier.padding(top = Dimens.spacingMedium))

        // Milestone Text
        val shareRangeString = getShareRangeString(progress.toInt(), lastMileStone.toInt(), data)

        Text(
            text = shareRangeString,
            style = TextStyleBuilder().font(TypographyProvider().styles().bodyBold).color(AppColor.onPrimary).build()
        )

        Text(
            text = stringRes(R.string.txt_share_reward_point_instruction),
            style = TextStyleBuilder().font(TypographyProvider().styles().body()).color(AppColor.onPrimary).build()
        )

        // The first handler logs howItWorks and opens the HowItWorks bottom sheet. The second only
        // logs ctaDetailedView.
        RewardCalculatorCTA({
            coroutineContext.launch {
                analyticsHandler.howItWorks()
            }
            openSheetListener.invoke(BottomSheetScreens.HowItWorks)
        }, {
            coroutineContext.launch {
                analyticsHandler.ctaDetailedView()
            }
        })
    }
}


/**
 * Public entry point for the screen. Every callback is passed straight through to the section that
 * uses it.
 */
@Composable
fun ShareCardSummaryUI(
    viewModel: LoyaltyCardSummaryViewModel,
    barCodeUtils: BarcodeGenerator,
    sharedPreferences: BaseSharedPreferences,
    openSheetListener: (BottomSheetScreens) -> Unit,
    linkFendetraCardListener: () -> Unit,
    activeOfferCallback: () -> Unit,
    transactionListCallback: () -> Unit,
    onOfferItemClick: (LoyaltyOfferData, Int, String) -> Unit,
    viewAllOfferCallback: (String?) -> Unit,
    onBasePressedCallback: () -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
) {

    // rememberCoroutineScope is cancelled when this composable leaves the composition, so
    // analytics jobs launched from any section stop with the screen.
    val coroutineScope = rememberCoroutineScope()

    // The top bar and page use LoyaltyCardTheme colours. The back action only forwards to
    // onBasePressedCallback.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MafTopAppBar(
                stringRes(R.string.title_loyaltycard_share),
                AppColor.onPrimary,
                LoyaltyCardTheme.colors.primary.toColor(),
                { onBasePressedCallback() }
            )
        },
        backgroundColor = LoyaltyCardTheme.colors.background.toColor(),
        contentColor = LoyaltyCardTheme.colors.primary.toColor()
    ) {
        // The Scaffold's inner padding is applied here so that the content starts below the top
        // bar.
        Column(modifier = Modifier.padding(it)) {
            // One vertical scroll covers every section, so the card, summaries, offers and link
            // entry scroll together as a single page.
            Column(
                modifier = Modifier
                    .padding(bottom = Dimens.spacingMedium)
                    .background(LoyaltyCardTheme.colors.background.toColor())
                    .verticalScroll(rememberScrollState())
            ) {

                CardSummary(
                    sharedPreferences,
                    barCodeUtils,
                    viewModel,
                    openSheetListener,
                    analyticsHandler,
                    coroutineContext = coroutineScope
                )

                // Receives the same coroutine scope so that its analytics run under the screen's
                // lifetime.
                OfferAndTransactionSummary(activeOfferCallback, transactionListCallback, analyticsHandler, coroutineContext = coroutineScope)

                // Sharing is always enabled for offers on this screen.
                OffersList(viewModel, viewAllOfferCallback, onOfferItemClick, analyticsHandler, true, coroutineContext = coroutineScope)

                if (!viewModel.isFendetraLinked.value) {
                    // The Fendetra entry needs both conditions: the card is not yet linked, and the
                    // toggle returns a non-empty value. A null or empty toggle hides it.
                    if (!FeatureToggleHelperImp.getEssadCardDiscount().isNullOrEmpty()) {
                        // linkFendetraCardListener is only reachable through this entry.
                        FendetraCardEntry(linkFendetraCardListener)

                    }
                }
            }
        }
    }

}

/**
 * Draws a circular spend ring with the formatted amount and currency inside it. A points table
 * next to the ring has a header row, then optional base and bonus rows.
 */
@Composable
private fun SpendIndicator(
    data: ShareRewardCalData,
) {
    // The progress value comes from getTotalSpendingProgress once and is kept by remember without
    // a key.
    val progressValue = remember { mutableStateOf(data.getTotalSpendingProgress()) }

    // animateFloatAsState animates between target values using the standard progress-indicator
    // spec. The ring reads the current animated value.
    val animatedProgress = animateFloatAsState(
        targetValue = progressValue.value,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    ).value

    Row(
        modifier = Modifier
            .background(LoyaltyCardTheme.colors.primary.toColor())
            .wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The ring fills the fixed 86 dp box through matchParentSize, and the text column is
        // centred over it in the same box.
        Box(modifier = Modifier.size(86.dp, 86.dp)) {
            MafCircularProgressIndicator(
                AppColor.indicator.toColor(),
                animatedProgress,
                Modifier.matchParentSize(),
                AppColor.onPrimary.toColor(),
                4.dp
            )

            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(Dimens.indicatorContentPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringRes(R.string.text_you_spend),
                    style = TextStyleBuilder().font(TypographyProvider().styles().caption()).color(AppColor.onPrimary).build()
                )

                // The amount is drawn in a bold style, heavier than the caption lines around it.
                val amountFont = TypographyProvider().styles().headlineBold
                Text(
                    text = data.getFormattedTotalExpense(),
                    style = TextStyleBuilder().font(amountFont).color(AppColor.onPrimary).build()
                )

                //Currency
                val currency = CountryConfigManager.getSelectedCurrency() ?: ""
                Text(
                    text = formattedStringRes(R.string.text_formatted_currency, currency),
                    style = TextStyleBuilder().font(TypographyProvider().styles().caption()).color(AppColor.onPrimary).build()
                )
            }
        }

        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = Dimens.spacingMedium)
        ) {
            // Every table row has the fixed width spendRowWidth and is split into two equal
            // halves: the label is aligned to the start and the value to the end.
            Row(modifier = Modifier.width(Dimens.spendRowWidth)) {
                Row(
                    modifier = Modifier
                        .padding(end = Dimens.spacingSmall)
                        .weight(0.5f),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringRes(R.string.text_rewards),
                        style = TextStyleBuilder().font(TypographyProvider().styles().body()).color(AppColor.onPrimary).build()
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(start = Dimens.spacingSmall)
                        .weight(0.5f),
                    horizontalArrangement = Arrangement.End
                ) {
                    Text(
                        text = stringRes(R.string.text_points),
                        style = TextStyleBuilder().font(TypographyProvider().styles().bodyBold).color(AppColor.onPrimary).build()
                    )
                }
            }

            //Base Section
            data.basePoints?.let {
                // The divider and Base row appear only when basePoints is non-null, and the value
                // is formatted by getFormattedTransactionValues.
                Divider(
                    modifier = Modifier
                        .width(Dimens.spendRowWidth)
                        .padding(top = Dimens.dividerSpacing, bottom = Dimens.dividerSpacing),
                    color = AppColor.onPrimary.withAlpha(0.38f).toColor(),
                    thickness = 1.dp
                )

                Row(modifier = Modifier.width(Dimens.spendRowWidth)) {
                    Row(
                        modifier = Modifier
                            .padding(end = Dimens.spacingSmall)
                            .weight(0.5f),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = stringRes(R.string.text_base),
                            style = TextStyleBuilder().font(TypographyProvider().styles().body()).color(AppColor.onPrimary).build()
                        )
                    }
                    Row(
                        modifier = Modifier
                            .padding(start = Dimens.spacingSmall)
                            .weight(0.5f),
                        horizontalArrangement = Arrangement.End
                    ) {
                        Text(
                            text = StringUtil.getFormattedTransactionValues(it),
                            style = TextStyleBuilder().font(TypographyProvider().styles().bodyBold).color(AppColor.onPrimary).build()
                        )
                    }
                }
            }

            //Bonus Section
            data.bonusPoints?.let {
                // Same layout as the base section. A null bonusPoints drops both the divider and
                // the row.
                Divider(
                    modifier = Modifier
                        .width(Dimens.spendRowWidth)
                        .padding(top = Dimens.dividerSpacing, bottom = Dimens.dividerSpacing),
                    color = AppColor.onPrimary.withAlpha(0.38f).toColor(),
                    thickness = 1.dp
                )

                Row(modifier = Modifier.width(Dimens.spendRowWidth)) {
                    Row(
                        modifier = Modifier
                            .padding(end = Dimens.spacingSmall)
                            .weight(0.5f),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = stringRes(R.string.text_bonus),
                            style = TextStyleBuilder().font(TypographyProvider().styles().body()).color(AppColor.onPrimary).build()
                        )
                    }
                    Row(
                        modifier = Modifier
                            .padding(start = Dimens.spacingSmall)
                            .weight(0.5f),
                        horizontalArrangement = Arrangement.End
                    ) {
                        Text(
                            text = StringUtil.getFormattedTransactionValues(it),
                            style = TextStyleBuilder().font(TypographyProvider().styles().bodyBold).color(AppColor.onPrimary).build()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the spend range text for the milestone at index. Every step but the last uses its own
 * lower and upper bounds. The last step is open-ended and starts from the previous milestone's
 * upper bound.
 */
@Composable
private fun getShareRangeString(
    index: Int,
    lastIndex: Int,
    data: ShareRewardCalData
): String {

    // getCurrentMileStoneData may return null, and each use below goes through a safe call.
    val milestone = data.getCurrentMileStoneData(index)
    return if (index == lastIndex) {
        // Example: with four milestones, index 3 is last, so milestone 2's upper value plus
        // text_plus becomes the lower bound, and milestone 3 supplies only the multiplier.
        val prevMilestone = data.getCurrentMileStoneData(index - 1)
        formattedStringRes(
            R.string.text_milestone_expense_max_range,
            prevMilestone?.upper + stringRes(R.string.text_plus),
            CountryConfigManager.getSelectedCurrency() ?: "",
            "${milestone?.multiplier}" + stringRes(R.string.text_X)
        )
    } else {
        // A null lower or upper bound turns into an empty string, so the resource is still
        // formatted with that slot blank.
        formattedStringRes(
            R.string.text_milestone_expense_range,
            "${milestone?.lower ?: ""}",
            "${milestone?.upper ?: ""}",
            CountryConfigManager.getSelectedCurrency() ?: "",
            "${milestone?.multiplier}" + stringRes(R.string.text_X)
        )
    }


}
