/*
 * Request body for adding or updating a cart line, serialized with Gson under the JSON keys given
 * by each @SerializedName; every field is nullable, so a caller may leave any of them unset.
 */
package com.jalladex.persistence.data.checkout.cart

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

/**
 * Quantity travels as a String rather than a number, so its numeric formatting is up to whoever
 * builds the request; pis and serviceProductCode are lists of strings.
 */
data class CartServiceAddUpdateV4Request(
        @SerializedName("quantity")
        val quantity: String?,
        @SerializedName("productId")
        val productId: String?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("offerId")
        val offerId: String?,
        @SerializedName("productName")
        val productName: String?,
        @SerializedName("intent")
        val intent: String?,
        @SerializedName("pis")
        val pis:List<String>?,
        @SerializedName("shopId")
        val shopId: String?,
        @SerializedName("shopName")
        val shopName: String?,
        @SerializedName("isSoldByWeight")
        val isSoldByWeight:Boolean?,
        @SerializedName("serviceProductCode")
        val serviceProductCode: List<String>?
) : AcceptableResponse
