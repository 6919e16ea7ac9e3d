/*
 * Named event that carries a screen type and free-form attributes.
 */
package analytics.event

data class CustomEvent(
    val eventName: String = "custom_event",
    val screenType: ScreenType,
    val attributes: Map<String, Any> = emptyMap(),
) : AnalyticsEvent()
