/*
 * Serializable record of the chosen delivery slot together with its delivery area, message and
 * address.
 */
package com.jalladex.carrefouruae.data.model.deliverySlot

import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.DeliveryArea
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization also needs every non-transient field type here to be Serializable.
 */
class MySelectedSlot : Serializable, IAcceptableResponse {

    @SerializedName("selectedSlot")
    var selectedSlot: DeliverySlotLevel2? = null

    @SerializedName("deliveryArea")
    var deliveryArea: DeliveryArea? = null

    @SerializedName("deliveryMessage")
    var deliveryMessage: String? = null

    @SerializedName("deliveryAddress")
    var deliveryAddress: Address? = null

    /**
     * Defaults to true, so validation stays required unless the JSON or a caller sets it false.
     */
    @SerializedName("slotValidationRequired")
    var slotValidationRequired: Boolean = true

}
