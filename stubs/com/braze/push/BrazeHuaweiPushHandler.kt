// Stand-in for Braze's BrazeHuaweiPushHandler (Braze Android SDK): a push is Braze's when its data
// carries the "_ab" flag; such a push is shown as a notification (title "t", text "a") whose tap
// opens its deep link "uri" in the app (the app's start screen when it has none).
package com.braze.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log

object BrazeHuaweiPushHandler {
    const val CHANNEL_ID = "com_appboy_default_notification_channel"

    @JvmStatic
    fun handleHmsRemoteMessageData(context: Context, data: Map<String, String>?): Boolean {
        if (data?.get("_ab") != "true") return false
        Log.i("Braze", "push $data")
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val uri = data["uri"]
        val tap = if (uri.isNullOrBlank()) context.packageManager.getLaunchIntentForPackage(context.packageName)
        else Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.packageName)
        tap?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val id = (data["t"] + data["a"] + uri).hashCode()
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) android.app.Notification.Builder(context, CHANNEL_ID)
        else @Suppress("DEPRECATION") android.app.Notification.Builder(context)
        builder.setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .setContentTitle(data["t"])
            .setContentText(data["a"])
            .setAutoCancel(true)
        tap?.let { builder.setContentIntent(PendingIntent.getActivity(context, id, it, PendingIntent.FLAG_IMMUTABLE)) }
        manager.notify(id, builder.build())
        return true
    }
}
