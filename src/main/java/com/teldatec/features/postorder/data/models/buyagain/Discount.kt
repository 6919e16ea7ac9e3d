/*
 * Discount details parsed from JSON; every field is nullable, so any missing key leaves null.
 */
package com.teldatec.features.postorder.data.models.buyagain

import com.google.gson.annotations.SerializedName

data class Discount(
    @SerializedName("value")
    val value: Double?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("price")
    val price: Double?
)
