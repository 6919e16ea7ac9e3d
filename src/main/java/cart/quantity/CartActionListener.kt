/*
 * Receives buy-again row events: dialog quantity edits and plus, minus or add-to-cart taps with
 * the row position.
 */
package cart.quantity

interface CartActionListener {
    fun onQuantityEdited(quantity: Double, productCode: String)

    fun onIncreaseClicked(position: Int, productCode: String?, quantity: String?)

    fun onDecreaseClicked(position: Int, productCode: String?, quantity: String?)

    fun onAddToCartClicked(position: Int, productCode: String?)
}
