/*
 * Tracks whether the app is in the foreground from ON_START and ON_STOP events and publishes each
 * change. The flag and the flow live in the companion object, so every instance shares them. A
 * value is emitted only when the flag actually flips, so repeated starts or stops add nothing.
 * isInForeground() gives the current value to callers that do not collect the flow.
 */
package com.cysanex.base.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.logging.Logger

class AppLifecycleObserver : LifecycleEventObserver {

    companion object {
        private var isInForeground = false
        /**
         * With no replay and no buffer, emit waits for every current collector, and the value is
         * dropped when no collector is subscribed.
         */
        private val foregroundFlow = MutableSharedFlow<Boolean>()
        val foregroundState = foregroundFlow.asSharedFlow()
        fun isInForeground() = isInForeground
    }

    private fun emitForegroundState(value: Boolean) {
        // Each emit starts undispatched on the calling thread, so a quick stop/start pair reaches
        // the flow in call order.
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            foregroundFlow.emit(value)
        }
    }

    fun onAppStopped() {
        Logger.log("-- app NOT in foreground --")
        if (isInForeground) {
            isInForeground = false
            emitForegroundState(false)
        }
    }

    fun onAppStarted() {
        Logger.log("-- app is in foreground --")
        if (!isInForeground) {
            isInForeground = true
            emitForegroundState(true)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onAppStopped()
            Lifecycle.Event.ON_START -> onAppStarted()
            else -> {
                /* do nothing */
            }
        }
    }
}
