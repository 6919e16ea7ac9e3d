/*
 * Holds a cart line's price as read by Gson under the SerializedName keys, with nested prices for
 * the discounted, original, final and discount amounts. getValue and oldValue pick the current and
 * former price from these nested prices. getDiscountValue builds one discount label by testing, in
 * a fixed order: a PERCENT discount type, a formatted absolute discount, a flagged percentage, a
 * nested discount price, and a plain price drop. isMarketPlace defaults to false and changes which
 * values getValue and getDiscountValue use.
 */
package com.jalladex.persistence.data.checkout.product.price

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.util.Locale

data class CartProductPrice(@SerializedName("currencyIso") var currencyIso: String?,
                             @SerializedName("currencyName") var currencyName: String?,
                             @SerializedName("formattedValue") var formattedValue: String,
                             @SerializedName("priceType") var priceType: String?,
                             @SerializedName("mafCurrency") var mafCurrency: String?,
                             @SerializedName("value") var mValue: Double = 0.toDouble(),
                             @SerializedName("priceWithDiscount") var mPriceWithDiscount: CartProductPrice?,
                             @SerializedName("differenceInPercentForPromo") var mDifferenceInPercentForPromo: Double,
                             @SerializedName("discountPrecent") var mDiscountPercent: Double,
                             @SerializedName("originalPrice") var mOriginalPrice: CartProductPrice?,
                             @SerializedName("finalPrice") var finalPrice: CartProductPrice?,
                             @SerializedName("discountPrice") var mDiscountPrice: CartProductPrice?,
                             @SerializedName("discountPriceFormated") var mDiscountPriceFormated: String?,
                             @SerializedName("absoluteDiscount") var mAbsoluteDiscount: Double = 0.toDouble(),
                             @SerializedName("discountType") var mDiscountType: String?) {
    /**
     * When true, getValue returns the nested discount price's value, and the nested-discount-price
     * branch of getDiscountValue is skipped.
     */
    var isMarketPlace: Boolean = false

    /**
     * A nonzero promo difference wins over mDiscountPercent; for example, a promo of 0.0 with
     * mDiscountPercent 15.0 gives 15.0, and a promo of 20.0 gives 20.0.
     */
    val discountPercentage: Double
        get() = if (mDifferenceInPercentForPromo == 0.0) mDiscountPercent else mDifferenceInPercentForPromo

    /**
     * True when any discount signal is present: a nonzero absolute discount, a positive
     * percentage, or a nested discount price with a nonzero value.
     */
    val hasOldValue: Boolean
        get() = (mAbsoluteDiscount != 0.0) || discountPercentage > 0 || (mDiscountPrice != null && mDiscountPrice?.mValue != 0.0)

    /**
     * Uses this price's own value when no original price is nested.
     */
    val oldValue: Double
        get() = mOriginalPrice?.mValue ?: mValue

    /**
     * For marketplace items with a nested discount price, that price's value wins; otherwise the
     * price-with-discount value is used, falling back to mValue.
     */
    fun getValue(): Double {
        if (isMarketPlace && mDiscountPrice != null) return mDiscountPrice?.mValue!!
        return mPriceWithDiscount?.mValue ?: mValue
    }

    fun isMarketPlaceValue(): Boolean {
        return isMarketPlace
    }

    /**
     * The label format gets the absolute percentage first, then the two label strings; a
     * percentage of -10.0 is passed as 10.0.
     */
    private fun getFormattedDiscountPercentage(labelFormat: String, productDiscountPercentage: String, discountString: String): String {
        return String.format(Locale.ENGLISH, labelFormat, Math.abs(discountPercentage), productDiscountPercentage, discountString)
    }

    fun getDiscountValue(showFormattedDiscount: Boolean, skipFormatted: Boolean, handlePercentageLabelBasedOnFlag: Boolean, discountFormat: String, discountLabelFormat: String,
                         discountSaveFormat: String, fixedAmountDiscountFormat: String, fixedDiscountLabelFormat: String, productDiscountPercentage: String, discountString: String,
                         showPercentageDiscountText: Boolean, LBPFormat: String): String {
        // A positive percentage with discount type PERCENT, in any case, returns the percentage
        // label before any other check.
        if (mDiscountType!=null && !mDiscountType.isNullOrEmpty() && mDiscountType.equals("PERCENT",ignoreCase = true) && discountPercentage > 0)
            return getFormattedDiscountPercentage(fixedDiscountLabelFormat, productDiscountPercentage, discountString)

        // discountLabelFormat gets the save text, the absolute discount formatted by
        // discountFormat, and the currency name, in that order.
        if (showFormattedDiscount && !TextUtils.isEmpty(mDiscountPriceFormated) && !skipFormatted && mAbsoluteDiscount != 0.0) {
            val formattedDiscount = String.format(Locale.ENGLISH,
                    discountFormat, mAbsoluteDiscount)
            return if (skipFormatted) {
                mDiscountPriceFormated.toString()
            } else String.format(Locale.ENGLISH,
                    discountLabelFormat, discountSaveFormat, formattedDiscount, currencyName)
        }

        return if (handlePercentageLabelBasedOnFlag && discountPercentage > 0) {
            getFormattedDiscountPercentage(fixedDiscountLabelFormat, productDiscountPercentage, discountString)
        } else if (mDiscountPrice != null && mDiscountPrice?.mValue != 0.0 && !isMarketPlace) {
            // The raw amount is the nested value's toString, for example "15.0".
            getFormattedDiscount(mDiscountPrice?.mValue.toString(), fixedAmountDiscountFormat, currencyName, showPercentageDiscountText, LBPFormat, discountString)
        } else if (TextUtils.isEmpty("") && oldValue > getValue()) {
            val difference = oldValue - getValue()
            val discount = String.format(Locale.ENGLISH,
                    discountFormat, difference)
            getFormattedDiscount(discount, fixedAmountDiscountFormat, currencyName, showPercentageDiscountText, LBPFormat, discountString)
        } else {
            ""
        }
    }

    /**
     * With showPercentageDiscountText set, the amount is parsed as a double and reformatted with
     * the LBPFormat DecimalFormat pattern. Any exception, such as a non-numeric amount or a bad
     * pattern, falls back to the unformatted string in the default locale.
     */
    fun getFormattedDiscount(fixedAmountDiscount: String, message: String, currencyName: String?, showPercentageDiscountText: Boolean, LBPFormat: String, discountString: String): String {
        return try {
            return if (showPercentageDiscountText) {
                val percentageDiscountFormat = DecimalFormat(LBPFormat)
                String.format(Locale.ENGLISH, message,
                        percentageDiscountFormat.format(java.lang.Double.parseDouble(fixedAmountDiscount)), currencyName , discountString)
            } else {
                String.format(Locale.getDefault(), message, fixedAmountDiscount, currencyName, discountString)
            }
        } catch (e: Exception) {
            String.format(Locale.getDefault(), message, fixedAmountDiscount, currencyName, discountString)
        }
    }
}
