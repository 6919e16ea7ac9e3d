/*
 * Turns an AnalyticEvent received from Flutter into one event named "custom_event" and tracks it
 * through AnalyticsTracker. The event's category, action, label, module, screen and ga4 fields
 * become its parameters. buildEventPayload produces the name and map, and sendEvent wraps them in
 * an AnalyticsEvent.
 */
package app.config

import android.content.Context
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.flutter.channel.AnalyticEvent

class AnalyticsEventSender(private val context: Context) {

    companion object {
        private const val EVENT_NAME = "custom_event"
        private const val KEY_EVENT_CATEGORY = "event_category"
        private const val KEY_EVENT_ACTION = "event_action"
        private const val KEY_EVENT_LABEL = "event_label"
        private const val KEY_MODULE_NAME = "module_name"
        private const val KEY_SCREEN_NAME = "screen_name"
        private const val KEY_SCREEN_TYPE = "screen_type"
        private const val KEY_GA4 = "ga4"
    }


    fun sendEvent(event: AnalyticEvent) {
        val (eventName, params) = buildEventPayload(event)
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                eventName,
                params
            )
        )
    }

    private fun buildEventPayload(event: AnalyticEvent): Pair<String, HashMap<String, Any?>> {
        // ga4 is stored in its string form, while the other fields keep their own types and may be
        // null.
        val params = hashMapOf<String, Any?>(
            KEY_EVENT_CATEGORY to event.eventCategory,
            KEY_EVENT_ACTION to event.eventAction,
            KEY_EVENT_LABEL to event.eventLabel,
            KEY_MODULE_NAME to event.moduleName,
            KEY_SCREEN_NAME to event.screenName,
            KEY_SCREEN_TYPE to event.screenType,
            KEY_GA4 to event.ga4.toString()
        )
        // Extra parameters are copied after the fixed keys. An extra entry named, say,
        // "screen_name" replaces the event's own value, and a null extraParams adds nothing.
        event.extraParams?.let { extraParams ->
            extraParams.forEach { entry -> params[entry.key] = entry.value }
        }
        return EVENT_NAME to params
    }
}
