/*
 * Holds one coupon offer parsed from JSON by Gson, each property bound to its key through
 * SerializedName; a key missing from the payload leaves that property null.
 */
package com.jalladex.persistence.data.checkout.voucher

import com.google.gson.annotations.SerializedName

/**
 * binDescription reads the key binDesc, and imageUrl and termsAndConditions carry lists of
 * strings.
 */
data class Coupon(
    @SerializedName("binDesc") val binDescription: String?,
    @SerializedName("bottomMessage") val bottomMessage: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("expiringIn") val expiringIn: String?,
    @SerializedName("imageUrl") val imageUrl: List<String>?,
    @SerializedName("isApplicable") val isApplicable: Boolean?,
    @SerializedName("isApplied") val isApplied: Boolean?,
    @SerializedName("termsAndConditions") val termsAndConditions: List<String>?,
    @SerializedName("title") val title: String?,
    @SerializedName("usagePerCustomer") val usagePerCustomer:Int?,
    @SerializedName("redeemedCount") val redeemedCount:Int?,
)
