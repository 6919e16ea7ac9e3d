/*
 * Wraps the promotion list read from the "componentList" key and types it as an
 * AcceptableResponse.
 */
package com.jalladex.persistence.data.promotion

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class PromotionResponse(
    @SerializedName("componentList")
    val componentList: ArrayList<Promotion>
) : AcceptableResponse
