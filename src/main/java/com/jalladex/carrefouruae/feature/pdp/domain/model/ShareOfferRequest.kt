/*
 * Request body for sharing an offer, serialized by Gson with snake_case keys for card, SKU and
 * unit price; type defaults to share.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import com.google.gson.annotations.SerializedName

data class ShareOfferRequest(
    val type: String = "share",

    @SerializedName("card_number")
    val cardNumber: String,

    @SerializedName("sku_code")
    val productId: String,

    val qty: Int,

    @SerializedName("unit_price")
    val unitPrice: Double
)
