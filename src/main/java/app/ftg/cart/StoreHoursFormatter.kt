package app.ftg.cart

import com.cysanex.base.utils.DateUtils

/**
 * Store hours as shown to the user: the API's "HH:mm:ss" in 12-hour form with a trailing space,
 * e.g. "08:00:00" becomes "08:00 ", to which the closed-kitchen text (buildBoldTextWithDynamicValue)
 * appends its "AM".
 */
object StoreHoursFormatter {
    fun convertToFullTime(time: String?): String = DateUtils.convertDateFormat(time, "HH:mm:ss", "hh:mm ")
}
