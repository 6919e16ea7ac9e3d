package app.analytics5

import android.content.Context

/**
 * Reports the buy-again taps of the order screens.
 */
interface BuyAgainTracker {
    fun trackBuyAgainClicked(orderId: String?, itemCode: String?, page: String)

    /** The buy-again screen opened. */
    fun openBuyAgain(context: Context)

    /** The selected items of an order sent to the cart at once. */
    fun trackBuyAgainSelected(order_Id: String?, order_count: Int, product_count: Int, action: String)
}
