/*
 * Holds the request body for a refund calculation, with each field sent under its SerializedName
 * key. getRequestData fills it from a ReturnRequestState through safe calls, so a missing part of
 * the state leaves only its own field null.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName
import postorder.returns.state.ReturnRequestState

data class CalculateRefundRequest(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("returnMethod")
    var returnMethod: String? = null,

    @SerializedName("refundPaymentType")
    var refundPaymentType: String? = null,

    @SerializedName("returnReason")
    var returnReason: String? = null,

    @SerializedName("returnItems")
    var returnItems: List<ReturnItem>? = null,
) {
    companion object {
        fun getRequestData(dataHolder: ReturnRequestState): CalculateRefundRequest {
            // returnItems always holds exactly one item. toLong truncates toward zero, so a
            // refundAmount of 2.9 gives a returnQty of 2, and a null refundAmount makes both
            // values null.
            return CalculateRefundRequest(
                code = dataHolder.consignment?.code,
                returnMethod = dataHolder.returnMethod?.id,
                refundPaymentType = dataHolder.refundMode?.id,
                returnReason = dataHolder.selectedReason?.reasonCode,
                returnItems = listOf(
                    ReturnItem(
                        productCode = dataHolder.returnRequestId,
                        returnQty = dataHolder.refundAmount?.toLong(),
                        refundAmount = dataHolder.refundAmount
                    )
                )
            )
        }

    }
}
