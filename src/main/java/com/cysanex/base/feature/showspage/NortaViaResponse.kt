package com.cysanex.base.feature.showspage

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reads the JSON "data" field; nortaVia is null when that field is missing.
 */
data class NortaViaResponse(
    @SerializedName("data")
    @Expose
    val nortaVia: ArrayList<VideoShow>? = null
) : IAcceptableResponse
