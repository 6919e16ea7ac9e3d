/*
 * Builds the instore maps start event: startEvent takes a fresh map of fixed squad, market,
 * language and currency entries from baseParams, adds action, label, screen and hashed email, and
 * wraps it as custom_event.
 */
package app.analytics

import app.analytics7.AnalyticsEvent

class InstoreMapsEvents{
    companion object InstoreMapsEventFactory{
        fun startEvent(screen_type: String, hashedEmail: String): AnalyticsEvent {
            val params = baseParams()
            params["event_action"] = "start"
            params["event_label"] = "n/a"
            params["screen_name"] = screen_type
            params["hashed_email"] = hashedEmail
            return AnalyticsEvent("custom_event",params)
        }

        /**
         * startEvent sets none of these keys again, so all seven fixed values reach its event
         * unchanged.
         */
        private fun baseParams(): MutableMap<String, Any> {
            val params = HashMap<String, Any>()
            params["squad"] = "instore_innovation"
            params["feature"] = "instore_maps"
            params["event_category"] = "user_engagement"
            params["market"] = "mafuae"
            params["language"] = "en"
            params["currency"] = "AED"
            params["module_name"] = "instore_maps"
            return params
        }
    }
}
