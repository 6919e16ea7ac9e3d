/*
 * Forwards a no-argument header click to the activity's onHeaderClick.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

internal class HeaderClickHandler(private val activity: CartActivity) : () -> Unit {
    override fun invoke() {
        activity.onHeaderClick()
    }
}
