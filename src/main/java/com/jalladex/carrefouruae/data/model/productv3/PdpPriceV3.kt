/*
 * Holds a product price parsed by Gson and exposes it through PriceContract. It derives current
 * price, old price and discount figures from the base price plus an optional DiscountV3. The
 * discount type string selects the reading: "PERCENTAGE" feeds discountPercentage, "Direct" feeds
 * absoluteDiscount, and any non-empty type lets value come from the discount's own price.
 * getDiscountValue turns these into a badge string by trying a fixed sequence of cases in order.
 * The class is Parcelable, writing and reading its fields in one matching order.
 */
package com.jalladex.carrefouruae.data.model.productv3

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.country.CountryConfigManager.getSelectedCurrency2
import app.country.CountryConfigManager.isLebanon
import app.impression.getContextString
import app.picker.toDoubleOrZero
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.SubscriptionDiscount
import com.jalladex.persistence.data.product.contract.PriceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class PdpPriceV3(
    @SerializedName("currencyName") val mCurrencyName: String,
    @SerializedName("subscriptionDiscount") val subscriptionDiscount: SubscriptionDiscount?,
    val formattedValue: String,
    val price: Double,
    val discount: DiscountV3?,
    var isMarketPlace: Boolean = false
) : PriceContract, Parcelable {

    override val isMarketPlaceValue: Boolean
        get() = isMarketPlace

    /**
     * Case-insensitive match on the type, so "direct" also counts; for any other type, or no
     * discount, this is 0.0.
     */
    override val absoluteDiscount: Double
        get() = if (discount?.type.equals("Direct", ignoreCase = true)) discount?.value.toDoubleOrZero() else 0.0

    /**
     * Example: price 50.0 with discount price 40.0 gives 10.0, and with no discount type it gives
     * 0.0.
     */
    override fun discountValueForAnalytics(): Double = oldValue - value

    override val currency: String get() {
        return mCurrencyName
    }

    override val currencyName: String
        get() = mCurrencyName

    override val discountPercentage: Double
        get() = if (discount?.type.equals(
                "PERCENTAGE",
                ignoreCase = true
            )
        ) discount?.value.toDoubleOrZero() else 0.0

    /**
     * The first branch whose test passes builds the string, so order sets priority. If no branch
     * passes, the result is an empty string.
     */
    override fun getDiscountValue(context: Context): String {
        var discountDisplay = ""
        if (!discount?.type.isNullOrEmpty() && discount?.type.equals(
                "PERCENTAGE",
                ignoreCase = true
            ) && discountPercentage > 0
        ) {
            discountDisplay = getFormattedDiscountPercentage(context)
        }

        else if (!discount?.type.isNullOrEmpty() && discount?.type.equals(
                "Direct",
                ignoreCase = true
            ) && absoluteDiscount > 0
        ) {
            discountDisplay = getFormattedDiscountAbsolute(context)
        }

        else if (FeatureToggleHelperImp.isFeatureSupported("banner_discount_amount") && !discount?.type.isNullOrEmpty() && discount?.type.equals("Direct", ignoreCase = true) && !isLebanon(context) && (absoluteDiscount != 0.0)) {
            discountDisplay = getFormattedDiscountAbsolute(context)
        }

        else if (FeatureToggleHelperImp.isFeatureSupported("banner_discount_percentage") && discountPercentage > 0) {
            discountDisplay = getFormattedDiscountPercentage(context)
        }

        else if (discount != null && discount!!.value > 0 && !isMarketPlace) {
            discountDisplay = getFormattedDiscount(context, discount!!.value.toString(), context.getString(R.string.pdp_badges_format_discount_with_timer), mCurrencyName)
        }

        // Old Discount
        else if (TextUtils.isEmpty(discountDisplay) && oldValue > value) {
            val calculatedDiscount = oldValue - value

            val fixedAmountDiscount =
                String.format(Locale.ENGLISH, getContextString(context, R.string.fixed_discount_format), calculatedDiscount)

            discountDisplay = getFormattedDiscount(
                context,
                fixedAmountDiscount,
                context.getString(R.string.pdp_badges_format_discount_with_timer),
                currency
            )
        }
        return discountDisplay
    }

    /**
     * Whole amounts print without decimals, for example 5.0 becomes "5". Fractional ones such as
     * 2.5 go through discount_format.
     */
    private fun getFormattedDiscountAbsolute(context: Context): String {
        absoluteDiscount.toString()
        val discountFmt: String =
            if (isFormattingRequire(absoluteDiscount))
                String.format(Locale.ENGLISH, getContextString(context, R.string.discount_format), absoluteDiscount)
            else absoluteDiscount.toInt().toString()
        return String.format(Locale.ENGLISH,
            getContextString(context, R.string.pdp_badges_format_discount_with_timer),
            discountFmt, currencyName, getContextString(context, com.cysanex.base.R.string.off)
        )
    }

    /**
     * abs keeps a negative stored percentage from showing a minus sign on the badge.
     */
    private fun getFormattedDiscountPercentage(context: Context): String {
        return String.format(Locale.ENGLISH,
            getContextString(context, R.string.pdp_badges_format_discount),
            abs(discountPercentage),
            getContextString(context, R.string.product_discount_percentage),
            getContextString(context, com.cysanex.base.R.string.off))
    }

    override val formattedCurrency: String get() = ""

    /**
     * Grouping pattern used by getFormattedDiscount when the selected currency matches
     * cashback_currency.
     */
    val LBPFORMAT = "#,###,###"

    override fun isBiggerThanThousand(number: Double): Boolean = false

    // True when the number has a fractional part
    fun isFormattingRequire(number: Double): Boolean = floor(number) != ceil(number)

    fun getFormattedDiscount(
        context: Context,
        fixedAmountDiscount: String,
        format: String,
        currency: String
    ) = try {
        if (getSelectedCurrency2().equals(
                getContextString(context, R.string.cashback_currency), true
            )
        ) {
            // Example: "1500000.0" parses and is printed as "1,500,000".
            val myFormatter = DecimalFormat(LBPFORMAT)
            String.format(Locale.ENGLISH, format, myFormatter.format(fixedAmountDiscount.toDouble()), currency, getContextString(context, com.cysanex.base.R.string.off))
        } else {
            String.format(
                Locale.getDefault(),
                format,
                fixedAmountDiscount,
                currency,
                getContextString(context, com.cysanex.base.R.string.off)
            )
        }
    } catch (ex: Exception) {
        String.format(
            Locale.getDefault(),
            format,
            fixedAmountDiscount,
            currency,
            getContextString(context, com.cysanex.base.R.string.off)
        )
    }

    override val formattedPrice: String get() = formattedValue

    override val formattedPromotionEndDate: String? get() = discount?.endDate

    /**
     * True whenever a discount type is present, even if the discount amount is zero.
     */
    override val hasOldValue: Boolean get()  = !discount?.type.isNullOrEmpty()

    override val oldValue: Double get() = price

    /**
     * Falls back to price when the type is present but the discount carries no price.
     */
    override val value: Double get() = if (!discount?.type.isNullOrEmpty()) {
        discount?.price ?: price
    } else {
        price
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in the Parcel constructor. isMarketPlace is not
     * written, so instances read back take its default of false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mCurrencyName)
        parcel.writeParcelable(subscriptionDiscount, flags)
        parcel.writeString(formattedValue)
        parcel.writeDouble(price)
        parcel.writeParcelable(discount, flags)
    }

    /**
     * Null strings read from the parcel become empty strings, keeping the non-null fields valid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readParcelable(SubscriptionDiscount::class.java.classLoader),
        parcel.readString().orEmpty(),
        parcel.readDouble(),
        parcel.readParcelable<DiscountV3>(DiscountV3::class.java.classLoader), )

    companion object {

        // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // mechanism looks it up.
        @JvmField
        val CREATOR: Parcelable.Creator<PdpPriceV3> = object : Parcelable.Creator<PdpPriceV3> {

            override fun createFromParcel(parcel: Parcel): PdpPriceV3 {
                return PdpPriceV3(parcel)
            }

            override fun newArray(size: Int): Array<PdpPriceV3?> = arrayOfNulls(size)
        }
    }
}
