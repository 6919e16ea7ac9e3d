/*
 * Exposes the view's add-button update as a (Double, Int) function, passing the minimum and
 * maximum quantity straight through.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

@Suppress("NAME_SHADOWING")
class AddButtonStateReference(
    private val receiver: AddRemoveProductInCartView
) : (Double, Int) -> Unit {
    override fun invoke(minQuantity: Double, maxQuantity: Int) {
        receiver.updateAddButtonState(minQuantity, maxQuantity)
    }
}
