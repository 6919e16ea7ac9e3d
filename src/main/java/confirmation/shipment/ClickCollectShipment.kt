/*
 * Wraps a Shipment as the click-and-collect case of ConfShipment for the confirmation list.
 */
package confirmation.shipment

import com.jalladex.persistence.data.checkout.shipment.Shipment

data class ClickCollectShipment(
    override val shipment: Shipment
) : ConfShipment(shipment) {
    override fun toString(): String = "CShipmentClickCollect(shipment=$shipment)"
}
