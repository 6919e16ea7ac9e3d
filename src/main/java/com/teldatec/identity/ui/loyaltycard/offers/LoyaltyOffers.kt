/*
 * Registers two navigation destinations for loyalty offers, a listing screen and a detail screen,
 * on a navigation graph builder. Each destination recolours the system bars, reads its string
 * arguments from the back stack entry, and hands them to its route composable. Both destinations
 * get the same view model, navigation controller and share flag from the caller.
 */
package com.teldatec.identity.ui.loyaltycard.offers

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.accompanist.systemuicontroller.SystemUiController
import com.teldatec.identity.domain.constents.ScreenArguments
import com.teldatec.identity.domain.constents.Screens
import com.teldatec.identity.ui.loyaltycard.OfferDetailRoute
import com.teldatec.identity.ui.loyaltycard.OfferListingRoute
import com.teldatec.identity.ui.loyaltycard.OfferType
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel
import app.ui.AppColors

/**
 * Call this inside a NavHost builder. A non-blank deepLinkedOfferId is fixed for this graph, so
 * every visit to the detail destination shows that offer.
 */
fun NavGraphBuilder.loyaltyOffers(
    isShareSupported: Boolean,
    viewModel: LoyaltyCardSummaryViewModel,
    uiController: SystemUiController,
    navController: NavHostController,
    deepLinkedOfferId: String,
    sharedPreferences: BaseSharedPreferences,
) {
    composable(
        route = Screens.OfferList.route,
        arguments = listOf(
            navArgument(ScreenArguments.OfferListType.arg) { type = NavType.StringType }
        )
    ) { backStackEntry ->
        uiController.setSystemBarsColor(AppColors.palette.systemBarsColor)
        // Falls back to ViewAll when either the arguments bundle or the argument is missing.
        val offerListType = backStackEntry.arguments?.getString(ScreenArguments.OfferListType.arg)
            ?: OfferType.ViewAll.param
        OfferListingRoute(
            viewModel = viewModel,
            isShareSupported = isShareSupported,
            offerType = offerListType,
            navController = navController,
            sharedPreferences = sharedPreferences
        )
    }
    // Declares two string arguments, read back by the same keys below.
    composable(
        route =  Screens.OfferDetail.route,
        arguments = listOf(navArgument(ScreenArguments.OfferId.arg) {
            type = NavType.StringType
        }, navArgument(ScreenArguments.OfferType.arg) {
            type = NavType.StringType
        })
    ) { backStackEntry ->
        uiController.setSystemBarsColor(AppColors.palette.systemBarsColor)
        // offerType is null when the OfferType argument is absent.
        OfferDetailRoute(
            viewModel = viewModel,
            isShareSupported = isShareSupported,
            // A deep-linked offer id takes precedence over the navigation argument
            offerId = deepLinkedOfferId.ifBlank {
                // With a blank deep link and id argument "42", offerId is "42". With a deep link
                // of "7", offerId is "7". With neither, it is an empty string.
                backStackEntry.arguments?.getString(ScreenArguments.OfferId.arg) ?: ""
            },
            navController = navController,
            offerType = backStackEntry.arguments?.getString(ScreenArguments.OfferType.arg),
        )
    }
}
