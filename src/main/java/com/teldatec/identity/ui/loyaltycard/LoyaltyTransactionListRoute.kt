/*
 * Shows the loyalty card's transaction history and connects it to navigation. The outer route
 * builds an analytics helper from the current context and turns the nav controller into plain
 * callbacks. The inner composable applies the share-card theme, logs one transaction-history event
 * and renders the list. Tapping an item opens its detail screen, and back navigates up.
 */
package com.teldatec.identity.ui.loyaltycard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.teldatec.identity.domain.constents.Screens
import com.teldatec.identity.domain.loyaltycard.transactionsummery.LoyaltyTransactionDetail
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.loyaltycard.theme.shareCardColors
import com.teldatec.identity.ui.loyaltycard.transactions.TransactionListScreen
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun LoyaltyCardTransactionRoute(
    viewModel: LoyaltyCardSummaryViewModel,
    isShareSupported: Boolean,
    navController: NavHostController
) {
    val loyaltyAnalyticsEventsImpl =
        LoyaltyAnalyticsEventsImpl(
            LocalContext.current
        )
    LoyaltyCardTransactionRouteImpl(
        viewModel = viewModel,
        isShareSupported = isShareSupported,
        onTransactionItemClick = { transactionDetail: LoyaltyTransactionDetail ->
            transactionDetail.transactionID?.let { id ->
                if(!id.isNullOrEmpty()){
                    // Only a non-null, non-empty ID navigates; otherwise the tap does nothing. The
                    // ID replaces the "{transactionId}" placeholder in the detail route.
                    navController.navigate(
                        Screens.TransactionDetail.route
                            .replace("{transactionId}", id)
                    )
                }
            }
        },
        onBackPressedCallback = {
            navController.navigateUp()
        },
        analyticsEvents = loyaltyAnalyticsEventsImpl
    )
}

/**
 * Takes plain callbacks instead of the nav controller, so its navigation behaviour comes entirely
 * from the caller.
 */
@Composable
fun LoyaltyCardTransactionRouteImpl(
    viewModel: LoyaltyCardSummaryViewModel,
    isShareSupported: Boolean,
    onTransactionItemClick: (LoyaltyTransactionDetail) -> Unit,
    onBackPressedCallback: () -> Unit,
    analyticsEvents: LoyaltyAnalyticsEventsImpl
) {
    LoyaltyCardTheme(shareCardColors()) {
        // The Unit key runs this effect once when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            withContext(Dispatchers.Main) {
                analyticsEvents.transactionHistory()
            }
        }
        TransactionListScreen(
            onBackPressedCallback,
            viewModel,
            onTransactionItemClick
        )
    }
}
