/*
 * Wraps a Kotlin function as an Observer whose equality and hash code come from the wrapped
 * function. Two adapters built around the same function therefore compare equal.
 */
package com.jalladex.carrefouruae.feature.more.profile.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChangeObserverAdapter<T>(private val function: Function1<T?, Unit>) :
    Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Accepts any Observer that is also a FunctionAdapter, not just this class.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: T?) {
        function(t)
    }
}
