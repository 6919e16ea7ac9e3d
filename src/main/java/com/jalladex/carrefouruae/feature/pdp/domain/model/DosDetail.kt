/*
 * Wraps the list of delivery options for a product as an AcceptableResponse that can also move
 * between Android components as a Parcelable. A leading 0/1 flag keeps a null list apart from an
 * empty one; when present, a count follows and then each DosInfo's fields inline.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class DosDetail(
    @SerializedName("deliveryPromises") val deliveryPromises: List<DosInfo>?
):AcceptableResponse,Parcelable{
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0)
            null
        else {
            // The count written by writeToParcel both sizes the list and fixes how many DosInfo
            // entries are read; if the two disagreed, every later field would be misread.
            val count = parcel.readInt()
            ArrayList<DosInfo>(count).apply {
                for (i in 0 until count) {
                    add(DosInfo.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        deliveryPromises.apply {
            if(this == null)
                parcel.writeInt(0)
            else{
                parcel.writeInt(1)
                parcel.writeInt(this.size)
                this.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DosDetail> {
        override fun createFromParcel(parcel: Parcel): DosDetail {
            return DosDetail(parcel)
        }

        override fun newArray(size: Int): Array<DosDetail?> {
            return arrayOfNulls(size)
        }
    }
}
