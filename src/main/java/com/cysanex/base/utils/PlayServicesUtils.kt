package com.cysanex.base.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast

object PlayServicesUtils {

    private const val GMS_PACKAGE = "com.google.android.gms"

    /**
     * True when Google Play services are installed. Otherwise the message, when given, is shown
     * and false is returned.
     */
    fun checkPlayServices(context: Context, activity: Activity?, message: String?): Boolean {
        val installed = try {
            context.packageManager.getPackageInfo(GMS_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (!installed && !message.isNullOrEmpty()) {
            Toast.makeText(activity ?: context, message, Toast.LENGTH_LONG).show()
        }
        return installed
    }
}
