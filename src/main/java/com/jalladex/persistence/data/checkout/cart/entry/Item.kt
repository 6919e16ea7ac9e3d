/*
 * Carries one cart line item for Gson, with quantity fields, an identifier, action, intent and a
 * status code.
 */
package com.jalladex.persistence.data.checkout.cart.entry

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable vals, so absent keys arrive as null and changes need copy(); quantity
 * and quantityAdded are separate values.
 */
data class Item(
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("isSoldByWeight")
    val isSoldByWeight: Boolean?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("quantityAdded")
    val quantityAdded: Int?,
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("intent")
    val intent: String?,
    @SerializedName("statusCode")
    val statusCode: String?
)
