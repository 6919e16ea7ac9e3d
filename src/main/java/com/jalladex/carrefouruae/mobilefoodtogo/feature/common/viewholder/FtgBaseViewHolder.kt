/*
 * A RecyclerView holder that turns relayed lifecycle events into per-holder start, stop and
 * destroy callbacks and keeps the bound item. With lifecycleEnabled it owns a LifecycleRegistry
 * that it observes itself. Its first event pushes ON_CREATE before the event, and each ON_DESTROY
 * swaps in a fresh registry so the holder can be reused. Without it, events are run straight
 * through the callbacks, and only those marked handled.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.common.viewholder

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import holderlifecycle.LifecycleBindable
import itembinding.ItemBinding
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

class FtgBaseViewHolder<T : Any, V : ItemBinding>(
    val binding: V,
    view: View,
    private val lifecycleEnabled: Boolean
) : RecyclerView.ViewHolder(view), LifecycleBindable {

    private var onStartCallback: (() -> Unit)? = null
    private var onResumeCallback: (() -> Unit)? = null
    private var onPauseCallback: (() -> Unit)? = null
    private var onStopCallback: (() -> Unit)? = null
    private var onDestroyCallback: (() -> Unit)? = null
    private var onCreateCallback: (() -> Unit)? = null
    private val context: Context = view.context
    /**
     * Guards the one-time create step per lifecycle run; initLifecycle resets it to false after
     * each destroy.
     */
    private var attached: AtomicBoolean = AtomicBoolean(false)

    /**
     * A private sentinel type, so no bound value can be mistaken for the unbound marker.
     */
    private class NotSet {
        companion object {
            val UNSET = NotSet()
        }
    }

    private var item: Any = NotSet.UNSET
    private var payloadListener: ((List<Any>) -> Unit)? = null

    init {
        initLifecycle()
        attached = AtomicBoolean(false)
    }

    private fun initLifecycle() {
        attached = AtomicBoolean(false)
        // With lifecycle disabled the registry is never created, which is why the lifecycle getter
        // throws in that mode.
        if(!lifecycleEnabled) return
        // Detaches this holder from the old registry before replacing it, so the discarded
        // registry no longer calls back into it.
        if (hasRegistry()) registry.removeObserver(this)
        registry = LifecycleRegistry(this)
    }

    private fun hasRegistry() = ::registry.isInitialized

    private lateinit var registry: LifecycleRegistry

    fun setPayloadListener(block: (payloads: List<Any>) -> Unit) {
        payloadListener = block
    }

    override val lifecycle: Lifecycle
        get() {
            return when(lifecycleEnabled) {
                true -> registry
                false -> throw IllegalArgumentException("Lifecycle not available, please enable it via 'enableLifecycle' param which is = $lifecycleEnabled for now")
            }
        }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStartCallback?.invoke()
            Lifecycle.Event.ON_RESUME -> onResumeCallback?.invoke()
            Lifecycle.Event.ON_PAUSE -> onPauseCallback?.invoke()
            Lifecycle.Event.ON_STOP -> onStopCallback?.invoke()
            Lifecycle.Event.ON_DESTROY -> {
                onDestroyCallback?.invoke()
                // Swapping in a new registry and clearing attached makes the next relayed event
                // re-add the observer and start again from ON_CREATE.
                initLifecycle()
            }
            Lifecycle.Event.ON_CREATE -> onCreateCallback?.invoke()
            else -> {/*Nop*/}
        }
    }

    /**
     * This T is the method's own type parameter, so any value is accepted. getItem later casts it
     * unchecked to the class T.
     */
    fun <T> bind(item: T, payloads: List<Any>) {
        this.item = item as Any
        payloadListener?.invoke(payloads)
    }

    override fun onLifecycleEvent(event: Lifecycle.Event, isHandled: Boolean) {
        if(!lifecycleEnabled) {
            if(isHandled) {
                // In this mode the create callback runs once, before the first handled event.
                if(attached.compareAndSet(false, true)) onCreateCallback?.invoke()
                when(event) {
                    Lifecycle.Event.ON_START -> onStartCallback?.invoke()
                    Lifecycle.Event.ON_RESUME -> onResumeCallback?.invoke()
                    Lifecycle.Event.ON_PAUSE -> onPauseCallback?.invoke()
                    Lifecycle.Event.ON_STOP -> onStopCallback?.invoke()
                    Lifecycle.Event.ON_DESTROY -> {
                        onDestroyCallback?.invoke()
                        initLifecycle()
                    }
                    else -> {/*Nop*/}
                }
            }
        } else {
            // The registry exists only when lifecycleEnabled is true, so this check always passes
            // in this branch.
            if(hasRegistry()) {
                if(attached.compareAndSet(false, true)) {
                    registry.addObserver(this)
                    // On the first event the registry is taken to CREATED before the relayed
                    // event. For example, a first ON_START dispatches ON_CREATE, then ON_START, to
                    // onStateChanged.
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                }
                registry.handleLifecycleEvent(event)
            }
        }
    }

    fun getContext2(): Context {
        return context
    }

    fun getItem(): T {
        @Suppress("UNCHECKED_CAST")
        return if (item === NotSet.UNSET)
            throw IllegalArgumentException("Item has not been set yet. That is an internal issue")
        else item as T
    }

    fun setOnDestroyCallback(block: () -> Unit) {
        onDestroyCallback = block
    }

    fun setOnStartCallback(block: () -> Unit) {
        onStartCallback = block
    }

    fun setOnStopCallback(block: () -> Unit) {
        onStopCallback = block
    }

    /**
     * Returns null when lifecycle is disabled, instead of letting the lifecycle getter throw.
     */
    fun getLifecycleScope(): CoroutineScope? {
        return if (lifecycleEnabled) lifecycle.coroutineScope else null
    }
}
