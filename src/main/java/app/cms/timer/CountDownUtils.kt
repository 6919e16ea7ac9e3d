/*
 * Stateless countdown helpers: time left until a UTC timestamp, and singular or plural label
 * choice.
 */
package app.cms.timer

import com.cysanex.base.utils.DateUtils
import java.util.Calendar

/**
 * Utils class of countdown timer
 */
object CountDownUtils {

    private fun isSingleDigit(value: String) = value == "01" || value == "1"

    fun millisUntil(utcDateTime: String?): Long {
        val timeInMillis = Calendar.getInstance().timeInMillis
        // A past or unparsed-earlier time gives a negative result, which callers treat as expired.
        return DateUtils.parseUtcToMillis(utcDateTime, "yyyy-MM-dd'T'HH:mm") - timeInMillis
    }

    /**
     * Only "01" or "1" picks singularText, so "00" and "02" both get pluralText.
     */
    fun pluralLabel(date: String, singularText: String,
                             pluralText: String) = if (isSingleDigit(date)) singularText else pluralText
}
