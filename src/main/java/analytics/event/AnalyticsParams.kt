/*
 * Builds the shared parameter sets attached to analytics events and turns parameter maps into
 * Bundles. Base parameters are a fixed set, plus screen_type when a screen type is given and the
 * tracker's parameters when the home-revamp toggle is off. Item parameters always come from the
 * tracker.
 */
package analytics.event

import androidx.core.os.bundleOf
import app.analytics.tracker.AnalyticsTracker
import app.analytics8.AnalyticsUtils
import app.country.CountryConfigManager
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences

object AnalyticsParams {

    fun buildBaseParams(screenType: ScreenType? = null, baseSharedPreferences: BaseSharedPreferences): List<Pair<String, Any>> {
        val params = arrayListOf<Pair<String, Any>>(
            "module_name" to "c4_main",
            "ga4" to "true",
            "currency" to CountryConfigManager.getDefaultCurrencyCode(),
            "Hit_Timestamp_Local_Time" to AnalyticsUtils.currentTimestamp(),
            "tracker" to "v2"
        )
        screenType?.let { params.add("screen_type" to it.value) }
        if(!FeatureToggleHelperImp.isHomeRevampEnabled()){
            // These are appended after the fixed entries, so if the tracker repeats a key, its
            // value wins once the list is merged into a map.
            params.addAll(AnalyticsTracker.instance.buildAnalyticsParams(baseSharedPreferences, false).toList())
        }
        return params
    }

    fun buildItemParams(baseSharedPreferences: BaseSharedPreferences): List<Pair<String, Any>> =
        AnalyticsTracker.instance.buildAnalyticsParams(baseSharedPreferences, true).toList()

    /**
     * bundleOf throws IllegalArgumentException for any value type a Bundle cannot hold.
     */
    fun toBundle(map: Map<String, Any>) = bundleOf(*map.toList().toTypedArray())
}
