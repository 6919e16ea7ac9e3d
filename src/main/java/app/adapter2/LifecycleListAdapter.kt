/*
 * Keeps a list adapter registered as an observer of the callback's lifecycle owner while it is
 * attached to a RecyclerView. It relays start, resume, pause, stop and destroy events to that
 * RecyclerView's LifecycleViewHolder holders. Detaching unregisters the adapter and clears the
 * stored RecyclerView, so later events reach no holder.
 */
package app.adapter2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.viewholder.LifecycleViewHolder

abstract class LifecycleListAdapter<T>(private val adapterCallback: AdapterCallback<T>) : BaseListAdapter<T>(adapterCallback.diffCallback), LifecycleEventObserver {
    private var recyclerView: RecyclerView? = null

    // Forwards the lifecycle event to every lifecycle-aware view holder of the list.
    private fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        // findViewHolderForAdapterPosition gives null for positions without a laid-out holder, so
        // only bound, visible holders receive the event.
        repeat(itemCount) {
            (recyclerView?.findViewHolderForAdapterPosition(it) as? LifecycleViewHolder)?.let { holder ->
                holder.onLifecycleEvent(event)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ON_CREATE and ON_ANY fall to the else branch and are not forwarded.
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_RESUME,
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY,
            -> dispatchLifecycleEvent(event)

            else -> Unit
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        adapterCallback.lifecycleOwner?.lifecycle?.addObserver(this)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        adapterCallback.lifecycleOwner?.lifecycle?.removeObserver(this)
        this.recyclerView = null
    }
}
