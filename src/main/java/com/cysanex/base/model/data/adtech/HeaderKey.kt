/*
 * Wraps one header name from a placement's headerKey list.
 */
package com.cysanex.base.model.data.adtech

import com.google.gson.annotations.SerializedName

data class HeaderKey(

    @SerializedName("headerName")
    val headerName: String?
)
