/*
 * Carries one discount entry, with its price, value, type and a start and end date kept as
 * strings. It can be passed between Android components as a Parcel. The CREATOR rebuilds it
 * through the Parcel constructor, whose read sequence matches writeToParcel.
 */
package com.jalladex.carrefouruae.data.model.productv3

import android.os.Parcel
import android.os.Parcelable

data class DiscountV3(
    val endDate: String,
    val price: Double,
    val startDate: String,
    val type: String,
    val value: Double
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountV3> {
            override fun createFromParcel(source: Parcel): DiscountV3 = DiscountV3(source)
            override fun newArray(size: Int): Array<DiscountV3?> = arrayOfNulls(size)
        }
    }

    // A missing string is read as the text "null"
    constructor(source: Parcel) : this(
        source.readString().toString(),
        source.readDouble(),
        source.readString().toString(),
        source.readString().toString(),
        source.readDouble()
    )

    override fun describeContents() = 0

    /**
     * Order is endDate, price, startDate, type, value. The constructor reads this same sequence,
     * so any change must be made on both sides or the doubles and strings misalign.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(endDate)
            writeDouble(price)
            writeString(startDate)
            writeString(type)
            writeDouble(value)
        }
    }
}
