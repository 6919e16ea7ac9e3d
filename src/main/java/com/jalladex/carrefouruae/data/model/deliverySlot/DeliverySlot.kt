/*
 * Gson model pairing the currently reserved delivery slot with the list of available slot days.
 */
package com.jalladex.carrefouruae.data.model.deliverySlot

import com.jalladex.persistence.data.checkout.slot.AllDeliverySlots
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2
import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave either field null.
 */
data class DeliverySlot(
    @SerializedName("reservedSlot")
    val reservedSlot: DeliverySlotLevel2? = null,

    @SerializedName("slots")
    val slots: List<AllDeliverySlots>? = null
)
