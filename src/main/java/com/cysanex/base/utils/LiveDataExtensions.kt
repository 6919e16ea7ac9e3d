/*
 * Delivers only the first value to the observer, then the wrapper removes itself, so later changes
 * are ignored.
 */
package com.cysanex.base.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer:Observer<T>){
    observe(lifecycleOwner,object :Observer<T>{
        override fun onChanged(t: T) {
            observer.onChanged(t)
            //remove this observer after being called
            removeObserver(this)

        }
    })}
