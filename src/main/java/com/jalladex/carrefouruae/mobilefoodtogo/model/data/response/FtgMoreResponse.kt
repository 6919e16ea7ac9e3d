/*
 * Gson reads a payload that BaseResponse exposes as a list of Item, each holding a key, message,
 * resource name and title as non-nullable strings.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response

import com.jalladex.persistence.data.base.BaseResponse
import com.google.gson.annotations.SerializedName

class FtgMoreResponse : BaseResponse<List<FtgMoreResponse.Item>>() {
    data class Item(
        @SerializedName("key")
        val key: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("resName")
        val resName: String,
        @SerializedName("title")
        val title: String
    )
}
