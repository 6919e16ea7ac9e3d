package com.jalladex.carrefouruae.data.model.deliverySlot

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.jalladex.persistence.data.checkout.slot.AllDeliverySlots
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2
import com.cysanex.base.utils.DateUtils
import com.google.gson.annotations.SerializedName

class AvailableDeliverySlots : IAcceptableResponse {
    @SerializedName("preferredSlotRange")
    val preferredSlotRange = 0

    @SerializedName("maxDeliverySlots")
    val maxDeliverySlots = 0

    @SerializedName("nextAvailableDeliverySlot")
    val nextAvailableDeliverySlot: DeliverySlotLevel2? = null

    @SerializedName("slots")
    val slots: List<AllDeliverySlots>? = null

    /**
     * @param isFromOrderStatus whether the weekday of the next available slot is converted first
     * @return position in @slots of the day of @nextAvailableDeliverySlot,
     * or the first index (0) if there is no next available slot or no matching day
     */
    fun findNearestAvailableDayPosition(isFromOrderStatus: Boolean = false): Int {
        nextAvailableDeliverySlot?.let {
            // Keeps only the text before the first space, so a date with a time part matches a key
            // by date alone. With no space, the whole string is kept.
            val formattedDateForParsingMillisecond = it.deliveryDate.substringBefore(" ")
            val dayOfWeekToSearch =
                    if (isFromOrderStatus) DateUtils.toEnglishWeekday(it.dayOfWeek)
                    else it.dayOfWeek
            slots?.forEachIndexed { index, allDeliverySlots ->
                if (allDeliverySlots.key.contains("$dayOfWeekToSearch $formattedDateForParsingMillisecond")) {
                    // This exits the whole function, not just the lambda, so the first matching
                    // key wins over any later duplicates.
                    return index
                }
            }
        }
        return 0
    }
}
