/*
 * Gson container of per-item return eligibility. isMaxReturnableValid finds the item whose "dd MMM
 * yyyy" returnableBy parses to the latest date, then compares that date with today.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.cysanex.base.utils.DateUtils
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.TimeZone

class ReturnableItems {
    @SerializedName("returnItemsEligibility") var returnItemsEligibility: List<Returnable>? = null

    // True when the latest returnable-by date among the items is today or later.
    fun isMaxReturnableValid(): Boolean {
        val maxReturnableDate = returnItemsEligibility
                ?.filter { it.returnableBy.isNullOrEmpty().not() }
                ?.maxByOrNull { DateUtils.parseDate(it.returnableBy, "dd MMM yyyy")?.time?:0 }?.returnableBy
        return when {
            maxReturnableDate.isNullOrEmpty() -> false
            else -> {
                // Formatting the current time as "dd MMM yyyy" and parsing it back drops the time
                // of day, so an item due today compares equal rather than earlier.
                val todayDate = DateUtils.parseDate(
                    DateUtils.convertDateFormat(Date().toString(), "EEE MMM dd HH:mm:ss z yyyy", "dd MMM yyyy", TimeZone.getDefault()),
                    "dd MMM yyyy"
                )
                return DateUtils.parseDate(maxReturnableDate, "dd MMM yyyy")?.let { returnableDate ->
                    returnableDate.after(todayDate) || returnableDate == todayDate
                } ?: false
            }
        }
    }
}
