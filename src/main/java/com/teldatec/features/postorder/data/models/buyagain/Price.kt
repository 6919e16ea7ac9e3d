/*
 * Holds a base price and an optional Discount and implements PriceContract. hasOldValue, value and
 * oldValue work together: a positive discount value switches the shown price to the discount's own
 * price, and oldValue stays the base price. discountValueForAnalytics reports the difference
 * between the two.
 */
package com.teldatec.features.postorder.data.models.buyagain

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.picker.toDoubleOrZero
import com.jalladex.persistence.data.product.contract.PriceContract
import com.google.gson.annotations.SerializedName

class Price() : PriceContract {
    /**
     * Two of its members are read here: value decides whether a discount applies, and price
     * becomes the shown value when it does.
     */
    @SerializedName("discount")
    var discount: Discount? = null

    /**
     * The base price; it is the shown value when no discount applies.
     */
    @SerializedName("price")
    var price: Double? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override val absoluteDiscount: Double get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val currency: String get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val currencyName: String get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val discountPercentage: Double get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * The context is not used. The result is the discount value's toString, such as "15.0" for
     * 15.0, or "" when discount or its value is null.
     */
    override fun getDiscountValue(context: Context): String = discount?.value?.toString() ?: ""

    override val formattedCurrency: String get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val formattedPrice: String get() = ""

    override val formattedPromotionEndDate: String get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * A null discount or null value counts as 0.0, so the result is true only for a strictly
     * positive value; 0.0 and negatives give false.
     */
    override val hasOldValue: Boolean get() {
        return (discount?.value ?: 0.0) > 0
    }

    /**
     * The price before the discount, giving 0.0 when price is null.
     */
    override val oldValue: Double get() = price ?: 0.0

    /**
     * Example: with price 100.0, discount value 20.0 and discount price 80.0, the result is 80.0.
     * With a discount value of 0.0, it is 100.0. If discount price is null, it falls back to
     * 100.0, and if everything is null, it is 0.0.
     */
    override val value: Double get() = discount?.price?.takeIf { hasOldValue } ?: price ?: 0.0

    /**
     * The check is on the argument, not on the stored price, and includes the bound: 1000.0 gives
     * true and 999.99 gives false.
     */
    override fun isBiggerThanThousand(value: Double): Boolean = value >= 1000

    override val isMarketPlaceValue: Boolean get() {
        return false
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                parcel.readInt()
                return Price()
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Example: oldValue 100.0 minus value 80.0 gives 20.0. Without a positive discount, value
     * equals oldValue, so the result is 0.0.
     */
    override fun discountValueForAnalytics(): Double {
        return (oldValue - value).toDoubleOrZero()
    }

}
