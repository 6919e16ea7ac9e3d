/*
 * Holds a leaflet's web and PDF addresses and its page count. It is written to a Parcel in a fixed
 * order that createFromParcel reads back.
 */
package com.jalladex.carrefouruae.data.model.sysarix

import android.os.Parcel
import android.os.Parcelable

data class Leaflet(
    val leafletUrl: String?,
    val pdfUrl: String?,
    val totalPageCount: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leafletUrl)
        parcel.writeString(pdfUrl)
        parcel.writeInt(totalPageCount)
    }

    companion object CREATOR : Parcelable.Creator<Leaflet> {
        override fun createFromParcel(parcel: Parcel): Leaflet {
            // Must read the two strings, then the int, exactly as writeToParcel wrote them, or
            // values shift.
            return Leaflet(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Leaflet?> = arrayOfNulls(size)
    }
}
