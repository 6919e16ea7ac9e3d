/*
 * Gson-serialized body with an optional order code and a list of plain product code strings.
 */
package com.teldatec.features.postorder.data.models.returnorder.request

import com.google.gson.annotations.SerializedName

class ReturnableItemsBody(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("products")
    var products: List<String>? = null
)
