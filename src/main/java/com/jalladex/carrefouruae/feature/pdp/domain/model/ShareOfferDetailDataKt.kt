/*
 * Formats Doubles as text with at most two decimals, truncated toward zero; any formatting
 * exception returns "0".
 */
@file:JvmName("ShareOfferDetailDataKt")

package com.jalladex.carrefouruae.feature.pdp.domain.model

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun Double.formatDecimalValue(): String {
    return try {
        roundDoubleValue(this)
    } catch (ex: Exception) {
        "0"
    }
}

private fun roundDoubleValue(number: Double): String {
    // With "#.##" and DOWN, 2.678 becomes "2.67" and 5.0 becomes "5". Locale.ENGLISH forces a dot
    // separator.
    val df = DecimalFormat("#.##")
    df.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
    df.roundingMode = RoundingMode.DOWN
    return df.format(number)
}
