/*
 * Builds the single analytics event for c4cityplus retries: retryingEvent takes the shared entries
 * from baseParams with an empty screen name, adds a label and wraps them as c4c_custom_event.
 */
package app.analytics

import app.analytics7.AnalyticsEvent

class C4cEvents{
    companion object C4cEventFactory{

        fun retryingEvent(error: String): AnalyticsEvent
        {
            val params = baseParams("")
            // %1s only sets a minimum width of one, so "timeout" yields "timeout - retrying".
            params["event_label"] = String.format("%1s - retrying", error)
            return AnalyticsEvent("c4c_custom_event",params)
        }
        private fun baseParams(screen: String): HashMap<String, Any> {
            val params = HashMap<String, Any>()
            params["screen_name"] = screen
            params["event_category"] = "instore"
            params["event_action"] = "c4cityplus"
            params["module_name"] = "c4cityplus"
            return params
        }
    }

}
