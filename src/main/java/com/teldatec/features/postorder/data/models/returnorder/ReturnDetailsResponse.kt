package com.teldatec.features.postorder.data.models.returnorder

import com.google.gson.annotations.SerializedName

/**
 * The return-details reply: the return itself under data.
 */
data class ReturnDetailsResponse(
    @SerializedName("data")
    val data: ReturnOrder?
)
