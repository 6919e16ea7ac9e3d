/*
 * Callback contract with one handler method for each analytics event type.
 */
package analytics.event

interface AnalyticsEventHandler {
    fun handleGenericEvent(event: GenericEvent)
    fun handleCustomEvent(event: CustomEvent)
    fun handleOpenScreenEvent(event: OpenScreenEvent)
    fun handleEventWithItems(event: EventWithItems)
}
