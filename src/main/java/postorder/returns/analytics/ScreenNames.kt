/*
 * Fixed screen-name strings as OrderTracker extensions; OrderTrackerImpl's getters return these
 * values.
 */
package postorder.returns.analytics

fun OrderTracker.orderItemScreen(): String =
    "item_detail"

fun OrderTracker.orderSummaryScreen(): String =
    "order_summary"

fun OrderTracker.myOrderScreen(): String =
    "my_order"

fun OrderTracker.shipmentDetailsScreen(): String =
    "shipment_details"
