/*
 * Wraps a Shipment as the marketplace case of ConfShipment for confirmation rows.
 */
package confirmation.shipment

import com.jalladex.persistence.data.checkout.shipment.Shipment

data class MarketPlaceShipment(
    override val shipment: Shipment
) : ConfShipment(shipment) {
    override fun toString(): String = "CShipmentMarketPlace(shipment=$shipment)"
}
