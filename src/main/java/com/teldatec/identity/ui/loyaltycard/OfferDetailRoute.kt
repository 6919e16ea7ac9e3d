/*
 * Shows one loyalty offer's detail screen. OfferDetailRoute builds the analytics handler from the
 * current context and a back action from the nav controller, then hands them to OfferDetailImpl.
 * On first composition, OfferDetailImpl asks the view model to load the offer, picking the call by
 * offerType. It draws OfferDetailScreen once the view model's offerDetailData holds a value.
 * Activation clicks log an analytics event and ask the view model to switch the offer's
 * activation.
 */
package com.teldatec.identity.ui.loyaltycard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.cysanex.base.R
import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.offers.OfferDetailScreen
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.loyaltycard.theme.myClubCardColors
import com.teldatec.identity.ui.loyaltycard.theme.shareCardColors
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import app.impression.composeStringResource

/**
 * Entry point that only wires dependencies; it keeps no state of its own.
 */
@Composable
internal fun OfferDetailRoute(
    viewModel: LoyaltyCardSummaryViewModel,
    isShareSupported: Boolean,
    offerId: String,
    navController: NavHostController,
    offerType: String?,
) {
    // Back navigation: a plain NavController goes through New Relic's NavigationController so the
    // step is instrumented.
    OfferDetailImpl(
        viewModel = viewModel,
        isShareSupported = isShareSupported,
        offerId = offerId,
        analyticsHandler = LoyaltyAnalyticsEventsImpl(LocalContext.current),
        onBackPressListener = {
            if (navController !is NavController) navController.navigateUp()
               else NavigationController.navigateUp(navController)
          },
        offerType = offerType,
    )
}

@Composable
internal fun OfferDetailImpl(
    viewModel: LoyaltyCardSummaryViewModel,
    isShareSupported: Boolean,
    offerId: String,
    onBackPressListener: () -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    offerType: String?,
) {
    // Scope tied to this composable, used to send analytics from the click callback, which is not
    // itself a coroutine.
    val scope = rememberCoroutineScope()
    val offerDetailData = viewModel.offerDetailData.collectAsState()
    // Read from the current value and cast on each composition; any other ILoyaltyCardUiState type
    // here throws ClassCastException.
    val isLoading = (viewModel.loyaltyOfferData.value as ILoyaltyCardUiState.LoyaltyCardUiState).isLoading
    val errorString: String = composeStringResource(R.string.generic_error_message_text)
    // The constant key makes the load run once when the composable enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        if (offerType == OfferType.PersonaliseOffers.param) {
            // Without a loaded offers list, load it for the selected offer; otherwise fetch the offer directly
            if ((viewModel.loyaltyOfferData.value as ILoyaltyCardUiState.LoyaltyCardUiState).loyaltyOfferDataList.isNullOrEmpty()) {
                viewModel.callLoyaltyCardOffersAPI(
                    errorMessage = errorString,
                    offerId = offerId
                )
            } else {
                viewModel.getOfferDetail(offerId)
            }
        } else {
            // Reached for every other offerType, including null, "activated" and "view_all".
            viewModel.getGenericOfferDetail(offerId)
        }
    }

    val offerDetailState = offerDetailData.value
    // While offerDetailData is null nothing is drawn, so the screen stays empty until the view
    // model publishes an offer.
    offerDetailState?.let {
        LoyaltyCardTheme (colors = if (isShareSupported) {
            shareCardColors()
        } else{
            myClubCardColors()
        }){
            OfferDetailScreen (
                loader = isLoading,
                isShareSupported = isShareSupported,
                loyaltyOfferData = it,
                onActivateClickListener = { offerData ->
                    scope.launch {
                        // The label reflects isActivated at click time; for example, true gives
                        // "cta_offer_activated". The switch call below runs without waiting for
                        // this event.
                        val cta = if (offerData.isActivated.value) "cta_offer_activated" else "cta_offer_deactivated"
                        analyticsHandler.offerActivationAndSelection(
                            screenName = "loyalty_offer_details",
                            eventLabel = cta,
                            data = offerData
                        )
                    }
                    viewModel.callSwitchOfferActivationAPI(offerData)
                },
                onBackPressListener = onBackPressListener,
                analyticsHandler = analyticsHandler,
                offerType = offerType,
            )
        }
    }
}
