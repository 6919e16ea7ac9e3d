/*
 * Named event with attributes and item maps, and no screen type.
 */
package analytics.event

data class GenericEvent(
    val eventName: String,
    val listOfItems: List<Map<String, Any>>,
    val attributes: Map<String, Any>,
) : AnalyticsEvent()
