/*
 * Carries the reply to activating or deactivating a shared coupon, read by Gson from its accepted
 * and version_counter keys.
 */
package com.teldatec.identity.domain.loyaltycard.coupon

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class ActivateOrDeactivateShareCouponResponse(

        @SerializedName("accepted")
        val isAccepted: Boolean,

        @SerializedName("version_counter")
        val versionCounter: Long
) : IAcceptableResponse
