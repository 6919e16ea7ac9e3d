/*
 * Gson fills this mutable slot holder field by field from a JSON object, matching keys through
 * each SerializedName; nested objects become DeliverySlot and BusyStatusInfo.
 */
package com.cysanex.base.basefeatures.deliveryslot.remote

import com.jalladex.persistence.data.deliveryslots.DeliverySlot
import com.google.gson.annotations.SerializedName

class DeliverySlotInfo {

    /**
     * Nullable but defaults to false, so a missing key reads false while an explicit JSON null
     * yields null.
     */
    @SerializedName("isAvailable")
    var isAvailable: Boolean? = false

    @SerializedName("beginTime")
    var beginTime: String? = null

    @SerializedName("dayOfWeek")
    var dayOfWeek: String? = null

    @SerializedName("deliveryDate")
    var deliveryDate: String? = null

    @SerializedName("deliveryPromise")
    var deliveryPromise: String? = null

    @SerializedName("deliverySlotCode")
    var deliverySlotCode: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    /**
     * Non-null Boolean, so a missing key keeps false.
     */
    @SerializedName("expired")
    var expired: Boolean = false

    @SerializedName("pos")
    var pos: String? = null

    @SerializedName("selected")
    var selected: Boolean = false

    @SerializedName("nextAvailableSlot")
    var nextAvailableSlot: DeliverySlot? = null

    @SerializedName("formattedSlot")
    var formattedSlot: String? = null

    /**
     * The JSON key is busyStatus, not the property name; only the annotation value controls the
     * mapping.
     */
    @SerializedName("busyStatus")
    var busyStatusInfo: BusyStatusInfo? = null

    @SerializedName("expressDeliveryMessage")
    var expressDeliveryMessage: String? = null

    @SerializedName("serviceDeliveryMessage")
    var serviceDeliveryMessage: String? = null

    @SerializedName("expressTimeDifference")
    var expressTimeDifference: String? = null

}
