package com.cysanex.base.utils;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;
import static app.impression.LocalizedStringsKt.getContextString;

import android.content.Context;
import android.text.TextUtils;

import app.base.AppComponentHolder;
import com.cysanex.base.R;
import app.locale.LocaleHelper;
import app.logging.Logger2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utility class for commonly used date operations.
 *
 *  @see Calendar
 *  @see TimeZone
 *  @see SimpleDateFormat
 *  @see Date
 */
public class DateUtils {

    /**
     * Ordered largest to smallest because getTimeAgo takes the first unit that fits, and each
     * index must match the same index in the times_strings array. A month counts as 30 days and a
     * year as 365.
     */
    public static final List<Long> TIME_UNITS_MILLIS = Arrays.asList(
            DAYS.toMillis(365), // year
            DAYS.toMillis(30), // month
            DAYS.toMillis(1), // day
            HOURS.toMillis(1),
            MINUTES.toMillis(1),
            SECONDS.toMillis(1)
    );

    /**
     * Method to get string format of a date object
     *
     * @param format format pattern {@link SimpleDateFormat} for details about date format
     * @param date   The date object
     * @return the string representation of date object
     */
    public static String formatDate(String format, Date date) {
        // English names and digits whatever the device locale is. A null argument throws.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    public static String formatDateSafe(Date date, String format) {
        // Null input or a formatting failure gives an empty string, never null.
        String dateStr = "";
        if (format != null && date != null) {
            try {
                dateStr = new SimpleDateFormat(format, Locale.ENGLISH).format(date);
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        return dateStr;
    }

    /**
     * Method to get date object from string format
     *
     * @param format format pattern {@link SimpleDateFormat} for details about date format
     * @param date   date string
     * @return the date object or null if any error
     */
    public static Date parseDate(String date, String format) {
        Date result = null;
        // Any parse failure is logged and returns null. The pattern is read with the device
        // default locale and time zone.
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            result = dateFormat.parse(date);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return result;
    }

    public static Date parseUtcDate(String date, String format) {
        Date result = null;
        if (date != null && format != null) {
            try {
                DateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
                // Reads the text as UTC, so the instant returned does not depend on the device
                // zone.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                result = dateFormat.parse(date);
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        return result;
    }

    /**
     * Most of the time we are solely interested in creating date objects based on ints
     */
    public static Date createDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // The month is 0-based, so createDate(2015, 9, 12) is Oct 12 2015. The hour, minute and
        // second are never cleared and keep the current time.
        cal.set(year, month, day);
        return cal.getTime();
    }

    public static String formatDateRange(String fromDate, String toDate, String dateFormat) {
        String fDate = "";
        String tDate = "";
        if (!StringUtils.isBlank(fromDate)) {
            // Drops a "+" offset and everything after it before parsing, so the pattern need not
            // cover it. For example, "2015-10-12T10:00:00+04:00" becomes "2015-10-12T10:00:00".
            if (fromDate.contains("+")) {
                fromDate = fromDate.substring(0, fromDate.indexOf("+"));
            }
            fDate = formatDayOrdinal(fromDate, dateFormat);
        }
        if (!StringUtils.isBlank(toDate)) {
            if (toDate.contains("+")) {
                toDate = toDate.substring(0, toDate.indexOf("+"));
            }
            tDate = formatDayOrdinalWithYear(toDate, dateFormat);
        }
        // A blank side stays empty, so only a to-date gives " - Oct 12th 2015".
        return StringUtils.nullToEmpty(fDate) + " - " + StringUtils.nullToEmpty(tDate);

    }

    /**
     * Returns the current day of the month e.g 5 or 15
     */
    public static String getCurrentDayOfMonth() {
        // Day of month, starting at 1.
        return String.valueOf(Calendar.getInstance().get(Calendar.DATE));
    }

    public static int getCurrentMonth() {
        // 0-based, so January is 0.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * Returns the current year e.g 2015 or 2016
     */
    public static String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * Splits a date string on "-" or "/". If it contains neither, returns the current month and year.
     *
     * @param dateString
     * @return
     */
    public static String[] splitDateParts(String dateString) {

        if (dateString.contains("-")) {
            return dateString.split("-");
        } else if (dateString.contains("/")) {
            return dateString.split("/");
        }
        //default return current month and year
        return new String[]{String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1), String.valueOf(Calendar.getInstance().get(Calendar.YEAR))};
    }

    /**
     * Converts an Arabic weekday name to its English name
     *
     * @param dayOfWeek
     * @return
     */
    public static String toEnglishWeekday(String dayOfWeek) {
        // Unknown names give an empty string. A null name throws.
        switch (dayOfWeek) {
            case "الاثنين":
                return "Monday";
            case "الثلاثاء":
                return "Tuesday";
            case "الأربعاء":
                return "Wednesday";
            case "الخميس":
                return "Thursday";
            case "الجمعة":
                return "Friday";
            case "السبت":
                return "Saturday";
            case "الأحد":
                return "Sunday";
            default:
                return "";

        }
    }

    /**
     * Formats a time string as hour:minute followed by AM or PM
     *
     * @param englishTime
     * @return
     */
    public static String formatTimeOfDay(String englishTime, String timeFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(timeFormat, Locale.getDefault());
        String arabicTime = null;
        try {
            Date englishDate = formatter.parse(englishTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(englishDate);
            // AM_PM is 1 for PM. HOUR 0 shows as 12 and minutes are zero-padded, so 14:05 gives
            // "2:05 PM" and 12:30 gives "12:30 PM". A parse failure returns null.
            String AM_PM = calendar.get(Calendar.AM_PM) == 1 ? "PM" : "AM";
            int hour = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
            arabicTime = hour + ":" + String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MINUTE)) + " " + AM_PM;
        } catch (ParseException e) {
            Logger2.logException(e);
        }
        return arabicTime;
    }

    public static List<String> getTimeStrings(Context context) {
        // Read on every call. The order must match TIME_UNITS_MILLIS.
        return Arrays.asList(context.getResources().getStringArray(R.array.times_strings));
    }

    /**
     * Method to format date to manipulate the suffix
     *
     * @param format     the date format pattern
     * @param dateString the date string object
     * @return the month and day of the date with day suffix st, nd, rd, th. For e.g Oct 12th
     */
    public static String formatDayOrdinal(String dateString, String format) {

        Calendar cal = Calendar.getInstance();
        Date date = DateUtils.parseDate(dateString, format);
        if (date == null) return null;
        cal.setTime(date);
        Integer day = cal.get(Calendar.DATE);
        SimpleDateFormat sdf;
        // Days 11, 12 and 13 fall through to "th". If parsing fails, null is returned.
        // The output pattern has no locale, so month
        // names follow the device default.
        if (day == 1 || day == 21 || day == 31)
            sdf = new SimpleDateFormat("MMM d'st'");
        else if (day == 2 || day == 22)
            sdf = new SimpleDateFormat("MMM d'nd'");
        else if (day == 3 || day == 23)
            sdf = new SimpleDateFormat("MMM d'rd'");
        else
            sdf = new SimpleDateFormat("MMM d'th'");

        return sdf.format(date);
    }

    /**
     * Method to format date to manipulate the suffix
     *
     * @param format     the date format pattern
     * @param dateString the date string object
     * @return the month, day and year of the date with day suffix st, nd, rd, th. For e.g Oct 12th 2015
     */
    public static String formatDayOrdinalWithYear(String dateString, String format) {

        Calendar cal = Calendar.getInstance();
        Date date = DateUtils.parseDate(dateString, format);
        if (date == null) return null;
        cal.setTime(date);
        Integer day = cal.get(Calendar.DATE);
        SimpleDateFormat sdf;
        // Same suffix rule as formatDayOrdinal, with the year appended.
        if (day == 1 || day == 21 || day == 31)
            sdf = new SimpleDateFormat("MMM d'st' yyyy");
        else if (day == 2 || day == 22)
            sdf = new SimpleDateFormat("MMM d'nd' yyyy");
        else if (day == 3 || day == 23)
            sdf = new SimpleDateFormat("MMM d'rd' yyyy");
        else
            sdf = new SimpleDateFormat("MMM d'th' yyyy");

        return sdf.format(date);
    }

    /**
     * Method to format date time as day/month/year
     *
     * @param format     the date format pattern
     * @param dateString the date string object
     * @return the date as day/month/year with no time, or null if it can't be parsed
     */
    public static String formatDayMonthYear(String dateString, String format) {
        Date date = DateUtils.parseDateSafe(dateString, format);
        String formattedDate = null;
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // No zero padding and the month is shifted to 1-based, so 5 Jan 2016 gives "5/1/2016".
            formattedDate = cal.get(Calendar.DATE) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
        }
        return formattedDate;
    }

    public static boolean isInPast(Date date) {
        Date currentDate = new Date();
        // True only when date is strictly before now. A null date throws.
        return currentDate.after(date) && !currentDate.equals(date);
    }

    public static Date parseDateSafe(String date, String format) {
        Date result = null;
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            result = dateFormat.parse(date);
        } catch (NullPointerException | ParseException e) {
            Logger2.logException(e);
        }
        return result;
    }

    /**
     * Method to compare date with current date
     *
     * @param date the date to compare
     * @return true if the date falls on the current day
     */
    public static boolean isToday(Date date) {
        // Compares in the device zone. The formatters give a 1-based month while getCurrentMonth
        // is 0-based, hence the +1. A null date throws.
        SimpleDateFormat dayFormatter = new SimpleDateFormat("dd", Locale.ENGLISH);
        SimpleDateFormat monthFormatter = new SimpleDateFormat("MM", Locale.ENGLISH);
        SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        String day = dayFormatter.format(date.getTime());
        String month = monthFormatter.format(date.getTime());
        String year = yearFormatter.format(date.getTime());

        return Integer.parseInt(day) == Integer.parseInt(getCurrentDayOfMonth())
                && Integer.parseInt(month) == getCurrentMonth() + 1
                && year.equals(getCurrentYear());
    }

    public static String convertDateFormat(String dateString, String inputFormat, String outputFormat) {
        String result = null;
        if (dateString != null && inputFormat != null && outputFormat != null) {
            try {
                SimpleDateFormat input = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
                SimpleDateFormat output = new SimpleDateFormat(outputFormat, Locale.ENGLISH);
                result = output.format(input.parse(dateString));
                Logger2.log("Input Date-" + dateString + " and output date is-" + result);
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        return result;
    }

    /** As convertDateFormat, reading and writing the times in the given zone. */
    public static String convertDateFormat(String dateString, String inputFormat, String outputFormat, TimeZone timeZone) {
        String result = null;
        if (dateString != null && inputFormat != null && outputFormat != null) {
            try {
                SimpleDateFormat input = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
                SimpleDateFormat output = new SimpleDateFormat(outputFormat, Locale.ENGLISH);
                input.setTimeZone(timeZone);
                output.setTimeZone(timeZone);
                result = output.format(input.parse(dateString));
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        return result;
    }

    public static String convertDateFormatWithAppLocale(String dateString, String inputFormat, String outputFormat) {
        String result = null;
        if (dateString != null && inputFormat != null && outputFormat != null) {
            try {
                SimpleDateFormat input = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
                // Parsing stays English while the output uses the app language for month and day
                // names.
                SimpleDateFormat output = new SimpleDateFormat(outputFormat, LocaleHelper.Language.getLocale(AppComponentHolder.getContext()));
                result = output.format(input.parse(dateString));
                Logger2.log("Input Date-" + dateString + " and output date is-" + result);
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        return result;
    }

    public static String convertDateFormatWithTimeZone(String dateString, String inputFormat, String outputFormat, TimeZone timeZone) {
        String result = null;
        if (dateString != null && inputFormat != null && outputFormat != null && timeZone != null) {
            try {
                SimpleDateFormat input = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
                // The input is taken as UTC and rendered in timeZone, so "10:00" becomes "14:00"
                // for a UTC+4 zone.
                input.setTimeZone(TimeZone.getTimeZone("UTC"));
                SimpleDateFormat output = new SimpleDateFormat(outputFormat, Locale.ENGLISH);
                output.setTimeZone(timeZone);
                result = output.format(input.parse(dateString));
                Logger2.log("Input Date-" + dateString + " and output date is-" + result);
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        return result;
    }

    /**
     * Returns the localized week day name, where 1 is Monday and 7 is Sunday
     */
    public static String getWeekDayName(int day, Context context) throws Exception {
        // Numbering runs from 1 for Monday to 7 for Sunday, unlike Calendar.DAY_OF_WEEK, where 1
        // is Sunday.
        if (day < 1 || day > 7) throw new Exception("illegal day of week: " + day);
        String dayName = "";
        switch (day) {
            case 1:
                dayName = getContextString(context, R.string.week_day_monday);
                break;
            case 2:
                dayName = getContextString(context, R.string.week_day_tuesday);
                break;
            case 3:
                dayName = getContextString(context, R.string.week_day_wednesday);
                break;
            case 4:
                dayName = getContextString(context, R.string.week_day_thursday);
                break;
            case 5:
                dayName = getContextString(context, R.string.week_day_friday);
                break;
            case 6:
                dayName = getContextString(context, R.string.week_day_saturday);
                break;
            case 7:
                dayName = getContextString(context, R.string.week_day_sunday);
                break;
        }
        return dayName;
    }

    public static String getOrdinalSuffix(int day) throws Exception {
        if (day < 1 || day > 31) throw new Exception("illegal day of month: " + day);
        String suffix;
        // Days 11 to 13 take "th" whatever their last digit is. So 12 gives "12th", while 22 gives
        // "22nd".
        if (day <= 13 && day >= 11) suffix = "th";
        else {
            switch (day % 10) {
                case 1:
                    suffix = "st";
                    break;
                case 2:
                    suffix = "nd";
                    break;
                case 3:
                    suffix = "rd";
                    break;
                default:
                    suffix = "th";
            }
        }
        return suffix;
    }


    public static long getTimezoneAdjustedMillis() {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        // Subtracts only the raw offset, which leaves out daylight saving. In a UTC+4 zone this
        // takes 14,400,000 ms off now.
        int offset = tz.getRawOffset();
        return new Date().getTime() - offset;
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    public static Long getNowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static int secondsBetween(long first, long second) {
        // Truncates toward zero and is negative when first is earlier. Gaps above about 68 years
        // (2,147,483,647 s) overflow the int.
        return (int) ((first - second) / 1000);
    }

    public static String getTimeAgo(Context context, long duration) {
        StringBuffer res = new StringBuffer();
        // Stops at the first unit the duration fills at least once. For example, 90,000,000 ms is
        // under a month but covers 86,400,000 ms, so it becomes "1 day ago".
        for (int i = 0; i < TIME_UNITS_MILLIS.size(); i++) {
            Long current = TIME_UNITS_MILLIS.get(i);
            long temp = duration / current;
            if (temp > 0) {
                res.append(temp)
                        .append(" ")
                        .append(getTimeStrings(context).get(i))
                        .append(temp != 1 ? "s " : " ")
                        .append(getContextString(context, R.string.ago));
                break;
            }
        }
        // An empty buffer means no unit fit: the duration was under 1000 ms, zero or negative.
        if ("".equals(res.toString()))
            return getContextString(context, R.string.zero_strings_ago);
        else
            return res.toString();
    }

    /**
     * A card's expiry as the card gateway takes it: "7/2027" (month/year, as the card forms keep
     * it) gives "07-2027"; text that is not month/year is returned as it is.
     */
    public static String getExpiryDate(Context context, String monthAndYear) {
        String[] parts = monthAndYear == null ? new String[0] : monthAndYear.split("/");
        if (parts.length != 2) return monthAndYear;
        try {
            return String.format(Locale.ENGLISH, "%02d-%d", Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            return monthAndYear;
        }
    }

    public static String convertCybersourceDate(Context context, String date) {
        // Both patterns come from string resources and use the default locale. Only text
        // containing "/" is converted, and a parse failure returns the input unchanged.
        SimpleDateFormat df = new SimpleDateFormat(getContextString(context, R.string.date_format_1));
        SimpleDateFormat dfNew = new SimpleDateFormat(getContextString(context, R.string.cybersource_date_format));

        String newDateString = date;
        if (newDateString.contains("/")) {
            try {//try to convert cybersource date to other format
                Date d = df.parse(newDateString);
                newDateString = dfNew.format(d);
            } catch (Exception e) {
                //ignore. Just show whatever you got as a parameter
            }
        }
        return newDateString;
    }

    public static Long parseUtcToMillis(String timeStamp, String format) {
        // Null, empty and unparsable input all give 0, which cannot be told apart from the epoch.
        if (TextUtils.isEmpty(timeStamp)) {
            return 0L;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.parse(timeStamp).getTime();
        } catch (ParseException e) {
            Logger2.logException(e);
        } catch (Throwable t) {
            // Do nothing
        }
        return 0L;
    }

    /**
     * @param time   Parse date-time in any time zone to milliseconds in an english locale
     * @param format format to parse date-time
     */
    public static Long parseToMillis(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }
        // Unless the pattern carries a zone, the text is read in the device default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            Logger2.logException(e);
        } catch (Throwable t) {
            // Do nothing
        }
        return 0L;
    }

    public static Long parseEnglishToMillis(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            Logger2.logException(e);
        } catch (Throwable t) {
            // Do nothing
        }
        return 0L;
    }

    public static Long getNowMillis() {
        return System.currentTimeMillis();
    }

    public static String formatDays(String format, Long millis) {
        return String.format(Locale.ENGLISH, format, MILLISECONDS.toDays(millis));
    }

    public static String formatHours(String format, Long millis) {
        // Each formatter takes one component. For example, 90,061,000 ms gives 1 day, 1 hour, 1
        // minute and 1 second. Negative millis give negative parts.
        return String.format(Locale.ENGLISH, format, (millis % DAYS.toMillis(1)) / HOURS.toMillis(1));
    }

    public static String formatMinutes(String format, Long millis) {
        return String.format(Locale.ENGLISH, format, (millis % HOURS.toMillis(1)) / MINUTES.toMillis(1));
    }

    public static String formatSeconds(String format, Long millis) {
        return String.format(Locale.ENGLISH, format, (millis % MINUTES.toMillis(1)) / SECONDS.toMillis(1));
    }

    public static String formatDateLocalized(long timeInMillis, String format) {
        Date date = new Date(timeInMillis);
        SimpleDateFormat sdf;
        String languageCode = AppComponentHolder.getInstance().getSession().getLanguageCode();
        if (languageCode != null && languageCode.equalsIgnoreCase("ar")) {
            // Arabic names with Latin digits, from the Unicode "nu-latn" extension.
            sdf = new SimpleDateFormat(format, Locale.forLanguageTag("ar-u-nu-latn"));
        } else {
            sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        }
        return sdf.format(date);
    }

    public static String  getMonthAbbreviation(long timestamp) {
        String abbreviation = "";
        try {
            Date date = new Date(timestamp);
            // Locale.US keeps the abbreviation English, for example "Oct".
            SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.US);
            abbreviation = sdf.format(date);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return abbreviation;
    }


}
