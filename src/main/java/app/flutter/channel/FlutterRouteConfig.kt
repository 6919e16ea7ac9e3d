package app.flutter.channel

/**
 * Configuration for route navigation
 *
 * Generated class from Pigeon that represents data sent in messages.
 */
data class FlutterRouteConfig (
  /**
   * Whether the route should be displayed as a fullscreen dialog
   */
  val fullscreenDialog: Boolean? = null,
  /**
   * Whether tapping the barrier dismisses the route
   */
  val barrierDismissible: Boolean? = null,
  /**
   * Whether navigation uses animations
   */
  val animateNavigation: Boolean? = null,
  /**
   * Whether the route supports screenshot of the child view.
   */
  val allowSnapshotting: Boolean? = null,
  /**
   * Whether the route keeps the previous page active
   */
  val maintainState: Boolean? = null,
  /**
   * Controls whether the user can pop the current route
   */
  val canUserPop: Boolean? = null,
  /**
   * Whether to show an alert when popping
   */
  val showAlertOnPop: Boolean? = null,
  /**
   * Additional route parameters
   */
  val routeParams: Any? = null
) {
  companion object {
    /**
     * Field order must match toList(). For example, index 6 is showAlertOnPop and index 7 is
     * routeParams.
     */
    fun fromList(__pigeon_list: List<Any?>): FlutterRouteConfig {
      // A list shorter than 8 throws IndexOutOfBoundsException. A null entry gives a null field,
      // and a non-Boolean entry throws ClassCastException.
      val fullscreenDialog = __pigeon_list[0] as Boolean?
      val barrierDismissible = __pigeon_list[1] as Boolean?
      val animateNavigation = __pigeon_list[2] as Boolean?
      val allowSnapshotting = __pigeon_list[3] as Boolean?
      val maintainState = __pigeon_list[4] as Boolean?
      val canUserPop = __pigeon_list[5] as Boolean?
      val showAlertOnPop = __pigeon_list[6] as Boolean?
      val routeParams = __pigeon_list[7]
      // routeParams is passed through untyped and may hold any value the codec can decode.
      return FlutterRouteConfig(fullscreenDialog, barrierDismissible, animateNavigation, allowSnapshotting, maintainState, canUserPop, showAlertOnPop, routeParams)
    }
  }

  /**
   * Returns 8 entries, nulls included, so the positions stay fixed for fromList.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(
      fullscreenDialog,
      barrierDismissible,
      animateNavigation,
      allowSnapshotting,
      maintainState,
      canUserPop,
      showAlertOnPop,
      routeParams,
    )
  }

}
