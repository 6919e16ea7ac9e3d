/*
 * Wraps the coupons under the shareCoupons key; the list stays null, not empty, when the key is
 * absent.
 */
package com.teldatec.identity.domain.loyaltycard.coupon

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class ShareCouponResponse(
    @SerializedName("shareCoupons")
    val shareCoupons: List<ShareCoupon>? = null,
) : IAcceptableResponse
