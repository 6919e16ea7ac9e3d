package com.teldatec.identity.domain.loyaltycard.transactionsummery

import com.teldatec.identity.ui.utils.NumberUtils
import app.country.CountryConfigManager

data class LoyaltyTransactionDetail(
    val amountSpent: Double,
    val moneyEarned: Double,
    val moneyRedeemed: Double,
    val pointsEarned: Double,
    val pointsRedeemed: Double,
    val storeLocation: String? = null,
    val storeName: String? = null,
    val transactionTimestamp: Long = 0L,
    val transactionID: String? = null,
    val basePoints: String? = null,
    val bonusPoints: String? = null
) {
    /**
     * @return the calculated points
     */
    val calculatedPoints: Double
        get() = pointsEarned - pointsRedeemed

    /**
     * @return formatted point earned
     */
    val formattedPointEarned: String
        get() = "+${formatDecimalValue(pointsEarned)}"

    /**
     * @return formatted point redeemed
     */
    val formattedPointRedeemed: String
        get() = "-${formatDecimalValue(pointsRedeemed)}"

    /**
     * Rounds the value, falling back to "0" if rounding fails.
     */
    fun formatDecimalValue(moneyValue: Double): String {
        // Any exception from rounding is shown as "0", so a bad value shows as zero instead of
        // failing the list.
        return try {
            NumberUtils.roundDoubleValue(moneyValue)
        } catch (ex: Exception) {
            "0"
        }
    }

    /**
     * Formats the value with currency
     */
    fun getFormattedMoneyWithCurrency(moneyValue: Double): String {
        // The currency code is read on every call, so the text follows the current country
        // setting.
        return "${formatDecimalValue(moneyValue)} ${CountryConfigManager.getCurrencyCode2()}"
    }


    /**
     * Rounds the value, with a plus sign for positive values.
     */
    fun getFormattedPointValue(value: Double): String {
        // Only positive values get a "+"; negatives keep the minus from rounding and zero shows
        // unsigned. Unlike formatDecimalValue, a rounding exception is not caught here.
        return if (value > 0) {
            "+${NumberUtils.roundDoubleValue(value)}"
        } else {
            NumberUtils.roundDoubleValue(value)
        }
    }
}
