package dateformat

import java.util.Locale

/**
 * A card expiry picked on a date picker as the card shows it, month/year: 2027, month 2 (0-based
 * March) gives "03/2027". The day is not part of it.
 */
fun formatExpiry(year: Int, month: Int, dayOfMonth: Int): String =
    String.format(Locale.ENGLISH, "%02d/%d", month + 1, year)
