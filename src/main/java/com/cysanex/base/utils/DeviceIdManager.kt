/*
 * Stores a device identifier in BaseSharedPreferences once. initDeviceId keeps any non-empty
 * stored value and otherwise saves ANDROID_ID, or a random UUID when reading it throws or returns
 * nothing.
 */
package com.cysanex.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.logging.logInfo
import java.util.UUID

object DeviceIdManager {
    // Falls back to a random UUID when ANDROID_ID is unavailable
    @SuppressLint("HardwareIds")
    private fun fetchDeviceId(context: Context): String {
        val deviceId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e : Exception) {
            ""
        }
        if (deviceId.isEmpty()) {
            "getDeviceId ANDROID_ID not fetched".logInfo()
            return UUID.randomUUID().toString()
        }
        return deviceId
    }

    fun initDeviceId(context: Context, baseSharedPreferences: BaseSharedPreferences) {
        // The UUID fallback is random, so only this stored value keeps the id stable, and fetching
        // again would produce a different one.
        if (baseSharedPreferences.getDeviceId().isNullOrEmpty()) baseSharedPreferences.setDeviceId(
            fetchDeviceId(
                context
            )
        )
    }
}
