/*
 * Wraps a Shipment as the non-food case of ConfShipment for confirmation rows.
 */
package confirmation.shipment

import com.jalladex.persistence.data.checkout.shipment.Shipment

data class NonFoodShipment(
    override val shipment: Shipment
) : ConfShipment(shipment) {
    override fun toString(): String = "CShipmentNonFood(shipment=$shipment)"
}
