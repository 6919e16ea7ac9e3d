/*
 * Wraps a flagship response: a meta block plus a data payload of custom and carousel placements.
 */
package com.cysanex.base.model.data.adtech

import com.jalladex.persistence.data.base.Meta
import com.google.gson.annotations.SerializedName

data class CriteoFlagshipResponse(

    @SerializedName("meta")
    var meta: Meta? = Meta(),

    @SerializedName("data")
    var data: FlagshipResponseData?
)
