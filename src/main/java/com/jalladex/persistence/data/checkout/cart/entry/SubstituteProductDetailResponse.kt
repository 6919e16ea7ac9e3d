/*
 * Holds one substitute product as Gson reads it from JSON. Every field is nullable, so a missing
 * key becomes null instead of failing the parse.
 */
package com.jalladex.persistence.data.checkout.cart.entry

import com.google.gson.annotations.SerializedName

/**
 * Quantity arrives as a String, so callers must parse it before doing arithmetic.
 */
data class SubstituteProductDetailResponse(
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("intent") val intent: String?,
    @SerializedName("offerId") val offerId: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("quantity") val quantity: String?,
    @SerializedName("shopId") val shopId: String?,
    @SerializedName("shopName") val shopName: String?,
    @SerializedName("isSoldByWeight")val isSoldByWeight: Boolean?,
    @SerializedName("pis") val pis: List<String>?,
)
