/*
 * Maps a price object from JSON through Gson and answers the PriceContract queries that turn it
 * into amounts and labels. Its numbers come from mValue and four PriceDetail variants. value picks
 * the current amount by a fixed precedence, oldValue picks the original amount, and
 * getDiscountValue builds a label from the first discount rule that applies. The flags
 * isCloudFlare and isMarketPlace are set after construction and change which variant is used.
 * oldValue and discountValueForAnalytics share state through lastOldValue, and instances are
 * parcelled in a fixed field order.
 */
package com.jalladex.carrefouruae.feature.home.remote.model.apigee

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.country.CountryConfigManager
import app.impression.getContextString
import app.picker.toDoubleOrZero
import app.pricing.PriceFormatter
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.product.contract.PriceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * mValue is the last fallback for both value and oldValue; its 0.0 default applies only to Kotlin
 * calls that omit it.
 */
class Price(

    @SerializedName("currencyIso")
    var mCurrency: String,

    @SerializedName("currencyName")
    var mCurrencyName: String,

    @SerializedName("discountPrice")
    var mDiscountPrice: PriceDetail?,

    @SerializedName("finalPrice")
    var mFinalPrice: PriceDetail?,

    @SerializedName("originalPrice")
    var mOriginalPrice: PriceDetail?,

    @SerializedName("priceWithDiscount")
    var mPriceWithDiscount: PriceDetail?,

    @SerializedName("formattedValue")
    var mFormattedValue: String,

    @SerializedName("mafCurrency")
    var mMafCurrency: String,

    @SerializedName("priceType")
    var mPriceType: String,

    @SerializedName("soldByWeight")
    var mSoldByWeight: Boolean,

    @SerializedName("value")
      var mValue: Double =0.0,

    @SerializedName("differenceInPercentForPromo")
    var mDifferenceInPercentForPromo: Double,

    @SerializedName("discountPrecent")
    var mDiscountPercent: Double,

    @SerializedName("discountType")
    var mDiscountType: String?,

    @SerializedName("discountPriceFormated")
    var mDiscountPriceFormated: String?,

    @SerializedName("absoluteDiscount")
    var mAbsoluteDiscount :Double,

    @SerializedName("formatedEndPromotion")
    var mEndDatePromotion: String?
) : PriceContract {

    /**
     * When set, [getValue] prefers the `price` of the discount or final price.
     */
    var isCloudFlare = false
    /**
     * When set, value prefers mDiscountPrice.value over mPriceWithDiscount, getDiscountValue skips
     * its discount-price branch, and isMarketPlaceValue reports it.
     */
    var isMarketPlace = false

    /**
     * Set only as a side effect of oldValue. discountValueForAnalytics reads it, so it stays
     * null until oldValue has been read.
     */
    var lastOldValue: Double? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them, and the !! on the non-null
     * strings throws if null was stored there. The two flags and lastOldValue are not in the
     * parcel, so a copy starts with them false and null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(PriceDetail.CREATOR::class.java.classLoader),
        parcel.readParcelable(PriceDetail.CREATOR::class.java.classLoader),
        parcel.readParcelable(PriceDetail.CREATOR::class.java.classLoader),
        parcel.readParcelable(PriceDetail.CREATOR::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString()
    )

    private fun getDiscountType() = mDiscountType

    private fun getFormattedDiscountPercentage(context: Context): String {
        // Uses the absolute value, so -15.0 and 15.0 give the same label; Locale.ENGLISH keeps the
        // number's digits fixed whatever the device locale.
        return String.format(
                Locale.ENGLISH,
                context.getString(R.string.product_fixed_discount_label_format),
                kotlin.math.abs(discountPercentage),
                context.getString(R.string.product_discount_percentage),
                context.getContextString(com.teldatec.common.checkout.R.string.off_discount)
        )
    }

    override val currency get() = mCurrency

    override val absoluteDiscount get() = mAbsoluteDiscount

    override val currencyName get() = mCurrencyName

    /**
     * Example: promo difference 0.0 and mDiscountPercent 15.0 give 15.0, while a promo difference
     * of 20.0 gives 20.0 whatever mDiscountPercent holds.
     */
    override val discountPercentage get() =  if (mDifferenceInPercentForPromo != 0.0) {
    mDifferenceInPercentForPromo
    } else {
    mDiscountPercent
    }

    /**
     * A PERCENT discount type with a positive percentage wins outright; otherwise the first when
     * branch whose condition holds builds the label, and an empty string comes back when none
     * does.
     */
    override fun getDiscountValue(context: Context): String {
        return if (!getDiscountType().isNullOrEmpty() && getDiscountType().equals(
                "PERCENT",
                ignoreCase = true
            ) && discountPercentage > 0.0
        ) {
            getFormattedDiscountPercentage(context)
        } else {
            when {
                // Needs the banner_discount_amount toggle, a non-empty mDiscountPriceFormated, a
                // country other than Lebanon and a non-zero absolute discount; the label is then
                // built from mCurrencyName and mAbsoluteDiscount.
                FeatureToggleHelperImp.isFeatureSupported("banner_discount_amount") && mDiscountPriceFormated != null && !TextUtils.isEmpty(
                    mDiscountPriceFormated
                ) && !CountryConfigManager.isLebanon(context) && mAbsoluteDiscount != 0.0 -> {
                    val disCountedAmount = String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.discount_format),
                        mAbsoluteDiscount
                    )
                    if (CountryConfigManager.isLebanon(context)) {
                        mDiscountPriceFormated.toString()
                    } else {
                        String.format(
                            Locale.ENGLISH,
                            context.getString(R.string.product_discount_label_format),
                            mCurrencyName,
                            disCountedAmount,
                            context.getContextString(com.teldatec.common.checkout.R.string.off_discount)
                        )
                    }
                }
                // Also reached when the discount type is not PERCENT, provided the toggle is on
                // and the percentage is positive.
                FeatureToggleHelperImp.isFeatureSupported("banner_discount_percentage") && discountPercentage > 0.0 -> {
                    getFormattedDiscountPercentage(context)
                }
                // For non-marketplace prices, a non-zero discount price is shown as a fixed amount
                // through PriceFormatter.formatDiscount.
                mDiscountPrice?.value != null && mDiscountPrice?.value != 0.0 && isMarketPlace.not() -> {
                    val discountedAmount = String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.fixed_discount_format),
                        mDiscountPrice?.value
                    )
                    PriceFormatter.formatDiscount(
                        context,
                        discountedAmount,
                        context.getString(R.string.all_fixed_amount_discount_format),
                        mCurrencyName,

                        )
                }
                // Falls back to the gap between old and current price, e.g. oldValue 12.0 and
                // value 10.0 give 2.0; reaching this branch reads oldValue and so updates
                // lastOldValue.
                TextUtils.isEmpty("") && oldValue > value -> {
                    val discountedValue = oldValue - value
                    val discountedAmount = String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.fixed_discount_format),
                        discountedValue
                    )
                    PriceFormatter.formatDiscount(
                        context,
                        discountedAmount,
                        context.getString(R.string.all_fixed_amount_discount_format),
                        mCurrencyName,
                    )
                }
                else -> ""
            }
        }
    }

    override val formattedCurrency get() = mFormattedValue

    override val formattedPrice get() = mFormattedValue

    override val formattedPromotionEndDate get() = mEndDatePromotion

    /**
     * True when any of the three discount sources is set; a negative mAbsoluteDiscount also counts
     * because the test is != 0.0.
     */
    override val hasOldValue: Boolean get() {
        return when {
            mAbsoluteDiscount != 0.0 -> true
            discountPercentage > 0.0 -> true
            mDiscountPrice?.value != null && mDiscountPrice?.value != 0.0 -> true
            else -> false
        }
    }

    /**
     * Inclusive bound on the argument, not on this price: 1000.0 gives true, 999.99 false.
     */
    override fun isBiggerThanThousand(value: Double): Boolean {
        return value >= 1000
    }

    override val isMarketPlaceValue get() = isMarketPlace


    /**
     * If mOriginalPrice exists but its value is null, lastOldValue becomes null and 0.0 is
     * returned rather than mValue.
     */
    override val oldValue: Double get() {
        lastOldValue = if (mOriginalPrice != null) mOriginalPrice?.value else mValue
        return lastOldValue ?: 0.0
    }

    /**
     * Precedence: with isCloudFlare, the price field of the discount price and then the final
     * price; with isMarketPlace, the discount price's value; then mPriceWithDiscount.value; then
     * mValue. Example: isCloudFlare set, no discount price, final price 9.5 gives 9.5.
     */
    override val value: Double get() {
        if (isCloudFlare) {
            mDiscountPrice?.let {
                if (it.price != null) return it.price!!
            }
            mFinalPrice?.let {
                if (it.price != null) return it.price!!
            }
        }
        if (isMarketPlace) {
            mDiscountPrice?.let {
                if (it.value != null) return it.value!!
            }
        }
        mPriceWithDiscount?.let {
            if (it.value != null) return it.value!!
        }
        return mValue
    }

    override fun describeContents() = 0

    /**
     * This order is what the Parcel constructor reads back, so a new property must go at the same
     * position in both; the Boolean is one byte, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mCurrency)
            writeString(mCurrencyName)
            writeParcelable(mDiscountPrice, flags)
            writeParcelable(mFinalPrice, flags)
            writeParcelable(mOriginalPrice, flags)
            writeParcelable(mPriceWithDiscount, flags)
            writeString(mFormattedValue)
            writeString(mMafCurrency)
            writeString(mPriceType)
            writeByte(if (mSoldByWeight) 1 else 0)
            writeDouble(mValue)
            writeDouble(mDifferenceInPercentForPromo)
            writeDouble(mDiscountPercent)
            writeString(mDiscountType)
            writeString(mDiscountPriceFormated)
            writeDouble(mAbsoluteDiscount)
            writeString(mEndDatePromotion)
        }
    }

    override fun discountValueForAnalytics(): Double {
        val discount: Double? = lastOldValue?.minus(mValue)
        return discount.toDoubleOrZero()
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            return Price(parcel)
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}
