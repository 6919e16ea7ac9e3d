/*
 * Shared main-thread handler, pending runnable slot and last report time.
 */
package app.impression

import android.os.Handler
import android.os.Looper

class ScrollStateManager {

    val handler = Handler(Looper.getMainLooper())
    var pendingRunnable: Runnable? = null
    var lastTimeMillis: Long = 0

}
