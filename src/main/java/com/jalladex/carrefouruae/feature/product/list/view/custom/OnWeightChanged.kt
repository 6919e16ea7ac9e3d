/*
 * Forwards a weight quantity to the view's setQuantityTextForWeight, exposed as a (Double)
 * callback.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

@Suppress("NAME_SHADOWING")
class OnWeightChanged(
    private val view: AddRemoveProductInCartView
) : (Double) -> Unit {
    override fun invoke(pInWeightSUnit: Double) {
        view.setQuantityTextForWeight(pInWeightSUnit)
    }
}
