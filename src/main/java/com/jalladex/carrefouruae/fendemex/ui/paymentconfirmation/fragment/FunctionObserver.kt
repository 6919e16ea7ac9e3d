/*
 * Wraps a Kotlin function as a LiveData Observer and passes each emitted value to it. Equality and
 * hashing follow the wrapped function, so two wrappers built around one function compare equal.
 */
package com.jalladex.carrefouruae.fendemex.ui.paymentconfirmation.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (response: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    // Two observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter can match, even one of another class,
        // provided its delegate is equal.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        // Hashing the delegate keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
