/*
 * Implements the collect-from-store analytics calls by sending each one through trackEvent.
 * trackEvent wraps an event name and an optional parameter map into a Firebase custom-params event
 * and hands it to the AnalyticsTracker instance. Every event uses the same category, checkout path
 * and country default currency code, so events differ only in name and parameters.
 */
package app.checkout.analytics

import android.content.Context
import com.jalladex.persistence.data.checkout.shipment.Store
import app.analytics.FirebaseEvents
import app.country.CountryConfigManager
import analytics.AnalyticsTracker

class CollectFromStoreTracker(private val context: Context) :
    CollectFromStoreEvents {

    private fun trackEvent(eventName: String, params: Map<String, Any?>? = null) {
        val checkoutPath = "cart/checkout/spc"
        AnalyticsTracker.getInstance(context).track(
            FirebaseEvents.customParamsEvent(
                eventName,
                "checkout",
                checkoutPath,
                params,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    override fun trackSlotSelection(
        formattedCNCDefaultSlot: String,
        formattedSelectedSlot: String
    ) {
        // The map reverses the argument order: formattedSelectedSlot goes under
        // cc_selected_timeslot, and the default slot goes under cc_default_timeslot.
        trackEvent("collect_from_store_timeslot", mapOf(
            "cc_selected_timeslot" to formattedSelectedSlot,
            "cc_default_timeslot" to formattedCNCDefaultSlot
        ))
    }

    override fun trackEnabled() {
        trackEvent("collect_from_store_enabled")
    }

    override fun trackLoaded() {
        trackEvent("collect_from_store_loaded")
    }

    override fun trackSelectOne() {
        trackEvent("collect_from_store_select1")
    }

    override fun trackStoreSelected(store: Store) {
        // store.name is reported as the store id, and displayName is reported as the store name.
        trackEvent("collect_from_store_select",
            mapOf(
                "cc_store_id" to store.name,
                "cc_store_name" to store.displayName
            )
        )
    }

    override fun trackPlacedOrderEnabled() {
        trackEvent("placed_order_collect_from_store_enabled")
    }

    override fun trackChanged() {
        trackEvent("collect_from_store_change2")
    }

    override fun trackDisabled() {
        trackEvent("collect_from_store_disabled")
    }
}
