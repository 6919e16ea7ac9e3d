/*
 * Request body, serialized by Gson, that names an order code and the items whose return methods
 * are requested.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName

data class ReturnMethodRequest(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("returnItems")
    var returnItems: List<ReturnItem>? = null
) {
    companion object {
        /**
         * Builds a request with orderId as code and a single item that holds only productCode; the
         * other item fields stay null.
         */
        fun getRequestData(orderId: String?, productCode: String?): ReturnMethodRequest {
            return ReturnMethodRequest(
                orderId,
                returnItems = listOf(ReturnItem(productCode = productCode))
            )
        }
    }
}
