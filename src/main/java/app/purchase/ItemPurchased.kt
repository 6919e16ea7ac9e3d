/*
 * Holds one purchased line item with its quantities, string prices, and refund request, approval
 * and decline figures, plus mutable selection and quantity state.
 */
package app.purchase

/**
 * Equality and hashing include the var fields, so changing isSelected or updateItmQty changes
 * them; updateItmQty starts at itemQty unless given.
 */
data class ItemPurchased (
    val itemBarcode: String,
    val itemName: String,
    val itemQty: Int,
    val perItemPrice: String?,
    val totalPrice: String? = null,
    var currency: String,
    val maxItemQty: Int?,
    val isContested: Boolean? = false,
    var isSelected: Boolean = false,
    var updateItmQty: Int = itemQty,
    var isContestedStatus: String? = null,
    val refundDeclinedTotalPrice: String? = null,
    val refundApprovedTotalPrice: String? = null,
    val updatedItemQty: Int? = null,
    val refundApprovedItems: String? = null,
    val refundRequestedItems: String? = null,
    val refundDeclinedItems: String? = null,
    val refundRequestedTotalPrice: String? = null
)
