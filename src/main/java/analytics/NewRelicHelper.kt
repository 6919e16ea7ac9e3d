/*
 * Forwards calls straight to the New Relic Android agent for interaction naming, custom events and
 * the user id. recordEvent accepts string values that may be null, recordCustomEvent accepts
 * values of any type, and both call the same agent method.
 */
package analytics

import com.newrelic.agent.android.NewRelic

class NewRelicHelper {
    companion object {
        fun setInteraction(className: String) {
            NewRelic.setInteractionName(className)
        }

        /** Names the current New Relic interaction after the screen. */
        fun trackScreen(screenName: String) = setInteraction(screenName)

        fun recordEvent(eventType: String?, eventName: String?, data: Map<String, String?>) {
            NewRelic.recordCustomEvent(eventType, eventName, data)
        }

        fun recordCustomEvent(
            eventType: String?,
            eventName: String?,
            attributes: Map<String, Any>?,
        ) {
            NewRelic.recordCustomEvent(eventType, eventName, attributes)
        }



        fun setUserId(userId: String) {
            NewRelic.setUserId(userId)

        }
    }


}
