package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.country.CountryConfigManager
import app.impression.getContextString
import com.cysanex.base.R
import com.cysanex.base.utils.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * today is fixed when the provider first labels a slot, so a long-lived instance keeps labelling
 * against that date even after midnight. Both are read on first use: a host may construct the
 * manifest's receivers before the application, whose country configuration they read, is set up.
 */
open class SlotTimeWidgetProvider : AppWidgetProvider() {

    private val timeZone: TimeZone by lazy { CountryConfigManager.getTimeZone() }
    private val today: Date by lazy { Calendar.getInstance(timeZone, Locale.ENGLISH).time }

    fun formatSlot(context: Context?, start: String, endDate: String): String {
        val todayFormatted = DateUtils.formatDateSafe(today, "EEE, dd MMM yyyy")
        // one day later, in milliseconds
        val tomorrowFormatted =
            DateUtils.formatDateSafe(Date(today.time + android.text.format.DateUtils.DAY_IN_MILLIS), "EEE, dd MMM yyyy")
        val startTime = DateUtils.convertDateFormatWithTimeZone(
            start, "yyyy-MM-dd'T'HH:mm", "hh:mm a", timeZone
        )
        val endTime = DateUtils.convertDateFormatWithTimeZone(
            endDate, "yyyy-MM-dd'T'HH:mm", "hh:mm a", timeZone
        )
        val endTimeDate = DateUtils.convertDateFormatWithTimeZone(
            endDate,
            "yyyy-MM-dd'T'HH:mm",
            "EEE, dd MMM yyyy",
            timeZone
        )
        // Day matching compares formatted "EEE, dd MMM yyyy" strings of the slot's end, so the
        // start date never affects the Today/Tomorrow label.
        val slotTimeIsToday = endTimeDate == todayFormatted
        return when {
            slotTimeIsToday -> TextUtils.concat(
                context?.getContextString(R.string.today), " $endTime"
            ).toString()
            endTimeDate == tomorrowFormatted -> TextUtils.concat(
                context?.getContextString(R.string.tomorrow), " $endTime"
            ).toString()
            else -> TextUtils.concat(
                endTimeDate, " ", "\n", "(", startTime,
                " - ", endTime, ")"
            ).toString()
        }
    }

    /**
     * A null widget id yields no intent; the id doubles as request code, so each widget keeps its
     * own PendingIntent.
     */
    fun createHomeIntent(context: Context, integer: Int?): PendingIntent? =
        integer?.let { appWidgetId ->
            val intent = Intent("com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2")
            PendingIntent.getActivity(
                context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE
            )
        }
}
