/*
 * Every track method passes a fixed action name to one private helper, which builds the same
 * four-key parameter map and hands it to the tracker for the stored context. Only the action
 * differs between events, and no state is kept beyond the context.
 */
package replacement

import analytics.AnalyticsTracker
import android.content.Context
import app.analytics7.AnalyticsEvent

/**
 * Sends each replacement step as a custom event of the cart screen.
 */
class OosReplacementAnalyticsImpl(private val context: Context) : OosReplacementAnalytics {

    private fun send(action: String) {
        // The category and the cart screen name and type are the same for every event, so the
        // action is the only field that tells events apart.
        val params = hashMapOf<String, Any>(
            "event_category" to "oos_replacement",
            "event_action" to action,
            "screen_name" to "cart",
            "screen_type" to "cart"
        )
        AnalyticsTracker.getInstance(context).track(AnalyticsEvent("custom_event", params))
    }

    override fun trackSubstitutesShown() = send("substitutes_shown")

    override fun trackSubstituteSelected() = send("substitute_selected")

    /**
     * Sends "replacement_selected", a different action from the "substitute_selected" of
     * trackSubstituteSelected.
     */
    override fun trackSelection() = send("replacement_selected")

    override fun trackDismiss() = send("replacement_dismissed")

    override fun trackEligibleItems() = send("eligible_items")

    override fun trackNonEligibleItems() = send("non_eligible_items")

    override fun trackError() = send("replacement_error")
}
