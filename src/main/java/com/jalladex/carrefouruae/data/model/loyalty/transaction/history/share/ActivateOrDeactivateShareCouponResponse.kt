package com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

/**
 * share coupon
 */

data class ActivateOrDeactivateShareCouponResponse(
    @SerializedName("accepted")
    val isAccepted: Boolean,
    @SerializedName("version_counter")
    val versionCounter: Long
) : IAcceptableResponse
