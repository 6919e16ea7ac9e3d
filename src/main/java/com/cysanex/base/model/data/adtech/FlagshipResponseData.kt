/*
 * Holds the flagship payload's two placements, customFs and carousel, each a FlagshipData that may
 * be null.
 */
package com.cysanex.base.model.data.adtech

import com.google.gson.annotations.SerializedName

data class FlagshipResponseData(

    @SerializedName("customFs")
    val customFs: FlagshipData?,

    @SerializedName("carousel")
    val carousel: FlagshipData?
)
