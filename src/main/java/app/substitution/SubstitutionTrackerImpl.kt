/*
 * Implements substitution analytics: page views go to the screen tracker using paths from
 * SubstitutionPaths, and every other event is built by buildEventParams into a custom_event sent
 * through one tracker fetched at construction. The option-selection events pack their details into
 * a single underscore-separated event label, while the complete, partial and time-out events keep
 * a fixed label and add order and consignment ids as extra parameters. Market, language and
 * currency come from the caller on each event rather than being read here.
 */
package app.substitution

import android.content.Context
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics.tracker.AnalyticsTracker as ScreenTracker

class SubstitutionTrackerImpl(private val context: Context) : SubstitutionTracker {

    /**
     * Sent as screen_type on every event built by buildEventParams, whatever screen name the
     * caller passes.
     */
    private val screenType = "substitution"
    /**
     * pageSource and outOfStockReason fill the uj and r fields of every option label.
     */
    private val pageSource = "postCheckout"
    private val outOfStockReason = "oos"
    private val step2EventAction = "postOrderSubs_optionSelect_step2"
    private val step3EventAction = "postOrderSubs_optionSelect_step3"
    private val tracker: AnalyticsTracker = AnalyticsTracker.getInstance(context)

    /**
     * Supplies the extra order_id and consignment_id keys for the complete, partial and time-out
     * events.
     */
    private fun buildConsignmentParams(orderId: String, consignmentCode: String): HashMap<String, String> {
        return hashMapOf(
            "order_id" to orderId,
            "consignment_id" to consignmentCode
        )
    }

    /**
     * With eventAction left null the action is substitution, while the option events pass their
     * own step action. Extra params are merged last, so they overwrite any fixed key of the same
     * name.
     */
    private fun buildEventParams(screenName: String, eventLabel: String, market: String, language: String,
                                 currency: String, params: HashMap<String, String>?,
                                 eventAction: String? = null): AnalyticsEvent {
        val paramsMap = hashMapOf<String, Any>(
            "screen_name" to screenName,
            "event_category" to "user_engagement",
            "event_action" to if (eventAction == null) "substitution" else eventAction,
            "screen_type" to screenType,
            "event_label" to eventLabel,
            "market" to market,
            "language" to language,
            "currency" to currency,
            "module_name" to "c4_main"
        )
        params?.forEach { (key, value) -> paramsMap[key] = value }
        // Writes the full parameter map to standard output before the event is built.
        print(paramsMap)
        return AnalyticsEvent(
            "custom_event",
            paramsMap
        )
    }

    /**
     * Each path getter delegates to SubstitutionPaths, passing this tracker.
     */
    override val substitutionPath: String
        get() = SubstitutionPaths.substitutionPath(this)

    override fun openSubstitutionPage(showPage: Boolean) {
        ScreenTracker.trackScreen(context, substitutionPath)
    }

    /**
     * Returns the path for the partial confirmation page
     */
    val partialConfirmationPath: String
        get() = SubstitutionPaths.partialConfirmationPath(this)

    override fun openPartialConfirmationPage(showPage: Boolean) {
        ScreenTracker.trackScreen(context, partialConfirmationPath)
    }

    override val confirmationPath: String
        get() = SubstitutionPaths.confirmationPath(this)

    override fun openConfirmationPage(showPage: Boolean) {
        ScreenTracker.trackScreen(context, confirmationPath)
    }

    override val timeoutPath: String
        get() = SubstitutionPaths.timeoutPath(this)

    override fun openTimeoutPage(showPage: Boolean) {
        ScreenTracker.trackScreen(context, timeoutPath)
    }

    override fun trackOptionsDisplayed(screenName: String, market: String, language: String, currency: String, reason: String, pageNumber: Int, pageCount: Int, itemID: String, subsOptions: String) {
        // uj=[user_journey]_r=[reason]_pn=[page number/total]_id=[item id]_subs=[substituted option]_end
        val params = "uj=${pageSource}_r=${outOfStockReason}_pn=${pageNumber}of$pageCount" +
            "_id=${itemID}_subs=[${subsOptions}]_end"
        // For page 2 of 3, item A1 and options x,y the label reads
        // uj=postCheckout_r=oos_pn=2of3_id=A1_subs=[x,y]_end.
        tracker.track(buildEventParams(screenName, params, market, language, currency,null, "postOrderSubs_optionDisplayed_step1"))
    }

    override fun trackOptionSelectStep2(originalSKu: String, substituteSKU: String, orderId: String, consignmentCode: String, screenName: String, market: String, language: String, currency: String, pageNumber: Int, pageCount: Int, optionIndex: Int) {
        // Same label layout as the displayed event, with the substitute SKU in subs and the chosen
        // option index appended as i; orderId and consignmentCode are not sent.
        val params = "uj=${pageSource}_r=${outOfStockReason}_pn=${pageNumber}of$pageCount" +
            "_id=${originalSKu}_subs=[$substituteSKU]_i=${optionIndex}_end"
        tracker.track(buildEventParams(screenName, params, market, language, currency,null, step2EventAction))
    }

    override fun trackOptionSelectStep3(originalSKu: String, substituteSKU: String, orderId: String, consignmentCode: String, screenName: String, market: String, language: String, currency: String, pageNumber: Int, pageCount: Int, optionIndex: Int) {
        // cta is done only when pageNumber equals pageCount, so 3of3 gives cta=done and 2of3 gives
        // cta=next.
        val params = "uj=${pageSource}_r=${outOfStockReason}_pn=${pageNumber}of$pageCount" +
            "_id=${originalSKu}_subs=[$substituteSKU]_i=${optionIndex}_cta=${if (pageNumber == pageCount) "done" else "next"}_end"
        tracker.track(buildEventParams(screenName, params, market, language, currency,null, step3EventAction))
    }

    override fun trackCompleteSubstitution(orderId: String, consignmentCode: String, screenName: String, market: String, language: String, currency: String) {
        tracker.track(buildEventParams(screenName, "complete_substitution", market, language, currency, buildConsignmentParams(orderId, consignmentCode)))
    }

    override fun trackPartialSubstitution(orderId: String, consignmentCode: String, screenName: String, market: String, language: String, currency: String) {
        tracker.track(buildEventParams(screenName, "partial_substitution", market, language, currency, buildConsignmentParams(orderId, consignmentCode)))
    }

    override fun trackTimeOut(orderId: String, consignmentCode: String, screenName: String, market: String, language: String, currency: String) {
        tracker.track(buildEventParams(screenName, "time_out", market, language, currency, buildConsignmentParams(orderId, consignmentCode)))
    }

    override fun trackPushNotificationExpired(screenName: String, market: String, language: String, currency: String) {
        // Uses the default substitution action and no extra params.
        tracker.track(buildEventParams(screenName, "push_notification_expired", market, language, currency, null))
    }
}
