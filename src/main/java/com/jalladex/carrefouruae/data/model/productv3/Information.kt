/*
 * Pairs an amount with an optional type and lets it be passed between Android components as a
 * Parcel. Its nested Creator rebuilds it by reading both values back in order.
 */
package com.jalladex.carrefouruae.data.model.productv3

import android.os.Parcel
import android.os.Parcelable

data class Information(val amount: Double, val type: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Information> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeDouble(amount)
            // A null type is written as-is, and readString in the Creator returns it as null
            // again.
            writeString(type)
        }
    }

    class Creator : Parcelable.Creator<Information> {
        override fun createFromParcel(parcel: Parcel): Information =
            Information(parcel.readDouble(), parcel.readString())

        override fun newArray(size: Int): Array<Information?> = arrayOfNulls(size)
    }
}
