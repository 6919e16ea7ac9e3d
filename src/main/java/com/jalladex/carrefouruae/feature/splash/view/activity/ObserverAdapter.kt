/*
 * Wraps a one-argument function as a LiveData observer, and each value passed to onChanged goes to
 * that function unchanged.
 */
package com.jalladex.carrefouruae.feature.splash.view.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData observer
 */
internal class ObserverAdapter(private val function: kotlin.Function1<Any?, Unit>) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        // Two adapters that wrap the same function compare equal, and hashCode also comes from
        // that function, so equality and hashing agree.
        return other is Observer<*>
            && other is FunctionAdapter
            && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) = function(value)
}
