/*
 * Exposes the view's quantity-box animation as a no-argument function for use as a callback.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

@Suppress("NAME_SHADOWING")
class AnimateQuantityReference(
    private val receiver: AddRemoveProductInCartView
) : () -> Unit {
    override fun invoke() {
        receiver.animateQuantityBox()
    }
}
