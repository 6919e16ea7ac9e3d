package com.jalladex.carrefouruae.data.model.loyalty.transaction.history.coupon

import com.google.gson.annotations.SerializedName

/**
 * share coupon
 */

data class ShareCouponActivateDeactivationRequest(
    @field:SerializedName("accepted")
    val isAccepted: Boolean = false,
    @field:SerializedName("offerId")
    val offerId: Long
)
