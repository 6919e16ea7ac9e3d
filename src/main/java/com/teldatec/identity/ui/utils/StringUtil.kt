/*
 * Formats numbers in US style, either shortened with a magnitude suffix, with one decimal only
 * when needed, or with thousands separators.
 */
package com.teldatec.identity.ui.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Utility class to perform various String functions
 * */
class StringUtil {
    companion object {
        /**
         * Here exponent is the number of digits minus one, and base is the group of three. For
         * 1500, exponent is 3 and base is 1, so 1.5 gets 'k' and the result is "1.5k". Values
         * below 1000 get no suffix. Zero or negative n makes log10 non-finite, so exponent falls
         * below 3 and n is formatted plainly.
         */
        fun formatK(n: Double): String {
            val suffixes = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
            val exponent = floor(log10(n)).toInt()
            val base = exponent / 3
            val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
            return if (exponent >= 3 && base < suffixes.size) {
                formatNumber(n / 10.0.pow((base * 3).toDouble()), decimalFormatSymbols) + suffixes[base]
            } else formatNumber(n, decimalFormatSymbols)
        }

        /**
         * Whole values print with no decimals, for example "3". Other values keep exactly one
         * decimal, for example "1.5".
         */
        fun formatNumber(value: Double, decimalSymbol: DecimalFormatSymbols): String {
            val pattern = if (value % 1.0 == 0.0)
                "#0"
            else
                "#0.0"
            val decimalFormat = DecimalFormat(pattern)
            decimalFormat.decimalFormatSymbols = decimalSymbol

            return decimalFormat.format(value)

        }

        fun getFormattedTransactionValues(price: String): String {
            var returnString = price
            val decimalSymbol = DecimalFormatSymbols(Locale.US)
            try {
                val decimalFormat = DecimalFormat("#,###,###.###")
                decimalFormat.decimalFormatSymbols = decimalSymbol
                returnString = String.format(Locale.ENGLISH, decimalFormat.format(price.toDouble()))
            } catch (ex: Exception) {
                returnString = price
            }
            return returnString
        }
    }
}
