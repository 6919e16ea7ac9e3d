/*
 * Price models a product price read from JSON through Gson field names and passed between Android
 * components as a Parcelable, exposing it through PriceContract and PdpPriceContract. Most
 * discount getters read finalDiscount, which picks the loyalty discount or the regular discount
 * from the current share-price state, and compare it with original. getDiscountValue and
 * getDiscountValueForSubscription turn these numbers into localized badge strings using string
 * resources and country and locale checks. writeToParcel and CREATOR must keep the same field
 * order, with an int flag before each nullable field.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.country.CountryConfigManager
import app.impression.getContextString
import app.locale.LocaleHelper
import app.picker.toDoubleOrZero
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.PdpPriceContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.sharePrice.SharePriceState
import com.cysanex.base.feature.sharePrice.shareState
import com.cysanex.base.utils.ProductPriceHelper
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Each field can be null. The constructor keeps mLoyaltyDiscount private, and code outside the
 * class reads it only through loyaltyDiscount, getLoyaltyDiscountPrice and the loyalty getters.
 */
data class Price(@SerializedName("currencyISO") val mCurrencyName: String?, @SerializedName("value")
                 val mValue: Double?, @SerializedName("original")
                 val original: PriceValue?,
                 @SerializedName("subscriptionDiscount")
                 val subscriptionDiscount: SubscriptionDiscount?,
                 @SerializedName("discount") val discount: PriceValue?,
                 @SerializedName("loyaltyDiscount") private val mLoyaltyDiscount: PriceValue? = null) : Parcelable, PriceContract, PdpPriceContract {

    /**
     * This grouping pattern has no decimal places, so 1234567.0 formats as "1,234,567". It is used
     * only in getFormattedDiscount, and only when the selected currency matches cashback_currency.
     */
    private val LBP_PRICE_FORMAT = "#,###,###"

    override val loyaltyDiscount: String? get() = mLoyaltyDiscount?.value
    override fun isBiggerThanThousand(pValue: Double): Boolean {
        return false
    }

    override val isMarketPlaceValue: Boolean get() {
        return false
    }

    override val oldValue: Double get() {
        return original?.value?.toDouble() ?: 0.0
    }

    override fun discountValueForAnalytics() = original?.value?.toDouble()?.minus(mValue.toDoubleOrZero()).toDoubleOrZero()

    override val value get() = mValue ?: 0.0

    override val currency get() = mCurrencyName ?: ""


    /**
     * Picks the first matching badge in priority order. A PERCENTAGE type with amount 20 gives the
     * percentage badge. A Direct type with amount 5 gives the absolute badge. Otherwise the plain
     * old-minus-current difference is used, and "" is returned when nothing matches.
     */
    override fun getDiscountValue(context: Context): String {
        var finalStr = ""
        if (!finalDiscount?.information?.type.isNullOrEmpty() && finalDiscount?.information?.type.equals("PERCENTAGE", true) && discountPercentage > 0) {
            finalStr = getFormattedDiscountPercentage(context)
        } else if (!finalDiscount?.information?.type.isNullOrEmpty() && finalDiscount?.information?.type.equals("Direct", true) && absoluteDiscount > 0) {
            finalStr = getFormattedDiscountAbsolute(context)
        } else if (FeatureToggleHelperImp.isFeatureSupported("banner_discount_amount") && !finalDiscount?.information?.type.isNullOrEmpty() && finalDiscount?.information?.type.equals("Direct", true) && !CountryConfigManager.isLebanon(context) && absoluteDiscount != 0.0) {
            finalStr = getFormattedDiscountAbsolute(context)
        } else if (FeatureToggleHelperImp.isFeatureSupported("banner_discount_percentage") && discountPercentage > 0) {
            finalStr = getFormattedDiscountPercentage(context)
        } else if (TextUtils.isEmpty(finalStr) && oldValue > value) {
            // This is the fallback when no typed discount produced text. With oldValue 12.0 and
            // value 10.0, it formats 2.0 through fixed_discount_format before wrapping it in the
            // badge template.
            val discountAmount = oldValue - value
            finalStr = getFormattedDiscount(context, mCurrencyName ?: "", context.getString(R.string.pdp_badges_format_discount_with_timer),
                    String.format(Locale.ENGLISH, context.getString(R.string.fixed_discount_format), discountAmount))
        }
        return finalStr
    }

    /**
     * formatStr takes three arguments in order: currency, discount text and the "off" label.
     */
    private fun getFormattedDiscount(context: Context, pCurrency: String, formatStr: String, pDiscountStr: String): String {
        var formattedString = ""
        try {
            // When the selected currency matches cashback_currency, pDiscountStr is parsed as a
            // number and grouped with LBP_PRICE_FORMAT. Any exception, including a failed parse,
            // falls back to the plain format in the catch.
            if (CountryConfigManager.getSelectedCurrency2().equals(getContextString(context, R.string.cashback_currency), true)) {
                val decimalFromat: NumberFormat = DecimalFormat(LBP_PRICE_FORMAT)
                val formattedDiscount = decimalFromat.format(pDiscountStr.toDouble())
                formattedString = String.format(Locale.ENGLISH, formatStr, pCurrency, formattedDiscount, context.getString(com.cysanex.base.R.string.off))
            } else {
                formattedString = String.format(Locale.getDefault(), formatStr, pCurrency, pDiscountStr, context.getString(com.cysanex.base.R.string.off))
            }
        } catch (error: Exception) {
            formattedString = String.format(Locale.getDefault(), formatStr, pCurrency, pDiscountStr, context.getString(com.cysanex.base.R.string.off))
        }
        return formattedString
    }

    /**
     * In RTL layouts the formatted amount comes before the currency code, and in LTR layouts it
     * comes after. The same two-slot currency_amount template then joins that text with the
     * pdp_off label.
     */
    private fun getFormattedDiscountAbsolute(context: Context): String {
        var discountValue = ""
        val isRtl = LocaleHelper.isRtl(context)
        discountValue = if (isRtl) {
            String.format(Locale.getDefault(), context.getString(R.string.currency_amount), ProductPriceHelper.formatPriceWithCurrency(context, absoluteDiscount, mCurrencyName
                    ?: ""), mCurrencyName)
        } else {
            String.format(Locale.getDefault(), context.getString(R.string.currency_amount), mCurrencyName,
                    ProductPriceHelper.formatPriceWithCurrency(context, absoluteDiscount, mCurrencyName
                    ?: ""))
        }
        return String.format(Locale.ENGLISH, context.getString(R.string.currency_amount), discountValue, getContextString(context, R.string.pdp_off))
    }

    private fun getFormattedDiscountPercentage(context: Context): String {

        // abs keeps the badge number positive, so a stored -15.0 is shown as 15.0. The template
        // receives the number, the percent string and the off label.
        return String.format(Locale.ENGLISH, context.getString(R.string.pdp_badges_format_discount),
                abs(discountPercentage), context.getString(R.string.product_discount_percentage), getContextString(context, R.string.pdp_off))
    }

    /**
     * Checks the loyalty value directly, whatever the share state, so it can be true even when
     * finalDiscount is the regular discount.
     */
    override fun hasLoyaltyDiscount(): Boolean {
        return !mLoyaltyDiscount?.value.isNullOrEmpty()
    }

    fun getLoyaltyDiscountPrice() = mLoyaltyDiscount

    /**
     * Returns text only for a positive amount whose type matches PERCENTAGE or Direct, ignoring
     * case. A null type, a null amount, or an amount of zero or less gives "".
     */
    fun getDiscountValueForSubscription(context: Context): String {
        val type = subscriptionDiscount?.information?.type
        val amount = subscriptionDiscount?.information?.amount
        return when {
            type.equals("PERCENTAGE", true) && amount != null && amount > 0 -> {
                getSubscriptionDiscountPercentage(context, amount)
            }
            type.equals("Direct", true) && amount != null && amount > 0 -> {
                getFormattedSubscriptionDiscount(context, amount)
            }
            else -> {
                ""
            }
        }
    }

    private fun getFormattedSubscriptionDiscount(context: Context, amount: Double): String {
        // Whole amounts drop their decimals, so 5.0 becomes "5". Fractional amounts such as 5.5 go
        // through discount_format instead.
        val formatText = when (isFormattingRequire(amount)) {
            true -> String.format(
                    Locale.ENGLISH,
                    context.getString(R.string.discount_format),
                    amount
            )
            else -> amount.toInt().toString()
        }

        return String.format(Locale.ENGLISH, context.getString(R.string.pdp_subscription_absolute_discount_format), getContextString(context, R.string.save),
                formatText, mCurrencyName)

    }

    private fun getSubscriptionDiscountPercentage(context: Context, amount: Double): String {
        return String.format(
                Locale.ENGLISH,
                context.getString(R.string.pdp_subscription_percentage_discount_format),
                getContextString(context, R.string.save),
                amount,
                context.getString(
                        R.string.product_discount_percentage
                )
        )
    }

    /**
     * Shows the discounted value only when it is non-empty and differs from original as a string.
     * Discount "8.00" with original "10.00" gives "8.00". Equal strings fall back to original, and
     * "" is returned when both are missing.
     */
    override val priceValue get() = if (!finalDiscount?.value.isNullOrEmpty() && finalDiscount?.value != original?.value) {
        finalDiscount?.value ?: ""
    } else original?.value ?: ""

    override val formattedPrice get() = original?.value ?: ""

    override val oldPriceValue get() = original?.value ?: ""

    override val currencyName get() = mCurrencyName ?: ""

    override val formattedCurrency get() = currency

    override val formattedPromotionEndDate: String? get() = finalDiscount?.information?.endTime

    /**
     * Uses the same condition as priceValue, so an old price is flagged exactly when priceValue
     * shows the discounted value.
     */
    override val hasOldValue get() = !finalDiscount?.value.isNullOrEmpty() && finalDiscount?.value != original?.value

    /**
     * The amount counts only when the type is Direct, ignoring case. Any other type, or a null
     * amount, gives 0.0, which getDiscountValue treats as no absolute discount.
     */
    override val absoluteDiscount get() = if (finalDiscount?.information?.type?.equals("Direct", true) == true) {
        finalDiscount?.information?.amount ?: 0.0
    } else {
        0.0
    }

    /**
     * The amount counts only when the type is PERCENTAGE, ignoring case. Any other type, or a null
     * amount, gives 0.0.
     */
    override val discountPercentage get() = if (finalDiscount?.information?.type?.equals("PERCENTAGE", true) == true) {
        finalDiscount?.information?.amount ?: 0.0
    } else {
        0.0
    }

    override val minBuyingOldValue get() = original?.minBuyingValue ?: ""

    /**
     * Falls back to the original minimum-buying value when the active discount has none. If both
     * are missing, the result is "".
     */
    override val minBuyingValue get() =
            if (finalDiscount?.minBuyingValue.isNullOrEmpty()) {
                minBuyingOldValue
            } else finalDiscount?.minBuyingValue ?: ""

    override val minBuyingLoyaltyDiscount: String? get() = mLoyaltyDiscount?.minBuyingValue

    override fun hasMinBuyingDiscountValue() = !finalDiscount?.minBuyingValue.isNullOrEmpty()

    // Users sharing the price get the loyalty discount instead of the regular one
    val finalDiscount: PriceValue?
        get() = when (shareState()) {
            // This is evaluated on every read and not cached, so a change in shareState changes
            // every getter built on finalDiscount. A share-price user whose loyalty discount is
            // null sees no discount even when discount is set.
            SharePriceState.SHARE_PRICE_USER -> mLoyaltyDiscount
            else -> discount
        }

    /**
     * Returns true only for fractional values: for 2.5, floor gives 2.0 and ceil gives 3.0. For
     * 2.0 they are equal, so it returns false.
     */
    private fun isFormattingRequire(pValue: Double): Boolean {
        return !(floor(pValue) == ceil(pValue))
    }

    /**
     * Writes the currency string first. Each nullable field then gets an int flag, 0 for null or 1
     * followed by the field's data. The order must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mCurrencyName)
        if (mValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(mValue)
        }
        if (original == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            original.writeToParcel(parcel, flags)
        }
        if (subscriptionDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscriptionDiscount.writeToParcel(parcel, flags)
        }
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discount.writeToParcel(parcel, flags)
        }
        if (mLoyaltyDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mLoyaltyDiscount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                // Arguments are evaluated left to right, so the reads follow the write order
                // exactly. A 0 flag turns the field into null without reading any further data for
                // it.
                return Price(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else PriceValue.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else SubscriptionDiscount.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else PriceValue.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else PriceValue.CREATOR.createFromParcel(parcel))
            }

            // Returns an array of the requested size filled with nulls, for the Parcelable
            // framework to fill in.
            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }
}
