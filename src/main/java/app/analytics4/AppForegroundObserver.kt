/*
 * Tracks whether the app is in the foreground by mapping lifecycle ON_START to foreground and
 * ON_STOP to background. The flag lives in the companion object, so every observer instance and
 * every caller of isInForeground or getForegroundState share one value. Each real change refreshes
 * or marks the session through SessionManager, then publishes the new state on a shared flow for
 * collectors.
 */
package app.analytics4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.logging.Logger2
import session.SessionManager

/**
 * Listens to app foreground / background changes and
 * emits the state via [foregroundState].
 */
public class AppForegroundObserver : LifecycleEventObserver {
    public companion object {
        /**
         * Built with the default settings, so there is no replay: a collector that starts late
         * gets only later changes and should read isInForeground for the current value.
         */
        private val mutableForegroundState = MutableSharedFlow<Boolean>()
        @get:JvmName("foregroundStateFlow")
        public val foregroundState = mutableForegroundState.asSharedFlow()
        private var foreground = false

        public val isInForeground: Boolean get() = foreground

        public fun getForegroundState(): Boolean = foreground

        public fun observeForeground(): Flow<Boolean> = foregroundState
    }

    private fun emitForegroundState(isForeground: Boolean) {
        // emit suspends until subscribers take the value, so it runs in its own IO coroutine and
        // the lifecycle callback does not wait.
        CoroutineScope(Dispatchers.IO).launch {
            mutableForegroundState.emit(isForeground)
        }
    }

    public fun onAppBackground() {
        Logger2.info("-- app NOT in foreground --")

        // The guard makes a repeated ON_STOP a no-op, with no second session call and no duplicate
        // emission.
        if (foreground) {
            foreground = false
            SessionManager.markActive()
            emitForegroundState(false)
        }
    }

    public fun onAppForeground() {
        Logger2.info("-- app is in foreground --")

        if (foreground.not()) {
            foreground = true
            SessionManager.refresh()
            emitForegroundState(true)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onAppForeground()
            Lifecycle.Event.ON_STOP -> onAppBackground()
            else -> Unit
        }
    }
}
