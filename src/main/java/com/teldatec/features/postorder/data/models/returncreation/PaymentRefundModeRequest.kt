/*
 * Builds the request body for fetching refund payment modes from the return flow's
 * ReturnRequestState, copying the consignment code, return method id and reason code, and wrapping
 * one return item in a list.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName
import postorder.returns.state.ReturnRequestState

data class PaymentRefundModeRequest(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("returnMethod")
    var returnMethod: String? = null,
    @SerializedName("returnReason")
    var returnReason: String? = null,
    @SerializedName("returnItems")
    var returnItems: List<ReturnItem>? = null,
) {
    companion object {
        /**
         * Always yields exactly one ReturnItem, filled from the state's returnRequestId and
         * refundAmount.
         */
        fun getRequestData(dataHolder: ReturnRequestState): PaymentRefundModeRequest {
            // Only the first and fifth ReturnItem arguments are given; the rest keep their defaults
            val returnItems = listOf(
                ReturnItem(
                    productCode = dataHolder.returnRequestId,
                    actualReturnQty = dataHolder.refundAmount,
                )
            )
            // Each safe call gives null when its parent is null, so a state with no consignment,
            // method or reason sends that field as null.
            return PaymentRefundModeRequest(
                code = dataHolder.consignment?.code,
                returnMethod = dataHolder.returnMethod?.id,
                returnReason = dataHolder.selectedReason?.reasonCode,
                returnItems = returnItems
            )
        }
    }
}
