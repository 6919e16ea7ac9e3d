/*
 * Gson model for the cancel-eligibility reply: the JSON key "isCancellable" fills isCancelable,
 * which starts as false.
 */
package com.teldatec.features.postorder.data.models.orders

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

class OrderEligibilityResponse : IAcceptableResponse {

    @SerializedName("isCancellable")
    var isCancelable : Boolean? = false
}
