/*
 * Response envelope wrapping a DeliverySlot under "data"; data stays null when that key is absent.
 */
package com.jalladex.carrefouruae.data.model.deliverySlot

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class DeliverySlotData(
    @SerializedName("data")
    val data: DeliverySlot? = null
) : IAcceptableResponse
