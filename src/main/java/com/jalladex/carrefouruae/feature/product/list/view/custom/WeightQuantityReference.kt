/*
 * Exposes the view's setQuantityTextForWeight as a (Double) callback, forwarding the weight
 * unchanged.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

@Suppress("NAME_SHADOWING")
class WeightQuantityReference(
    private val receiver: AddRemoveProductInCartView
) : (Double) -> Unit {
    override fun invoke(quantity: Double) {
        receiver.setQuantityTextForWeight(quantity)
    }
}
