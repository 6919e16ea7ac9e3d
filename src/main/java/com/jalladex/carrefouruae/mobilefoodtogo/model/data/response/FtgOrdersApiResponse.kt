/*
 * Models the orders API response as a base response whose item holds a nullable list of order
 * details.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response

import com.jalladex.persistence.data.base.BaseResponse
import com.google.gson.annotations.SerializedName

class FtgOrdersApiResponse : BaseResponse<FtgOrdersApiResponse.Item>() {
    /**
     * If the JSON has no "orders" key, Gson leaves the list null rather than empty.
     */
    data class Item(
        @SerializedName("orders")
        val orders: List<FtgOrderDetailsResponse.Item>?
    )
}
