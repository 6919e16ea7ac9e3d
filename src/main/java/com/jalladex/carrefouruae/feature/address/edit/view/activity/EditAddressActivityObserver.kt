/*
 * Wraps a one-argument function as a LiveData Observer that hands each emitted value to that
 * function.
 */
package com.jalladex.carrefouruae.feature.address.edit.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class EditAddressActivityObserver(private val function: (Any) -> Unit) :
    Observer<Any>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash go by the wrapped function rather than the wrapper instance, so two
     * wrappers around the same function compare equal.
     */
    override fun equals(o: Any?) = o is Observer<*> && o is FunctionAdapter && getFunctionDelegate() == o.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any) {
        function.invoke(value)
    }
}
