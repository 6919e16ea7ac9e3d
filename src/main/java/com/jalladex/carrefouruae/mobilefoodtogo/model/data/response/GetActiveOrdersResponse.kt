package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response

/**
 * Represents the response containing the user's active orders
 * @property orders List of active orders associated with the user
 */
data class GetActiveOrdersResponse(
    val orders: List<ActiveOrder>? = null,
    val isnewcustomer: Boolean,
    val previousordercount: Int
){
    /**
     * Every field here is non-null with no default, unlike the nullable outer orders list.
     */
    data class ActiveOrder(
    val basketId: String,
    val iikoOrderStatus: String,
    val tokenNo: String,
    val orderTransactionId: String,
    val storeKey: String
)

}
