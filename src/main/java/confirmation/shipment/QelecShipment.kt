/*
 * Wraps a Shipment as the Qelec case of ConfShipment for confirmation rows.
 */
package confirmation.shipment

import com.jalladex.persistence.data.checkout.shipment.Shipment

data class QelecShipment(
    override val shipment: Shipment
) : ConfShipment(shipment) {
    override fun toString(): String = "CShipmentQelec(shipment=$shipment)"
}
