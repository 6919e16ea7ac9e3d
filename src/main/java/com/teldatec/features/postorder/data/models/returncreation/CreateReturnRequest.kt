/*
 * Builds the request body that creates a return from a ReturnRequestState and an optional list of
 * image strings. getRequestData copies the consignment code, reason, refund mode, return method
 * and location contact from the state. It takes the amounts and sharePoints from the state's
 * createReturnResponse and builds one return item through getReturnItems. getRequestData leaves
 * email, pickUpLocation and rma null.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName
import postorder.returns.state.ReturnRequestState

class CreateReturnRequest {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("contactName")
    var contactName: String? = null

    @SerializedName("contactNumber")
    var contactNumber: String? = null

    /**
     * This property has no SerializedName, so Gson uses the property name as the key.
     */
    var email: String? = null

    @SerializedName("images")
    var images: ArrayList<String>? = null

    @SerializedName("pickUPCost")
    var pickUPCost: Double? = null

    var pickUpLocation: String? = null

    @SerializedName("refundAmount")
    var refundAmount: Double? = null

    @SerializedName("refundPaymentType")
    var refundPaymentType: String? = null

    @SerializedName("returnItems")
    var returnItems: List<ReturnItem>? = null

    @SerializedName("returnMethod")
    var returnMethod: String? = null

    @SerializedName("returnReason")
    var returnReason: String? = null

    @SerializedName("rma")
    var rma: String? = null

    @SerializedName("sharePoints")
    var sharePoints: String? = null

    @SerializedName("totalRefundAmount")
    var totalRefundAmount: Double? = null

    companion object {
        /**
         * Builds one item, like the item in CalculateRefundRequest. This item also carries the
         * reason code and the comment.
         */
        private fun getReturnItems(state: ReturnRequestState): List<ReturnItem> {
            // Despite its name, this value is the returnRequestId, and it is sent as productCode.
            val reason = state.returnRequestId
            val price = state.refundAmount
            // Truncates toward zero, so 3.7 becomes 3. A null refundAmount stays null.
            val qty = state.refundAmount?.toLong()
            val returnReasonCode = state.selectedReason?.reasonCode
            val additionalComment = state.comment
            return listOf(
                ReturnItem(
                    productCode = reason,
                    returnQty = qty,
                    refundAmount = price,
                    returnReason = returnReasonCode,
                    comment = additionalComment
                )
            )
        }

        fun getRequestData(
            dataHolder: ReturnRequestState,
            imageList: ArrayList<String>?,
        ): CreateReturnRequest {
            // Each field starts null and is assigned through safe calls, so a missing state part
            // yields a null field and no exception.
            val createReturnRequest = CreateReturnRequest()

            // Consignment code
            createReturnRequest.code = dataHolder.consignment?.code

            // Return reason
            createReturnRequest.returnReason = dataHolder.selectedReason?.reasonCode

            // Refund payment type
            createReturnRequest.refundPaymentType = dataHolder.refundMode?.id

            // Return Method
            createReturnRequest.returnMethod = dataHolder.returnMethod?.id

            // Contact Details
            createReturnRequest.contactName = dataHolder.order?.location?.name
            // Both contact values come from the order's location, so a null order or location
            // clears both of them.
            createReturnRequest.contactNumber = dataHolder.order?.location?.contactNumber

            // pickupCost
            createReturnRequest.pickUPCost = dataHolder.createReturnResponse?.pickUPCost

            // totalRefundAmount
            createReturnRequest.totalRefundAmount = dataHolder.createReturnResponse?.totalRefundAmount

            // refundAmount
            createReturnRequest.refundAmount = dataHolder.createReturnResponse?.refundAmount

            //  sharePoints
            createReturnRequest.sharePoints = dataHolder.createReturnResponse?.sharePoints

            // Return Items
            createReturnRequest.returnItems = getReturnItems(dataHolder)

            // Images List
            createReturnRequest.images = imageList
            // images is null whenever the caller passes a null imageList.
            return createReturnRequest
        }
    }
}
