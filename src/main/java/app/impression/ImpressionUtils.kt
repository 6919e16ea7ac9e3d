package app.impression

import androidx.compose.ui.graphics.Color

/** A null, empty or malformed colour string gives [Color.Unspecified]. */
fun parseColor(color: String?): Color {
    if (color.isNullOrEmpty()) return Color.Unspecified
    return try {
        Color(android.graphics.Color.parseColor(color))
    } catch (e: IllegalArgumentException) {
        Color.Unspecified
    }
}

/** Puts the value only when it is neither null nor blank. */
fun putIfValid(params: MutableMap<String, Any?>, key: String, value: String?) {
    if (!value.isNullOrBlank()) params[key] = value
}

/** Puts the value only when it is neither null nor blank. */
fun MutableMap<String, Any?>.putOptional(key: String, value: String?) {
    if (!value.isNullOrBlank()) this[key] = value
}

fun List<*>.isValidIndex(index: Int): Boolean = index in indices
