/*
 * Adapts a plain function to a LiveData Observer, passing each changed value straight to that
 * function.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.lifecycle.Observer

@Suppress("NAME_SHADOWING")
class LiveDataObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is LiveDataObserverAdapter && function == other.function

    /**
     * The hash follows the wrapped function so that it stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
