/*
 * Forwards the lifecycle of a parent Lifecycle to the BaseViewHolder items of an abstract
 * RecyclerView adapter. An observer on the parent walks the child views of the attached
 * RecyclerView and calls the matching holder method on pause, resume and stop. On start, only
 * holders at positions visible in a LinearLayoutManager are reached. Window attach and detach call
 * onStart and onStop, and detach also stores the holder's onActivityDestroyed in detachActions
 * until it attaches again. On parent destroy, both the stored callbacks and the current children
 * are destroyed.
 */
package com.jalladex.cms.feature.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysanex.base.viewmodel.BaseViewModel
import app.logging.CrashLogger
import java.util.concurrent.ConcurrentHashMap

abstract class BaseAdapter<VH : BaseViewHolder<out BaseViewModel>>(parentLifecycle: Lifecycle) : RecyclerView.Adapter<VH>() {
    // Destroy callbacks of detached holders, keyed by holder identity; run when the parent is destroyed
    private val detachActions = ConcurrentHashMap<String, () -> Unit>()
    /**
     * Set only between onAttachedToRecyclerView and onDetachedFromRecyclerView; while it is null
     * every parent-event handler skips all child work, and only the stored destroy callbacks still
     * run.
     */
    private var recyclerView: RecyclerView? = null
    init {
        parentLifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
            fun onParentDestroy() {
                // These are holders detached from the window and not reattached since; holders
                // still attached had their key removed in onViewAttachedToWindow.
                detachActions.values.forEach { action -> action() }
                recyclerView?.run {
                    (0 until childCount).forEach {
                        with(getChildAt(it)) {
                            if (this != null) {
                                // The cast assumes every child view's holder is a BaseViewHolder;
                                // any other holder type throws ClassCastException here and in the
                                // other handlers.
                                with(getChildViewHolder(this) as BaseViewHolder<*>) {
                                    onActivityDestroyed()
                                    viewModel.onManualClear()
                                }
                            }
                        }
                    }
                }
            }
            @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
            fun onParentPause() {
                recyclerView?.run {
                    (0 until childCount).forEach {
                        with(getChildAt(it)) {
                            if (this != null) {
                                (getChildViewHolder(this) as BaseViewHolder<*>).onPause()
                            }
                        }
                    }
                }
            }
            @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
            fun onParentResume() {
                recyclerView?.run {
                    (0 until childCount).forEach {
                        with(getChildAt(it)) {
                            if (this != null) {
                                (getChildViewHolder(this) as BaseViewHolder<*>).onResume()
                            }
                        }
                    }
                }
            }
            @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
            fun onParentStart() {
                recyclerView?.run {
                    // With any other layout manager no holder gets onStart from this event, though
                    // holders still get it one by one in onViewAttachedToWindow.
                    if (layoutManager !is LinearLayoutManager) {
                        return
                    }
                    val first = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val last = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when
                    // nothing is visible, for example with an empty list, so first = -1 ends the
                    // handler.
                    if (first < 0 || first > last) {
                        return
                    }
                    for (position: Int in first..last) {
                        // A position with no bound holder, such as one pending layout, gives null
                        // and is skipped.
                        findViewHolderForAdapterPosition(position)?.run {
                            (this as BaseViewHolder<*>).onStart()
                        }
                    }
                }
            }
            @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
            fun onParentStop() {
                recyclerView?.run {
                    (0 until childCount).forEach {
                        with(getChildAt(it)) {
                            if (this != null) {
                                (getChildViewHolder(this) as BaseViewHolder<*>).onStop()
                            }
                        }
                    }
                }
            }
        })
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // Dropping the stored callback means a holder back on screen is destroyed through the
        // child walk on parent destroy, not through the map, so it is not destroyed twice.
        detachActions.remove(System.identityHashCode(holder).toString())
        holder.onStart()
    }
    override fun onViewDetachedFromWindow(holder: VH) {
        try {
            // Keyed by holder identity, so each detached holder keeps its own callback until it
            // attaches again. A failure is logged so super and onStop still run.
            detachActions[System.identityHashCode(holder).toString()] = holder::onActivityDestroyed
        } catch (e: Exception) {
            CrashLogger.log(e)
        }
        super.onViewDetachedFromWindow(holder)
        // onStop runs after super, so the holder is stopped only once the framework's detach
        // handling is done.
        holder.onStop()
    }
    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        // Recycled holders get onRecycled after super, so holder subclasses can release observers
        // tied to their old item.
        holder.onRecycled()
    }
}
