/*
 * Immutable bundle of display strings, counts and optional callbacks for one shipment; the
 * nullable fields let callers omit the entry groups, subtotal, name or either handler.
 */
package checkout.view

import com.jalladex.persistence.data.checkout.cart.entry.CartEntryGroup

data class CncShipmentData(
    val deliveryFee: String,
    val shipmentTotalCount: Int,
    val shipmentNumber: String,
    val shipmentItemCount: Int,
    val cncStore : String,
    val deliverySlot: String,
    val onDeliverySlotChange: ((Boolean) -> Unit)?,
    val onStoreChangeClick: (() -> Unit)?,
    val cartEntryGroupList: List<CartEntryGroup>?,
    val subTotal: String?,
    val shipmentName: String?
)
