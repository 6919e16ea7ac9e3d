/*
 * Turns DownloadManager completion broadcasts into a download id passed to a Listener, which
 * decides whether the id is one it tracks. The owner calls register before a completion can be
 * reported and unregister once afterwards, with a usable Context each time.
 */
package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

class DownloadCompleteReceiver(private val listener: Listener) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the id extra reaches the listener as -1.
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        listener.onDownloadComplete(downloadId)
    }

    fun register(context: Context) {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    fun unregister(context: Context) {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this must follow a matching register.
        context.unregisterReceiver(this)
    }

    interface Listener {
        fun onDownloadComplete(id: Long)
    }
}
