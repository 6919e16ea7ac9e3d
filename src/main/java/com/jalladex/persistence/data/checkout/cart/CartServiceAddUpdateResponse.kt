/*
 * Carries the parsed reply to a cart add or update request and implements AcceptableResponse. All
 * fields are mutable, and every field except guid is nullable. totalUnitCount defaults to 0 only
 * when the object is built in Kotlin code.
 */
package com.jalladex.persistence.data.checkout.cart

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class CartServiceAddUpdateResponse(
    @SerializedName("totalUnitCount")
    var totalUnitCount: Int? = 0,
    @SerializedName("guid")
    var guid: String,
    @SerializedName("statusCode")
    var statusCode: String?,
    @SerializedName("subFamilyName")
    var subFamilyName: String?,
    @SerializedName("maxAllowedQuantity")
    var maximumAllowedQuantity: Int?,
    @SerializedName("quantity")
    var quantity: Double?
) : AcceptableResponse
