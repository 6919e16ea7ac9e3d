/*
 * Hosts the link-card navigation: a navigation controller and a system UI controller are
 * remembered across recompositions and passed, with the view model, share flag and card callback,
 * to linkCard, which adds its destinations to a NavHost that opens at the caller's route.
 */
@file:JvmName("LinkCardNavGraphKt")

package com.teldatec.identity.ui.loyaltycard

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.ui.loyaltycard.linkcard.linkCard
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel

@Composable
fun LinkCardNavGraph(
    isShareSupported: Boolean,
    viewModel: LoyaltyCardSummaryViewModel,
    startDestination: String,
    onSuccessfulCardGenerated: (GeneratedCard) -> Unit
) {
    val navController = rememberNavController()
    val systemUiController = rememberSystemUiController()

    // startDestination must match a route that linkCard registers, or NavHost cannot build the
    // graph.
    NavHost(navController = navController, startDestination = startDestination) {
        linkCard(
            isShareSupported,
            viewModel,
            systemUiController,
            navController,
            onSuccessfulCardGenerated
        )
    }
}
