/*
 * Declares the three order analytics calls, each taking an order status and an order id.
 */
package app.orders.tracking

interface OrderTrackingEvents {
    fun trackOrderDetailsClicked(orderStatus: String, orderId: String)
    fun trackOrderWidgetClicked(orderStatus: String, orderId: String)
    fun trackOrderTracking(orderStatus: String, orderId: String)
}
