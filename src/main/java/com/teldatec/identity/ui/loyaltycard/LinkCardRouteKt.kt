/*
 * Connects the link-card screen to the activity and navigation: LinkCardRoute turns the context
 * and nav controller into callbacks for back, privacy policy, card generation and analytics, and
 * LinkCardRouteImpl wraps the screen in a theme whose colours depend on whether sharing is
 * supported.
 */
@file:JvmName("LinkCardRouteKt")

package com.teldatec.identity.ui.loyaltycard

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.domain.constents.Screens
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.linkcard.LinkCardScreen
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.loyaltycard.theme.myClubCardColors
import com.teldatec.identity.ui.loyaltycard.theme.shareCardColors
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel

@Composable
fun LinkCardRoute(
    viewModel: LoyaltyCardSummaryViewModel, isShareSupported: Boolean,
    onSuccessfulCardGenerated: (GeneratedCard) -> Unit,
    navController: NavHostController
) {
    // The safe cast gives null when the context is not an Activity, and then the back callback
    // does nothing.
    val activity: Activity? = LocalContext.current as? Activity
    LinkCardRouteImpl(
        viewModel,
        isShareSupported,
        onBackPressedCallback = {
            activity?.finish()
        },
        onPrivacyPolicyClick = {
            navController.navigate(Screens.LinCardTermAndCondition.route) {
                // Entries above the link-card route are popped before the terms page is pushed, so
                // repeated taps leave one terms entry and back returns to the link-card screen.
                popUpTo(Screens.LinCard.route)
            }
        },
        onSuccessfulCardGenerated = onSuccessfulCardGenerated,
        analyticEventHandler = LoyaltyAnalyticsEventsImpl(
            context = LocalContext.current,
           )
    )
}

@Composable
private fun LinkCardRouteImpl(
    model: LoyaltyCardSummaryViewModel,
    isShareSupported: Boolean,
    onBackPressedCallback: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onSuccessfulCardGenerated: (GeneratedCard) -> Unit,
    analyticEventHandler: LoyaltyAnalyticsEventsImpl
) {
    // Share colours when sharing is supported, my-club colours otherwise; the same flag goes on to
    // the screen.
    LoyaltyCardTheme(if (isShareSupported) shareCardColors() else myClubCardColors()) {
        LinkCardScreen(
            onBackPressedCallback,
            onPrivacyPolicyClick,
            onSuccessfulCardGenerated,
            model,
            isShareSupported = isShareSupported,
            analyticEventHandler
        )
    }
}
