/*
 * Cuts a double to at most two decimals, rounding toward zero with RoundingMode.DOWN and always
 * using an English '.' separator, so 3.789 gives "3.78" and 2.0 gives "2".
 */
package com.teldatec.identity.ui.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class NumberUtils {
    companion object {

        fun roundDoubleValue(value: Double): String {
            val decFormat = DecimalFormat("#.##")
            decFormat.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            decFormat.roundingMode = RoundingMode.DOWN
            return decFormat.format(value)
        }
    }
}
