package com.cysanex.base.viewmodel

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * The second name under which the code uses [SingleLiveEvent]: each value set is delivered at
 * most once to each observer. A value set while nothing observes waits for the next observer
 * (a screen that posts an event and then opens the screen observing it relies on that).
 */
public class SingleLiveEvent2<T> : SingleLiveEvent<T>() {

    private var unseen = false

    override fun setValue(t: T?) {
        // Callers set it from the io thread as well (DataViewModel's value consumers run there):
        // the value is then delivered on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) return postValue(t)
        unseen = !hasObservers()
        super.setValue(t)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
        if (unseen) {
            // Set again so the observers registered since receive it once.
            setValue(value)
        }
    }
}
