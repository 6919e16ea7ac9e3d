/*
 * Immutable price triple made Parcelable by hand: writeToParcel emits the three doubles, and
 * Creator reads them back in the same order.
 */
package com.jalladex.carrefouruae.api.model.sns

import android.os.Parcel
import android.os.Parcelable

data class Price(
    val originalPrice: Double = 0.0,
    val discount: Double = 0.0,
    val discountedPrice: Double = 0.0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(originalPrice)
        dest.writeDouble(discount)
        dest.writeDouble(discountedPrice)
    }

    class Creator : Parcelable.Creator<Price> {
        override fun createFromParcel(source: Parcel): Price {
            // The reads run in argument order, so they must match the write order in
            // writeToParcel.
            return Price(source.readDouble(), source.readDouble(), source.readDouble())
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
    }
}
