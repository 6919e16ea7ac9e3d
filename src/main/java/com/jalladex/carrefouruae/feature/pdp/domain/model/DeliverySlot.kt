/*
 * Mutable Gson target for one delivery slot, holding its date, weekday, begin and end time, slot
 * code and position as strings. The three flags default to false, so a field missing from the JSON
 * reads as not expired, not available and not selected.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import com.google.gson.annotations.SerializedName

class DeliverySlot {
    @SerializedName("beginTime")
    var beginTime: String? = null

    @SerializedName("dayOfWeek")
    var dayOfWeek: String? = null

    @SerializedName("deliveryDate")
    var deliveryDate: String? = null

    @SerializedName("deliverySlotCode")
    var deliverySlotCode: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("expired")
    var expired: Boolean = false

    @SerializedName("expressDeliveryMessage")
    var expressDeliveryMessage: String? = null

    @SerializedName("isAvailable")
    var isAvailable: Boolean = false

    @SerializedName("pos")
    var pos: String? = null

    @SerializedName("selected")
    var selected: Boolean = false
}
