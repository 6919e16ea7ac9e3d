// Stand-in for Braze's BrazeHuaweiPushHandler (Braze Android SDK): a push is Braze's when its data
// carries the "_ab" flag; such pushes are taken (logged) here.
package com.braze.push

import android.content.Context
import android.util.Log

object BrazeHuaweiPushHandler {
    @JvmStatic
    fun handleHmsRemoteMessageData(context: Context, data: Map<String, String>?): Boolean {
        if (data?.get("_ab") != "true") return false
        Log.i("Braze", "push $data")
        return true
    }
}
