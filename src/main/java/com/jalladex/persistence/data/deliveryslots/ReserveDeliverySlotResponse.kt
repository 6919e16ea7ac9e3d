package com.jalladex.persistence.data.deliveryslots

import com.google.gson.annotations.SerializedName
import com.jalladex.persistence.data.base.ErrorResponse

/**
 * Reply to reserving a slot or setting the cart's address; on failure the body lists the errors.
 */
class ReserveDeliverySlotResponse {
    @SerializedName("errors")
    var errors: List<ErrorResponse>? = null
}
