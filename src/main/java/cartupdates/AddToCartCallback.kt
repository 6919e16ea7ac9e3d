package cartupdates

/**
 * Told by a product card's cart control when a cart add or update has finished
 * (AddRemoveProductHelper.fetchProductContract), when the product left the cart, and when the
 * card's delivery promise changed (its cart state starts again from zero).
 */
interface AddToCartCallback {
    fun onAddToCartCompleted(quantity: Double, isIncrement: Boolean, productCode: String?)

    fun onCartRemoved()

    fun onDeliveryPromiseChanged()
}
