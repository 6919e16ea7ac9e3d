package uiutils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The date as the registration form shows and sends a birth date (dd/MM/yyyy). */
object DateFormatter {
    fun format(calendar: Calendar): String =
        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.time)
}
