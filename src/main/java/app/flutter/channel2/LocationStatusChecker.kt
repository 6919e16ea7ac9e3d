/*
 * Reports whether device location services are usable by asking the system LocationManager about
 * its GPS and network providers.
 */
package app.flutter.channel2

import android.content.Context
import android.location.LocationManager
import location2.LocationServiceStatus

class LocationStatusChecker {

    companion object {
        fun getLocationStatus(
            context: Context
        ): LocationServiceStatus {

            val manager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            val isGpsEnabled =
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            val isNetworkEnabled =
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // Either provider alone counts as ENABLED; only when both are off is DISABLED
            // returned.
            return if (isGpsEnabled || isNetworkEnabled) LocationServiceStatus
                .ENABLED else LocationServiceStatus.DISABLED
        }
    }
}
