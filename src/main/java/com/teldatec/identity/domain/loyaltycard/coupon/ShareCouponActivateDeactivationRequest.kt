/*
 * Request body giving an offer id and whether it is accepted; accepted defaults to false.
 */
package com.teldatec.identity.domain.loyaltycard.coupon

import com.google.gson.annotations.SerializedName

data class ShareCouponActivateDeactivationRequest(
    @SerializedName("accepted")
    val isAccepted: Boolean = false,
    @SerializedName("offerId")
    val offerId: Long
)
