/*
 * Answers connectivity questions for callers that may pass a null context, reading the system
 * ConnectivityManager on each call and keeping no state of its own. The connection checks read the
 * active network's info, while the VPN check and the address lookup read the active network's
 * capabilities and link properties. The device id comes from the secure settings instead.
 */
package network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import java.net.Inet4Address

/**
 * Connectivity checks through ConnectivityManager. A null context counts as offline.
 */
object NetworkUtils {

    /**
     * Returns null when there is no context, no connectivity service or no active network, so
     * callers see all three cases alike as "no capabilities".
     */
    private fun capabilities(context: Context?): NetworkCapabilities? {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        val info = manager.activeNetworkInfo
        @Suppress("DEPRECATION")
        return info != null && info.isConnected
    }

    /**
     * isConnected, isOnline and isNetworkConnected all return exactly what isNetworkAvailable
     * returns.
     */
    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isOnline(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    /**
     * False whenever the capabilities are null, because the null-safe call then yields null and
     * null == true is false.
     */
    @JvmStatic
    fun isVpnActive(context: Context?): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

    /**
     * Returns "" for a null context or a null setting, through orEmpty.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context?): String =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }.orEmpty()

    /** The device's IPv4 address on the active network; "" without one. */
    @JvmStatic
    fun getIpAddress(context: Context?): String {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return ""
        val properties = manager.getLinkProperties(manager.activeNetwork) ?: return ""
        // Takes the first IPv4 address that is not loopback, so a network with only IPv6 addresses
        // gives "".
        return properties.linkAddresses.map { it.address }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress.orEmpty()
    }
}
