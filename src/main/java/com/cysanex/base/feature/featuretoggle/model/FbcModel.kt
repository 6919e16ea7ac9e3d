/*
 * Gson model of an enabled flag plus a nullable icon string read from the JSON key icon.
 */
package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

data class FbcModel(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("icon") val iconUrl: String?
)
