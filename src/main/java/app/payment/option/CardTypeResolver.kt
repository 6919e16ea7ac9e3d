/*
 * Turns a card number or brand name into a type code and builds validation and display rules on
 * it: CVV length, maximum length, the Luhn check and digit grouping. Almost every public method
 * funnels into getCardType(value, amexSupported), which tries brand names and codes first and then
 * the number's prefix. Amex is returned only when amexSupported is true. A caller passing false
 * sees an Amex number as -1 and so gets a three-digit CVV and a 16-digit length.
 */
package app.payment.option

import com.cysanex.base.feature.featuretoggle.model.PaymentCampaignGB

/**
 * Card brand rules of the payment forms. Type codes: 1 = Visa, 2 = Mastercard, 3 = American Express,
 * -1 = not recognised. The value may be a card number (or its first digits) or a brand name.
 */
object CardTypeResolver {

    private const val VISA = 1
    private const val MASTER = 2
    private const val AMEX = 3
    private const val UNKNOWN = -1

    private var cardType: String? = null

    fun setCardType(type: String?) {
        cardType = type
    }

    /** Visa and Mastercard only; an Amex number gives -1 (see [isAmexCard]). */
    fun getCardType(value: String?): Int = getCardType(value, false)

    fun getCardType(value: String?, amexSupported: Boolean): Int {
        // Null, empty and whitespace-only values all give -1 before any matching.
        if (value.isNullOrBlank()) return UNKNOWN
        // Names are matched trimmed and lower-cased, so " VISA " matches, and "001" to "003" are
        // name codes, not number prefixes. Anything else is read as a number with its spaces
        // removed.
        val type = when (value.trim().lowercase()) {
            "visa", "001" -> VISA
            "master", "mastercard", "002" -> MASTER
            "amex", "americanexpress", "american express", "003" -> AMEX
            else -> byNumber(value.replace(" ", ""))
        }
        // The Amex gate comes after matching, so the name "amex" and a number starting 37 are
        // blocked alike when amexSupported is false.
        return if (type == AMEX && !amexSupported) UNKNOWN else type
    }

    private fun byNumber(number: String): Int {
        // Any non-digit, such as a dash, makes the whole value unknown rather than being skipped.
        if (number.isEmpty() || !number.all { it.isDigit() }) return UNKNOWN
        val two = number.take(2).toIntOrNull() ?: -1
        val four = number.take(4).toIntOrNull() ?: -1
        return when {
            number.startsWith("4") -> VISA
            // Visa is tested first, so any leading 4 wins. For example, "5500…" gives two = 55,
            // which is Mastercard, and "2221…" gives four = 2221, which falls in the 2221..2720
            // range and is also Mastercard.
            two in 51..55 || (number.length >= 4 && four in 2221..2720) -> MASTER
            two == 34 || two == 37 -> AMEX
            else -> UNKNOWN
        }
    }

    fun resolveCardType(value: String?, amexSupported: Boolean = false): Int = getCardType(value, amexSupported)

    /**
     * Uses the one-argument form, so an Amex number gives -1 here.
     */
    fun detectCardType(cardNumber: String): Int = getCardType(cardNumber)

    fun getCardId(cardNumber: String?, amexSupported: Boolean): Int = getCardType(cardNumber, amexSupported)

    fun getCardTypeId(cardNumber: String?, amexSupported: Boolean): Int = getCardType(cardNumber, amexSupported)

    /** The type code as text, or null for a card that is not recognised. */
    fun getCardBrand(cardNumber: String?, amexSupported: Boolean): String? =
        getCardType(cardNumber, amexSupported).takeIf { it != UNKNOWN }?.toString()

    /**
     * These pass amexSupported as true, so isAmex recognises Amex even where getCardType(value)
     * returns -1.
     */
    fun isVisa(value: String?): Boolean = getCardType(value, true) == VISA

    fun isMaster(value: String?): Boolean = getCardType(value, true) == MASTER

    fun isAmex(value: String?): Boolean = getCardType(value, true) == AMEX

    fun isAmexCard(cardNumber: String?): Boolean = isAmex(cardNumber)

    fun isAmexFormat(digits: String?): Boolean = isAmex(digits)

    /**
     * True only for values that getCardType resolves to Amex, the same as isAmexCard and
     * isAmexFormat.
     */
    fun isKnownCardPrefix(digits: String?): Boolean = isAmex(digits)

    fun isCardSupported(cardNumber: String?, amexSupported: Boolean): Boolean =
        getCardType(cardNumber, amexSupported) != UNKNOWN

    fun isSupportedCard(cardNumber: String?, amexSupported: Boolean): Boolean =
        isCardSupported(cardNumber, amexSupported)

    /** 12 to 19 digits passing the Luhn check. */
    fun isValidCardNumber(cardNumber: String?): Boolean {
        // Spaces are stripped before counting, so "4111 1111 1111 1111" counts as 16 digits.
        val digits = cardNumber?.replace(" ", "") ?: return false
        if (digits.length !in 12..19 || !digits.all { it.isDigit() }) return false
        var sum = 0
        // Working from the rightmost digit, each odd index is doubled, with 9 subtracted when over
        // 9. For 4111111111111111, eight 1s at even indices give 8, seven doubled 1s give 14, and
        // the 4 at index 15 doubles to 8, so the sum is 30 and the number passes.
        digits.reversed().forEachIndexed { i, c ->
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    fun isValidCard(cardNumber: String?): Boolean = isValidCardNumber(cardNumber)

    fun getCvvLength(cardNumber: String?, amexSupported: Boolean): Int =
        if (getCardType(cardNumber, amexSupported) == AMEX) 4 else 3

    fun getMaxCardLength(cardNumber: String?, amexSupported: Boolean): Int =
        if (getCardType(cardNumber, amexSupported) == AMEX) 15 else 16

    fun isValidCvv(cvv: String?, cardNumber: String?, amexSupported: Boolean): Boolean =
        cvv != null && cvv.all { it.isDigit() } && cvv.length == getCvvLength(cardNumber, amexSupported)

    fun isCvvValid(cvv: String?, cardNumber: String?, amexSupported: Boolean): Boolean =
        isValidCvv(cvv, cardNumber, amexSupported)

    /** Amex grouping 4-6-5, e.g. "371449635398431" gives "3714 496353 98431". */
    fun formatAmexCardNumber(digits: String): String {
        // Digits past 15 are dropped, and the filter removes empty groups, so "37144" gives "3714
        // 4" with no trailing space.
        val d = digits.take(15)
        return listOf(d.take(4), d.drop(4).take(6), d.drop(10)).filter { it.isNotEmpty() }.joinToString(" ")
    }

    /**
     * isAmex ignores amexSupported, so an Amex number always gets the 4-6-5 grouping here.
     */
    fun formatCardNumber(digits: String): String =
        if (isAmex(digits)) formatAmexCardNumber(digits) else TextFormatter.formatCardNumber(digits)

    /**
     * Title and subtitle of the campaign whose id is [campaignType], else of the one whose id is
     * [defaultId]; null when neither is listed.
     */
    fun resolveCampaignPair(
        campaignType: String,
        campaigns: List<PaymentCampaignGB>?,
        defaultId: String
    ): Pair<String?, String?>? {
        // campaignType matches ignoring case, but defaultId must match exactly; a null list gives
        // null.
        val campaign = campaigns?.firstOrNull { it.id.equals(campaignType, ignoreCase = true) }
            ?: campaigns?.firstOrNull { it.id == defaultId }
        return campaign?.let { Pair(it.title, it.subtitle) }
    }

    /**
     * Spaces are removed before chunking, so input that is already grouped gets regrouped rather
     * than gaining extra spaces.
     */
    object TextFormatter {
        /** Groups of four, e.g. "4111111111111111" gives "4111 1111 1111 1111". */
        fun formatCardNumber(cardNumber: String?): String =
            cardNumber.orEmpty().replace(" ", "").chunked(4).joinToString(" ")
    }
}
