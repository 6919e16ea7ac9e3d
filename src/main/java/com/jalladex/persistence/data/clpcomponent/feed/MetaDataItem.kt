/*
 * Gson model of one meta_data entry, pairing a numeric id with its clp_type.
 */
package com.jalladex.persistence.data.clpcomponent.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MetaDataItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("clp_type") val clpType: String? = null
)
