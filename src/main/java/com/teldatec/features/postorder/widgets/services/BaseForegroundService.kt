/*
 * Gives subclasses a non-bindable service and a helper that shows a low-importance notification
 * and promotes the service to the foreground. The helper does nothing below Android O, so on older
 * versions the service is never promoted by it.
 */
package com.teldatec.features.postorder.widgets.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.cysanex.base.R

open class BaseForegroundService : Service() {

    /**
     * `onBind` returns null, so clients can only start the service and cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    protected fun startForegroundNotification(
        notificationId: Int,
        contentTitle: String,
        contentText: String,
        channelName: String
    ) {
        // Notification channels exist only from Android O onward, so both the channel setup and
        // `startForeground` are inside this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NotificationManager::class.java)
            // `channelName` is used as both the channel id and the visible channel name. The
            // builder below must use that same id for the notification to reach this channel.
            val channel = NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_LOW)
            notificationManager?.createNotificationChannel(channel)

            val builder = NotificationCompat.Builder(this, channelName)
                .setContentText(contentText)
                .setContentTitle(contentTitle)
                .setSmallIcon(R.drawable.ic_widget_carrefour_logo)
            startForeground(notificationId, builder.build())
        }
    }
}
