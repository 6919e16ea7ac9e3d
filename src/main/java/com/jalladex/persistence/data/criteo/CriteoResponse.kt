/*
 * Models the response envelope: metadata plus a list of CriteoData entries.
 */
package com.jalladex.persistence.data.criteo

import com.google.gson.annotations.SerializedName
import com.jalladex.persistence.data.base.Meta

/**
 * data defaults to an empty list, so a missing key yields no entries.
 */
data class CriteoResponse(
    @SerializedName("meta")
    var meta: Meta? = Meta(),
    @SerializedName("data")
    var data: ArrayList<CriteoData> = arrayListOf()
)
