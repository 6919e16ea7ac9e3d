/*
 * Closed set of states sent to the observePermissions callback: seven singleton signals, plus Data
 * carrying a nullable Location.
 */
package app.ftg.cart

import android.location.Location

sealed class PermissionState  {
    object RationaleRequired : PermissionState()
    object PermissionGranted : PermissionState()
    object PermissionDenied : PermissionState()
    object ProviderDisabled : PermissionState()
    object ProviderEnabled : PermissionState()
    object PermissionRevoked : PermissionState()
    object LocationChecking : PermissionState()
    data class Data(val location: Location?) : PermissionState()
}
