/*
 * Singleton that stores search experiment identifiers in shared preferences, which it fetches
 * lazily from the app component. When the object is initialized, it registers a listener that sets
 * flagsDirty whenever feature flags are reported dirty.
 */
package analytics2

import app.base.AppComponentHolder
import com.jalladex.carrefouruae.data.model.productv3.SearchGaExperimentInfo
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences

object SearchGaExperimentTracker {

    private var flagsDirty = true

    init {
            FeatureToggleHelperImp.registerFlagsDirtyListener {
                flagsDirty = true
            }
        }

    /**
     * Lazy, so the app component is looked up only when preferences are first needed and not when
     * the object loads.
     */
    private val preferencesLazy = lazy {
        AppComponentHolder.getInstance().getAppComponent().baseSharedPreferences()
    }

    private val preferences: BaseSharedPreferences
        get() = preferencesLazy.value


    // Call this method to save Experiment information
    @JvmStatic
    fun saveExperimentInfo(searchGaExperimentInfo: SearchGaExperimentInfo?) {
        val vId = searchGaExperimentInfo?.variationId
        val eKey = searchGaExperimentInfo?.experimentKey
        // A null info object or null field stores an empty string, which overwrites any earlier
        // value.
        preferences.setSearchGaVariationId(vId?:"");
        preferences.setSearchGaExperimentKey(eKey?:"");
    }
}
