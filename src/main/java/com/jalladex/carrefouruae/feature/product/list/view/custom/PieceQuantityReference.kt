/*
 * Exposes the view's setQuantityTextForPiece as an (Int) callback, forwarding the piece count
 * unchanged.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

@Suppress("NAME_SHADOWING")
class PieceQuantityReference(
    private val receiver: AddRemoveProductInCartView
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        receiver.setQuantityTextForPiece(quantity)
    }
}
