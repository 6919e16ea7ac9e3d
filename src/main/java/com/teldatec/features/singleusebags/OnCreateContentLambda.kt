/*
 * Builds the activity's screen as a Scaffold with a toolbar titled by the localized single-use
 * package fees string, and a body drawn by the activity's bodyContent.
 */
package com.teldatec.features.singleusebags

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.impression.localizedStringResource
import app.base.compose.ComposeToolbar

private class OnCreateContentLambda(
    private val activity: DradeRexConsentActivity,
) {
    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = {
                ComposeToolbar(
                    stringResource = localizedStringResource(R.string.single_use_package_fees),
                    onBackClick = { activity.finish() },
                    isNewNowJourney = FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()
                )
            },
            content = {
                activity.bodyContent()
            }
        )
    }
}
