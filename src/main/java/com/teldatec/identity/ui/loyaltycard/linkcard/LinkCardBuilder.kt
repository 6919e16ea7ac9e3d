/*
 * Adds the loyalty link-card flow to a Compose navigation graph. The main destination sets the
 * system bar color and then draws LinkCardRoute with the shared view model and callbacks. The
 * terms destination shows a page whose URL comes from the country configuration.
 */
package com.teldatec.identity.ui.loyaltycard.linkcard

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import app.color.Color2
import app.country.CountryConfigManager

import com.google.accompanist.systemuicontroller.SystemUiController
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.domain.constents.Screens
import com.teldatec.identity.ui.loyaltycard.LinkCardRoute
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel

/**
 * Registers two destinations: the link-card screen and its terms page. The generated card goes
 * back through onSuccessfulCardGenerated.
 */
fun NavGraphBuilder.linkCard(
    isShareSupported: Boolean,
    viewModel: LoyaltyCardSummaryViewModel,
    uiController: SystemUiController,
    navController: NavHostController,
    onSuccessfulCardGenerated: (generatedCard: GeneratedCard) -> Unit
) {
    // The bar color is set inside the destination's content, so it runs each time this content
    // composes and not once per navigation.
    composable(route = Screens.LinCard.route) {
        // system bars color
        uiController.setSystemBarsColor(color = Color2.palette.defaultColor)
        LinkCardRoute(
            viewModel,
            isShareSupported,
            onSuccessfulCardGenerated = onSuccessfulCardGenerated,
            navController = navController
        )
    }
    composable(route = Screens.LinCardTermAndCondition.route) {
        // If the country configuration returns null for the terms URL, an empty string is passed
        // instead.
        LinkCardTermAndCondition(
            CountryConfigManager.getShareRewardsTermsUrl() ?: "",
            webPageErrorState = {
            },
            navController = navController
        )
    }
}
