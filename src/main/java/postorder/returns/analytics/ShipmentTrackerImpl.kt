/*
 * Turns each shipment button click into a custom_event carrying its action, label and shipment
 * value plus fixed screen and module parameters. The click methods differ only in the action and
 * label strings passed to sendShipmentEvent.
 */
package postorder.returns.analytics

import android.content.Context
import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils
import analytics.AnalyticsTracker

class ShipmentTrackerImpl(
    private val context: Context
) : ShipmentTracker {


    /**
     * Built on each call; app_id_environment comes from AnalyticsUtils.buildProdPrefix applied to
     * the stored context.
     */
    private fun commonParams(): Map<String, String> {
        return mapOf(
            "module_name" to "c4_main",
            "app_id_environment" to AnalyticsUtils.buildProdPrefix(context),
            "event_category" to "user_engagement",
            "screen_name" to "serial_returner_bottomsheet",
            "screen_type" to "postorder_shipmentdetail",
            "ga4" to "true"
        )
    }

    private fun sendShipmentEvent(
        action: String,
        label: String,
        shipmentNumber: String
    ) {
        // Map plus keeps the right-hand value on duplicate keys, so a common parameter would
        // override an event key; the two sets share none now.
        val params = mapOf(
            "event_action" to action,
            "event_label" to label,
            "shipment_value" to shipmentNumber
        ) + commonParams()

        // The tracker instance is fetched for every event instead of kept in a field.
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                HashMap<String, Any>(params)
            )
        )
    }

    override fun closeButtonClicked(shipmentValue: String) {
        sendShipmentEvent(
            action = "close_button_clicked",
            label = "cta_close_button",
            shipmentNumber = shipmentValue
        )
    }

    override fun havingIssueClicked(shipmentValue: String) {
        sendShipmentEvent(
            action = "having_an_issue_button_clicked",
            label = "cta_having_an_issue",
            shipmentNumber = shipmentValue
        )
    }

    override fun contactUsClicked(shipmentValue: String) {
        sendShipmentEvent(
            action = "contact_us_button_clicked",
            label = "cta_contact_us",
            shipmentNumber = shipmentValue
        )
    }
}
