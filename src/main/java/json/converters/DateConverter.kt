/*
 * Converts between nullable epoch milliseconds and nullable Date, mapping null to null both ways.
 */
package json.converters

import java.util.Date

open class DateConverter {

    fun toDate(millis: Long?): Date?{
        return if (millis == null) null else Date(millis)
    }

    fun toEpochMillis(date: Date?): Long?{
        return date?.time
    }
}
