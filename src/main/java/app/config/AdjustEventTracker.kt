/*
 * Builds an Adjust event for a content token and hands it to AnalyticsTracker. Revenue is set only
 * for two specific tokens, then shared partner parameters are added, then the caller's own
 * parameters. trackEvent is the only public entry point. The private helpers read user, market and
 * journey data from preferences on every call, so each event reflects the preferences at that
 * moment.
 */
package app.config

import android.content.Context
import analytics.AnalyticsTracker
import app.analytics8.AnalyticsUtils
import com.adjust.sdk.AdjustEvent
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences

class AdjustEventTracker(
    private val context: Context,
    private val preferences: BaseSharedPreferences,
) {

    /**
     * These common parameters are added before the caller's map in trackEvent, so caller entries
     * always come after them on the event.
     */
    private fun addCommonParameters(event: AdjustEvent) {
        event.addPartnerParameter(
            "session_id",
            AnalyticsTracker.getInstance(context).sessionId
        )
        event.addPartnerParameter(
            "app_instance_id",
            AnalyticsTracker.getInstance(context).appInstanceId
        )
        event.addPartnerParameter(
            "unique_user_id",
            AndroidUtils.md5Base64(preferences.getUserId())
        )
        event.addPartnerParameter(
            "market",
            AnalyticsUtils.toSnakeCase(preferences.getMarket())
        )
        event.addPartnerParameter(
            "logged_in_status",
            AnalyticsUtils.toSnakeCase(preferences.isLoggedIn().toString())
        )
        // journey_selection is sent only while the home revamp toggle is off.
        if (!FeatureToggleHelperImp.isHomeRevampEnabled()) {
            event.addPartnerParameter("journey_selection", buildJourneyParam())
        }
    }

    private fun buildJourneyParam(): String {
        val journeyType = preferences.getJourneyType().toString()
        val serviceHours = preferences.getServiceHours().toString()

        // For example, journey type "Fixed" with service hours "24" yields "fixed_24". If either
        // string is empty, the fixed fallback value is sent instead.
        return if (journeyType.isNotEmpty() && serviceHours.isNotEmpty()) {
            "${journeyType}_$serviceHours".lowercase()
        } else {
            "dynamicJourney_unknown"
        }
    }

    private fun setRevenueParameters(eventParams: Map<String, Any>, event: AdjustEvent) {
        // A missing or non-numeric value gives revenue 0.0, and a missing currency gives an empty
        // string. For example, a value of "12.5" becomes 12.5.
        val revenue = eventParams["value"]?.toString()?.toDoubleOrNull() ?: 0.0
        val currency = eventParams["currency"]?.toString() ?: ""
        event.setRevenue(revenue, currency)
    }

    fun trackEvent(
        eventName: String,
        contentToken: String?,
        eventParams: Map<String, Any>,
    ) {
        val event = AdjustEvent(contentToken)
        // Only these two tokens carry revenue; every other event is sent without it.
        if (contentToken == "oovrg1" || contentToken == "44ih42") {
            setRevenueParameters(eventParams, event)
        }
        addCommonParameters(event)
        // Every caller entry is sent in its toString() form, whatever its original type.
        for ((key, value) in eventParams) {
            event.addPartnerParameter(key, value.toString())
        }
        AnalyticsTracker.getInstance(context).trackAdjustEvent(event)
    }
}
