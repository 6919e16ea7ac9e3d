package confirmation.shipment

import com.jalladex.persistence.data.checkout.shipment.Shipment

/**
 * Wraps a Shipment as the express case of ConfShipment for confirmation rows.
 */
data class ExpressShipment(
    override val shipment: Shipment
) : ConfShipment(shipment) {
    override fun toString(): String = "CShipmentExpress(shipment=$shipment)"
}
