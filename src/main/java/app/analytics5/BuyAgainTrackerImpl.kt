package app.analytics5

import android.content.Context
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent

/**
 * Sends each buy-again tap as a "custom_event" with the page as screen name and the order id and
 * item (shipment status or product) code as label.
 */
class BuyAgainTrackerImpl(context: Context) : BuyAgainTracker {

    private val tracker: AnalyticsTracker = AnalyticsTracker.getInstance(context)

    override fun trackBuyAgainClicked(orderId: String?, itemCode: String?, page: String) {
        val params = hashMapOf<String, Any>(
            "screen_name" to page,
            "event_category" to "user_engagement",
            "event_action" to "buy_again_click",
            "event_label" to "${orderId.orEmpty()}|${itemCode.orEmpty()}",
            "module_name" to "c4_main"
        )
        tracker.trackEvent(AnalyticsEvent("custom_event", params))
    }

    override fun openBuyAgain(context: Context) {
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "screen_view",
                hashMapOf<String, Any>("screen_name" to "buy_again", "screen_type" to "postorder_buyagain")
            )
        )
    }

    override fun trackBuyAgainSelected(order_Id: String?, order_count: Int, product_count: Int, action: String) {
        val params = hashMapOf<String, Any>(
            "screen_name" to "buy_again",
            "event_category" to "user_engagement",
            "event_action" to action,
            "event_label" to order_Id.orEmpty(),
            // as text: the generic event layout takes every value as a String (a number threw ClassCastException)
            "order_count" to order_count.toString(),
            "product_count" to product_count.toString(),
            "module_name" to "c4_main"
        )
        tracker.trackEvent(AnalyticsEvent("custom_event", params))
    }
}
