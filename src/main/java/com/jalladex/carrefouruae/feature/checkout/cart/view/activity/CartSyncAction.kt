/*
 * Resubmits the controller's current request to onCartUpdateRequest with true, the same call
 * CartReloadAction makes.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

internal class CartSyncAction(private val activity: CartActivity) : () -> Unit {
    override fun invoke() {
        activity.onCartUpdateRequest(activity.cartController.currentRequest(), true)
    }
}
