package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a shipment: type and intent strings, entries wrapped in ShipmentFlutterEntry, and
 * a separate oosEntries list of bare CartFlutterEntry items.
 */
data class ShipmentFlutter(
    @SerializedName("shipmentType")
    val shipmentType: String?,
    @SerializedName("intent")
    val intent: String?,
    @SerializedName("shipmentEntries")
    val shipmentEntries: List<ShipmentFlutterEntry>?,
    @SerializedName("oosEntries")
    val oosEntries: List<CartFlutterEntry>?,
)
