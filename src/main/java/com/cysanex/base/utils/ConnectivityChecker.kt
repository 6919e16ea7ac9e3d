/*
 * Reports whether the device is online through NetworkUtils.isConnected.
 */
package com.cysanex.base.utils

import android.content.Context
import network.NetworkUtils

object ConnectivityChecker {
    fun isOnline(context: Context): Boolean {
        return NetworkUtils.isConnected(context)
    }
}
