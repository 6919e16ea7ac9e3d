/*
 * Parcelable wrapper for one non-null text string, written and restored through the CREATOR
 * companion.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    val text: String
):Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)

    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel) = Tag(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Tag>(size)
    }

    /**
     * Restores text from the parcel; a null string fails the !! check with an exception.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!

    )
}
