/*
 * Formats a float with at most one decimal, so 3.0 gives "3".
 */
@file:JvmName("FloatFormatter")

package app.address3

import java.text.DecimalFormat

fun formatFloat(value: Float): String {
    val formatter = DecimalFormat("0.#")
    return formatter.format(value).toString()
}
