/*
 * Looks up the custom event tracker toggles in the feature toggle config under a fixed key and
 * reads them as the toggle model class.
 */
package com.jalladex.carrefouruae.feature.checkout

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.NewRelicCustomEventToggles

internal object NewRelicTogglesProvider : () -> NewRelicCustomEventToggles? {
    override fun invoke(): NewRelicCustomEventToggles? {
        // The helper's nullable result is passed through unchanged.
        return FeatureToggleHelperImp.getFeatureConfigDataModel(
            NewRelicCustomEventToggles::class.java,
            "common.new_relic_custom_tracker.enabled",
        )
    }
}
