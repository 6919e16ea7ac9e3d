package shipment.analytics

import android.content.Context

/**
 * Analytics of the shipment cancel flow: the cancel sheet opened, a reason submitted, the sheet
 * left without cancelling, and the cancelled order.
 */
interface ShipmentCancelTracker {
    fun trackCancelShipmentStart(shipmentType: String?, screenName: String, journeyName: String, shipmentId: String?)

    fun trackCancelShipmentComplete(
        shipmentType: String?,
        reasonCode: String?,
        screenName: String,
        journeyName: String,
        shipmentId: String?
    )

    fun trackCancelShipmentExit(shipmentType: String?, screenName: String, journeyName: String, shipmentId: String?)

    fun trackOrderCancelled(context: Context?, shipmentTotal: Double?, orderId: String?, shipmentId: String?)
}
