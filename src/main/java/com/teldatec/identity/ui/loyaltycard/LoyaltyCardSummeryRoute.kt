/*
 * Builds the loyalty card summary screen in two steps. The first overload turns a NavController
 * and the hosting Activity into plain lambdas. Back finishes the Activity, and the offer and
 * transaction actions navigate to routes whose placeholders are filled in; some of them first
 * launch an analytics event in a remembered coroutine scope. The second overload holds which
 * bottom sheet is chosen and a modal sheet state, and opens or hides the sheet through its own
 * coroutine scope. It then picks the share or my-club layout and fills the sheet from the view
 * model's reward data.
 */
package com.teldatec.identity.ui.loyaltycard

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import bottomsheet.AppBottomSheetScaffold
import com.cysanex.base.utils.BarcodeGenerator
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.summery.CardSummeryBottomSheetUI
import com.teldatec.identity.ui.loyaltycard.summery.MyClubSummeryUI
import com.teldatec.identity.ui.loyaltycard.summery.ShareCardSummaryUI
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.loyaltycard.theme.myClubCardColors
import com.teldatec.identity.ui.loyaltycard.theme.shareCardColors
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.navigation.NavController

@Composable
fun LoyaltyCardRoute(
    viewModel: LoyaltyCardSummaryViewModel,
    baseSharedPreferences: BaseSharedPreferences,
    linkFendetraCard: () -> Unit,
    isShareSupported: Boolean,
    navController: NavController,
) {
    // A safe cast gives null when the context is not an Activity, and then the back callback below
    // does nothing.
    val activity = LocalContext.current as? Activity
    // A new handler is built on each recomposition, and this same instance is passed down as
    // analyticsHandler.
    val analyticsEventHandler = LoyaltyAnalyticsEventsImpl(LocalContext.current)
    // Analytics events run in this scope without being awaited, so navigation goes ahead at once
    // while the event call may still be suspended.
    val coroutineContext = rememberCoroutineScope()
    LoyaltyCardRoute(
        isShareSupported = isShareSupported,
        viewModel = viewModel,
        baseSharedPreferences = baseSharedPreferences,
        onBasePressedCallback = {
            activity?.finish()
        },
        linkFendetraCard = linkFendetraCard,
        chatWithAgent = {
        },
        activeOfferCallback = {
            navController.navigate(
                com.teldatec.identity.domain.constents.Screens.OfferList.route
                    .replace("{offerListType}", OfferType.Activated.param)
            ) {
                // Pops the back stack down to the card summary entry, which is kept because
                // popUpTo is not inclusive by default, then pushes the offer list, so back returns
                // to the summary.
                popUpTo(com.teldatec.identity.domain.constents.Screens.CardSummery.route)
            }
        },
        viewAllOfferCallback = {
            navController.navigate(
                com.teldatec.identity.domain.constents.Screens.OfferList.route
                    .replace("{offerListType}", it)
            ) {
                // The list type comes from the child layout, so the offer list route's placeholder
                // is replaced with whatever string that layout passes in.
                popUpTo(com.teldatec.identity.domain.constents.Screens.CardSummery.route)
            }
        },
        transactionListCallback = {
            coroutineContext.launch {
                // Launched before navigate is called, so the event is not ordered against the
                // screen change.
                analyticsEventHandler.ctaTotalTransactions()
            }
            navController.navigate(
                com.teldatec.identity.domain.constents.Screens.TransactionList.route
            ) {
                popUpTo(com.teldatec.identity.domain.constents.Screens.CardSummery.route)
            }
        },
        onOfferItemClick = { offerData: LoyaltyOfferData, index: Int, offerType: String ->
            coroutineContext.launch {
                // The index is the item's position as reported by the child layout and goes to
                // analytics unchanged. The detail route below has no popUpTo, so it stacks on top
                // of the current entry.
                analyticsEventHandler.selectedPromotion(offerData, index)
            }
            navController.navigate(
                com.teldatec.identity.domain.constents.Screens.OfferDetail.route
                    .replace("{offerId}", offerData.id)
                    .replace("{offerType}", offerType)
            )
        },
        analyticsHandler = analyticsEventHandler
    )
}

/**
 * Stateless overload: every navigation, back and analytics effect comes in as a lambda, so it can
 * run without a NavController or Activity.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoyaltyCardRoute(
    isShareSupported: Boolean,
    viewModel: LoyaltyCardSummaryViewModel,
    baseSharedPreferences: BaseSharedPreferences,
    onBasePressedCallback: () -> Unit,
    linkFendetraCard: () -> Unit,
    chatWithAgent: () -> Unit,
    activeOfferCallback: () -> Unit,
    viewAllOfferCallback: (String) -> Unit,
    transactionListCallback: () -> Unit,
    onOfferItemClick: (offerData: LoyaltyOfferData, poi: Int, listType: String) -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
) {

    // Remembered across recompositions; while it is null the sheet content block renders nothing.
    var currentBottomSheet by remember {
        mutableStateOf<BottomSheetScreens?>(null)
    }

    val scope = rememberCoroutineScope()
    // Starts hidden, and skipHalfExpanded makes show() go straight to full expansion.
    val scaffoldState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Hiding leaves currentBottomSheet set, so the old content stays composed during the hide
    // animation until the next open replaces it.
    val closeSheet: () -> Unit = {
        scope.launch {
            scaffoldState.hide()
        }
    }
    // The sheet type is set before the suspending show() in the same coroutine, so the content is
    // already chosen when the animation starts.
    val openSheet: (BottomSheetScreens) -> Unit = {
        scope.launch {
            currentBottomSheet = it
            scaffoldState.show()
        }
    }

    // The sheet content reads shareRewardCalData as LoyaltyCardUiState. If both shareMilestone and
    // myClubMileStones are non-null, two sheet UIs are composed one after the other: the first
    // with share data and the second with my-club data.
    AppBottomSheetScaffold(
        bottomSheetState = scaffoldState,
        bottomSheetContent = {
            currentBottomSheet?.let { bottomSheetState ->
                (viewModel.shareRewardCalData.value as ILoyaltyCardUiState.LoyaltyCardUiState).rewardCalData?.shareMilestone?.let { shareMilestone ->
                    CardSummeryBottomSheetUI(
                        myClubMilestoneData = null,
                        milestoneData = shareMilestone,
                        bottomSheetTypes = bottomSheetState,
                        chatWithAgent = chatWithAgent,
                        closeSheetListener = closeSheet,
                        analyticsHandler = analyticsHandler
                    )
                }
                (viewModel.shareRewardCalData.value as ILoyaltyCardUiState.LoyaltyCardUiState).rewardCalData?.myClubMileStones?.let { myClubMileStones ->
                    CardSummeryBottomSheetUI(
                        myClubMilestoneData = myClubMileStones,
                        milestoneData = null,
                        bottomSheetTypes = bottomSheetState,
                        chatWithAgent = chatWithAgent,
                        closeSheetListener = closeSheet,
                        analyticsHandler = analyticsHandler
                    )
                }
            }
        },
        screenContent = {
                if (isShareSupported) {
                    // isShareSupported picks both theme and layout; only the share layout receives
                    // linkFendetraCard.
                    LoyaltyCardTheme(
                        colors = shareCardColors()
                    ) {
                        // Created inside the theme block, so a fresh generator is built on every
                        // recomposition of this branch.
                        val barcodeGenerator = BarcodeGenerator()
                        // This layout reports a nullable list type; the wrapper forwards only
                        // non-null values, so a null never reaches the route replacement.
                        ShareCardSummaryUI(
                            viewModel = viewModel,
                            barCodeUtils = barcodeGenerator,
                            sharedPreferences = baseSharedPreferences,
                            openSheetListener = openSheet,
                            linkFendetraCardListener = linkFendetraCard,
                            activeOfferCallback = activeOfferCallback,
                            transactionListCallback = transactionListCallback,
                            onOfferItemClick = onOfferItemClick,
                            viewAllOfferCallback = { it?.let(viewAllOfferCallback) },
                            onBasePressedCallback = onBasePressedCallback,
                            analyticsHandler = analyticsHandler
                        )
                    }
                } else {
                    // Here the my-club colours are used, and the callbacks are handed over mostly
                    // unchanged.
                    LoyaltyCardTheme(
                        colors = myClubCardColors()
                    ) {
                        val barcodeGenerator = BarcodeGenerator()
                        // Unlike the share layout, viewAllOfferCallback is passed directly, so
                        // this layout must supply a non-null list type.
                        MyClubSummeryUI(
                            viewModel = viewModel,
                            barCodeUtils = barcodeGenerator,
                            sharedPreferences = baseSharedPreferences,
                            openSheetListener = openSheet,
                            activeOfferListener = activeOfferCallback,
                            transactionListCallback = transactionListCallback,
                            viewAllOfferCallback = viewAllOfferCallback,
                            onOfferItemClick = onOfferItemClick,
                            onBasePressedCallback = onBasePressedCallback,
                            analyticsHandler = analyticsHandler
                        )
                    }
                }
        }
    )
}
