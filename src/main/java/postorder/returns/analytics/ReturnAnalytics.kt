/*
 * Most callbacks produce a user_engagement event via buildEvent and post it through one
 * AnalyticsTracker instance. The label is either a fixed string or the return method and slots
 * joined with hyphens. Because the labels use string templates, a null argument appears as the
 * text null: returnMethod pickup with pickupSlot null gives pickup-null. Refund confirmation takes
 * a separate path: it builds a Bundle, merges app-wide parameters read from shared preferences,
 * logs it, and hands it straight to FirebaseAnalytics. The return-button event reuses buildEvent's
 * parameters but posts them under custom_event.
 */
package postorder.returns.analytics

import android.content.Context
import android.os.Bundle
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.teldatec.features.postorder.data.models.returncreation.ReturnItem
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.analytics.tracker.AnalyticsTracker as AnalyticsHelper
import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils
import app.logging.Logger2
import analytics.AnalyticsTracker
import androidx.core.os.bundleOf

/**
 * Sends the analytics events of the return flow.
 */
internal class ReturnAnalytics(
    context: Context
) : ReturnTracker {

    /**
     * Looked up once at construction and shared by every method except trackRefundConfirmation.
     */
    private var analytics: AnalyticsTracker = AnalyticsTracker.getInstance(context)

    override fun trackReturnMethodBack() {
        analytics.trackEvent(
            buildEvent(
                eventAction = "return_method-back_button",
                eventLabel = "back_to_more_details"
            )
        )
    }

    /**
     * Posts two events with the same label: the first with a hyphenated action, the second with an
     * underscored action plus the ab_testing key.
     */
    override fun trackReturnItems(returnMethod: String?, pickupSlot: String?, dropOffSlot: String?) {
        analytics.trackEvent(
            buildEvent(
                eventAction = "item_details-return_items",
                eventLabel = "$returnMethod-$pickupSlot-$dropOffSlot",
            )
        )
        val aBTests: HashMap<String, String> =
            hashMapOf("ab_testing_ga_key" to "ab_testing")

        val event = buildEvent(
            eventAction = "item_details_return_items",
            eventLabel = "$returnMethod-$pickupSlot-$dropOffSlot",
            customParams = aBTests
        )
        analytics.trackEvent(event)
    }

    /**
     * The event name and event_category are both user_engagement; a caller that needs another
     * name, as trackReturnButtonClicked does, must re-wrap the parameters.
     */
    private fun buildEvent(
        eventAction: String,
        eventLabel: String,
        customParams: HashMap<String, String>? = null
    ): AnalyticsEvent {
        val params = hashMapOf(
            "event_category" to "user_engagement",
            "event_action" to eventAction,
            "event_label" to eventLabel,
            "module_name" to "c4_main",
        )
        // Applied after the defaults, so a custom entry replaces a default of the same key;
        // screen_name and similar keys appear only when passed here.
        customParams?.forEach {
            params[it.key] = it.value
        }
        return AnalyticsEvent(
            "user_engagement",
            HashMap<String, Any>(params)
        )
    }

    override fun trackRefundModeBack() {
        analytics.trackEvent(
            buildEvent(
                eventAction = "return_review_confirm-back_button",
                eventLabel = "back_to_refund_mode"
            )
        )
    }


    override fun trackShipmentDetailsBack() {
        analytics.trackEvent(
            buildEvent(
                eventAction = "item_details-back_button",
                eventLabel = "back_to_shipment_details"
            )
        )
    }

    /**
     * Posts a refund event straight to FirebaseAnalytics under custom_event, skipping the
     * AnalyticsTracker instance used elsewhere in this class.
     */
    override fun trackRefundConfirmation(
        context: Context?,
        transactionId: String?,
        value: Double?,
        refundedTo: String?,
        items: List<ReturnItem>?,
        reason: String?
    ) {
        val baseSharedPreferences = AppComponentHolder.getComponent().baseSharedPreferences()
        val refundedAmount = value
        // The currency always comes from the country configuration default, not from anything
        // passed in.
        val orderCurrencyCode = CountryConfigManager.getDefaultCurrencyCode()
        // The label joins transaction id, amount and snake-cased reason with pipes: for id T1,
        // value 12.5 and reason Late it is T1|12.5| followed by toSnakeCase of Late. A null value
        // is written as the text null.
        val paramsBundle = bundleOf(
            "screen_type" to "postorder",
            "screen_name" to "postorder_refund_confirmation",
            "ga4" to "true",
            "value" to refundedAmount,
            "currency" to orderCurrencyCode,
            "event_category" to "enhanced_ecommerce",
            "event_action" to "refund",
            "event_label" to transactionId.orEmpty() + "|" + refundedAmount + "|" + AnalyticsUtils.toSnakeCase(
                reason.orEmpty()
            ),
            "transaction_id" to transactionId.orEmpty(),
            "refunded_to" to AnalyticsUtils.toSnakeCase(refundedTo.orEmpty()),
            "refund_type" to "return",
            "module_name" to "c4_main"
        )
        // Runs after the bundle is filled, and putString overwrites, so a common parameter that
        // shares a key with an event field replaces that field.
        addParams(paramsBundle, baseSharedPreferences!!)
        Logger2.log("GA before transform ::Event{name='custom_event', params=" + paramsBundle + "}")
        // Without a context nothing is sent, although the log line above is still written.
        context?.let {
            FirebaseAnalytics.getInstance(it)
                .logEvent("custom_event", paramsBundle)
        }
    }

    /**
     * Copies every app-wide analytics parameter from AnalyticsHelper into the bundle as a string
     * value.
     */
    private fun addParams(eventBundle: Bundle, baseSharedPrefs: BaseSharedPreferences) {
        val commonParams = AnalyticsHelper.buildAnalyticsParams(baseSharedPrefs, false)
        commonParams.entries.forEach {
            eventBundle.putString(it.key, it.value)
        }
    }

    override fun trackReturnMethodContinue(returnMethod: String?, pickupSlot: String?) {
        analytics.trackEvent(
            buildEvent(
                eventAction = "return_method-continue_click",
                eventLabel = "$returnMethod-$pickupSlot",
            )
        )

    }

    /**
     * Screen name, screen type and ga4 go in as custom parameters so they sit alongside
     * buildEvent's defaults.
     */
    override fun trackReturnButtonClicked() {
        val event_action = "return_button_clicked"
        val event_label = "cta_return_items"

        val custom_custom_param: HashMap<String, String> = hashMapOf(
            Pair(
                "screen_name",
                "postorder_shipmentdetail"
            ),
            Pair(
                "screen_type",
                "postorder_shipmentdetail"
            ),
            Pair("ga4", "true")
        )

        val originalEvent = buildEvent(
            eventAction = event_action,
            eventLabel = event_label,
            customParams = custom_custom_param
        )

        // Same parameters, sent under the custom event name
        val finalEvent = AnalyticsEvent(
            "custom_event",
            HashMap<String, Any>(originalEvent.params)
        )

        // Only the renamed copy is posted; originalEvent serves just as the source of the merged
        // parameters.
        analytics.trackEvent(finalEvent)


    }


    override fun trackViewOtherShipment() {
        analytics.trackEvent(
            buildEvent(
                eventAction = "item_details-view_shipment",
                eventLabel = "view_other_shipment"
            )
        )
    }

    override fun trackPickUpDetailsBack() {
        analytics.trackEvent(
            buildEvent(
                eventAction = "refund_mode-back_button",
                eventLabel = "back_to_pick_up_details"
            )
        )
    }


    override fun trackKeepShopping() {
        analytics.trackEvent(
            buildEvent(
                eventAction = "return_confirmed-keep_shopping_click",
                eventLabel = "engaged_user_after_refund",
            )
        )
    }

    /**
     * The label has three hyphen-joined parts, for example pickup-slot1-null when no drop-off slot
     * is given.
     */
    override fun trackReviewConfirmContinue(
        returnMethod: String?,
        pickupSlot: String?,
        dropOffSlot: String?
    ) {
        analytics.trackEvent(
            buildEvent(
                eventAction = "return_review_confirm-continue_click",
                eventLabel = "$returnMethod-$pickupSlot-$dropOffSlot",
            )
        )
    }

    override fun trackTermsCondition() {
        analytics.trackEvent(
            buildEvent(
                eventAction = "return_review_confirm-terms_condition",
                eventLabel = "return_t&c"
            )
        )
    }

    override fun trackMoreDetailsBack() {
        analytics.trackEvent(
            buildEvent(
                eventAction = "return_more_details-back_button",
                eventLabel = "back_to_return_item",
            )
        )
    }

    /**
     * Same two-part label as trackReturnMethodContinue and trackRefundModeContinue; only the
     * action differs.
     */
    override fun trackMoreDetailsContinue(returnMethod: String?, pickupSlot: String?) {
        analytics.trackEvent(
            buildEvent(
                eventAction = "more_details-continue_click",
                eventLabel = "$returnMethod-$pickupSlot",
            )
        )
    }

    override fun trackRefundModeContinue(returnMethod: String?, pickupSlot: String?) {
        analytics.trackEvent(
            buildEvent(
                eventAction = "refund_mode-continue_click",
                eventLabel = "$returnMethod-$pickupSlot",
            )
        )
    }

    /**
     * Unlike the other methods, a null policy sends no event at all instead of a label reading
     * null.
     */
    override fun trackReturnPolicies(policy: String?) {
        policy?.let {
            analytics.trackEvent(
                buildEvent(
                    eventAction = "item_details-return_policies",
                    eventLabel = it
                )
            )
        }
    }

    override fun trackConfirmLocation(returnMethod: String?, pickupSlot: String?) {
        analytics.trackEvent(
            buildEvent(
                eventAction = "refund_method-confirm_location_click",
                eventLabel = "$returnMethod-$pickupSlot",
            )
        )
    }
}
