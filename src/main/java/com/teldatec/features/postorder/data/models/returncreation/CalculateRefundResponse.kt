/*
 * Holds the result of a refund calculation as keyed JSON fields. Every field is nullable and
 * defaults to null, so any key missing from the response stays null.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName

data class CalculateRefundResponse(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("pickUPCost")
    var pickUPCost: Double? = null,

    @SerializedName("totalRefundAmount")
    var totalRefundAmount: Double? = null,

    @SerializedName("refundAmount")
    var refundAmount: Double? = null,

    @SerializedName("displayInvoice")
    var displayInvoice: Boolean? = null,

    @SerializedName("sharePoints")
    var sharePoints: String? = null
)
