/*
 * Price kept as a text amount plus a denomination string, used as a shipment's total.
 */
package com.jalladex.carrefouruae.data.model.deliverySlot

import com.google.gson.annotations.SerializedName

data class ShippingPrice(
    @SerializedName("amount")
    val amount: String,

    @SerializedName("denomination")
    val denomination: String
)
