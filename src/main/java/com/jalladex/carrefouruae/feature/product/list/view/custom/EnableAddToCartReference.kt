/*
 * Exposes the view's enableAddtoCartButton as a no-argument callback function.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

@Suppress("NAME_SHADOWING")
class EnableAddToCartReference(
    private val receiver: AddRemoveProductInCartView
) : () -> Unit {
    override fun invoke() {
        receiver.enableAddtoCartButton()
    }
}
