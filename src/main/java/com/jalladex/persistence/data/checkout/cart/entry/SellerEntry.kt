/*
 * Groups one seller's cart entries with its shop identity, delivery window, express-delivery text,
 * shipment total and campaigns, most held as var so they can change in place. Entry groups come
 * from CartEntryToCartEntryGroupMapper over entries and campaigns unless a list was assigned.
 */
package com.jalladex.persistence.data.checkout.cart.entry

import com.jalladex.persistence.data.checkout.price.CartPrice
import com.jalladex.persistence.data.checkout.shipment.Campaign
import com.jalladex.persistence.data.checkout.shipment.CartEntryToCartEntryGroupMapper
import com.google.gson.annotations.SerializedName

/**
 * The cartEntryGroups getter never stores the mapped list, so each read while the field is null
 * re-runs the mapper on the current entries and campaigns; assigning null brings that back.
 */
data class SellerEntry(
    @SerializedName("entries")
    var entries: ArrayList<CartEntry>,
    @SerializedName("shopName")
    var shopName: String,
    @SerializedName("isFbc") val isFbc: Boolean,
    @SerializedName("maxDays")
    var maxDays: Int?,
    @SerializedName("minDays")
    var minDays: Int?,
    @SerializedName("expressDeliveryTitle")
    var expressDeliveryTitle: String?,
    @SerializedName("expressDeliveryMessage")
    var expressDeliveryMessage: String?,
    @SerializedName("expressCount")
    var expressCount: Int = 0,
    @SerializedName("hideExpressToggle")
    var hideExpressToggle: Boolean = true,
    @SerializedName("shopId")
    var shopId: String?,
    @SerializedName("deliveryPromise")
    var deliveryPromise: String? = null,
    @SerializedName("shipmentTotal")
    var shipmentTotal: CartPrice? = null,
    @SerializedName("campaigns")
    val campaigns: List<Campaign>? = null
) {
    // Falls back to grouping the entries when no groups were set explicitly
    var cartEntryGroups: List<CartEntryGroup>? = null
        get() = field
            ?: CartEntryToCartEntryGroupMapper.map(entries, campaigns)

}
