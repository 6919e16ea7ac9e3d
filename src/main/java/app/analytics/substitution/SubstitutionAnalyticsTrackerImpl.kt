/*
 * Turns substitution flow events into custom analytics events and passes them to a shared
 * AnalyticsTracker obtained from the application context. Each track method builds a label string
 * from the journey, reason, page position, item and options. It then passes that label, the screen
 * and the locale data to buildCustomEvent, which assembles the parameter map. The three event
 * actions mark steps one to three of the flow, while errors go to the logger rather than to
 * analytics. No state changes after construction, so the calls can come in any order.
 */
package app.analytics.substitution

import android.app.Application
import app.analytics7.AnalyticsEvent
import app.logging.Logger2
import analytics.AnalyticsTracker
import javax.inject.Inject

/**
 * Implementation of SubstitutionAnalyticsTracker.
 */
class SubstitutionAnalyticsTrackerImpl @Inject constructor(
    private val context: Application
) : SubstitutionAnalyticsTracker {

    /**
     * These fixed values are shared by every event: the screen type goes into the params, the
     * journey and reason go into the label, and the two action names identify steps two and three.
     */
    private val screenType = "preorder_substitution"
    private val journeyName = "preCheckout"
    private val reason = "oos"
    private val optionSelectAction = "preOrderSubs_optionSelect_step2"
    private val optionConfirmAction = "preOrderSubs_optionConfirm_step3"

    /**
     * Fetched once at construction from the application context and reused for all events.
     */
    private var analyticsTracker: AnalyticsTracker = AnalyticsTracker.getInstance(context)

    /**
     * Builds the parameter map of a custom_event. customParams are merged last with putAll, so a
     * caller key such as market replaces the base value.
     */
    private fun buildCustomEvent(
        action: String,
        screenName: String,
        eventLabel: String,
        market: String,
        language: String,
        currency: String,
        customParams: HashMap<String, String>? = null
    ): AnalyticsEvent {
        // Base Event Params
        val eventParams = mutableMapOf<String, Any>(
            "screen_name" to screenName,
            "event_category" to "user_engagement",
            "event_action" to action,
            "screen_type" to screenType,
            "event_label" to eventLabel,
            "market" to market,
            "language" to language,
            "currency" to currency,
            "module_name" to "c4_main"
        )

        // Merge customParams into the base params
        customParams?.let { params ->
            eventParams.putAll(params)
        }

        // Return the final constructed AnalyticsEvent
        return AnalyticsEvent("custom_event", eventParams)
    }

    override fun trackOptionDisplayed(
        screenName: String,
        market: String,
        language: String,
        currency: String,
        reason: String,
        pageNumber: Int,
        pageCount: Int,
        itemID: String,
        subsOptions: String
    ) {
        analyticsTracker.trackEvent(
            this.buildCustomEvent(
                action = "preOrderSubs_optionDisplayed_step1",
                screenName = screenName,
                eventLabel = buildString {
                    // Example: page 2 of 5, item A1 and options B2,C3 give
                    // uj=preCheckout_r=oos_pn=2of5_id=A1_subs=[B2,C3]_end.
                    append("uj=")
                    append(journeyName)
                    append("_r=")
                    // The qualified reference is needed because the reason parameter shadows the
                    // field, and the label uses the field value.
                    append(this@SubstitutionAnalyticsTrackerImpl.reason)
                    append("_pn=")
                    append(pageNumber)
                    append("of")
                    append(pageCount)
                    append("_id=")
                    append(itemID)
                    append("_subs=[")
                    append(subsOptions)
                    append("]_end")
                },
                market = market,
                language = language,
                currency = currency
            )
        )
    }

    override fun trackOptionSelected(
        source: String,
        originalSKu: String,
        substituteSKU: String,
        screenName: String,
        market: String,
        language: String,
        currency: String,
        pageNumber: Int,
        pageCount: Int,
        optionIndex: Int
    ) {
        analyticsTracker.trackEvent(
            this.buildCustomEvent(
                action = optionSelectAction,
                screenName = screenName,
                eventLabel = buildString {
                    append("uj=")
                    append(journeyName)
                    append("_r=")
                    append(reason)
                    append("_pn=")
                    append(pageNumber)
                    append("of")
                    append(pageCount)
                    append("_id=")
                    append(originalSKu)
                    append("_subs=[")
                    append(substituteSKU)
                    // The option index follows the substitute list, as in _subs=[B2]_i=1_end.
                    append("]_i=")
                    append(optionIndex)
                    append("_end")
                },
                market = market,
                language = language,
                currency = currency
            )
        )
    }

    override fun trackOptionConfirmed(
        screenName: String,
        market: String,
        language: String,
        currency: String,
        pageNumber: Int,
        pageCount: Int,
        substitutedSKu: String,
        substituteSku: String,
        ctaName: String,
        optionIndex: Int,
        map: HashMap<String, String>?
    ) {
        // Passing map as customParams lets the caller add or override event parameters for this
        // event only.
        analyticsTracker.trackEvent(
            this.buildCustomEvent(
                action = optionConfirmAction,
                screenName = screenName,
                eventLabel = StringBuilder()
                    .append("uj=").append("preCheckout")
                    .append("_r=").append("oos")
                    .append("_pn=").append(pageNumber)
                    .append("of").append(pageCount)
                    .append("_id=").append(substitutedSKu)
                    .append("_subs=[").append(substituteSku).append("]")
                    .append("_i=").append(optionIndex)
                    .append("_cta=").append(ctaName)
                    .append("_end")
                    .toString(),
                market = market,
                language = language,
                currency = currency,
                customParams = map,
            )
        )
    }

    override fun logError(errorCode: String, errorMessage: String) {
        // The code and message are joined with one space into a single error log line.
        Logger2.error("$errorCode $errorMessage")
    }
}
