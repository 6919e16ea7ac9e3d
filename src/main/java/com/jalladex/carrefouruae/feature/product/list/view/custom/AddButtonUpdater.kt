/*
 * Exposes the view's add-button update as a (Double, Int) function, forwarding the first argument
 * as the minimum quantity and the second as the maximum.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

@Suppress("NAME_SHADOWING")
class AddButtonUpdater(
    private val view: AddRemoveProductInCartView
) : (Double, Int) -> Unit {

    override fun invoke(
        quantity: Double,
        recursiveCall: Int
    ) {
        view.updateAddButtonState(
            minQuantity = quantity,
            maxQuantity = recursiveCall
        )
    }
}
