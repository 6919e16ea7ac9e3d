/*
 * Turns an offer's end time into a countdown label. `getOfferEndDateString` subtracts the current
 * time from the end time and returns an empty string once the offer has passed. Otherwise it picks
 * one of four layouts by the whole seconds remaining: seconds only; minutes and seconds; hours,
 * minutes and seconds; or a day count written through a caller-supplied pattern. Two-digit padding
 * comes from `PdpNumberUtil`.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.utils

import com.cysanex.base.utils.DateUtils
import java.util.Locale

class PdpPriceUtil {

    companion object {

        private const val HOUR_TAG = "H"
        private const val MINUTES_TAG = "M"
        private const val SECONDS_TAG = "S"
        private const val DOUBLE_ZERO = "00"
        private const val TIME_SEPARATOR = ":"
        private const val SPACE_STRING = " "

        fun getOfferEndDateString(
            millis: Long,
            offerDaysFormat: String
        ): String {
            val nowMillis = DateUtils.getNowMillis()
            // DateUtils.getNowMillis must return non-null, because !! throws otherwise.
            val diffInMillis = millis - nowMillis!!
            // An end time equal to now gives 0 and falls into the seconds branch, producing "00M :
            // 00S".
            return if (diffInMillis < 0) {
                ""
            } else {
                val returnStringBuilder = java.lang.StringBuilder()
                // Integer division drops the leftover milliseconds, so 59,999 ms counts as 59
                // seconds.
                val diffSeconds = diffInMillis / 1000
                when {
                    // Under a minute, the minutes are fixed at "00" and the seconds are padded
                    // inline, so 7 seconds gives "00M : 07S".
                    diffSeconds < 60 -> {
                        returnStringBuilder.append(DOUBLE_ZERO)
                        returnStringBuilder.append(MINUTES_TAG)
                            .append(SPACE_STRING)
                        returnStringBuilder.append(TIME_SEPARATOR)
                        returnStringBuilder.append(SPACE_STRING)
                        if (diffSeconds < 10) {
                            returnStringBuilder.append(0)
                        }
                        returnStringBuilder.append(diffSeconds)
                            .append(SECONDS_TAG)
                    }
                    // For example, 754 seconds gives 12 minutes and 34 seconds, shown as "12M :
                    // 34S".
                    diffSeconds < 3600 -> {
                        val minuteValue = diffSeconds / 60
                        val secondValue = diffSeconds % 60
                        returnStringBuilder
                            .append(PdpNumberUtil.checkAndAppendZeroPrefix(minuteValue))
                            .append(MINUTES_TAG)
                            .append(SPACE_STRING)
                            .append(TIME_SEPARATOR)
                            .append(SPACE_STRING)
                            .append(PdpNumberUtil.checkAndAppendZeroPrefix(secondValue))
                            .append(
                                SECONDS_TAG
                            )
                    }
                    // For example, 3725 seconds gives 1 hour with 125 seconds left over, which is
                    // 2 minutes and 5 seconds: "01H : 02M : 05S".
                    diffSeconds < 86400 -> {
                        val hourValue = diffSeconds / 3600
                        val leftOverValue = diffSeconds % 3600
                        val minuteValue = leftOverValue / 60
                        val secondValue = leftOverValue % 60

                        returnStringBuilder.append(
                            PdpNumberUtil.checkAndAppendZeroPrefix(
                                hourValue
                            )
                        )
                            .append(
                                HOUR_TAG
                            )
                            .append(
                                SPACE_STRING
                            ).append(
                                TIME_SEPARATOR
                            ).append(
                                SPACE_STRING
                            )
                            .append(

                                PdpNumberUtil.checkAndAppendZeroPrefix(
                                    minuteValue
                                )
                            )
                            .append(
                                MINUTES_TAG
                            )
                            .append(
                                SPACE_STRING
                            ).append(
                                TIME_SEPARATOR
                            )
                            .append(
                                SPACE_STRING
                            )
                            .append(
                                PdpNumberUtil.checkAndAppendZeroPrefix(
                                    secondValue
                                )
                            ).append(
                                SECONDS_TAG
                            )
                    }
                    else -> {
                        // One is added to the whole days, so 86,400 seconds and 90,000 seconds
                        // both give 2. This Long is the only format argument, and `Locale.ENGLISH`
                        // keeps its digits Latin.
                        val formattedString = String.format(
                            Locale.ENGLISH, offerDaysFormat,
                            (diffSeconds / 86400) + 1
                        )
                        returnStringBuilder.append(formattedString)
                    }
                }
                return returnStringBuilder.toString()
            }
        }
    }
}
