/*
 * Gson model of a cancellation reason, with its text under the "en", "ar" and "ka" keys plus a
 * numeric code.
 */
package com.teldatec.features.postorder.data.models.cancelreason

import com.google.gson.annotations.SerializedName

data class CancelReason(

    @SerializedName("en")
    val english: String,

    @SerializedName("ar")
    val arabic: String,

    @SerializedName("ka")
    val georgian: String,
    @SerializedName("code")
    val code: Int
)
