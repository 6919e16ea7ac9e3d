/*
 * Builds the loyalty-card navigation host. One NavController and one system UI controller are
 * remembered here and passed to every destination, so all three screens share one back stack.
 * NavHost opens at the caller's startDestination and registers three destinations: card summary,
 * transactions and offers. Each gets the same view model and share flag. The summary destination
 * sets the system bar colour from that flag before it draws LoyaltyCardRoute.
 */
package com.teldatec.identity.ui.loyaltycard

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.AppColors
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.teldatec.identity.domain.constents.Screens
import com.teldatec.identity.ui.loyaltycard.offers.loyaltyOffers
import com.teldatec.identity.ui.loyaltycard.transactions.loyaltyTransactions
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel

@Composable
fun LoyaltyNavGraph(
    isShareSupported: Boolean,
    viewModel: LoyaltyCardSummaryViewModel,
    fendetraLinkCard: () -> Unit,
    baseSharedPreferences: BaseSharedPreferences,
    startDestination: String,
    deepLinkedOfferId: String
) {
    // Remembered across recompositions, so navigating between destinations keeps the same back
    // stack.
    val navController = rememberNavController()

    val uiController = rememberSystemUiController()

    NavHost(navController = navController, startDestination = startDestination) {

        cardSummery(isShareSupported, viewModel, baseSharedPreferences, fendetraLinkCard, uiController, navController)

        loyaltyTransactions(isShareSupported, viewModel, uiController, navController)

        // Only the offers destination gets the deep-linked offer id.
        loyaltyOffers(isShareSupported, viewModel, uiController, navController, deepLinkedOfferId, baseSharedPreferences)
    }
}

/**
 * This is an extension on NavGraphBuilder so it can be called inside NavHost's builder lambda.
 */
fun NavGraphBuilder.cardSummery(
    isShareSupported: Boolean,
    viewModel: LoyaltyCardSummaryViewModel,
    baseSharedPreferences: BaseSharedPreferences,
    fendetraLinkCard: () -> Unit,
    uiController: SystemUiController,
    navController: NavHostController
) {
    composable(route = Screens.CardSummery.route) {
        // The bar colour is set each time this destination composes, not once for the whole host.
        if (isShareSupported) {
            uiController.setSystemBarsColor(AppColors.shareSupportedColor().toColor())
        } else {
            uiController.setSystemBarsColor(AppColors.defaultColor().toColor())
        }

        LoyaltyCardRoute(
            viewModel,
            baseSharedPreferences,
            fendetraLinkCard,
            isShareSupported,
            navController
        )
    }
}
