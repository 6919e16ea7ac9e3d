/*
 * Response envelope carrying, under "data", whether the default drawer should open; null when
 * absent.
 */
package com.jalladex.carrefouruae.data.model.deliverySlot

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class DeliverySlotOpenInfo(
    @SerializedName("data")
    val data: DeliverySlotOpenValue? = null
) : IAcceptableResponse
