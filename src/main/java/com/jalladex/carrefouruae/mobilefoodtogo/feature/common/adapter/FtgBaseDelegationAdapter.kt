/*
 * Relays a host lifecycle to the view holders of a list. While attached to a RecyclerView, the
 * adapter observes the lifecycle owner supplied by its callback. On each relevant event it walks
 * the adapter positions and hands the event to every laid-out holder that implements
 * LifecycleBindable.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.common.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import adaptercallback.AdapterCallback
import holderlifecycle.LifecycleBindable
import holderlifecycle.dispatchToBindable
import delegation.DelegationListAdapter

abstract class FtgBaseDelegationAdapter<T : Any>(private val callback: AdapterCallback<T>) :
    DelegationListAdapter<T>(callback.diffCallback()), LifecycleEventObserver {

    private var recyclerView: RecyclerView? = null
    private fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        // findViewHolderForAdapterPosition returns null for positions with no laid-out holder, so
        // only holders currently in the RecyclerView receive the event.
        for (i in 0 until itemCount) {
            val holder = recyclerView?.findViewHolderForAdapterPosition(i)
            if (holder is LifecycleBindable) {
                dispatchToBindable(holder, event)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ON_CREATE and ON_ANY are not relayed; holders derive their own create step when
            // their first event arrives.
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME,
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> dispatchLifecycleEvent(
                event
            )
            else -> {/*Nop*/
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // With no lifecycle owner no observer is added. Events that addObserver replays
        // synchronously on the first attach find recyclerView still null and reach no holder.
        callback.lifecycleOwner()?.lifecycle?.addObserver(this)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        callback.lifecycleOwner()?.lifecycle?.removeObserver(this)
        this.recyclerView = null
    }
}
