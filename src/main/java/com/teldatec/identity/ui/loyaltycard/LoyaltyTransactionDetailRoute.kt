/*
 * Shows the detail of one transaction. The public route turns back navigation into navigateUp and
 * builds the analytics object from the current composition context. It then hands everything to an
 * internal implementation. That implementation wraps TransactionDetailScreen in the loyalty theme.
 */
package com.teldatec.identity.ui.loyaltycard

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.loyaltycard.theme.shareCardColors
import com.teldatec.identity.ui.loyaltycard.transactions.TransactionDetailScreen
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel

@Composable
fun TransactionDetailRoute(
    viewModel: LoyaltyCardSummaryViewModel,
    isShareSupported: Boolean,
    transactionId: String,
    navController: NavHostController,
) = TransactionDetailRouteImpl(
    viewModel = viewModel,
    isShareSupported = isShareSupported,
    onBackPressedCallback = { navController.navigateUp() },
    transactionId = transactionId,
    analyticsEvent = LoyaltyAnalyticsEventsImpl(context = LocalContext.current)
)

/**
 * Back handling and analytics arrive as parameters, so this function does not depend on a
 * NavHostController.
 */
@Composable
internal fun TransactionDetailRouteImpl(
    viewModel: LoyaltyCardSummaryViewModel,
    isShareSupported: Boolean,
    onBackPressedCallback: () -> Unit,
    transactionId: String,
    analyticsEvent: LoyaltyAnalyticsEventsImpl
) {
    // The theme always uses shareCardColors, whatever isShareSupported is; the flag only reaches
    // the screen itself.
    LoyaltyCardTheme(shareCardColors()) {
        TransactionDetailScreen(
            onBasePressedCallback = onBackPressedCallback,
            viewModel = viewModel,
            transactionId = transactionId,
            isShareSupported = isShareSupported,
            analyticsEvents = analyticsEvent
        )
    }
}
