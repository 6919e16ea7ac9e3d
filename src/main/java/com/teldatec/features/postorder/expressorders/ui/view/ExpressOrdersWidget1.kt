/*
 * Passes the start, stop and destroy events of whatever lifecycle it observes to an
 * ExpressOrdersWidgetController and ignores every other event. The widget property must be
 * assigned before any of those three events arrives, or the lateinit access throws.
 */
package com.teldatec.features.postorder.expressorders.ui.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ExpressOrdersWidget1 : LifecycleEventObserver {

    lateinit var widget: ExpressOrdersWidgetController

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                widget.handleStart()
            }
            Lifecycle.Event.ON_STOP -> {
                widget.handleStop()
            }
            Lifecycle.Event.ON_DESTROY -> {
                widget.handleDestroy()
            }
            else -> {
                /* do nothing */
            }
        }
    }
}
