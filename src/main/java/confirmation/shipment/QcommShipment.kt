/*
 * Wraps a Shipment as the Qcomm case of ConfShipment for confirmation rows.
 */
package confirmation.shipment

import com.jalladex.persistence.data.checkout.shipment.Shipment

data class QcommShipment(
    override val shipment: Shipment
) : ConfShipment(shipment) {
    override fun toString(): String = "CShipmentQcomm(shipment=$shipment)"
}
