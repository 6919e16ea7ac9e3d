/*
 * Wraps a Kotlin function as a LiveData Observer, so each emitted value, null included, reaches
 * it.
 */
package app.listing2

import androidx.lifecycle.Observer

internal class LiveDataFunctionObserverE(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
