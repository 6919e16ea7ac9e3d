/*
 * One product entry from a returnability response, with a nested Status, mapped by Gson from keys
 * that match each field name.
 */
package com.teldatec.features.postorder.data.models.multiReturns

import com.google.gson.annotations.SerializedName

/**
 * maxReturnableQTY is a Double, so it can hold fractional quantities alongside soldByWeight and
 * weightUnit; all fields may be null.
 */
data class Item(
    @SerializedName("productName")
    val productName: String?,
    @SerializedName("productCode")
    val productCode: String?,
    @SerializedName("productImage")
    val productImage: String?,
    @SerializedName("express")
    val express: Boolean?,
    @SerializedName("maxReturnableQTY")
    val maxReturnableQTY: Double?,
    @SerializedName("soldByWeight")
    val soldByWeight: Boolean?,
    @SerializedName("weightUnit")
    val weightUnit: String?,
    @SerializedName("displayAmount")
    val displayAmount: String?,
    @SerializedName("status")
    val status: Status?
)
