/*
 * Implements OrderTracker by turning each view or open callback into an analytics event and
 * posting it to one AnalyticsTracker instance. Every tracked event goes through buildScreenEvent,
 * which fills the common screen, category and module keys and sends under the name custom_event.
 * The screen-name getters delegate to the OrderTracker extension functions. openScreen does not
 * use the instance tracker and calls the static screen helper instead.
 */
package postorder.returns.analytics

import android.content.Context
import app.analytics.tracker.AnalyticsTracker as AnalyticsHelper
import app.analytics7.AnalyticsEvent
import analytics.AnalyticsTracker

class OrderTrackerImpl(
    context: Context
) : OrderTracker {

    companion object

    /**
     * Resolved once from the constructor's context; every track method posts through this same
     * instance.
     */
    private var analytics: AnalyticsTracker = AnalyticsTracker.getInstance(context)

    /**
     * Builds a custom_event whose parameters start with the screen and engagement defaults; the
     * result copies them into a HashMap<String, Any> as AnalyticsEvent expects.
     */
    private fun buildScreenEvent(
        screenType: String,
        screenName: String,
        eventAction: String,
        eventLabel: String,
        customParams: HashMap<String, String>?
    ): AnalyticsEvent {
        val params = hashMapOf(
            "screen_type" to screenType,
            "screen_name" to screenName,
            "event_category" to "user_engagement",
            "event_action" to eventAction,
            "event_label" to eventLabel,
            "module_name" to "c4_main",
        )
        // Custom keys are applied after the defaults, so a custom entry with a default key such as
        // event_label replaces it.
        customParams?.forEach { params[it.key] = it.value }
        return AnalyticsEvent(
            "custom_event",
            HashMap<String, Any>(params)
        )
    }

    override fun trackShipmentViewed(screenType: String, screenName: String) {
        analytics.trackEvent(
            buildScreenEvent(
                screenType = screenType,
                screenName = screenName,
                eventAction = "view_order_details",
                eventLabel = "shipment_viewed",
                customParams = null
            )
        )
    }

    override fun getShipmentDetailsScreen(): String =
        shipmentDetailsScreen()

    override fun getItemDetailScreen(): String =
        orderItemScreen()


    override fun openMyOrders(context: Context) {
        // Records a screen view under the literal name myorder through openScreen.
        openScreen(context, "myorder")
    }

    override fun getMyOrderScreen(): String =
        myOrderScreen()

    override fun openScreen(context: Context, screenName: String) {
        // Uses the static helper rather than the analytics field, so this screen record does not
        // pass through buildScreenEvent.
        AnalyticsHelper.trackScreen(context, screenName)
    }

    override fun trackItemDetailsViewed(screenType: String, screenName: String) {

        analytics.trackEvent(
            buildScreenEvent(
                screenType = screenType,
                screenName = screenName,
                eventAction = "Item_details",
                eventLabel = "viewed",
                customParams = null
            )
        )
    }

    override fun trackOrderSummaryViewed(screenType: String, screenName: String) {

        analytics.trackEvent(
            buildScreenEvent(
                screenType = screenType,
                screenName = screenName,
                eventAction = "order_summary",
                eventLabel = "viewed",
                customParams = null
            )
        )
    }

    override fun getOrderSummaryScreen(): String =
        orderSummaryScreen()

    /**
     * Sends the same myaccount_order/open event twice: first with only the defaults, then with the
     * extra ab_testing_ga_key entry.
     */
    override fun trackMyAccountOrderOpened(screenType: String, screenName: String) {
        val custom_params : HashMap<String, String> =
            hashMapOf(
                "ab_testing_ga_key" to "ab_testing"
        )

        val customEvent = buildScreenEvent(
        screenType = screenType,
        screenName = screenName,
        eventAction = "myaccount_order",
        eventLabel = "open",
        null
        )

        val aBTestingEvent = buildScreenEvent(
            screenType = screenType,
            screenName = screenName,
            eventAction = "myaccount_order",
            eventLabel = "open",
            customParams = custom_params
        )
        analytics.trackEvent(customEvent)
        analytics.trackEvent(aBTestingEvent)
    }

}
