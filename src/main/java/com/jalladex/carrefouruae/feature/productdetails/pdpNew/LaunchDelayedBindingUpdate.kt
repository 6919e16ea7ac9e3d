package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchDelayedBindingUpdate(
    private val fragment: ProductDetailFragment,
    private val value: String
) {
    // Starts a child job that hands the value to the view after a short delay
    operator fun invoke(scope: CoroutineScope) = scope.launch {
        // The cart quantity is set 1200 ms after launch; if the scope is cancelled before then,
        // the view is never updated.
        delay(1200)
        fragment.binding.addRemoveCartView.setCartQuantity(value)
    }
}
