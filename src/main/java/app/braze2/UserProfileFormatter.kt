/*
 * Converts user profile values for Braze: category codes to tags, titles to genders, date-of-birth
 * strings to day, month and year, and timestamps to day-level dates and headers. Parse failures
 * are logged and give null.
 */
package app.braze2

import app.logging.Logger
import com.appboy.enums.Gender
import com.appboy.enums.Month
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object UserProfileFormatter {
    @JvmStatic
    fun mapCategoryToTag(category: String?): String {
        // Matching is exact and case-sensitive; null or any other code gives an empty string.
        return when (category) {
            "FOOD" -> "food"
            "NON_FOOD" -> "non_food"
            "MIX_CART" -> "food_non_food"
            else -> ""
        }
    }

    // Timestamp is in seconds; the time of day is dropped.
    fun truncateToDay(timestamp: Long): Date? {
        try {
            val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            // Seconds are multiplied by 1000 for Date; formatting to day precision and parsing
            // back yields midnight of that day in the default time zone.
            val formattedDate = sdf.format(Date(timestamp * 1000))
            return sdf.parse(formattedDate)
        } catch (e: ParseException) {
            Logger.logException(e)
        }
        return null
    }

    fun parseDateOfBirth(dob: String, dateFormat: String): Triple<Int, Month, Int>? {
        // An empty string returns null without logging anything.
        if (dob.isNotEmpty()) {
            val dateFormatter = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            try {
                calendar.time = dateFormatter.parse(dob)
                return Triple(
                    calendar.get(Calendar.DAY_OF_MONTH),
                    Month.getMonth(calendar.get(Calendar.MONTH)),
                    calendar.get(Calendar.YEAR)
                )
            } catch (e: ParseException) {
                Logger.logException(e)
            }
        }
        return null
    }

    fun genderFromTitle(title: String): Gender {
        return when (title) {
            "Ms", "Mrs" -> Gender.FEMALE
            "Mr" -> Gender.MALE
            else -> Gender.UNKNOWN
        }
    }

    fun formatDayHeader(date: Date): String? {
        try {
            val dateForMatting = SimpleDateFormat("EEE dd MMM", Locale.ENGLISH)
            return dateForMatting.format(date)
        } catch (e: ParseException) {
            Logger.logException(e)
        }
        return null
    }
}
