package com.teldatec.identity.domain.loyaltycard.coupon

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Coupon action related details
 * **/
data class Action(
        var accepted: Boolean? = false,

        @SerializedName("version_counter")
        val versionCounter: Long? = null
) : Serializable
