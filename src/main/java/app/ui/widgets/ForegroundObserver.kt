/*
 * Relays lifecycle start and stop events to a single listener held by this process-wide object.
 */
package app.ui.widgets

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object ForegroundObserver : LifecycleEventObserver {

    interface ForegroundListener {
        fun onStart()
        fun onStop()
    }

    private var listener: ForegroundListener? = null

    /**
     * Replaces any earlier listener; events that arrive before one is set are dropped.
     */
    fun setListener(handler: ForegroundListener) {
        listener = handler
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                listener?.onStop()
            }
            Lifecycle.Event.ON_START -> {
                listener?.onStart()
            }
            else -> {}
        }
    }
}
