/*
 * Turns each shipment-cancel callback into an analytics event sent through AnalyticsTracker for
 * the held context. The three cancel-sheet callbacks share sendCancelEvent, which builds one fixed
 * parameter map and sends it as a custom_event. trackOrderCancelled instead sends its own
 * order_cancelled event with value, transaction and shipment fields.
 */
package shipment.analytics

import android.content.Context
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils

/**
 * Sends the cancel flow's events as custom events, with the shipment type, screen and journey.
 */
class ShipmentCancelAnalyticsImpl(
    private val context: Context
) : ShipmentCancelTracker {

    private fun sendCancelEvent(
        action: String,
        shipmentType: String?,
        screenName: String,
        journeyName: String,
        shipmentId: String?,
        extra: Map<String, String> = emptyMap()
    ) {
        // A null shipment type or id becomes an empty string, so every key is always present.
        // extra is merged last with map plus, so its entries override any fixed key of the same
        // name; trackCancelShipmentComplete uses it to add event_label.
        val params = mapOf(
            "event_action" to action,
            "event_category" to "user_engagement",
            "shipment_type" to shipmentType.orEmpty(),
            "screen_name" to screenName,
            "journey_name" to journeyName,
            "shipment_value" to shipmentId.orEmpty(),
            "module_name" to "c4_main",
            "app_id_environment" to AnalyticsUtils.buildProdPrefix(context),
            "ga4" to "true"
        ) + extra
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent("custom_event", HashMap<String, Any>(params))
        )
    }

    override fun trackCancelShipmentStart(shipmentType: String?, screenName: String, journeyName: String, shipmentId: String?) {
        sendCancelEvent("cancel_shipment_start", shipmentType, screenName, journeyName, shipmentId)
    }

    override fun trackCancelShipmentComplete(
        shipmentType: String?,
        reasonCode: String?,
        screenName: String,
        journeyName: String,
        shipmentId: String?
    ) {
        // A null reason code is sent as an empty event_label.
        sendCancelEvent(
            "cancel_shipment_complete", shipmentType, screenName, journeyName, shipmentId,
            mapOf("event_label" to reasonCode.orEmpty())
        )
    }

    override fun trackCancelShipmentExit(shipmentType: String?, screenName: String, journeyName: String, shipmentId: String?) {
        sendCancelEvent("cancel_shipment_exit", shipmentType, screenName, journeyName, shipmentId)
    }

    override fun trackOrderCancelled(context: Context?, shipmentTotal: Double?, orderId: String?, shipmentId: String?) {
        // Uses the caller's context when one is given, else the one held since construction. A
        // missing total is reported as 0.0, so value is always a number.
        AnalyticsTracker.getInstance(context ?: this.context).trackEvent(
            AnalyticsEvent(
                "order_cancelled",
                hashMapOf<String, Any>(
                    "value" to (shipmentTotal ?: 0.0),
                    "transaction_id" to orderId.orEmpty(),
                    "shipment_value" to shipmentId.orEmpty()
                )
            )
        )
    }
}
