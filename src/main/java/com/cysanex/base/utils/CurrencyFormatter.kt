/*
 * Turns amounts into display strings using the country configuration's decimal count and currency
 * from CountryConfigManager. Plain prices go through a resource pattern that first receives the
 * decimal count and then the currency and amount. The option and amount variants switch to a
 * thousands-grouped, decimal-free style when the Lebanon check passes and the selected currency
 * matches the cashback currency. Missing inputs yield an empty string rather than an error.
 */
package com.cysanex.base.utils

import android.annotation.SuppressLint
import android.content.Context
import com.cysanex.base.R
import app.country.CountryConfigManager
import app.impression.getLocalizedString
import java.text.DecimalFormat
import java.util.Locale

class CurrencyFormatter {
    companion object {
        fun formatUnitPrice(): String {
            // Gives the inverse of the currency rate: rate "4" gives "0.25" and rate "0.5" gives
            // "2.00". A missing or unparsable rate returns an empty string.
            val value = CountryConfigManager.getCurrencyRate()?.toDoubleOrNull()
            return if (value != null) {
                // A zero rate also returns an empty string, so the division below never divides by
                // zero.
                if (value == 0.0) return ""
                DecimalFormat("#,##0.00").format(1 / value)
            } else ""
        }

        @JvmStatic
        fun multiply(price: Double, quantity: Double): Double {
            return price * quantity
        }

        /** The amount with the given currency (the country's currency when none is given), as formatPriceWithDecimals writes it. */
        @JvmStatic
        @JvmOverloads
        fun formatPrice(
            context: Context?,
            amount: Double?,
            currencyType: String? = CountryConfigManager.getCurrency()
        ): String = formatPriceWithDecimals(context, amount, currencyType)

        @JvmStatic
        fun formatPriceWithDecimals(
            context: Context?,
            amount: Double?,
            currencyType: String?
        ): String {
            // All three inputs are required, and any null gives an empty string.
            return if (context != null && amount != null && currencyType != null) {
                val config = CountryConfigManager.getCountryConfig()
                val decimalPoints = config?.currencyDecimal ?: 0
                // A missing config or a count of zero or less falls back to two decimals, so
                // currencyDecimal 3 puts 3 into the pattern and no config puts 2.
                val formatTxt = if (decimalPoints > 0)
                    String.format(Locale.ENGLISH, context.getString(R.string.currency_decimal_point), decimalPoints)
                else
                    String.format(Locale.ENGLISH, context.getString(R.string.currency_decimal_point), 2)
                // The filled pattern then takes currency and amount in that order, and English
                // locale keeps ASCII digits and a dot separator whatever the device locale.
                String.format(Locale.ENGLISH, formatTxt, currencyType, amount)
            } else {
                ""
            }
        }

        @JvmStatic
        fun formatPriceWithOptions(
            context: Context?,
            amount: Double?,
            currencyType: String?,
            isMinusPrefix: Boolean = false,
            isRegularPrice: Boolean = false
        ): String {
            // A regular price of exactly zero returns the localized "free" text before the null
            // checks below, so a null currency is fine in that case.
            if (isRegularPrice && context != null && amount == 0.0)
                return getLocalizedString(context, R.string.free)

            return if (context != null && amount != null && currencyType != null) {
                var formattedPrice: String
                if (CountryConfigManager.isLebanon(context) && CountryConfigManager.getSelectedCurrency2()
                        .equals(getLocalizedString(context, R.string.cashback_currency), ignoreCase = true)
                ) {
                    // This pattern shows no fraction digits and rounds half-even, so 1234567.6
                    // becomes "1,234,568".
                    val decimalFormat = DecimalFormat("#,###,###")
                    formattedPrice = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.generic_product_price_formatter_lbp),
                        currencyType,
                        decimalFormat.format(amount)
                    )
                } else {
                    val config = CountryConfigManager.getCountryConfig()
                    val decimalPoints = config?.currencyDecimal ?: 0
                    // The count goes into the pattern in English digits: the context's locale
                    // (Arabic-Indic digits in Arabic) would leave a pattern that no format reads.
                    val formatTxt: String = if (decimalPoints > 0)
                        String.format(Locale.ENGLISH, context.getString(R.string.currency_decimal_point), decimalPoints)
                    else
                        String.format(Locale.ENGLISH, context.getString(R.string.currency_decimal_point), 2)
                    formattedPrice = String.format(
                        Locale.ENGLISH,
                        formatTxt,
                        currencyType,
                        amount
                    )
                }

                // The minus sign and a space go in front of the already formatted text from either
                // branch, giving "- " plus the price.
                if (isMinusPrefix)
                    formattedPrice = "- $formattedPrice"

                formattedPrice
            } else {
                ""
            }
        }

        @JvmStatic
        @SuppressLint("StringFormatInvalid")
        fun formatAmount(context: Context?, amount: Double?): String {
            return if (context != null && amount != null) {
                // This uses the same Lebanon and cashback-currency test as formatPriceWithOptions,
                // but it returns only the number with no currency.
                if (CountryConfigManager.isLebanon(context) && CountryConfigManager.getSelectedCurrency2()
                        .equals(getLocalizedString(context, R.string.cashback_currency), ignoreCase = true)
                ) {
                    DecimalFormat("#,###,###").format(amount)
                } else {
                    val config = CountryConfigManager.getCountryConfig()
                    val decimalPoints = config?.currencyDecimal ?: 0
                    // The double percent escapes to a literal percent, so a count of 3 builds
                    // "%.3f" and 12.5 prints as "12.500".
                    val formatTxt: String = if (decimalPoints > 0)
                        String.format(
                            Locale.ENGLISH,
                            "%%.%df",
                            decimalPoints
                        )
                    else
                        String.format(
                            Locale.ENGLISH,
                            "%%.%df",
                            2
                        )
                    String.format(
                        Locale.ENGLISH,
                        formatTxt, amount
                    )
                }
            } else {
                ""
            }
        }
    }
}
