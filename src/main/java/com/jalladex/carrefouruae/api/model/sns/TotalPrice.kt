/*
 * Holds four money amounts of an order and sends them through a Parcel as four doubles in a fixed
 * order. Nothing here derives one amount from another; each value is stored as given.
 */
package com.jalladex.carrefouruae.api.model.sns

import android.os.Parcel
import android.os.Parcelable

data class TotalPrice(
    val discount: Double = 0.0,
    val deliveryFee: Double = 0.0,
    val subTotal: Double = 0.0,
    val grandTotal: Double = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(discount)
        parcel.writeDouble(deliveryFee)
        parcel.writeDouble(subTotal)
        parcel.writeDouble(grandTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalPrice> =
            object : android.os.Parcelable.Creator<TotalPrice> {
                override fun createFromParcel(source: Parcel): TotalPrice {
                    // Reads discount, deliveryFee, subTotal, grandTotal in the order writeToParcel
                    // wrote them; since all four share one type, swapping two reads would silently
                    // exchange amounts without any error.
                    return TotalPrice(
                        source.readDouble(),
                        source.readDouble(),
                        source.readDouble(),
                        source.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<TotalPrice?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
