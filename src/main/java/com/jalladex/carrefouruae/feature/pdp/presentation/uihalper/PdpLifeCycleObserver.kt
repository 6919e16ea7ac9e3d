/*
 * Forwards only the start and stop events of whatever lifecycle it observes to the handler set
 * last. As an object it is one shared instance, so a later setHandler replaces the earlier one,
 * and events that arrive while no handler is set are dropped.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.uihalper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object PdpLifeCycleObserver : LifecycleEventObserver {
    interface LifecycleHandler {
        fun onStart()
        fun onStop()
    }

    private var handler: LifecycleHandler? = null

    fun setHandler(handler: LifecycleHandler) {
        this.handler = handler
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_STOP -> handler?.onStop()
            Lifecycle.Event.ON_START -> handler?.onStart()
            else -> {}
        }
    }
}
