/*
 * Pairs a leaflet label with its validity text and can travel in a Parcel.
 */
package com.jalladex.carrefouruae.data.model.sysarix

import android.os.Parcel
import android.os.Parcelable

data class LeafletLabel(
    val label: String?,
    val validity: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(validity)
    }

    companion object CREATOR : Parcelable.Creator<LeafletLabel> {

        /**
         * Reads label first, then validity, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): LeafletLabel =
            LeafletLabel(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<LeafletLabel?> = arrayOfNulls(size)
    }
}
