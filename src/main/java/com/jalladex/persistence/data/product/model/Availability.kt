/*
 * Parcelable availability flag and optional max, written and read as nullable boxed values in a
 * fixed order.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcel
import android.os.Parcelable

class Availability (
    val isAvailable: Boolean? = false,
    val max: Int?
) : Parcelable {
    /**
     * Reads must follow the writeToParcel order, and the as? casts yield null when a null was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isAvailable)
        parcel.writeValue(max)
    }

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<Availability> {
        override fun createFromParcel(parcel: Parcel): Availability {
            return Availability(parcel)
        }

        override fun newArray(size: Int): Array<Availability?> {
            return arrayOfNulls(size)
        }
    }
}
