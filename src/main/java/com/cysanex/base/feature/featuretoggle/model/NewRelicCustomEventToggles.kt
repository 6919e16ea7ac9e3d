package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

/**
 * Configuration data class to control NewRelic custom tracker.
 * This allows enabling/disabling specific custom trackers via feature toggles.
 *
 * @property isNetworkFailureTrackerEnabled Controls network failure tracking
 * @property isPurchaseAnalyticsTrackerEnabled Controls purchase analytics tracking
 * @property isCheckoutJourneyTrackerEnabled Controls checkout journey tracking
 * @property isAkamaiInitializationLoggingEnabled Controls Akamai initialization logging
 */
data class NewRelicCustomEventToggles(
    @SerializedName("isNetworkFailureTrackerEnabled")
    val isNetworkFailureTrackerEnabled: Boolean,

    @SerializedName("isPurchaseAnalyticsTrackerEnabled")
    val isPurchaseAnalyticsTrackerEnabled: Boolean,

    @SerializedName("isCheckoutJourneyTrackerEnabled")
    val isCheckoutJourneyTrackerEnabled: Boolean,

    @SerializedName("isAkamaiInitializationLoggingEnabled")
    val isAkamaiInitializationLoggingEnabled: Boolean
)
