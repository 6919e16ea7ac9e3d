/*
 * Holds an optional title and subtitle, filled by Gson from JSON keys.
 */
package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

data class NoSearchResultConfig(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?
)
