/*
 * Gson model of an error body, each field read from the JSON key of the same name.
 */
package com.cysanex.base.utils

import com.google.gson.annotations.SerializedName

data class ApigeeErrorMeta(
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("detail") val detail: String?
)
