/*
 * Turns timestamps into formatted strings and builds pairs of start and end milliseconds for
 * today, yesterday, a past week and each month so far this year. Every range is computed in the
 * default time zone returned by Calendar.getInstance. All range methods rely on setMinTime and
 * setMaxTime, which change a Calendar in place. For that reason a start value has to be read
 * before setMaxTime runs on the same Calendar. The formatting and parsing helpers catch exceptions
 * and return "" or 0 instead of throwing.
 */
package com.teldatec.identity.ui.utils

import android.content.Context
import app.locale.LocaleHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.Pair
import app.logging.Logger

class DateAndTimeUtils {
    companion object {
        /**
         * The locale is fixed to English by default, so the output does not follow the device
         * language. An invalid pattern is caught, and the method then returns "".
         */
        fun getDateThroughTimeStamp(timestamp: Long, dateFormat: String, locale: Locale = Locale.ENGLISH): String {
            try {
                val netDate = Date(timestamp)
                val sdf = SimpleDateFormat(dateFormat, locale)
                return sdf.format(netDate)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * Works like the overload above, but takes the locale from LocaleHelper for the given
         * context.
         */
        @Deprecated("Support for ar locale removed , Enable this ")
        fun getDateThroughTimeStamp(context: Context, timestamp: Long, dateFormat: String): String {
            try {
                val netDate = Date(timestamp)
                val sdf = SimpleDateFormat(dateFormat, LocaleHelper.getLocale(context))
                return sdf.format(netDate)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }


        /**
         * Calendar.MONTH is zero-based, so January is 0 and December is 11.
         */
        private fun getCurrentMonth():Int{
            val calendar: Calendar = Calendar.getInstance()
            return calendar.get(Calendar.MONTH)
        }

        /**
         * The day is set to 1 before the month changes, so a lenient Calendar cannot roll over.
         * For example, the 31st moved into February would otherwise become a date in March.
         */
        private fun getFirstDayOfMonthTimeStamp(month: Int): Long{
            val today: Calendar = Calendar.getInstance()
            today.set(Calendar.DAY_OF_MONTH, 1)
            today.set(Calendar.MONTH, month)
            today.set(Calendar.DAY_OF_MONTH, today.getActualMinimum(Calendar.DAY_OF_MONTH))
            setMinTime(today)
            return today.timeInMillis
        }

        /**
         * getActualMaximum depends on the month and the current year, so month 1 gives 28, or 29
         * in a leap year.
         */
        private fun getLastDayOfMonthTimeStamp(month: Int): Long{
            val today: Calendar = Calendar.getInstance()
            today.set(Calendar.DAY_OF_MONTH, 1)
            today.set(Calendar.MONTH, month)
            today.set(Calendar.DAY_OF_MONTH, today.getActualMaximum(Calendar.DAY_OF_MONTH))
            setMaxTime(today)
            return today.timeInMillis
        }

        /**
         * The start is read before setMaxTime changes the same Calendar to 23:59:59.999.
         */
        fun getTodayTimeRange(): Pair<Long, Long>{
            val today = Date()
            val todayWithZeroTime = Calendar.getInstance()
            todayWithZeroTime.time = today
            setMinTime(todayWithZeroTime)
            val startTime = todayWithZeroTime.timeInMillis
            setMaxTime(todayWithZeroTime)
            return Pair(startTime, todayWithZeroTime.timeInMillis)
        }



        /**
         * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting it lands on the Saturday
         * before the current week, and 7*offset more days go back further. From a Wednesday on the
         * 15th with offset 1, the Calendar moves back 4+7=11 days to Saturday the 4th. The result
         * runs from the 4th at 00:00 to Friday the 10th at 23:59:59.999.
         */
        fun getWeeksTimeRange(offset: Int = 1): Pair<Long, Long>{
            val cal = Calendar.getInstance()
            cal.add(
                Calendar.DAY_OF_MONTH, -cal.get(
                    Calendar.DAY_OF_WEEK) -7*offset )
            setMinTime(cal)
            val startTime = cal.timeInMillis
            setMaxTime(cal)
            // setMaxTime has already run, so adding 6 days keeps the time at 23:59:59.999 on the
            // end day.
            cal.add(Calendar.DAY_OF_MONTH,6)
            val endTime = cal.timeInMillis
            return Pair(startTime, endTime)
        }


        fun getYesterdayTimeRange(): Pair<Long, Long>{
            val yesterday = Calendar.getInstance()
            // add() carries across month and year boundaries, so on the 1st this gives the last
            // day of the previous month.
            yesterday.add(Calendar.DAY_OF_MONTH, -1)
            setMinTime(yesterday)
            val startDate = yesterday.timeInMillis;
            setMaxTime(yesterday)
            return Pair(startDate, yesterday.timeInMillis)
        }


        /**
         * Only the time fields change; the date stays the same.
         */
        private fun setMaxTime(todayWithZeroTime:Calendar) {
            todayWithZeroTime[Calendar.HOUR_OF_DAY] = 23
            todayWithZeroTime[Calendar.MINUTE] = 59
            todayWithZeroTime[Calendar.SECOND] = 59
            todayWithZeroTime[Calendar.MILLISECOND] = 999
        }



        private fun setMinTime(todayWithZeroTime:Calendar) {
            todayWithZeroTime[Calendar.HOUR_OF_DAY] = 0
            todayWithZeroTime[Calendar.MINUTE] = 0
            todayWithZeroTime[Calendar.SECOND] = 0
            todayWithZeroTime[Calendar.MILLISECOND] = 0
        }

        /**
         * The list runs from the current month down to January, newest first. In March (month 2)
         * it holds three pairs: March, February and January of the current year.
         */
        fun getLastMonthsTimeRange(): List<Pair<Long, Long>>{

            val listPair = mutableListOf<Pair<Long, Long>>()
            val currentMonth = getCurrentMonth()
            for(month in currentMonth downTo 0){
                val startTime = getFirstDayOfMonthTimeStamp(month)
                val endTime = getLastDayOfMonthTimeStamp(month)
                listPair.add(Pair(startTime, endTime))
            }
            return listPair
        }

        /**
         * Returns 00:00 of the Saturday before the current week. For example, on Wednesday the
         * 15th it returns Saturday the 11th.
         */
        fun getThisWeeksTimeRange():Long{
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_MONTH, -cal.get(Calendar.DAY_OF_WEEK))
            setMinTime(cal)
            return cal.timeInMillis
        }

        fun getMonthName(context:Context, timestamp: Long): String {
            var date:String
            try {
                val cal: Calendar = Calendar.getInstance()
                cal.timeInMillis = timestamp
                // "MMMM" gives the full month name in the locale taken from the context.
                val formatter = SimpleDateFormat("MMMM", LocaleHelper.getLocale(context))
                date = formatter.format(cal.time)
            }catch (ex:Exception){
                date = ""
            }
            return date
        }

        /**
         * The result is zero-based. If an exception is caught, it is 0, the same value as January.
         */
        fun getMonthInNumber(timestamp: Long): Int {
            var month: Int = 0
            try {
                val cal: Calendar = Calendar.getInstance()
                cal.timeInMillis = timestamp
                month = cal.get(Calendar.MONTH)
            } catch (ex: Exception) {
            }
            return month
        }

        fun getYearFromTimeStamp(timestamp: Long): Int {
            var year: Int = 0
            try {
                val cal: Calendar = Calendar.getInstance()
                cal.timeInMillis = timestamp
                year = cal.get(Calendar.YEAR)
            } catch (ex: Exception) {
            }
            return year
        }

        /**
         * Parses with fromFormat and formats again with toFormat, both in English. If parsing
         * fails, the exception is logged and "" is returned.
         */
        fun formatDate(srcDateString: String, fromFormat: String, toFormat: String): String {
            var retVal = ""
            try {
                val INPUT_DATE_FORMAT = SimpleDateFormat(fromFormat, Locale.ENGLISH)
                val OUTPUT_DATE_FORMAT = SimpleDateFormat(toFormat, Locale.ENGLISH)
                val date = INPUT_DATE_FORMAT.parse(srcDateString)
                retVal = OUTPUT_DATE_FORMAT.format(date)
                Logger.log("Input Date-" + srcDateString + " and output date is-" + retVal)
            } catch (e: Exception) {
                Logger.logException(e)
            }

            return retVal
        }
    }
}
