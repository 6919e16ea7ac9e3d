/*
 * Holds a single availability flag and makes it Parcelable; writeToParcel stores the flag as an
 * int, 1 for true and 0 for false, and CREATOR turns any nonzero int back into true.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

open class Stock(open var isAvailable: Boolean = false) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Stock> = object : Parcelable.Creator<Stock> {
            override fun createFromParcel(parcel: Parcel) = Stock(
                parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<Stock?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt((if (isAvailable) 1 else 0))
    }
}
