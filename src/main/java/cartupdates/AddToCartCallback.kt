package cartupdates

/**
 * Told when a cart add or update of a product card has finished (AddRemoveProductHelper.fetchProductContract).
 */
interface AddToCartCallback {
    fun onAddToCartCompleted(quantity: Double, isIncrement: Boolean, productCode: String?)
}
