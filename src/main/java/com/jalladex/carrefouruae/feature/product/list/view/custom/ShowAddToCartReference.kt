/*
 * Exposes the view's showAddToCartButton as a no-argument callback function.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

@Suppress("NAME_SHADOWING")
class ShowAddToCartReference(
    private val receiver: AddRemoveProductInCartView
) : () -> Unit {
    override fun invoke() {
        receiver.showAddToCartButton()
    }
}
