/*
 * Response wrapper whose JSON "data" object becomes PromoBannerData; it also implements
 * IAcceptableResponse.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class PromotionBannerResponse(
    @SerializedName("data")
    val promoBannerData: PromoBannerData
) : IAcceptableResponse
