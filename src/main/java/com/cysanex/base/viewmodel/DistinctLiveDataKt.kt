/*
 * Wraps the source in a MediatorLiveData whose observer remembers the last forwarded value and
 * posts a new one only if it is the first value or is not equal to that last value.
 */
package com.cysanex.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** Posts the first value and afterwards only values that differ from the last one. */
inline fun <T> LiveData<T>.distinct(): LiveData<T> {
    val distinctLiveData: MediatorLiveData<T> = MediatorLiveData()

    distinctLiveData.addSource(this, object: Observer<T> {
        // initialized keeps the first value apart from the null start of lastValue, so a first
        // null is still posted.
        private var initialized = false
        private var lastValue: T? = null

        override fun onChanged(t: T) {
            if (!this.initialized) {
                this.initialized = true
                this.lastValue = t
                distinctLiveData.postValue(t)
            } else if (t == null && lastValue != null || t != this.lastValue) {
                this.lastValue = t
                distinctLiveData.postValue(t)
            }
        }
    })

    return distinctLiveData
}
