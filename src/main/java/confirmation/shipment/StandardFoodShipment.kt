package confirmation.shipment

import com.jalladex.persistence.data.checkout.shipment.Shipment

/**
 * The only subtype that turns on isExpressShipping in FoodNonFoodViewHolder.
 */
data class StandardFoodShipment(
    override val shipment: Shipment
) : ConfShipment(shipment) {
    override fun toString(): String = "CShipmentStandardFood(shipment=$shipment)"
}
