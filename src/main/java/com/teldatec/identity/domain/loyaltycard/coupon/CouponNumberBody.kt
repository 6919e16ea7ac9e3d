/*
 * Request body that Gson serializes as a single couponNumber JSON key.
 */
package com.teldatec.identity.domain.loyaltycard.coupon

import com.google.gson.annotations.SerializedName

class CouponNumberBody(
        @SerializedName("couponNumber")
        var couponNumber: String
)
