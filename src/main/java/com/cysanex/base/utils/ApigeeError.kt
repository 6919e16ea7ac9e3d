/*
 * Gson model mapping an error body's optional "meta" field, null when absent.
 */
package com.cysanex.base.utils

import com.google.gson.annotations.SerializedName

data class ApigeeError(
    @SerializedName("meta") val meta: ApigeeErrorMeta? = null
)
