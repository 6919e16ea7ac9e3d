/*
 * Picks an AppUpdater from the mobile services the device reports: GmsAppUpdater for GmsDevice,
 * HmsAppUpdater for HmsDevice, and null for UnknownDevice, so callers must handle a missing
 * updater.
 */
package app.update

import android.content.Context
import wrapper.maps.DeviceType
import wrapper.maps.MobileServicesDetector

object AppUpdaterFactory {
    fun createUpdater(context: Context): AppUpdater? {
        return when (MobileServicesDetector.detectDevice(context)) {
            DeviceType.GmsDevice -> {
                GmsAppUpdater(context)
            }
            DeviceType.HmsDevice -> {
                HmsAppUpdater(context)
            }
            DeviceType.UnknownDevice -> {
                null
            }
        }
    }
}
