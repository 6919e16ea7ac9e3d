/*
 * Pads time components to two digits and tests whether a numeric string means zero. `checkIfZero`
 * trims characters at or below a space from both ends by hand, then accepts "0", or "0" followed
 * by a point and one or more zeros.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.utils

import java.util.regex.Pattern

class PdpNumberUtil {
    companion object {
        private const val DEFAULT_INT_VALUE = 0
        private const val DECIMAL_REGEX = "0([.]0+)?"
        /**
         * Only values below 10 get a prefix: 5 gives "05", and 12 gives "12".
         */
        fun checkAndAppendZeroPrefix(valueInMillis: Long): String {
            return if (valueInMillis < 10) {
                "0$valueInMillis"
            } else "" + valueInMillis
        }

        fun checkIfZero(digitString: String): Boolean {
            var startIndex = DEFAULT_INT_VALUE
            val charactersAfterTrim: CharSequence
            var lastIndex = digitString.length - 1
            var startFound = false
            // Trim whitespace and control characters from both ends
            while (startIndex <= lastIndex) {
                val startChar =
                    if (!startFound) digitString[startIndex] <= ' ' else digitString[lastIndex] <= ' '
                if (!startFound) {
                    if (!startChar) startFound = true else startIndex++
                } else {
                    if (!startChar) break else lastIndex--
                }
            }
            charactersAfterTrim = digitString.subSequence(startIndex, lastIndex + 1).toString()
            // For example, "  0.00 " trims to "0.00" and matches, while "00", "0." and "0.5" do
            // not.
            return Pattern.matches(DECIMAL_REGEX, charactersAfterTrim) || charactersAfterTrim == "0"
        }
    }
}
