/*
 * Builds a GrowthBook client once, at construction, from a key, a URL and a map of user
 * attributes, and attaches two callbacks. The experiment callback sends an analytics event the
 * first time each experiment key is seen. The refresh handler runs onGrowthBookLoaded and sets
 * analytics consent from the Kafka config, but only when the data came from cache.
 * refreshGrowthBook clears the seen keys, rebuilds the attributes and asks the SDK to refresh its
 * cache, so experiments get reported again under the new attributes.
 */
package com.cysanex.base.feature.featuretoggle

import android.content.Context
import android.os.Build
import analytics.AnalyticsTracker
import com.cysanex.base.utils.BaseSharedPreferences
import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.GrowthBookSDK
import f80.Endpoints
import app.constants.DefaultFlags
import app.logging.Logger2
import app.analytics.FirebaseEvents
import app.analytics.KafkaConfigModel
import java.util.UUID

class GrowthBookManager(
    private val baseSharedPreferences: BaseSharedPreferences,
    private val context: Context,
    private val onGrowthBookLoaded: () -> Unit
) {
    /**
     * Only init assigns this, so callers can read it but not replace it; refreshGrowthBook reaches
     * it through safe calls.
     */
    var growthBookSDK: GrowthBookSDK? = null
        private set

    // Experiment keys already reported, so each view is tracked only once per refresh
    private val viewedExperiments = arrayListOf<String>()

    init {
        growthBookSDK = GBSDKBuilder(Endpoints.FEATURE_TOGGLE_KEY,
            Endpoints.ABTEST_URL,
            generateAttributes(),
            {gbExperiment, gbExperimentResult ->
                Logger2.debug("GrowthBook callback for experiment ${gbExperiment.key}")
                // A key already in the list only gets a debug line, so evaluating the same
                // experiment again sends no second event.
                if (viewedExperiments.contains(gbExperiment.key)) {
                    Logger2.debug("Viewed Experiment already: ${gbExperiment.key}")
                } else {
                    Logger2.debug("Experiment viewed first time: ${gbExperiment.key}")
                    viewedExperiments.add(gbExperiment.key)

                    // Customer, login and language are read from preferences when the callback
                    // runs, not taken from the attribute map sent at build time.
                    AnalyticsTracker.getInstance(context).trackEvent(
                        FirebaseEvents.experimentEvent(
                            gbExperiment.key, gbExperimentResult.variationId.toString(),
                            gbExperimentResult.value.toString(), baseSharedPreferences.getCustomerId(),
                            baseSharedPreferences.isLoggedIn(), baseSharedPreferences.getCurrentLanguage()
                        )
                    )
                }
            }).setRefreshHandler { isFromCache, error ->
            Logger2.debug("Growthbook refreshed.")
            // A refresh that did not come from cache neither signals loading nor sets consent; the
            // error check below runs on its own, so a cached refresh that also carries an error
            // does both.
            if (isFromCache) {
                onGrowthBookLoaded()
                AnalyticsTracker.getInstance(context).setConsent(
                    FeatureToggleHelperImp.getKafkaConfig(KafkaConfigModel::class.java),
                    Endpoints.kafkaEndPoint
                )
            }
            if (error != null) {
                Logger2.error(error.errorMessage)
            }
        }.initialize()
    }

    private fun generateAttributes(): HashMap<String, Any> {
        // A null or empty id is replaced by a random UUID and stored, so the "id" attribute read
        // below stays the same on later calls.
        if (baseSharedPreferences.getUniqueIdForFeatureToggle().isNullOrEmpty()) {
            val newUuid = UUID.randomUUID().toString()
            baseSharedPreferences.setUniqueIdForFeatureToggle(newUuid)
        }
        return hashMapOf<String, Any>().apply {
            put("platform", "Android")
            put("country", baseSharedPreferences.getStoreID())
            put("language", baseSharedPreferences.getCurrentLanguage())
            put("appVersion", "25.7.2")
            put("loggedIn", baseSharedPreferences.isLoggedIn())
            put("username", baseSharedPreferences.getEmail())
            // A null area code is sent as an empty string; the other preference values go in as
            // returned.
            put("areaCode", baseSharedPreferences.getAreaCode() ?: "")
            put("osVersion", Build.VERSION.SDK_INT.toString())
            put("id", baseSharedPreferences.getUniqueIdForFeatureToggle())
            put("isHuawei", DefaultFlags.IS_HUAWEI_BUILD)
            put("customerId", baseSharedPreferences.getProfileId())
            put("versionCode", 429)
        }
    }

    fun refreshGrowthBook() {
        // Clearing before the refresh lets experiments evaluated afterwards be tracked again.
        viewedExperiments.clear()
        growthBookSDK?.setAttributes(generateAttributes())
        growthBookSDK?.refreshCache()
    }
}
