/*
 * Registers two navigation destinations, the transaction list and a single transaction's detail,
 * on the caller's NavGraphBuilder. Both destinations share the same view model, system UI
 * controller and NavHostController. Each sets the system bar colour before composing its route
 * composable. The detail destination reads its transaction id from the back stack entry's
 * arguments and passes it on to the detail route.
 */
package com.teldatec.identity.ui.loyaltycard.transactions

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.color.Color2
import com.google.accompanist.systemuicontroller.SystemUiController
import com.teldatec.identity.domain.constents.ScreenArguments
import com.teldatec.identity.domain.constents.Screens
import com.teldatec.identity.ui.loyaltycard.LoyaltyCardTransactionRoute
import com.teldatec.identity.ui.loyaltycard.OfferType
import com.teldatec.identity.ui.loyaltycard.TransactionDetailRoute
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel

/**
 * Both destinations reuse the viewModel instance passed in here, so they read the same loyalty
 * summary state.
 */
fun NavGraphBuilder.loyaltyTransactions(
    isShareSupported: Boolean,
    viewModel: LoyaltyCardSummaryViewModel,
    uiController: SystemUiController,
    navController: NavHostController
) {
    // The bar colour is set during composition, so it is applied again on every recomposition of
    // this destination.
    composable(route = Screens.TransactionList.route, content = {
        uiController.setSystemBarsColor(Color2.systemBarColor.value)
        LoyaltyCardTransactionRoute(viewModel, isShareSupported,navController)
    })
    // The transaction id argument is the only difference between this destination and the list
    // destination.
    composable(route = Screens.TransactionDetail.route,
        arguments = listOf(
            navArgument(ScreenArguments.TransactionId.arg) {
                // Declaring the argument as a string type lets the content block read it with
                // getString from the arguments bundle.
                type = NavType.StringType
            }
        ),
        content = {
            // Falls back to the "view all" parameter when no transaction id was passed
            val transactionId =
                it.arguments?.getString(ScreenArguments.TransactionId.arg)
                    ?: OfferType.ViewAll.param
            uiController.setSystemBarsColor(Color2.systemBarColor.value)
            TransactionDetailRoute(viewModel, isShareSupported, transactionId,navController)
        })
}
