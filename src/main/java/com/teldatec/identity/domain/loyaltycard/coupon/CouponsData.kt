/*
 * Gson fills both nullable fields from the coupons and points keys; an absent key leaves null.
 */
package com.teldatec.identity.domain.loyaltycard.coupon

import com.google.gson.annotations.SerializedName

class CouponsData {
    @SerializedName("coupons")
    var couponList: List<Coupon>? = null

    @SerializedName("points")
    var couponsPoints: CouponsPoints? = null
}
