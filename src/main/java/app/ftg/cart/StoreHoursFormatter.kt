package app.ftg.cart

import com.cysanex.base.utils.DateUtils

/**
 * Store hours as shown to the user: the API's "HH:mm:ss" in 12-hour form, e.g. "08:00:00"
 * becomes "08:00 AM".
 */
object StoreHoursFormatter {
    fun convertToFullTime(time: String?): String = DateUtils.convertDateFormat(time, "HH:mm:ss", "hh:mm a")
}
