package app.analytics5

/**
 * Reports the buy-again taps of the order screens.
 */
interface BuyAgainTracker {
    fun trackBuyAgainClicked(orderId: String?, itemCode: String?, page: String)
}
