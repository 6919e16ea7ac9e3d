/*
 * Reports checkout redemption outcomes as analytics events. Each public track method supplies only
 * a label, and trackCustomEvent builds a flat map from the action, a fixed category, the label,
 * the stored market, language and currency, a fixed module name and the screen. It wraps that map
 * in a custom_event AnalyticsEvent and hands it to the AnalyticsTracker instance for the injected
 * context.
 */
package analytics.tracking

import android.content.Context
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import com.cysanex.base.utils.BaseSharedPreferences
import javax.inject.Inject

class RedemptionTrackerImpl @Inject constructor(private val context: Context,
    private val baseSharedPreferences: BaseSharedPreferences) : RedemptionTracker {

    override fun trackFullRedemptionSuccessful() {
        trackCustomEvent(label = "full_redemption_successful")
    }

    override fun trackPartialRedemptionSuccessful() {
        trackCustomEvent(label = "partial_redemption_successful_step3")
    }
    fun trackCustomEvent(
        action: String = "payment_mods_redemption",
        label: String,
        screenName: String = "checkout"

    ) {
        val eventMap = HashMap<String, Any>()
        eventMap["event_action"] = action
        eventMap["event_category"] = "user_engagement"
        eventMap["event_label"] = label
        // Market, language and currency are read from preferences on every call, so each event
        // carries the values stored at the moment it fires.
        eventMap["market"] =  baseSharedPreferences.getMarket()
        eventMap["language"] =  baseSharedPreferences.getLanguage()
        eventMap["currency"] =  baseSharedPreferences.getCurrency()
        eventMap["module_name"] =  "c4_main"
        eventMap["screen_type"] =  screenName
        val event = AnalyticsEvent(
            "custom_event",
            eventMap
        )
        AnalyticsTracker.getInstance(context).trackEvent(
            event
        )
    }
}
