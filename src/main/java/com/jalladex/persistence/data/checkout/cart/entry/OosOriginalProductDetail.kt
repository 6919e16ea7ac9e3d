/*
 * Identifies a product by offer and product ids plus an intent, mapped to JSON by Gson.
 */
package com.jalladex.persistence.data.checkout.cart.entry

import com.google.gson.annotations.SerializedName

/**
 * Unlike the sibling classes, its fields are declared non-null Strings.
 */
data class OosOriginalProductDetail(
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("intent")
    val intent: String
)
