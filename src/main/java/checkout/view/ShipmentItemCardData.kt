package checkout.view

import com.jalladex.persistence.data.checkout.cart.entry.CartEntryGroup

/**
 * Data for a shipment item card.
 */
data class ShipmentItemCardData(
    val isQelecShipment: Boolean = false,
    val isQcommShipment: Boolean = false,
    val isExpressShipment: Boolean,
    val isDeliverySlotChangeable: Boolean = false,
    val shipmentNumber: String,
    val shipmentCount: String,
    val shipmentItemCount: Int,
    val deliveryPromise: String,
    val deliveryFee: String,
    val shipmentName: String? = null,
    val shopName: String? = null,
    val isFBC: Boolean = false,
    val onDeliveryTypeChange: (() -> Unit)? = null,
    val moveToShipmentText: String? = null,
    val onDeliverySlotChange: (() -> Unit)? = null,
    val onFBCInfoClick: ((shipmentType: String, shopName: String) -> Unit)? = null,
    val cartEntryGroupList: List<CartEntryGroup>?,
    val subTotal: String?

)
