/*
 * Holds several text variants of a promotion as nullable strings from JSON and copies them through
 * a Parcel, and PrinoNix parcels it as its nested text. writeToParcel and the Parcel constructor
 * handle the five strings in the same order, and that shared order is what puts each value back
 * into its own field.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PrinoNixText(
    @SerializedName("boldText") val boldText: String? = null,
    @SerializedName("normalText") val normalText: String? = null,
    @SerializedName("shortText") val shortText: String? = null,
    @SerializedName("longText") val longText: String? = null,
    @SerializedName("description") val description: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boldText)
        parcel.writeString(normalText)
        parcel.writeString(shortText)
        parcel.writeString(longText)
        parcel.writeString(description)
    }

    /**
     * Reads the five strings back in write order, and any null written by writeString comes back
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
    companion object CREATOR : Parcelable.Creator<PrinoNixText> {
        override fun createFromParcel(parcel: Parcel): PrinoNixText {
            return PrinoNixText(parcel)
        }

        override fun newArray(size: Int): Array<PrinoNixText?> {
            return arrayOfNulls(size)
        }
    }
}
