package wrapper.maps

import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells which mobile services the device has, from the services' packages installed on it.
 */
object MobileServicesDetector {

    private const val GMS_PACKAGE = "com.google.android.gms"
    private const val HMS_PACKAGE = "com.huawei.hwid"

    val instance: MobileServicesDetector
        get() = this

    /**
     * Google services win when both are installed.
     */
    fun detectDevice(context: Context): DeviceType = when {
        isInstalled(context, GMS_PACKAGE) -> DeviceType.GmsDevice
        isInstalled(context, HMS_PACKAGE) -> DeviceType.HmsDevice
        else -> DeviceType.UnknownDevice
    }

    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
