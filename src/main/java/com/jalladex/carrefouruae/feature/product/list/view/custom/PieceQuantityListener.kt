/*
 * Forwards a piece count to the view's setQuantityTextForPiece as an (Int) function.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

@Suppress("NAME_SHADOWING")
class PieceQuantityListener(
    private val view: AddRemoveProductInCartView
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        view.setQuantityTextForPiece(quantity)
    }
}
