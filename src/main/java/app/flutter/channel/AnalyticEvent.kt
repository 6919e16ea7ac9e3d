/*
 * Carries one analytics event across the Flutter channel as a flat list: fromList reads eight
 * positions and toList writes the same fields in the same order, so the two must change together.
 */
package app.flutter.channel

/**
 * An analytics event sent from Flutter through FlutterHostApi.trackEvent. Declaration order
 * matters because fromList calls the constructor positionally.
 */
data class AnalyticEvent (
  val eventCategory: String? = null,
  val eventAction: String? = null,
  val eventLabel: String? = null,
  val moduleName: String? = null,
  val screenName: String? = null,
  val screenType: String? = null,
  val ga4: Boolean? = null,
  val extraParams: Map<String, Any?>? = null
) {
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(__pigeon_list: List<Any?>): AnalyticEvent {
      // Each cast throws ClassCastException if Flutter sends the wrong type at an index, and a
      // list shorter than eight entries throws on indexing; a null passes any of these casts.
      val eventCategory = __pigeon_list[0] as String?
      val eventAction = __pigeon_list[1] as String?
      val eventLabel = __pigeon_list[2] as String?
      val moduleName = __pigeon_list[3] as String?
      val screenName = __pigeon_list[4] as String?
      val screenType = __pigeon_list[5] as String?
      val ga4 = __pigeon_list[6] as Boolean?
      val extraParams = __pigeon_list[7] as Map<String, Any?>?
      return AnalyticEvent(eventCategory, eventAction, eventLabel, moduleName, screenName, screenType, ga4, extraParams)
    }
  }

  fun toList(): List<Any?> {
    return listOf(
      eventCategory,
      eventAction,
      eventLabel,
      moduleName,
      screenName,
      screenType,
      ga4,
      extraParams,
    )
  }
}
