/*
 * Returns a fresh InternalMarker per call, so no two results are equal.
 */
package app.text

internal fun createMarker(): InternalMarker = InternalMarker()
