/*
 * Re-sends the cart controller's current request to the activity's cart update handler, passing
 * true.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

internal class CartReloadAction(private val activity: CartActivity) : () -> Unit {
    override fun invoke() {
        activity.onCartUpdateRequest(activity.cartController.currentRequest(), true)
    }
}
