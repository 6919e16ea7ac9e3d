/*
 * Wraps a lambda as a LiveData observer that passes each value straight on. Equality and hash code
 * go by the wrapped function, so two adapters around the same lambda count as equal.
 */
package com.teldatec.features.payment.lorletix.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class WalletObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    override fun hashCode(): Int = function.hashCode()
}
