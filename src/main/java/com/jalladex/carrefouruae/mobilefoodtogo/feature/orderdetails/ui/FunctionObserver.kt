/*
 * Adapts a lambda into a LiveData Observer whose equality and hash follow the wrapped lambda, so
 * wrappers of one function match.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.orderdetails.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback
    override fun onChanged(value: Any?) = callback(value)
    /**
     * Matches any observer exposing an equal delegate.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
}
