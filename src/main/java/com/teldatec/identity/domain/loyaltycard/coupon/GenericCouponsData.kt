/*
 * Same coupons and points mapping as CouponsData; Gson leaves either field null when its key is
 * absent.
 */
package com.teldatec.identity.domain.loyaltycard.coupon

import com.google.gson.annotations.SerializedName

class GenericCouponsData {
    @SerializedName("coupons")
    var couponList: List<Coupon>? = null

    @SerializedName("points")
    var couponsPoints: CouponsPoints? = null
}
