/*
 * Response pairing a product's SKU code with the list of share offers for it.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class ShareOfferDetailResponse(
    @SerializedName("sku_code")
    val productId:String,
    val offers:List<ShareOfferDetailData>
):IAcceptableResponse
