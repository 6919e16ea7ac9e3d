/*
 * Adapts a Kotlin function into a LiveData Observer, forwarding every changed value, null
 * included, to it.
 */
package app.listing2

import androidx.lifecycle.Observer

internal class LiveDataFunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
