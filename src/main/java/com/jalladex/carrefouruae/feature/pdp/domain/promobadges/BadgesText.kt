package com.jalladex.carrefouruae.feature.pdp.domain.promobadges

import android.os.Parcel
import android.os.Parcelable

/**
 * The Badges text information such as :
 * bold text, normal text, short text, long text , and the description
 */
data class BadgesText(
    val boldText: String,
    val normalText: String,
    val shortText: String,
    val longText: String,
    val description: String
) : Parcelable {
    /**
     * Reads the five strings in write order; each !! throws if the Parcel holds null at that
     * position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boldText)
        parcel.writeString(normalText)
        parcel.writeString(shortText)
        parcel.writeString(longText)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks it up by that name; PrinoNix also
     * calls it directly for map values.
     */
    companion object CREATOR : Parcelable.Creator<BadgesText> {
        override fun createFromParcel(parcel: Parcel): BadgesText {
            return BadgesText(parcel)
        }

        override fun newArray(size: Int): Array<BadgesText?> {
            return arrayOfNulls(size)
        }
    }
}
