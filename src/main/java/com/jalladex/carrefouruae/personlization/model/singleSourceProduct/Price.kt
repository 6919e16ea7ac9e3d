/*
 * Implements PriceContract and SharePriceContract for a payload holding a base price and two
 * optional discounts, one regular and one loyalty. The private finalDiscount picks between them on
 * every read, based on the global share-price state. value, hasOldValue, absoluteDiscount,
 * discountPercentage and the discount label all go through it, so their results follow that state
 * at the moment of the call. oldValue is always the undiscounted price. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.jalladex.carrefouruae.personlization.model.singleSourceProduct

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.jalladex.carrefouruae.personlization.R
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.SharePriceContract
import com.cysanex.base.feature.sharePrice.SharePriceState
import com.cysanex.base.feature.sharePrice.shareState
import com.google.gson.annotations.SerializedName
import app.picker.toDoubleOrZero
import app.pricing.PriceFormatter
import discount.CoachMarkHelper
import java.util.Locale

data class Price(
    @field:SerializedName("currency") private val currencyFromSingleSourceProduct: String?,
    private val formattedValue: String?,
    private val price: Double,
    val discount: Discount?,
    @field:SerializedName("loyaltyDiscount") private val loyaltyDiscountData: Discount?,
    private var isMarketPlace: Boolean,
    val minBuyingValue: String?
) : PriceContract, Parcelable, SharePriceContract {
    /**
     * Reads the fields in the exact order writeToParcel writes them. Both discounts are loaded
     * with the class loader of Discount.CREATOR's class, and the flag byte becomes isMarketPlace.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readParcelable(Discount.CREATOR.javaClass.classLoader),
        parcel.readParcelable(Discount.CREATOR.javaClass.classLoader),
        isMarketPlace = parcel.readByte() != 0.toByte(),
        minBuyingValue = parcel.readString()
    ) {
    }

    /**
     * Gives the reduction of the chosen discount. For example, a price of 100 with a discount
     * price of 80 gives oldValue 100 and value 80, so 20.0.
     */
    override fun discountValueForAnalytics(): Double{
        return (oldValue - value).toDoubleOrZero()
    }

    override val isMarketPlaceValue: Boolean get() = isMarketPlace

    /**
     * Returns false for every input.
     */
    override fun isBiggerThanThousand(value: Double): Boolean {
        return false
    }


    override val formattedPromotionEndDate: String?
        get() = finalDiscount?.endDate


    override
    fun getDiscountValue(context: Context): String {
        return getDiscountCalculated(context, finalDiscount).orEmpty()
    }

    fun getDiscountCalculated(
        context: Context,
        discount: Discount?
    ): String? {
        // First asks CoachMarkHelper to build the label from the discount, marketplace flag and
        // currency.
        var value = CoachMarkHelper.getDiscountCalculated(
            context,
            discount,
            isMarketPlace,
            currencyFromSingleSourceProduct
        )

        // Fall back to a fixed-amount discount built from the price difference
        if(TextUtils.isEmpty(value) && oldValue > this.value){
            // This only runs when the helper returned null or empty and the price really drops.
            // For example, oldValue 100 and value 75 pass 25.0 into the resource format, and that
            // text is then formatted with the currency.
            val percentageValue = String.format(
                Locale.ENGLISH,
                context.getString(R.string.fixed_discount_format),
                oldValue - this.value
            )
            value = PriceFormatter.formatDiscount(context, percentageValue, context.getString(R.string.all_fixed_amount_discount_format), currencyFromSingleSourceProduct.orEmpty())
        }
        return value
    }

    // Share-price users get the loyalty discount instead of the regular one
    private val finalDiscount: Discount?
        get() {
            return if (shareState() == SharePriceState.SHARE_PRICE_USER) {
                loyaltyDiscountData
            } else {
                discount
            }
        }

    override val loyaltyDiscount: String?
        get() = this.loyaltyDiscountData?.price?.toString()

    override fun hasLoyaltyDiscount(): Boolean {
        // A loyalty discount only counts when its price is above zero. A null price is treated as
        // 0.0, so it yields false.
        return loyaltyDiscountData != null && (loyaltyDiscountData.price ?: 0.0) > 0.0
    }

    override val minBuyingLoyaltyDiscount: String?
        get() = loyaltyDiscountData?.minBuyingValue

    /**
     * Both this and discountPercentage are computed by CoachMarkHelper from the
     * share-state-dependent discount.
     */
    override val absoluteDiscount: Double
        get() = CoachMarkHelper.getAbsoluteDiscount(finalDiscount)

    /**
     * Both currency members fall back to an empty string when the payload has no currency.
     */
    override val currency: String
        get() = currencyFromSingleSourceProduct ?: ""

    override val currencyName: String
        get() = currencyFromSingleSourceProduct.orEmpty()

    override val discountPercentage: Double
        get() = CoachMarkHelper.getDiscountPercentage(finalDiscount)

    val discountedMinBuyingValue: String?
        get() = finalDiscount?.minBuyingValue

    override val formattedCurrency: String
        get() = ""

    override val formattedPrice: String
        get() = formattedValue ?: ""

    override val hasOldValue: Boolean
        get() {
            // True only when the chosen discount has a non-empty type and a price different from
            // the base. With a base of 100, a typed discount priced 80 gives true, a typed
            // discount priced 100 gives false, and an empty type gives false.
            return finalDiscount?.type.isNullOrEmpty().not() && finalDiscount?.price != price
        }

    override val oldValue: Double
        get() = price

    /**
     * Uses the same test as hasOldValue. If the type is set but the discount price is null, the
     * test passes (null differs from the base price), and the elvis then returns the base price. A
     * typed discount priced 80 on a base of 100 gives 80.
     */
    override val value: Double
        get() = if (finalDiscount?.type.isNullOrEmpty().not() && finalDiscount?.price != price){
            finalDiscount?.price ?: price
        }else{
            price
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must mirror the Parcel constructor's read order exactly. The boolean is stored as byte 1 or
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(currencyFromSingleSourceProduct)
            writeString(formattedValue)
            writeDouble(price)
            writeParcelable(discount, flags)
            writeParcelable(loyaltyDiscountData, flags)
            writeByte(if (isMarketPlace) 1 else 0)
            writeString(minBuyingValue)
        }
    }

    /**
     * A companion object named CREATOR is exposed as the static CREATOR field that Android's
     * Parcelable lookup needs.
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
