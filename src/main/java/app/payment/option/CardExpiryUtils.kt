package app.payment.option

import android.content.Context
import java.util.Locale

/**
 * Card and payment texts for the payment screens.
 */
object CardExpiryUtils {

    /** What the card form's layout binds for its expiry field (CardFormBinding's viewModel). */
    object CardFormViewModel {
        fun formatExpiry(month: Int?, year: Int?): String? = CardExpiryUtils.formatExpiry(month, year)
    }

    /** The card number passes the Luhn checksum (spaces ignored). */
    fun isLuhnValid(cardNumber: String?): Boolean = CardTypeResolver.isValidCardNumber(cardNumber)

    /** First name and the rest of a cardholder name, as [splitName]. */
    fun splitCardholderName(name: String?): Pair<String, String> = splitName(name)

    /** A saved card's expiry for the edit form, as [formatExpiry]. */
    fun format(month: Int?, year: Int?): String? = formatExpiry(month, year)

    /**
     * The reason a payment response code stands for: the string error_CODE where the app has one,
     * else the code itself (empty for none).
     */
    fun formatResponseCode(context: Context, responseCode: String?): String {
        if (responseCode.isNullOrEmpty()) return ""
        val id = context.resources.getIdentifier("error_$responseCode", "string", context.packageName)
        return if (id != 0) context.getString(id) else responseCode
    }

    /** The card's brand ("visa", "mastercard" or "amex") from its number; null when not recognised. */
    fun getCardTypeLabel(cardNumber: String?): String? =
        when (CardTypeResolver.getCardType(cardNumber, true)) {
            1 -> "visa"
            2 -> "mastercard"
            3 -> "amex"
            else -> null
        }

    /** A cardholder name split at its first space into first name and the rest ("" when there is none). */
    fun splitName(name: String?): Pair<String, String> {
        val trimmed = name.orEmpty().trim()
        val space = trimmed.indexOf(' ')
        return if (space < 0) trimmed to "" else trimmed.substring(0, space) to trimmed.substring(space + 1).trim()
    }

    /** A card's expiry as the forms show it: month 3 and year 2027 give "03/27"; null without either part. */
    fun formatExpiry(month: Int?, year: Int?): String? {
        if (month == null || year == null) return null
        return String.format(Locale.ENGLISH, "%02d/%02d", month, year % 100)
    }
}
