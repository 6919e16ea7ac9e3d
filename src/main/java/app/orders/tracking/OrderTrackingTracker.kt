/*
 * Sends order analytics events through one tracker taken from the context at construction. The two
 * click methods go through buildEvent, which fills fixed engagement parameters, merges optional
 * extra dimensions and wraps them as a custom_event. trackOrderTracking instead starts from a
 * screen event made by the screen tracker, adds the order id and status to its params and sends it
 * through the same tracker.
 */
package app.orders.tracking

import android.content.Context
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics.tracker.AnalyticsTracker as ScreenTracker
import javax.inject.Inject

class OrderTrackingTracker @Inject constructor(context: Context) : OrderTrackingEvents {
    private val tracker: AnalyticsTracker

    init {
        tracker = AnalyticsTracker.getInstance(context)
    }

    private fun buildEvent(eventAction: String, eventLabel: String, screenType: String, customDimensions: HashMap<String, String>? = null): AnalyticsEvent {
        val paramsMap = hashMapOf<String, Any>(
                "event_category" to "user_engagement",
                "event_action" to eventAction,
                "event_label" to eventLabel,
                "screen_type" to screenType,
                "screen_name" to screenType,
                "module_name" to "c4_main"
        )
        // Extra dimensions are written after the fixed keys, so a dimension with the same key
        // replaces the fixed value.
        customDimensions?.forEach { (key, value) -> paramsMap[key] = value }
        return AnalyticsEvent("custom_event", paramsMap)
    }

    override fun trackOrderDetailsClicked(orderStatus: String, orderId: String) {
        tracker.track(
                buildEvent(
                        eventAction = "order_details_clicked",
                        eventLabel = orderId,
                        screenType = "now_order_tracking",
                        customDimensions = hashMapOf("order_status" to orderStatus)
                )
        )
    }

    override fun trackOrderWidgetClicked(orderStatus: String, orderId: String) {
        tracker.track(
                buildEvent(
                        eventAction = "order_widget_click",
                        eventLabel = "$orderStatus-$orderId",
                        screenType = "home"
                )
        )
    }

    override fun trackOrderTracking(orderStatus: String, orderId: String) {
        // If createScreenEvent returns null nothing is tracked; if its params map is null the
        // event is still sent without the two order fields.
        ScreenTracker.createScreenEvent("now_order_tracking")?.also {
            it.params.apply {
                this?.put("transaction_id", orderId)
            }
            it.params.apply {
                this?.put("order_status", orderStatus)
            }
        }?.also { tracker.track(it) }

    }
}
