/*
 * Wraps CartActivity.reloadCart as a plain () -> Unit action.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

private class CartReloadAction2(
    private val activity: CartActivity
) : () -> Unit {
    override fun invoke() {
        activity.reloadCart()
    }
}
