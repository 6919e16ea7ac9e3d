/*
 * Carries one subscribed product's id, quantity and thumbnail between Android components.
 * writeToParcel writes the three fields in a fixed sequence, and CREATOR rebuilds them through the
 * private constructor.
 */
package com.jalladex.carrefouruae.api.model.sns

import android.os.Parcel
import android.os.Parcelable

data class Products(
        val id: String?,
        val quantity: Double,
        val thumbnail: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Products> = object : Parcelable.Creator<Products> {
            override fun createFromParcel(parcel: Parcel): Products = Products(parcel)
            override fun newArray(size: Int): Array<Products?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads must match writeToParcel's order of string, double, string, since a Parcel has no
     * field names.
     */
    private constructor(parcelIn: Parcel) : this(
            parcelIn.readString(),
            parcelIn.readDouble(),
            parcelIn.readString()
    )

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(id)
        parcelOut.writeDouble(quantity)
        parcelOut.writeString(thumbnail)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
