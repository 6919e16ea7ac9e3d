/*
 * Groups OosItem entries under a shipment type and pos, with the oosItems list read from the JSON
 * key items.
 */
package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

data class OosShipment(
        @SerializedName("shipmentType")
        val shipmentType: String,
        @SerializedName("pos")
        val pos:String,
        @SerializedName("items")
        val oosItems: List<OosItem>
)
