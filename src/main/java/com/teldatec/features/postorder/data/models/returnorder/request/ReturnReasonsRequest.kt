/*
 * Gson-serialized body with an optional order code and an optional list of product code strings.
 */
package com.teldatec.features.postorder.data.models.returnorder.request

import com.google.gson.annotations.SerializedName

class ReturnReasonsRequest(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("products")
    var products: List<String>? = null
)
