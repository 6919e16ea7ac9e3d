/*
 * String helpers for payment and refund screens: decimal scaling, refund-status colours,
 * card-brand icons and float formatting. Colours are resolved through the application context.
 */
package com.jalladex.carrefour.instore.util

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.base.AppComponentHolder
import app.payment.option.CardTypeResolver
import app.ui.binding.getDecimalFormat
import com.jalladex.carrefour.instore.style.R
import app.country.CountryConfigManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Rounds toward negative infinity to the country's currency decimals, or 2 by default; "12.349"
 * gives "12.34" and "-1.231" gives "-1.24". Text that isn't a number throws NumberFormatException.
 */
fun String.toScaledDecimalString(): String =
    BigDecimal(this).setScale(CountryConfigManager.getCurrencyDecimal() ?: 2, RoundingMode.FLOOR).toString()

/**
 * Compares the string with three ContestStatus values; an empty or unmatched string gets white.
 */
fun String.getRefundStatusColor(): Int {
    return when {
        !TextUtils.isEmpty(this) && this == ContestStatus.CONTESTED_REJECTED.status ->
            ContextCompat.getColor(AppComponentHolder.application.baseContext, R.color.item_refund_rejected)

        !TextUtils.isEmpty(this) && this == ContestStatus.IN_PROGRESS.status ->
            ContextCompat.getColor(AppComponentHolder.application.baseContext, R.color.item_refund_inprogress)

        !TextUtils.isEmpty(this) && this == ContestStatus.CONTESTED_APPROVED.status ->
            ContextCompat.getColor(AppComponentHolder.application.baseContext, R.color.item_refund_approved)

        else -> ContextCompat.getColor(AppComponentHolder.application.baseContext, com.cysanex.base.R.color.white)
    }

}

// Card type 1 is Visa, 2 is Mastercard
fun String.getCardIconRes(): Int =
    when (CardTypeResolver.resolveCardType(this)) {
        1 -> R.drawable.ic_visa_new_card
        // Any other card type returns 0, which is not a valid resource ID, so callers must check
        // for it before use.
        2 -> R.drawable.ic_ums_card_master
        else -> 0
    }

/**
 * Empty or whitespace-only input returns "0". Other input is parsed with toFloat, which throws on
 * text that isn't a number, and is formatted with the shared pattern in English locale, so the
 * decimal separator is always a dot.
 */
fun String.formatFloatString(): String {
    return if(TextUtils.isEmpty(this) || TextUtils.isEmpty(this.trim())) "0"
    else String.format(Locale.ENGLISH, getDecimalFormat(), this.toFloat())
}
