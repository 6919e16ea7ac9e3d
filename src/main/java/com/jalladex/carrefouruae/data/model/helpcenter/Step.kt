/*
 * Parcelable step with text, a mutable position and an optional icon, written to and read from a
 * Parcel field by field.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcel
import android.os.Parcelable

data class Step(
    val text: String,
    var position: Int,
    val icon: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeInt(position)
        out.writeString(icon)

    }

    companion object CREATOR : Parcelable.Creator<Step> {
        override fun createFromParcel(parcel: Parcel) = Step(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Step>(size)
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a null text fails the !! check and
     * throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()

    )
}
