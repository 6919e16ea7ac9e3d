/*
 * Parcelable price contract with numeric current and old values, discount figures and formatted
 * strings, plus helpers that give an analytics discount value and build displayable discount text
 * from a Context.
 */
package com.jalladex.persistence.data.product.contract

import android.content.Context
import android.os.Parcelable

interface PriceContract : Parcelable {
    val value: Double
    val oldValue: Double
    val formattedPrice: String?
    val formattedCurrency: String?
    val currencyName: String?
    val discountPercentage: Double
    val formattedPromotionEndDate: String?
    val currency: String?
    val isMarketPlaceValue: Boolean
    val absoluteDiscount: Double
    fun discountValueForAnalytics(): Double
    fun getDiscountValue(context: Context): String?
    fun isBiggerThanThousand(amount: Double): Boolean
    val hasOldValue: Boolean
}
