/*
 * Holds a nullable alert title and message, a title and a url, each mapped by Gson from the JSON
 * key of the same name.
 */
package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

data class ThirdPartyServiceConfig(
    @SerializedName("alertMessage")
    val alertMessage: String?,
    @SerializedName("alertTitle")
    val alertTitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
)
