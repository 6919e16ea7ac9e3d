/*
 * Holds an in-store order as plain values: line items, a price summary, store details, optional
 * payment and display status, plus raw status fields. The nested types implement
 * java.io.Serializable; status, iikoOrderStatus, amountBurned and grandTotal are var, so they can
 * change after construction.
 */
package app.instore

import java.io.Serializable

/**
 * Generated equals and copy cover every constructor field; extraInfo is typed Any?, so equality
 * there depends on the stored object's own equals.
 */
data class InstoreOrderItem(
    val statusInString: String,
    val items: List<Order>,
    val summary: Summary,
    val store: Store,
    val payment: Payment?,
    var status: OrderStatus?,
    val extraInfo: Any? = null,
    var iikoOrderStatus: String? = null,
    val paymentServiceStatus:String? = null,
    val statusCode: Int? = null,
    val statusMessage: String? = null,
) {

    data class OrderStatus(
        val orderStatusResId: String,
        val orderStatusMessage: String,
        val orderStatusMessage1: String,
        val orderStatusMessage2: String,
        val barcodeString: String,
        val showToken: Boolean,
        val tokenNo: String,
        val isBarcodeEnabled: Boolean
    ) : Serializable

    /**
     * orderType is the only field with a default, an empty string; all others must be supplied.
     */
    data class Summary(
        val currency: String,
        val totalItems: Int,
        val basketId: String,
        val earnedPoints: Double,
        var amountBurned: String,
        val totalOrderPrice : Double,
        var grandTotal : Double,
        val orderType: String = "",
        val cookingInstructions: String,
        val isPickup: Boolean
    ) : Serializable

    data class Store(
        val name: String,
        val code: String,
        val date: String,
        val label: String
    ) : Serializable

    /**
     * extrasText, itemImageUrl and iikoOrderStatus default to null, so callers may omit them.
     */
    data class Order(
        val itemBarcode: String,
        val itemName: String,
        val itemQty: Int,
        val perItemPrice:Double,
        val currency: String,
        val extrasText: String? = null,
        val itemImageUrl: String? =null,
        val itemQtyControllerEnabled: Boolean,
        val iikoOrderStatus:String?=null
    ) : Serializable

    data class Payment(
        val orderId: String,
        val paymentIdBin: String,
        val paymentIdLastFourDigits: String,
        val paymentStatus: String
    ) : Serializable

}
