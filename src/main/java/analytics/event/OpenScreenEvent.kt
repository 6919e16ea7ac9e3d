/*
 * Carries a screen-open analytics event in which only screenType is required; @JvmOverloads lets
 * Java callers leave out the defaulted parameters.
 */
package analytics.event

data class OpenScreenEvent @JvmOverloads constructor(
    val eventName: String = "open_screen",
    val screenType: ScreenType,
    val logJourneyParam: Boolean = false,
    val attributes: Map<String, Any> = emptyMap()
) : AnalyticsEvent()
