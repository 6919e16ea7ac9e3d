/*
 * Builds the Compose content of the Fendetra card screen. It gets a Fendetra state, hands that
 * state's navigation controller to the activity, shows a title text, and then renders the
 * navigation graph. The graph gets the activity's view model and preferences, and each of its
 * cancel, subscribe, terms, login and continue-shopping actions goes to a callback object bound to
 * the same activity.
 */
package com.jalladex.carrefouruae.feature.fendetra.activity

import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import com.teldatec.identity.R
import com.teldatec.identity.ui.essad.FendetraNavGraph
import com.teldatec.identity.ui.essad.FendetraState
import com.teldatec.identity.ui.essad.rememberFendetraState

internal class FendetraContentLambda(
    private val activity: FendetraCardActivity
) {
    @Composable
    operator fun invoke() {
        val fendetraState: FendetraState = rememberFendetraState()
        // This runs during composition, so the activity's navHostController holds this controller
        // only after the content has composed, and it is assigned again on each recomposition.
        activity.navHostController = fendetraState.navController
        Text(
            text = composeStringResource(R.string.str_link_your_essad_card),
            style = TextStyleBuilderImpl()
                .withFontDetail(
                    FontFamilyBuilder().create().fontDetail()
                ).build()
        )
        // A new callback object is built on every composition, and each one holds the activity.
        FendetraNavGraph(
            fendetraCardViewModel = activity.fendetraCardViewModel,
            sharedPreferences = activity.baseSharedPreferences,
            cancelClickListener = CloseLambda(activity),
            onSubscribeClick = ShareLambda(activity),
            onTermsClick = TermsLambda(activity),
            launchLogin = LoginLambda(activity),
            continueShoppingListener = FinishLambda(activity),
            fendetraState = fendetraState
        )

    }
}
