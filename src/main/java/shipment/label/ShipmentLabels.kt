package shipment.label

import com.jalladex.persistence.data.checkout.shipment.Shipment

/**
 * The name shown for a shipment at checkout: Now, Qcomm and Qelec shipments have their own
 * names; any other is numbered by its place in the list, from 1.
 */
object ShipmentLabels {

    fun resolveShipmentLabel(
        shipmentType: String?,
        nowShipmentText: String,
        qcommShipmentText: String,
        qelecShipmentText: String,
        numberShipmentText: String,
        list: List<Shipment>,
        shipment: Shipment
    ): String = when (shipmentType) {
        Shipment.SHIPMENT_TYPE_EXPRESS -> nowShipmentText
        Shipment.SHIPMENT_TYPE_QCOMM -> qcommShipmentText
        Shipment.SHIPMENT_TYPE_QELEC -> qelecShipmentText
        else -> "$numberShipmentText ${list.indexOf(shipment) + 1}"
    }
}
