/*
 * Holds one product line of a subscription and carries it between Android components as a
 * Parcelable. writeToParcel writes the constructor fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must always change
 * together. Each nullable Price travels as an int flag followed by that Price's own parcel data.
 */
package com.jalladex.carrefouruae.api.model.sns

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionProduct(
    val productId: String? = "",
    val offerId: String? = "",
    val quantity: Double = 0.0,
    val onlineName: String? = "",
    val thumbnail: String? = "",
    val measurementUnit: String? = "",
    val incrementValue: Double = 0.0,
    val maxToOrder: Double = 0.0,
    val minToOrder: Double = 0.0,
    val price: Price?,
    val size: String? = null,
    val discountMessage: String? = null,
    val itemTotalPrice: Price?,
) : Parcelable {
    /**
     * Declared in the body rather than the constructor, so it is never parcelled and is false
     * after createFromParcel; it is also left out of equals, hashCode, toString and copy.
     */
    var loading: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(offerId)
        parcel.writeDouble(quantity)
        parcel.writeString(onlineName)
        parcel.writeString(thumbnail)
        parcel.writeString(measurementUnit)
        parcel.writeDouble(incrementValue)
        parcel.writeDouble(maxToOrder)
        parcel.writeDouble(minToOrder)
        // Nullable prices are written as a presence flag followed by the value
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        parcel.writeString(size)
        parcel.writeString(discountMessage)
        if (itemTotalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            itemTotalPrice.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionProduct> =
            object : android.os.Parcelable.Creator<SubscriptionProduct> {
                override fun createFromParcel(source: Parcel): SubscriptionProduct {
                    // Arguments are positional and must match the write order exactly; for both
                    // prices a flag of 0 yields null and any other value makes Price.CREATOR read
                    // the following bytes.
                    return SubscriptionProduct(
                        source.readString(),
                        source.readString(),
                        source.readDouble(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readDouble(),
                        source.readDouble(),
                        source.readDouble(),
                        if (source.readInt() == 0) null else Price.CREATOR.createFromParcel(source),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() != 0) Price.CREATOR.createFromParcel(source) else null
                    )
                }

                override fun newArray(size: Int): Array<SubscriptionProduct?> {
                    // Gives the framework an array of the requested length with every slot null.
                    return arrayOfNulls(size)
                }
            }
    }
}
