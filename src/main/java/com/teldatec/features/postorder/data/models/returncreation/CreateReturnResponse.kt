/*
 * Holds the server's reply to a return creation, filled by Gson from the JSON keys named in each
 * annotation; every field is nullable with a null default, so keys missing from the payload stay
 * null.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName

/**
 * pickUpLocation has no annotation, so Gson matches it by its own name; it and the three amounts
 * are var, so they can be changed after parsing.
 */
data class CreateReturnResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("returnReason") val returnReason: String? = null,
    @SerializedName("refundPaymentType") val refundPaymentType: String? = null,
    @SerializedName("returnMethod") val returnMethod: String? = null,
    @SerializedName("contactName") val contactName: String? = null,
    @SerializedName("contactNumber") val contactNumber: String? = null,
    @SerializedName("rma") val rma: String? = null,
    @SerializedName("pickUPCost") var pickUPCost: Double? = null,
    @SerializedName("totalRefundAmount") var totalRefundAmount: Double? = null,
    @SerializedName("refundAmount") var refundAmount: Double? = null,
    @SerializedName("sharePoints") val sharePoints: String? = null,
    @SerializedName("images") val images: ArrayList<String>? = null,
    @SerializedName("returnItems") val returnItems: List<ReturnItem>? = null,
    @SerializedName("emailId") val emailId: String? = null,
    var pickUpLocation: String? = null
)
