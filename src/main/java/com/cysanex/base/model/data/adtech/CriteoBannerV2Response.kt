/*
 * Pairs a Gson-mapped meta block with the ad placement payload of a banner response.
 */
package com.cysanex.base.model.data.adtech

import com.jalladex.persistence.data.base.Meta
import com.google.gson.annotations.SerializedName

data class CriteoBannerV2Response(

    @SerializedName("meta")
    val meta: Meta?,

    @SerializedName("data")
    val data: CriteoV2Response?
)
