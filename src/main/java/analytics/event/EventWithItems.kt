/*
 * Named event that carries a screen type, attributes and item maps.
 */
package analytics.event

data class EventWithItems(
    val eventName: String,
    val screenType: ScreenType,
    val listOfItems: List<Map<String, Any>>,
    val attributes: Map<String, Any>,
) : AnalyticsEvent()
