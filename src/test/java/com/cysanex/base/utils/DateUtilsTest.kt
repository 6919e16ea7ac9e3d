/*
 * Checks the DateUtils helpers under Robolectric. It covers date ranges with day ordinals, parse
 * failures that come back as null or 0, and relative "time ago" strings taken from the app's
 * resources. Each test calls the helpers directly, and only getTimeAgo needs a Context.
 */
package com.cysanex.base.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {

    @Test
    fun dateRangeDropsTheOffsetAndTakesTheOrdinalOfEachDay() {
        // Month abbreviations such as "Oct" depend on the default locale, so it is pinned before
        // any formatting.
        Locale.setDefault(Locale.ENGLISH)
        // The pattern has no zone field, and the expected text shows that the "+04:00" suffix
        // moves neither day.
        val format = "yyyy-MM-dd'T'HH:mm:ss"
        assertEquals(
            "Oct 12th - Oct 21st 2015",
            DateUtils.formatDateRange("2015-10-12T10:00:00+04:00", "2015-10-21T10:00:00+04:00", format)
        )
        // An empty start gives an empty left side instead of a failure. The year is printed once,
        // after the end date.
        assertEquals(" - Oct 23rd 2015", DateUtils.formatDateRange("", "2015-10-23T10:00:00", format))
        // 11 and 12 (the 12 from the range above) take "th", although their last digits would give
        // "st" and "nd". 22 follows its last digit.
        assertEquals("th", DateUtils.getOrdinalSuffix(11))
        assertEquals("nd", DateUtils.getOrdinalSuffix(22))
        // A day past 31 throws. runCatching turns the throw into its message, so the exact text
        // can be compared.
        assertEquals("illegal day of month: 32", runCatching { DateUtils.getOrdinalSuffix(32) }.exceptionOrNull()?.message)
    }

    @Test
    fun parsingFailuresGiveNullOrZero() {
        // The output is day/month/year without zero padding, so 2016-01-05 becomes 5/1/2016.
        assertEquals("5/1/2016", DateUtils.formatDayMonthYear("2016-01-05", "yyyy-MM-dd"))
        // Text that does not match the pattern gives null instead of an exception.
        assertNull(DateUtils.formatDayMonthYear("05.01.2016", "yyyy-MM-dd"))
        // Unparseable input gives 0. The next line shows the parse is in UTC: one day after the
        // epoch is 24 × 3,600,000 = 86,400,000 ms, with no local offset added.
        assertEquals(0L, DateUtils.parseUtcToMillis("", "yyyy-MM-dd"))
        assertEquals(86_400_000L, DateUtils.parseUtcToMillis("1970-01-02", "yyyy-MM-dd"))
        // A null input pattern gives null, not a default pattern.
        assertNull(DateUtils.convertDateFormat("2016-01-05", null, "dd MMM"))
        assertEquals("05 Jan", DateUtils.convertDateFormat("2016-01-05", "yyyy-MM-dd", "dd MMM"))
    }

    @Test
    fun timeAgoTakesTheLargestUnitThatFits() {
        val context = RuntimeEnvironment.getApplication()
        // 90,000,000 ms is 25 hours. The day unit already fits, so the hour left over is dropped.
        assertEquals("1 day Ago", DateUtils.getTimeAgo(context, 90_000_000L))
        // 7,300,000 ms is about 2.03 hours, and whole hours are shown.
        assertEquals("2 hours Ago", DateUtils.getTimeAgo(context, 7_300_000L))
        // 999 ms is below the smallest unit used, so the "Just now" text is returned.
        assertEquals("Just now", DateUtils.getTimeAgo(context, 999L))
    }
}
