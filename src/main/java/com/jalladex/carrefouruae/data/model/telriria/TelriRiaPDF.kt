package com.jalladex.carrefouruae.data.model.telriria

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class TelriRiaPDF (
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String?
): IAcceptableResponse, Parcelable{
    // The id is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Must mirror the parcel constructor: flag and id, then name, then url. TelriRia embeds
     * this output inline, so a change here also shifts everything it reads after each PDF.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelriRiaPDF> {
        override fun createFromParcel(parcel: Parcel): TelriRiaPDF {
            return TelriRiaPDF(parcel)
        }

        override fun newArray(size: Int): Array<TelriRiaPDF?> {
            return arrayOfNulls(size)
        }
    }
}
