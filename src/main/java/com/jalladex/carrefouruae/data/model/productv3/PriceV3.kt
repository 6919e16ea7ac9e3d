/*
 * Holds a product price and an optional discount, filled from JSON by Gson and passed between
 * Android components as a Parcelable. The discount type string drives the derived values. When a
 * type is present, value is the discounted price and oldValue is the original price. Only "Direct"
 * and "PERCENTAGE" types, matched without regard to case, expose the discount value as
 * absoluteDiscount or discountPercentage. getDiscountValue checks its branches in order and
 * formats the first matching one into a display label, or returns an empty string when none apply.
 */
package com.jalladex.carrefouruae.data.model.productv3

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.product.contract.PriceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.google.gson.annotations.SerializedName
import com.teldatec.common.checkout.R as CCheckoutR
import app.country.CountryConfigManager
import app.impression.getContextString
import app.picker.toDoubleOrZero
import app.pricing.PriceFormatter
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

data class PriceV3(@SerializedName("currencyName") val mCurrencyName: String,
                   val formattedValue: String, val price: Double,
                   val discount: DiscountV3?,
                   var isMarketPlace: Boolean = false): PriceContract, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; toString() on a null string
     * read from the parcel gives the text "null".
     */
    constructor(source: Parcel) : this(
            source.readString().toString(),
            source.readString().toString(),
            source.readDouble(),
            source.readParcelable(DiscountV3::class.java.classLoader)
    )

    /**
     * The write order must stay in step with the Parcel constructor, or fields are read back into
     * the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(mCurrencyName)
        writeString(formattedValue)
        writeDouble(price)
        writeParcelable(discount, flags)
    }

    override fun describeContents() = 0

    /**
     * Whole amounts print as integers and fractional ones go through discount_format, e.g. 5.0
     * becomes "5" while 5.5 is formatted; the result is then combined with the currency name and
     * the localized discount word.
     */
    private fun getFormattedDiscountAbsolute(context: Context) : String {
        val discount = if (isFormattingRequire(absoluteDiscount))
            String.format(Locale.ENGLISH, context.getString(R.string.discount_format), absoluteDiscount)
        else absoluteDiscount.toInt().toString()
        return  String.format(Locale.ENGLISH, context.getString(R.string.product_discount_label_format), discount, mCurrencyName, context.getContextString(CCheckoutR.string.discount))
    }

    /**
     * Takes the absolute value of the percentage before formatting.
     */
    private fun getFormattedDiscountPercentage(context: Context) : String {
        return  String.format(Locale.ENGLISH, context.getString(R.string.product_fixed_discount_label_format),
                abs(discountPercentage), context.getString(R.string.product_discount_percentage),context.getContextString(CCheckoutR.string.off_discount))
    }


    /**
     * Branch order matters: a typed percentage or typed direct discount with a positive value wins
     * first, e.g. type "direct" with value 10 gives the absolute label.
     */
    override fun getDiscountValue(context: Context): String =
        if (!discount?.type.isNullOrEmpty() && discount?.type.equals("PERCENTAGE", true) && discountPercentage > 0.0) {
            getFormattedDiscountPercentage(context)
        } else if (!discount?.type.isNullOrEmpty() && discount?.type.equals("Direct", true) && absoluteDiscount > 0.0) {
            getFormattedDiscountAbsolute(context)
        } else if (FeatureToggleHelperImp.isFeatureSupported("banner_discount_amount") &&
            !discount?.type.isNullOrEmpty() && discount?.type.equals("Direct", true) && !CountryConfigManager.isLebanon(context) && absoluteDiscount != 0.0
        ) {
            // Only reached by a Direct discount with a negative value, because positive ones took
            // the branch above, and only when the toggle is on and the country is not Lebanon.
            getFormattedDiscountAbsolute(context)

        } else if (FeatureToggleHelperImp.isFeatureSupported("banner_discount_percentage") && discountPercentage > 0.0) {
            getFormattedDiscountPercentage(context)
        } else if ((discount?.value ?: 0.0) > 0.0 && !isMarketPlace) {
            // Covers other discount types with a positive value, e.g. value 3.0 is passed to the
            // formatter as the string "3.0".
            val doubleDiscountValue = (discount?.value ?: 0.0)
            val amountDiscount = doubleDiscountValue.toString()
            PriceFormatter.formatDiscount(context, amountDiscount, context.getString(R.string.all_fixed_amount_discount_format), mCurrencyName)
        } else if (TextUtils.isEmpty("") && oldValue > value) {
            //get fixed discount
            val rebateValue = oldValue - value
            // Falls back to the price difference, e.g. oldValue 20 and value 15 give a rebate of
            // 5.0.
            val discountString =
                    String.format(Locale.ENGLISH, context.getString(R.string.fixed_discount_format), rebateValue)
            PriceFormatter.formatDiscount(context, discountString, context.getString(R.string.product_discount_label_format), mCurrencyName)
        } else ""

    override fun isBiggerThanThousand(price: Double): Boolean {
        return false
    }

    override val currencyName: String? get() {
        return mCurrencyName ?: ""
    }

    /**
     * True only for values with a fractional part: 2.5 has floor 2 and ceil 3, while 2.0 has both
     * equal.
     */
    fun isFormattingRequire(value: Double): Boolean {
        return floor(value) != ceil(value)
    }

    override val currency: String? get() {
        return mCurrencyName ?: ""
    }

    override val formattedCurrency: String? get() {
        return ""
    }

    override val formattedPrice: String? get() {
        return formattedValue
    }

    override val hasOldValue: Boolean get() {
        return !discount?.type.isNullOrEmpty()
    }

    override val oldValue: Double get() {
        return price
    }

    /**
     * Any non-empty type switches to the discounted price, falling back to price when the discount
     * or its price is null.
     */
    override val value: Double get() {
        if (!discount?.type.isNullOrEmpty()) return discount?.price ?: price
        return price
    }

    override val isMarketPlaceValue: Boolean get() {
        return isMarketPlace
    }

    /**
     * Difference between the original and current price, e.g. 20 - 15 gives 5.0, or 0.0 with no
     * discount type.
     */
    override fun discountValueForAnalytics(): Double {
        return (oldValue - value).toDoubleOrZero()
    }

    /**
     * Any other type, or no discount at all, yields 0.0.
     */
    override val absoluteDiscount: Double get() {
        return if (discount?.type.equals("Direct", true)) {
            discount?.value.toDoubleOrZero()
        } else 0.0
    }

    override val discountPercentage: Double get() {
        return if (discount?.type.equals("PERCENTAGE", true)) {
            discount?.value.toDoubleOrZero()
        } else 0.0
    }

    override val formattedPromotionEndDate: String? get() {
        return discount?.endDate
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceV3> = object : Parcelable.Creator<PriceV3> {
            override fun createFromParcel(source: Parcel): PriceV3 {
                return PriceV3(source)
            }

            override fun newArray(size: Int): Array<PriceV3?> {
                return arrayOfNulls(size)
            }
        }
    }
}
