/*
 * Builds the loyalty card summary screen in Compose: a scaffold with a top bar hosts a scrolling
 * column holding the card with its barcode and points, a monthly reward calculator, an offer and
 * transaction summary, and the offer lists. Each section reads its own state object on
 * LoyaltyCardSummaryViewModel (loyaltyCardSummaryData, shareRewardCalData, loyaltyGenericOffer)
 * and picks a branch by checking isLoading first, then errorMessages, then the data field. The
 * reward calculator draws one circular indicator per milestone and passes each one the previous
 * milestone's value as its lower bound. Two helpers build styled AnnotatedStrings by appending
 * pieces and styling character ranges worked out from the pieces' lengths. One coroutine scope is
 * created in MyClubSummeryUI and handed down to the offer sections.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.color.Color2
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
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import com.cysanex.base.compose.ui.AppFonts
import app.typography.FontSizes
import androidx.compose.ui.unit.sp
import app.typography.SpanStyleBuilder
import app.typography.TextStyleBuilder
import typography.TypographyProvider

/**
 * Wraps the card area in a full-width primary-colour panel and calls barcodeUI and then
 * rewardCalUI inside a padded, centred column, so the barcode block always sits above the
 * calculator. The caller decides what each slot shows, and this function only supplies the user's
 * first name and a logo chosen for the layout direction.
 */
@Composable
private fun CardSummaryUI(
    sharedPreferences: BaseSharedPreferences,
    barcodeUI: @Composable (userName: String, logo: Int) -> Unit,
    rewardCalUI: @Composable () -> Unit
) {
    // Only the bottom corners are rounded, so the top edge of the panel stays square.
    val shape = RoundedCornerShape(
        bottomStart = Dimens.cardCornerRadius,
        bottomEnd = Dimens.cardCornerRadius
    )
    // The background is drawn with the same shape that clip uses, so both the fill and any child
    // content are cut to the rounded bottom corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LoyaltyCardTheme.colors.primary.color, shape)
            .clip(shape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = Dimens.defaultSpacing,
                    end = Dimens.defaultSpacing,
                    bottom = Dimens.defaultSpacing
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The first name is read from shared preferences on every recomposition of this column
            // and is passed unchanged to barcodeUI.
            val userName = sharedPreferences.getFirstName()
            val layoutDirection = LocalLayoutDirection.current
            // Right-to-left layouts get the _ar logo drawable, and every other layout direction
            // gets the default one.
            val logo =
                if (layoutDirection == LayoutDirection.Rtl) R.drawable.ic_loyalty_card_myclub_logo_ar else R.drawable.ic_loyalty_card_myclub_logo
            barcodeUI(userName, logo)

            rewardCalUI()
        }
    }
}

/**
 * Shows a loading placeholder while generic offers load and a NewOfferSection once a non-empty
 * list is present. It draws nothing for an empty list, and nothing when only errorMessages is set.
 */
@Composable
fun GenericOffersList(
    viewModel: LoyaltyCardSummaryViewModel,
    viewAllOfferCallback: (title: String) -> Unit,
    onOfferItemClick: (offer: LoyaltyOfferData, itemLimit: Int, offerSectionName: String) -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    isShareSupported: Boolean,
    coroutineContext: CoroutineScope
) {
    // isLoading is checked before the list, so a loading state wins even if an older list is still
    // present.
    val uiState = viewModel.loyaltyGenericOffer.value
    if (uiState.isLoading) {
        OfferListLoadingState()
    } else if (uiState.loyaltyOfferDataList != null) {
        viewModel.loyaltyGenericOffer.value.loyaltyOfferDataList?.let { offers ->
            if (offers.isNotEmpty()) {
                // The activation callback starts activateOffer in the shared scope and then calls
                // callSwitchOfferActivationAPI at once. Because launch returns immediately, the
                // API call does not wait for activateOffer to finish.
                NewOfferSection(
                    OfferType.GenericOffers.param,
                    offers,
                    { offer ->
                        coroutineContext.launch {
                            activateOffer(offer, analyticsHandler)
                        }
                        viewModel.callSwitchOfferActivationAPI(offer)
                    },
                    viewAllOfferCallback,
                    onOfferItemClick,
                    coroutineContext,
                    analyticsHandler,
                    isShareSupported
                )
            }
        }
    } else if (uiState.errorMessages != null) {

    }

}


/**
 * Fills the two CardSummaryUI slots. The barcode slot follows loyaltyCardSummaryData and the
 * calculator slot follows shareRewardCalData, so the two parts load and fail independently.
 */
@Composable
private fun MyClubCardSummery(
    sharedPreferences: BaseSharedPreferences,
    viewModel: LoyaltyCardSummaryViewModel,
    barCodeUtils: BarcodeGenerator,
    openSheetListener: (BottomSheetScreens) -> Unit,
) {

    CardSummaryUI(
        sharedPreferences = sharedPreferences,
        barcodeUI = { userName, logo ->
            val currentUiState = viewModel.loyaltyCardSummaryData.value
            if (currentUiState.isLoading) {

                // While the summary loads, the barcode comes from the view model and the point
                // area shows the fixed lambda_1 content.
                CreateCardUI(
                    userName = userName,
                    cardLogoId = logo,
                    barCodeUI = { MyClubCardBarcodeContent(viewModel, barCodeUtils)() },
                    cardPointSummery = MyClubCardSummaryLambdas.lambda_1)
            } else if (currentUiState.errorMessages != null) {
                // On error the same barcode is kept and the point area switches to lambda_2.
                CreateCardUI(
                    userName = userName,
                    cardLogoId = logo,
                    barCodeUI = { MyClubCardBarcodeContent(viewModel, barCodeUtils)() },
                    cardPointSummery = MyClubCardSummaryLambdas.lambda_2)
            } else if (currentUiState.cardSummaryResponse != null) {
                // The points are read again from the view model. If homeMyClubPoints is null, no
                // card is drawn at all, not even the barcode.
                val cardSummaryData =
                    viewModel.loyaltyCardSummaryData.value.cardSummaryResponse?.cardSummaryData?.homeMyClubPoints
                if (cardSummaryData != null) {

                    // MyClubPointsBarcodeContent and MyClubPointsSummaryContent each return a
                    // composable lambda, and the trailing () calls that lambda here.
                    CreateCardUI(userName = userName,
                        cardLogoId = logo,
                        barCodeUI = {
                            MyClubPointsBarcodeContent(cardSummaryData, barCodeUtils)()
                        }, cardPointSummery = {
                            MyClubPointsSummaryContent(cardSummaryData, sharedPreferences)()
                        })
                }
            }
        },
        rewardCalUI = {
            val currentUiState = viewModel.shareRewardCalData.value
            if (currentUiState.isLoading) {
                // Loading placeholder shown in place of the calculator.
                MyClubRewardCalculatorLoadingState()
            } else if (currentUiState.errorMessages != null) {
                RewardCalErrorState()
            } else if (currentUiState.rewardCalData != null) {
                viewModel.shareRewardCalData.value.rewardCalData?.let {
                    // The calculator is drawn only when validateMyClubData passes. Otherwise this
                    // slot stays empty even though data is present.
                    if (it.validateMyClubData())
                        MyClubRewardCalculator(
                            shareRewardCalData = it,
                            openSheetListener = openSheetListener
                        )
                }
            }
        })
}


/**
 * Lays out the monthly reward calculator in this order: a title with the month name, a spend and
 * cashback row, one progress ring per milestone, a line about the current milestone, a next-month
 * note, and a call to action.
 */
@Composable
fun MyClubRewardCalculator(
    shareRewardCalData: ShareRewardCalData,
    openSheetListener: (BottomSheetScreens) -> Unit
) {

    // The milestone may be null, and line two then shows 0 for both the spend and the reward.
    val milestone = shareRewardCalData.getMyClubCurrentMileStone()

    Column(
        Modifier
            .background(LoyaltyCardTheme.colors.primary.color)
            .padding(top = Dimens.rewardTopPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        //reward text
        val monthsInWord = stringArrayResource(R.array.months_name)
        // The result is used directly as an index into months_name, so it must fall within that
        // array's bounds or the lookup throws.
        val monthIndex =
            DateAndTimeUtils.getMonthInNumber(shareRewardCalData.timestamp)

        Text(
            text = composeFormattedStringResource(R.string.text_rewards_with_month,
                monthsInWord[monthIndex]
            ),
            modifier = Modifier.padding(bottom = Dimens.rewardTitleBottomPadding),
            style = TextStyleBuilder().font(TypographyProvider().styles().heading())
                .color(Color2.onPrimary).build(),
        )
        Spacer(modifier = Modifier.padding(top = Dimens.defaultSpacing))

        //line one
        Box(modifier = Modifier.fillMaxWidth()) {
            // Aligned to CenterStart while the cashback column is aligned to CenterEnd, so spend
            // and cashback sit at opposite edges and swap sides in right-to-left layouts.
            Column(
                Modifier.align(Alignment.CenterStart),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = composeStringResource(R.string.text_you_spend),
                    style = TextStyleBuilder().font(TypographyProvider().styles().body())
                        .color(Color2.onPrimary).build(),
                )
                // The amount is bold and the currency is regular. A null currency becomes an empty
                // string, which leaves a trailing space after the amount.
                Text(
                    text = getMyClubSpend(
                        boldText = shareRewardCalData.getFormattedTotalExpense(),
                        regularText = CountryConfigManager.getSelectedCurrency2() ?: "",
                    ),
                )
            }
            Column(
                Modifier.align(Alignment.CenterEnd),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = composeStringResource(R.string.text_cashback_earned),
                    style = TextStyleBuilder().font(TypographyProvider().styles().body())
                        .color(Color2.onPrimary).build(),
                )
                Text(
                    text = getMyClubSpend(
                        boldText = shareRewardCalData.calculatedMyClubCashback(),
                        regularText = CountryConfigManager.getSelectedCurrency2() ?: "",
                    ),
                )
            }
        }

        //spend and caseback level indicator
        Spacer(modifier = Modifier.padding(top = Dimens.defaultSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null milestone list or a null milestones field draws no rings. Each ring after the
            // first gets a leading spacer and uses the previous milestone's value as its lower
            // bound. For values 500 and 1000, the second ring's progress comes from the 1000
            // milestone with "500" as its base.
            shareRewardCalData.myClubMileStones?.milestones?.forEachIndexed { index, data ->
                if (index != 0) {
                    Spacer(modifier = Modifier.padding(start = Dimens.defaultSpacing))
                    MyClubSpendIndicator(
                        spend = StringUtil.formatK(data.value.toDouble())
                                + " " + (CountryConfigManager.getSelectedCurrency2() ?: ""),
                        caseBack = StringUtil.formatK(data.reward.toDouble()),
                        progress = shareRewardCalData.getClubMilestoneProgress(
                            data,
                            shareRewardCalData.myClubMileStones?.milestones?.get(index - 1)?.value ?: "0"
                        )
                    )
                } else {
                    // The first ring has no predecessor, so its progress is measured from "0".
                    MyClubSpendIndicator(
                        spend = StringUtil.formatK(data.value.toDouble()) + " " + (CountryConfigManager.getSelectedCurrency2() ?: ""),
                        caseBack = StringUtil.formatK(data.reward.toDouble()),
                        progress = shareRewardCalData.getClubMilestoneProgress(
                            data,
                            "0",
                        )
                    )
                }
            }
        }
        Spacer(modifier = Modifier.padding(top = Dimens.defaultSpacing))

        //line two
        val lineTwo = composeFormattedStringResource(R.string.text_milestone_expense_and_caseback,
            StringUtil.formatK((milestone?.value ?: "0").toDouble()), CountryConfigManager.getSelectedCurrency2() ?: "",
            StringUtil.formatK((milestone?.reward ?: "0").toDouble()), CountryConfigManager.getSelectedCurrency2() ?: "")

        Text(
            text = lineTwo,
            style = TextStyleBuilder().font(TypographyProvider().styles().caption())
                .color(Color2.onPrimary).build(),
        )

        Text(
            text = composeStringResource(R.string.text_get_cashback_next_month),
            style = TextStyleBuilder().font(TypographyProvider().styles().body())
                .color(Color2.onPrimary).build(),
        )

        //Call to action
        RewardCalculatorCTA({
            // The first callback opens the HowItWorks bottom sheet, and the second is an empty
            // lambda.
            openSheetListener(BottomSheetScreens.HowItWorks)
        }, {})
    }
}

/**
 * Draws an 86 dp ring showing progress towards one milestone, with three centred lines inside: the
 * spend, the cashback amount and a cashback label.
 */
@Composable
private fun MyClubSpendIndicator(spend: String, caseBack: String, progress: Float) {

    // Only the first progress value is kept; it is animated in from the progress indicator spec
    val valueOfIndicator = remember {
        mutableStateOf(progress)
    }

    // animateFloatAsState starts at its first target, so the ring only moves when
    // valueOfIndicator.value is set to a new value.
    val indicatorProgress = animateFloatAsState(
        targetValue = valueOfIndicator.value,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    ).value

    Box(modifier = Modifier.size(86.dp, 86.dp)) {
        // The indicator fills the whole box, with an onPrimary track, an accent arc and a 4 dp
        // stroke.
        MafCircularProgressIndicator(
            trackColor = Color2.onPrimary.color,
            progress = indicatorProgress,
            modifier = Modifier.matchParentSize(),
            color = Color2.accent.color,
            strokeWidth = 4.dp
        )
        Column(
            Modifier
                .align(Alignment.Center)
                .padding(Dimens.indicatorContentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 1 em line height, no font padding and a centred line-height style with no trimming
            // keep the three lines tightly stacked so they fit inside the ring.
            Text(
                text = getSpendIndicatorText(
                    onSpend = spend,
                    cashbackAmt = caseBack,
                    cashbackText = composeStringResource(R.string.text_cashback)
                ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    lineHeight = 1.em,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.None
                    )
                ),
            )
        }
    }
}


/**
 * Screen entry point. The top bar's back press calls onBasePressedCallback, and the body stacks
 * the card summary, the offer and transaction summary, the offers list and, behind a feature flag,
 * the generic offers.
 */
@Composable
fun MyClubSummeryUI(
    viewModel: LoyaltyCardSummaryViewModel,
    barCodeUtils: BarcodeGenerator,
    sharedPreferences: BaseSharedPreferences,
    openSheetListener: (BottomSheetScreens) -> Unit,
    activeOfferListener: () -> Unit,
    transactionListCallback: () -> Unit,
    viewAllOfferCallback: (title: String) -> Unit,
    onOfferItemClick: (offer: LoyaltyOfferData, itemLimit: Int, offerSectionName: String) -> Unit,
    onBasePressedCallback: () -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl
) {

    // This scope is tied to this composition and is cancelled when the screen leaves it. It is
    // shared by the summary and both offer lists.
    val coroutineContext = rememberCoroutineScope()

    Scaffold(topBar = {
        MafTopAppBar(title = composeStringResource(R.string.title_loyaltycard_myclub),
            Color2.onPrimary,
            LoyaltyCardTheme.colors.primary.color,
            onBackPressed = { onBasePressedCallback() })
    },
        backgroundColor = LoyaltyCardTheme.colors.background.color
    ) {
        // Applies the scaffold's inner padding so the content starts below the top bar.
        Column(modifier = Modifier.padding(it)) {
            // The bottom padding is applied outside the background and the scroll, so the gap
            // stays fixed below the scrolling area.
            Column(modifier = Modifier
                .padding(bottom = Dimens.defaultSpacing)
                .background(LoyaltyCardTheme.colors.background.color)
                .verticalScroll(rememberScrollState())) {
                MyClubCardSummery(
                    sharedPreferences = sharedPreferences,
                    viewModel = viewModel,
                    barCodeUtils,
                    openSheetListener = openSheetListener
                )

                OfferAndTransactionSummary(
                    activeOfferListener,
                    transactionListCallback,
                    analyticsHandler,
                    coroutineContext
                )

                // The view-all title arrives as nullable. A null title is dropped, and only a
                // non-null title reaches viewAllOfferCallback.
                OffersList(viewModel,
                    { it?.let(viewAllOfferCallback) },
                    onOfferItemClick,
                    analyticsHandler = analyticsHandler,
                    false,
                    coroutineContext = coroutineContext)

                // Generic offers appear only when the loyalty.generic_offers.enabled toggle is on.
                // The view-all and item callbacks are passed through unchanged.
                if (FeatureToggleHelperImp.isFeatureSupported("loyalty.generic_offers.enabled")) {
                    GenericOffersList(viewModel = viewModel,
                        viewAllOfferCallback,
                        onOfferItemClick,
                        analyticsHandler = analyticsHandler,
                        coroutineContext = coroutineContext,
                        isShareSupported = false
                    )
                }
            }
        }
    }

}

/**
 * Joins boldText and regularText with one space and styles each part separately. For "120" and
 * "XYZ" the text is "120 XYZ", with the heading style on indices 0 to 3, the body style on 4 to 7,
 * and the space at index 3 left unstyled.
 */
fun getMyClubSpend(
    boldText: String,
    regularText: String
): AnnotatedString {

    return buildAnnotatedString {
        append(boldText)
        addStyle(
            SpanStyleBuilder().font(TypographyProvider().styles().heading())
                .color(Color2.onPrimary).build(),
            0,
            boldText.length
        )
        // The separating space is always appended, so a blank regularText still leaves the space
        // after boldText.
        append(" $regularText")
        addStyle(
            SpanStyleBuilder().font(TypographyProvider().styles().body())
                .color(Color2.onPrimary).build(),
            boldText.length + 1,
            boldText.length + regularText.length + 1
        )
        toAnnotatedString()
    }
}

/**
 * Builds three lines for the milestone ring: the spend in normal 12 sp, the cashback amount in
 * bold 20 sp superscript, and the label in 12 sp raised slightly. For "1K XYZ", "50" and
 * "Cashback" the text is "1K XYZ\n50\nCashback", with styles on 0 to 6, 7 to 9 and 10 to 18.
 */
@Composable
fun getSpendIndicatorText(
    onSpend: String,
    cashbackAmt: String,
    cashbackText: String
): AnnotatedString {

    return buildAnnotatedString {
        // Reading LocalLayoutDirection here works only because the function is @Composable.
        // Right-to-left text uses the app font family, and other layouts use the Montserrat
        // family.
        val layoutDirection = LocalLayoutDirection.current
        val fontFamily = if (layoutDirection == LayoutDirection.Rtl) {
            AppFonts.fontFamily()
        } else {
            AppFonts.montserratFontFamily
        }
        append(onSpend)
        addStyle(
            SpanStyle(
                fontWeight = FontWeight.Normal,
                fontSize = FontSizes.getFontSize12().sp,
                color = Color2.onPrimary.color,
                fontFamily = fontFamily
            ),
            0,
            onSpend.length
        )
        // The style range is computed from the untrimmed length of cashbackAmt, so the ranges
        // match the text only when cashbackAmt has no surrounding whitespace.
        append("\n${cashbackAmt.trim()}")
        addStyle(
            SpanStyle(
                fontWeight = FontWeight.Bold,
                baselineShift = BaselineShift.Superscript,
                fontSize = FontSizes.getFontSize20().sp,
                color = Color2.onPrimary.color,
                fontFamily = fontFamily
            ),
            onSpend.length + 1,
            onSpend.length + cashbackAmt.length + 1
        )
        // The label range starts two characters past the spend and amount lengths to skip both
        // newlines, and the same no-whitespace condition applies to cashbackText.
        append("\n${cashbackText.trim()}")
        addStyle(
            SpanStyle(
                fontWeight = FontWeight.Normal,
                fontSize = FontSizes.getFontSize12().sp,
                color = Color2.onPrimary.color,
                baselineShift = BaselineShift(0.2f),
                fontFamily = fontFamily
            ),
            onSpend.length + cashbackAmt.length + 2,
            onSpend.length + cashbackAmt.length + cashbackText.length + 2
        )
        toAnnotatedString()
    }
}
