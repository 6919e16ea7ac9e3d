/*
 * Groups a list of Coupon entries under one tab, with Gson-mapped messages and a tracking key; the
 * coupon list itself may be null.
 */
package com.jalladex.persistence.data.checkout.voucher

import com.google.gson.annotations.SerializedName

data class CouponCategory(
    @SerializedName("coupons") val coupons: List<Coupon>?,
    @SerializedName("noCouponMessage") val noCouponMessage: String?,
    @SerializedName("restrictionMessage") val restrictionMessage: String?,
    @SerializedName("tabTitle") val tabTitle: String?,
    @SerializedName("trackingKey") val trackingKey: String?
)
