/*
 * Shows the loyalty offers listing screen inside a modal bottom sheet scaffold. OfferListingRoute
 * builds the back and offer-click callbacks, and the private route composable holds the sheet
 * state and hosts LoyaltyCardOfferScreen as the main content. Clicking an offer logs a
 * promotion-selected analytics event in a coroutine and navigates to the offer detail route. The
 * open-sheet lambda stores the chosen sheet screen before showing the sheet.
 */
package com.teldatec.identity.ui.loyaltycard

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.domain.constents.Screens
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.offers.LoyaltyCardOfferScreen
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import bottomsheet.AppBottomSheetScaffold
import kotlinx.coroutines.launch

/**
 * Placeholders swapped into route templates with plain string replace, so an offer with id 42
 * turns the "{offerId}" segment into 42.
 */
const val keyOfferId = "{offerId}"
const val keyOfferListType = "{offerListType}"
const val keyOfferType = "{offerType}"

@Composable
private fun LoyaltyCardOffersRouteImpl(
    isShareSupported: Boolean,
    offerType: String,
    viewModel: LoyaltyCardSummaryViewModel,
    onBackPressedCallback: () -> Unit,
    onOfferItemClick: (LoyaltyOfferData, Int) -> Unit,
    analyticsHandler: LoyaltyAnalyticsEventsImpl,
    sharedPreferences: BaseSharedPreferences,
) {
    val coroutineScope = rememberCoroutineScope()
    // Null means no sheet screen has been chosen yet, and remember keeps the choice across
    // recompositions.
    var currentBottomSheet by remember {
        mutableStateOf<BottomSheetScreens?>(null)
    }


    // With skipHalfExpanded set, the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // hide() suspends while it animates, so it runs in the composition's coroutine scope. It
    // leaves currentBottomSheet unchanged.
    val closeSheet : () -> Unit = {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    val openSheet : (BottomSheetScreens) -> Unit = { screen ->
        coroutineScope.launch {
            // The screen is set before show() so the sheet already has its target content when it
            // appears.
            currentBottomSheet = screen
            sheetState.show()
        }
    }

    AppBottomSheetScaffold(
        bottomSheetState = sheetState,
        bottomSheetContent = { currentBottomSheet },
        screenContent = {
            LoyaltyCardOfferScreen(
                isShareSupported,
                viewModel,
                offerType,
                onOfferItemClick,
                onBackPressedCallback,
                analyticsHandler,
                sharedPreferences
            )
        }
    )
}

@Composable
fun OfferListingRoute(
    viewModel: LoyaltyCardSummaryViewModel,
    isShareSupported: Boolean,
    offerType: String,
    navController: NavHostController,
    sharedPreferences: BaseSharedPreferences,
) {
    val context = LocalContext.current
    // Built from the current context and shared by the click handler and the offer screen.
    val analyticsHandler = LoyaltyAnalyticsEventsImpl(context)
    val coroutineScope = rememberCoroutineScope()

    val onBackPressedCallback: () -> Unit = {
        if (navController is NavController) {
            // A real NavController goes through the New Relic wrapper.
            NavigationController.navigateUp(navController)
        } else {
            navController.navigateUp()
        }
    }

    // The analytics call runs in its own coroutine, so navigation to the detail route goes ahead
    // without waiting for it. Both the offer id and the listing's offerType are put into the
    // route.
    val onOfferItemClick = { loyaltyOfferData: LoyaltyOfferData, index: Int ->
        coroutineScope.launch {
            analyticsHandler.selectedPromotion(loyaltyOfferData, index)
        }
        navController.navigate(Screens.OfferDetail.route
            .replace(keyOfferId, loyaltyOfferData.id).replace(keyOfferType, offerType))
    }
    LoyaltyCardOffersRouteImpl(
        isShareSupported,
        offerType,
        viewModel,
        onBackPressedCallback,
        onOfferItemClick,
        analyticsHandler,
        sharedPreferences
    )
}
