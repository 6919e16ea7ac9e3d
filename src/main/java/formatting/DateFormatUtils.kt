package formatting

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A picked birth date as the complete-profile form shows and sends it (yyyy-MM-dd). */
object DateFormatUtils {
    fun formatDate(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
}
