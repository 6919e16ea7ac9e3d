/*
 * Wraps a plain function as a LiveData Observer, handing each value, null included, straight to
 * it.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import androidx.lifecycle.Observer

internal class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
