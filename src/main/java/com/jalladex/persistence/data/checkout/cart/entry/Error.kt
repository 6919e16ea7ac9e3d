/*
 * Describes one cart entry error as Gson-mapped data, pairing an OosOriginalProductDetail with a
 * SubstituteProductDetailResponse, a status code and a reason.
 */
package com.jalladex.persistence.data.checkout.cart.entry

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("original")
    val original: OosOriginalProductDetail?,
    @SerializedName("substitute")
    val substitute: SubstituteProductDetailResponse?,
    @SerializedName("statusCode")
    val statusCode: String?,
    @SerializedName("reason")
    val reason: String?
)
