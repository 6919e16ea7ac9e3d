/*
 * Result of an order-cancel request. `status` starts false, so it stays false unless the response
 * sets it.
 */
package com.teldatec.features.postorder.data.models.orders

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

class OrderCancelResponse : IAcceptableResponse {

    @SerializedName("status")
    var status: Boolean? = false

    @SerializedName("message")
    var message: String? = null

}
