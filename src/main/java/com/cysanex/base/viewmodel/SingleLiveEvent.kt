package com.cysanex.base.viewmodel

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData that wraps every registered Observer so that each value passed to setValue
 * is delivered at most once to each of them.
 *
 * setValue marks every wrapped Observer as 'pending'; a wrapped Observer forwards a value
 * only while it is pending and then clears the flag. Values that were set before an
 * Observer was registered are not delivered to it.
 */
public open class SingleLiveEvent<T> : MediatorLiveData<T>() {
    /**
     * Keeps the wrappers so setValue can mark each one pending and removeObserver can find a
     * wrapper by its inner observer.
     */
    private val observers = ArraySet<PendingObserver<T>>()

    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrappedObserver = PendingObserver<T>(observer)
        observers.add(wrappedObserver)
        super.observe(owner, wrappedObserver)
    }

    public override fun observeForever(observer: Observer<in T>) {
        val wrappedObserver = PendingObserver<T>(observer)
        observers.add(wrappedObserver)
        super.observeForever(wrappedObserver)
    }

    /**
     * Accepts either a wrapper or the observer originally passed in; the latter is matched by
     * equality and only the first matching wrapper is removed.
     */
    public override fun removeObserver(observer: Observer<in T>) {
        if (observer is PendingObserver<*>) {
            if (observers.remove(observer)) {
                super.removeObserver(observer)
                return
            }
        }

        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    public override fun setValue(t: T?) {
        // Marking must come before super.setValue, which dispatches to active observers
        // synchronously; marked afterwards, they would skip this value.
        for (observer in observers) {
            observer.markPending()
        }
        super.setValue(t)
    }

    private class PendingObserver<T>(val observer: Observer<in T>) :
        Observer<T> {
        private var pending = false

        fun markPending() {
            pending = true
        }

        override fun onChanged(t: T) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }
}
