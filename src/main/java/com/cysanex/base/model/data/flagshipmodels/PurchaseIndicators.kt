/*
 * Groups buying, shipping and delivery indicator lists; only delivery may be null.
 */
package com.cysanex.base.model.data.flagshipmodels

import com.google.gson.annotations.SerializedName

/**
 * Gson reads these fields from the upper-case JSON keys BUYING, SHIPPING and DELIVERY.
 */
data class PurchaseIndicators(
    @SerializedName("BUYING")
    val buying: List<String>,
    @SerializedName("SHIPPING")
    val shipping: List<String>,
    @SerializedName("DELIVERY")
    val delivery: List<String>?

)
