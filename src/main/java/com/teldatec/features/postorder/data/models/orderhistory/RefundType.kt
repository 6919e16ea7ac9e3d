/*
 * Closed set of refund reasons, each a singleton carrying its own string code.
 */
package com.teldatec.features.postorder.data.models.orderhistory

sealed class RefundType(val refundType: String) {
    object Cancelled : RefundType("CANCELLED")
    object DeliveryFailed : RefundType("DELIVERY_FAILED")
    object OutOfStock : RefundType("OOS")
    object OutOfStockAndCancelled : RefundType("BOTH")
}
