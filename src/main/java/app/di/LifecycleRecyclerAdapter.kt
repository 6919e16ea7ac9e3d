/*
 * Connects the view holders of a RecyclerView to the lifecycle of an outer owner. An observer
 * added to the parent Lifecycle at construction walks the current RecyclerView and passes start,
 * resume, pause, stop and destroy to its holders. The window attach, detach and recycle callbacks
 * drive the same holders one at a time. Holders detached from the window are parked in a map of
 * destroy callbacks so that parent destruction still reaches them, and reattaching a holder takes
 * it out again.
 */
package app.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysanex.base.viewmodel.BaseViewModel
import app.logging.Logger2
import java.util.concurrent.ConcurrentHashMap

abstract class LifecycleRecyclerAdapter<VH : BaseViewHolder<out BaseViewModel>>(parentLifecycle : Lifecycle) : RecyclerView.Adapter<VH>(){

    // Destroy callbacks of detached holders, keyed by the holder itself
    private val pendingDestroyCallbacks = ConcurrentHashMap<String, () -> Unit>()

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; every parent
     * lifecycle handler does nothing while it is null.
     */
    private var recyclerView : RecyclerView? = null

    init {
        parentLifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onParentDestroy() {
                // Detached holders are handled first, then holders still attached. Each detached
                // holder is stored once, and the entries are cleared after they run.
                pendingDestroyCallbacks.values.forEach {
                    // Runs destroy on each holder that is detached from the window at this moment,
                    // through the bound reference stored when it detached.
                    it.invoke()
                }
                // Emptying the map drops the references it held to detached holders once they have
                // been destroyed.
                pendingDestroyCallbacks.clear()

                recyclerView?.let { recyclerView ->
                    // Clean up data if exist
                    for (index in 0 until recyclerView.childCount) {
                        recyclerView.getChildAt(index)?.apply {
                            // The unchecked cast requires every child's holder to extend
                            // BaseViewHolder; any other holder type throws ClassCastException here
                            // and ends the loop.
                            val viewHolder : BaseViewHolder<*> = recyclerView.getChildViewHolder(this) as BaseViewHolder<*>
                            viewHolder.destroy()
                            viewHolder.viewModel.onManualClear()
                        }
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onParentResume() {
                recyclerView?.let { recyclerView ->
                    for (index in 0 until recyclerView.childCount) {
                        recyclerView.getChildAt(index)?.apply {
                            val viewHolder : BaseViewHolder<*> = recyclerView.getChildViewHolder(this) as BaseViewHolder<*>
                            viewHolder.onResume2()
                        }
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onParentPause() {
                recyclerView?.let { recyclerView ->
                    for (index in 0 until recyclerView.childCount) {
                        recyclerView.getChildAt(index)?.apply {
                            val viewHolder : BaseViewHolder<*> = recyclerView.getChildViewHolder(this) as BaseViewHolder<*>
                            // A parent pause reaches each attached child as onDetach.
                            viewHolder.onDetach()
                        }
                    }
                }

            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onParentStart() {
                recyclerView?.let { recyclerView ->

                    if (recyclerView.layoutManager is LinearLayoutManager) {

                        // Start works from visible adapter positions rather than child views, and
                        // only for a LinearLayoutManager or a subclass; with any other layout
                        // manager no holder is started here.
                        val firstVisiblePos = (recyclerView.layoutManager as
                                LinearLayoutManager).findFirstVisibleItemPosition()
                        val lastVisiblePos = (recyclerView.layoutManager as
                                LinearLayoutManager).findLastVisibleItemPosition()

                        // Both finders return -1 when nothing is visible, which this check skips;
                        // first 2 and last 5 starts the holders at positions 2 through 5.
                        if (firstVisiblePos >= 0) {
                            for (iX in firstVisiblePos..lastVisiblePos) {
                                // A position with no bound holder gives null, so onStart2 is
                                // called only when a holder is found.
                                val itemHolder : BaseViewHolder<*>?= recyclerView.findViewHolderForAdapterPosition(
                                    iX
                                )  as BaseViewHolder<*>?
                                itemHolder?.onStart2()
                            }
                        }

                    }

                }
            }


            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onParentStop() {
                recyclerView?.let { recyclerView ->
                    for (index in 0 until recyclerView.childCount) {
                        recyclerView.getChildAt(index)?.apply {
                            val viewHolder : BaseViewHolder<*> = recyclerView.getChildViewHolder(this) as BaseViewHolder<*>
                            viewHolder.onStop2()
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
        // A reattached holder loses its pending destroy entry, so at parent destruction it is
        // reached through the child walk instead of the map.
        pendingDestroyCallbacks.remove(System.identityHashCode(holder).toString())
        holder.onStart2()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        // The key is the holder's identity hash code as a string, and the value is a bound
        // reference to that holder's destroy.
        try {
            // Keyed by the holder itself, so each detached holder keeps its own callback until
            // it is attached again.
            pendingDestroyCallbacks[System.identityHashCode(holder).toString()] = holder::destroy
        } catch (e : Exception) {
            // A failure to store the callback is only logged, and detaching carries on.
            Logger2.logError(e)
        }
        super.onViewDetachedFromWindow(holder)
        holder.onStop2()
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        // A recycled holder gets onAttach as it returns to the pool.
        holder.onAttach()
    }

}
