/*
 * Request body naming a cart, its option strings and its shipments; every field is required and
 * non-null.
 */
package com.jalladex.carrefouruae.data.model.deliverySlot

import com.google.gson.annotations.SerializedName

data class DeliverySlotRequest(
    @SerializedName("cartId")
    val cartId: String,

    @SerializedName("options")
    val options: List<String>,

    @SerializedName("shipments")
    val shipments: List<ShipmentInfo>
)
