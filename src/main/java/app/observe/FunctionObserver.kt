/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that passes each changed value
 * straight to that function.
 */
package app.observe

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<@ParameterName(name = "value") Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = this.function

    override fun onChanged(value: Any?) {
        this.function(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, so two
     * wrappers of the same function compare equal; hashCode uses the same delegate to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*>
            && other is FunctionAdapter
            && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
}
