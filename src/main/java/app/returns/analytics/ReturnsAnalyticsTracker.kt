/*
 * Reports return-screen clicks as "user_engagement" events through the AnalyticsTracker instance
 * taken from the context at construction. Every callback builds its event with buildEvent.
 * buildEvent fills a fixed map with the category, the caller's action and label, and the module
 * name, then merges any custom parameters.
 */
package app.returns.analytics

import android.content.Context
import java.util.HashMap
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent

class ReturnsAnalyticsTracker(context: Context) : ReturnsAnalytics {

    private val tracker: AnalyticsTracker = AnalyticsTracker.getInstance(context)

    private fun buildEvent(
        action: String,
        label: String,
        customParams: HashMap<String, String>? = null
    ): AnalyticsEvent {
        val param = mutableMapOf(
            "event_category" to "user_engagement",
            "event_action" to action,
            "event_label" to label,
            "module_name" to "c4_main"
        )
        // Custom entries are written after the defaults, so a duplicate key such as "event_label"
        // replaces the default value. None of the callers here pass any.
        customParams?.forEach {
            param[it.key] = it.value
        }
        // The map is copied into a HashMap<String, Any>, which becomes the event's parameters.
        return AnalyticsEvent(
            "user_engagement",
            HashMap<String, Any>(param)
        )
    }

    override fun onContactUsClick() {
        tracker.trackEvent(buildEvent("returns_details-contact_us_click", "contact_us"))
    }

    override fun onBackToMoreClick() {
        tracker.trackEvent(buildEvent("returns_and_refunds-back_button_click", "back_to_more"))
    }

    override fun onTrackReturnsClick() {
        tracker.trackEvent(buildEvent("returns_details_Track_Returns", "Track_Returns"))
    }

    override fun onBackToReturnsClick() {
        tracker.trackEvent(buildEvent("returns_details-back_button_click", "back_to_returns_and_refunds"))
    }

    override fun onViewOrderClick() {
        tracker.trackEvent(buildEvent("returns_details-view_order_click", "view_order"))
    }

    override fun onMoreDetailsClick(productId: String, currentStatus: String) {
        // The label joins both values with a hyphen, so product "123" with status "Picked" gives
        // "123-Picked".
        tracker.trackEvent(
            buildEvent(
                "returns_and_refunds - more_details_click",
                "$productId-$currentStatus"
            )
        )
    }
}
