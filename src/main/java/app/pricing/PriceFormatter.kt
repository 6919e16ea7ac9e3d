package app.pricing

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import app.country.CountryConfigManager
import app.format.PriceFormat
import app.impression.getContextString
import app.logging.Logger2
import com.jalladex.persistence.data.checkout.cart.PackingCharges
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.StringUtils
import com.teldatec.common.checkout.R as CheckoutR
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Price, currency, discount, packing and quantity string formatting helpers.
 */
class PriceFormatter {

    companion object {

        /**
         * Filters [InputFilter] source input to alphanumerics plus a small
         * set of allowed punctuation / Arabic / Georgian characters.
         * Returned as [CharSequence] to match [InputFilter#filter]'s
         * nullable return contract — null means accept, empty string means
         * reject.
         */
        private fun filterAllowedCharacters(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            destStart: Int,
            destEnd: Int
        ): CharSequence? {
            val pattern = "^[A-Za-z0-9 ,.ء-ي٠-٩ აბგდევზთიკლმნოპჟრსტუფქღყშჩცძწჭხჯჰჲჱჳჴჵჶ -]+$"
            // The pattern is checked against the whole source followed by the whole of dest, not
            // the text as it would be after insertion. Any disallowed character in either rejects
            // the change. Null keeps the input and "" drops it.
            return if (Pattern.compile(pattern).matcher("$source$dest").matches()) null else ""
        }

        fun createInputFilter(): InputFilter = InputFilter { source, start, end, dest, destStart, destEnd ->
            filterAllowedCharacters(source, start, end, dest, destStart, destEnd)
        }

        /** Formats currency amounts according to country config decimal rule, defaulting to two decimals. */
        @JvmStatic
        fun formatCurrencyAmount(context: Context, currency: String?, amount: Double): String {
            val currencyDecimal = CountryConfigManager.getCountryConfig()?.currencyDecimal ?: 0
            val decimalPlace = if (currencyDecimal > 0) {
                // The resource is itself formatted with the decimal count to build the pattern,
                // which is then applied to currency and amount. Zero or a missing config falls
                // back to two places. The pattern is built in English too (as CurrencyFormatter builds
                // it): in Arabic the count would come out in Arabic-Indic digits, which no pattern takes.
                String.format(Locale.ENGLISH, context.getString(R.string.currency_decimal_point), currencyDecimal)
            } else {
                String.format(Locale.ENGLISH, context.getString(R.string.currency_decimal_point), 2)
            }
            // Locale.ENGLISH keeps Western digits and a "." separator whatever the device locale.
            return String.format(Locale.ENGLISH, decimalPlace, currency, amount)
        }

        /** Formats a fixed-amount discount message; with the cashback currency
         * selected the amount is rendered with the price pattern. */
        fun formatDiscount(context: Context, fixedAmountDiscount: String, message: String, currency: String): String {
            // An unparsable fixedAmountDiscount, or a format failure, falls back to the raw string
            // with the default locale. The message must take amount, currency and the "off" label
            // in that order.
            return try {
                if (CountryConfigManager.getSelectedCurrency2().equals(
                        getContextString(context, R.string.cashback_currency),
                        ignoreCase = true
                    )
                ) {
                    val decimalFormatter = DecimalFormat(PriceFormat.pattern)
                    val formattedPrice = decimalFormatter.format(fixedAmountDiscount.toDouble())
                    String.format(
                        Locale.ENGLISH,
                        message,
                        formattedPrice,
                        currency,
                        getContextString(context, CheckoutR.string.off_discount)
                    )
                } else {
                    String.format(
                        Locale.getDefault(),
                        message,
                        fixedAmountDiscount,
                        currency,
                        getContextString(context, CheckoutR.string.off_discount)
                    )
                }
            } catch (exception: Exception) {
                String.format(
                    Locale.getDefault(),
                    message,
                    fixedAmountDiscount,
                    currency,
                    getContextString(context, CheckoutR.string.off_discount)
                )
            }
        }

        /**
         * Returns the quantity label: kilograms for kilo items, otherwise the
         * pieces plural for the given quantity.
         */
        fun formatQuantity(context: Context, unitType: String, quantity: String): String {
            return if (unitType.equals("Kilo", ignoreCase = true)) {
                context.resources.getString(R.string.quantity_kg)
            } else {
                // Throws NumberFormatException for a non-integer such as "1.5", unlike
                // formatUnitLabel. Kilo items never parse the quantity.
                context.resources.getQuantityString(R.plurals.plurals_pieces, quantity.toInt())
            }
        }

        /**
         * Strips decoration ("KG", "Piece", "Pieces", stray whitespace) from a
         * quantity string like `" 2KG "` returning just the number.
         */
        fun stripQuantityUnits(quantityWithUnits: String): String {
            // Empty input returns "" straight away; whitespace-only input trims down to "" in the
            // loops.
            if (StringUtils.isEmpty(quantityWithUnits)) return ""
            var startIndex = 0
            var endIndex = quantityWithUnits.length - 1
            var isLengthFound = false
            while (startIndex <= endIndex) {
                // Each scan loop here trims like String.trim: characters with a code at or below
                // the space character are skipped from both ends, then the loop stops at the first
                // non-blank from the right.
                val startChar = quantityWithUnits[if (isLengthFound) endIndex else startIndex]
                val endChar = ' '.code
                val isEmptyStartChar = startChar.code - endChar <= 0
                if (!isLengthFound) {
                    if (!isEmptyStartChar) isLengthFound = true else startIndex++
                } else {
                    if (!isEmptyStartChar) break
                    endIndex--
                }
            }
            // This trimmed copy only decides the branch; both branches trim the original input
            // again themselves.
            val quantity = quantityWithUnits.subSequence(startIndex, endIndex + 1).toString()
            return if (quantity.contains(" ")) {
                var startIndexNumber = 0
                var endIndexNumber = quantityWithUnits.length - 1
                var isNumberFound = false
                while (startIndexNumber <= endIndexNumber) {
                    val numberString = quantityWithUnits[if (isNumberFound) endIndexNumber else startIndexNumber]
                    val numberStringEnd = ' '.code
                    if (numberString.code - numberStringEnd <= 0) {
                        if (!isNumberFound) startIndexNumber++ else endIndexNumber--
                    } else {
                        if (isNumberFound) break
                        isNumberFound = true
                    }
                }
                var qty = quantityWithUnits.subSequence(startIndexNumber, endIndexNumber + 1).toString()
                // An inner space means the number comes first, so only the token before the first
                // space is kept: "2 Pieces" gives "2".
                qty = qty.split(" ").toTypedArray()[0]
                var startIndexQty = 0
                var endIndexQty = qty.length - 1
                var found = false
                while (startIndexQty <= endIndexQty) {
                    val qtyChar = qty[if (found) endIndexQty else startIndexQty]
                    val charEnd = ' '.code
                    if (qtyChar.code - charEnd <= 0) {
                        if (!found) startIndexQty++ else endIndexQty--
                    } else {
                        if (found) break
                        found = true
                    }
                }
                qty.subSequence(startIndexQty, endIndexQty + 1).toString()
            } else {
                var startIndexNumber = 0
                var endIndexNumber = quantityWithUnits.length - 1
                var isNumberFound = false
                while (startIndexNumber <= endIndexNumber) {
                    val charAt = quantityWithUnits[if (isNumberFound) endIndexNumber else startIndexNumber]
                    val charAtEnd = ' '.code
                    if (charAt.code - charAtEnd <= 0) {
                        if (!isNumberFound) startIndexNumber++ else endIndexNumber--
                    } else {
                        if (isNumberFound) break
                        isNumberFound = true
                    }
                }
                var qty = quantityWithUnits.subSequence(startIndexNumber, endIndexNumber + 1).toString()
                // The replacements are case-sensitive, so "kg" stays; " 2KG " gives "2". They run
                // in this order, so "Pieces" is removed before "Piece" is tried.
                qty = qty.replace("KG", "").replace("Pieces", "").replace("Piece", "")
                var indexNumber1 = 0
                var lastIndex = qty.length - 1
                var foundTwo = false
                while (indexNumber1 <= lastIndex) {
                    val charAt = qty[if (foundTwo) lastIndex else indexNumber1]
                    val charAtEnd = ' '.code
                    if (charAt.code - charAtEnd <= 0) {
                        if (!foundTwo) indexNumber1++ else lastIndex--
                    } else {
                        if (foundTwo) break
                        foundTwo = true
                    }
                }
                qty.subSequence(indexNumber1, lastIndex + 1).toString()
            }.let { StringUtils.clean(it) }
        }

        /**
         * Renders the packing charges amount: zero when free, the calculated
         * total when available, otherwise the "to be calculated" label.
         */
        fun formatPackingCharges(
            context: Context,
            isFreePackCharge: Boolean,
            packingCharges: PackingCharges?,
            currency: String?
        ): String {
            return when {
                // Free takes priority over a calculated total. With a null currency the free case
                // renders "", while the calculated case substitutes "".
                isFreePackCharge -> formatPriceDefault(context, 0.0, currency)
                packingCharges != null && packingCharges.calculated == true -> {
                    // A calculated charge without a total renders as zero.
                    formatPriceDefault(context, packingCharges.totalCharges?.value ?: 0.0, currency ?: "")
                }
                else -> getContextString(context, CheckoutR.string.to_be_calculated)
            }
        }

        /**
         * Returns the packing item count suffix " (N)" — zero when free, the
         * quantity when calculated, anything else returns empty.
         */
        fun formatItemCountSuffix(isFreePackCharge: Boolean, packingCharges: PackingCharges?): String {
            return when {
                // Free wins over calculated here too; a missing quantity shows as " (0)".
                isFreePackCharge -> " (0)"
                packingCharges != null && packingCharges.calculated == true -> {
                    " (${packingCharges.quantity ?: 0})"
                }
                else -> ""
            }
        }

        /** Returns the unit label for a line item: "KG" for kilo items, otherwise the pieces plural. */
        fun formatUnitLabel(context: Context, unitType: String?, quantity: String?): String {
            // A null unitType compares false and takes the pieces branch. A null quantity picks
            // the zero plural.
            return if (unitType.equals("Kilo", ignoreCase = true)) {
                "KG"
            } else {
                try {
                    context.resources.getQuantityString(R.plurals.plurals_pieces, quantity?.toInt() ?: 0)
                } catch (e: NumberFormatException) {
                    Logger2.error(e.localizedMessage)
                    ""
                }
            }
        }

        /**
         * True when the LBP to USD conversion is enabled, the country is
         * Lebanon and the payment method is a card.
         */
        fun isUsdConversionAvailable(context: Context, selectedPaymentMethod: String): Boolean {
            val isEnableLBPtoUSDConversion =
                FeatureToggleHelperImp.isFeatureSupported("checkout.lbp-to-usd-conversion.enabled")
            val isLebanon = CountryConfigManager.isLebanon(context)
            val creditCard = "savedcreditcard"
            val useCard = "creditcard"
            // Only these two exact, case-sensitive method ids count as card payment.
            val isCardPaymentAvailable =
                selectedPaymentMethod == creditCard || selectedPaymentMethod == useCard
            return (isEnableLBPtoUSDConversion && isLebanon && isCardPaymentAvailable)
        }

        /** The default formatting under the name (and parameter names) most callers use. */
        @JvmStatic
        fun formatPrice(context: Context?, mPrice: Double?, mPriceCurrency: String?): String =
            formatPriceDefault(context, mPrice, mPriceCurrency)

        /** Default currency formatting without USD override. */
        @JvmStatic
        fun formatPriceDefault(context: Context?, price: Double?, currency: String?): String {
            return formatPriceWithFlag(context, price, currency, false)
        }

        /**
         * Renders a price; the [convertToUsd] flag enables the USD conversion
         * when USD is the selected currency in Lebanon.
         */
        @JvmStatic
        fun formatPriceWithFlag(
            context: Context?,
            price: Double?,
            currency: String?,
            convertToUsd: Boolean
        ): String = formatPriceWithOptions(context, price, currency, false, convertToUsd)

        @JvmStatic
        fun formatPriceWithOptions(
            context: Context?,
            price: Double?,
            currency: String?,
            isNegativeValueWithSign: Boolean?,
            convertToUsd: Boolean
        ): String {
            // A null context, price or currency yields "" rather than a partial string.
            return if (context != null && price != null && currency != null) {
                val formattedPrice = if (CountryConfigManager.isLebanon(context)) {
                    val selectedCurrency = CountryConfigManager.getSelectedCurrency2()
                    if (selectedCurrency.equals(
                            getContextString(context, R.string.cashback_currency),
                            ignoreCase = true
                        )
                    ) {
                        // No decimal places: 1234567.8 formats as "1,234,568" (DecimalFormat
                        // rounds half-even). Currency comes before the amount in this resource's
                        // arguments.
                        val formatter = DecimalFormat("#,###,###")
                        val forLBPToUsdConversion = context.getString(R.string.generic_product_price_formatter_lbp)
                        String.format(
                            Locale.getDefault(),
                            forLBPToUsdConversion,
                            currency,
                            formatter.format(price)
                        )
                    } else if (convertToUsd &&
                        selectedCurrency.equals(getContextString(context, R.string.currency_usd), ignoreCase = true)
                    ) {
                        formatCurrencyAmount(
                            context,
                            selectedCurrency,
                            ProductPriceHelper.formatPriceWithCurrency(context, price, currency).toDouble()
                        )
                    } else {
                        formatCurrencyAmount(context, currency, price)
                    }
                } else {
                    formatCurrencyAmount(context, currency, price)
                }
                // Null is treated like false. The prefix is "- " with a space.
                return if (isNegativeValueWithSign == true) {
                    "- $formattedPrice"
                } else {
                    formattedPrice
                }
            } else {
                ""
            }
        }

        /**
         * Renders a price; zero is rendered with the provided "free" string
         * instead of "0.00 CUR".
         *
         * [convertToUsd] explicitly opts in to the USD override.
         */
        @JvmStatic
        fun formatPriceOrFree(
            context: Context?,
            price: Double?,
            currency: String?,
            freeString: String,
            convertToUsd: Boolean = false,
            showFreeForZero: Boolean = true
        ): String {
            // A null price returns "" before any other check. Zero shows freeString only when
            // showFreeForZero is set, otherwise it is formatted normally.
            return if (price == null) {
                ""
            } else if (price == 0.0 && showFreeForZero) {
                freeString
            } else {
                // This never adds the negative sign prefix.
                formatPriceWithFlag(context, price, currency, convertToUsd)
            }
        }

        /**
         * Numeric-only rendering. Respects the cashback-variant decimal format
         * but never applies the LBP→USD override.
         */
        @JvmStatic
        @SuppressLint("StringFormatInvalid")
        fun formatAmount(context: Context?, price: Double?): String {
            return if (context == null || price == null) {
                ""
            } else if (CountryConfigManager.isLebanon(context) &&
                CountryConfigManager.getSelectedCurrency2()
                    .equals(getContextString(context, R.string.cashback_currency), true)
            ) {
                // Same whole-number grouping as the Lebanon cashback price, but without currency.
                val formatter = DecimalFormat("#,###,###")
                formatter.format(price)
            } else {
                val currencyDecimal = CountryConfigManager.getCountryConfig()?.currencyDecimal ?: 0
                val decimalPlace = if (currencyDecimal > 0) {
                    // "%%.%df" with 3 yields "%.3f", so 12.5 becomes "12.500".
                    String.format(Locale.ENGLISH, "%%.%df", currencyDecimal)
                } else {
                    String.format(Locale.ENGLISH, "%%.%df", 2)
                }
                String.format(Locale.ENGLISH, decimalPlace, price)
            }
        }
    }
}
