/*
 * Carries one shipment's display data and handlers, placed as shipmentNumber out of
 * shipmentTotalCount.
 */
package checkout.view

import com.jalladex.persistence.data.checkout.price.CartPrice
import com.jalladex.persistence.data.checkout.shipment.Shipment

/**
 * onDeliverySlotChange, deliveryCost, isShipmentCheckout and shipmentName may be null, so callers
 * must handle each being absent.
 */
internal data class FoodShipmentData(
    val shipment: Shipment,
    val shipmentNumber: Int,
    val shipmentTotalCount: Int,
    val onChangeDeliveryClick: (String) -> Unit,
    val onDeliverySlotChange : ((Boolean)->Unit)?,
    val isCNCEnabled: Boolean,
    val deliverySlot: String,
    val deliveryCost: CartPrice?,
    val hasNowItems: Boolean,
    val isShipmentCheckout: Boolean?,
    val shipmentName: String?,
)
