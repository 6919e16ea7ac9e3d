package extensions

import androidx.compose.ui.graphics.Color

/**
 * The colour a "#RRGGBB" or "#AARRGGBB" string names; null or an unreadable string gives
 * Color.Unspecified.
 */
fun String?.toColor(): Color =
    this?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: Color.Unspecified
