/*
 * Contract for sending product events, where only event type, page type and product are required.
 */
package analytics2

interface EventTracker {
    fun trackEvent(eventType: String, pageType: String, product: String,
                   searchQueryId: String? = null, position: Int? = null, sortBy: String? = null)
    fun sendPendingEvent()
}
