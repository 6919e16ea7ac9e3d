/*
 * Gson-filled holder for express and standard delivery slots and an express time difference. It
 * exposes them read-only through DeliveryInfoContract, using getters that return the backing
 * mutable fields; unlike the other models here, it is not Parcelable.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import com.jalladex.carrefouruae.feature.pdp.domain.contract.DeliveryInfoContract
import com.google.gson.annotations.SerializedName

class DeliveryInfo : DeliveryInfoContract {

    @SerializedName("expressSlot")
    var mExpressSlot: DeliverySlot? = null

    @SerializedName("expressTimeDifference")
    var mExpressTimeDifference: String? = null

    @SerializedName("standardSlot")
    var mStandardSlot: DeliverySlot? = null
    override val expressSlotInfo: DeliverySlot?
        get() = mExpressSlot
    override val expressTimeDifference: String?
        get() = mExpressTimeDifference
    override val standardSlotInfo: DeliverySlot?
        get() = mStandardSlot

}
