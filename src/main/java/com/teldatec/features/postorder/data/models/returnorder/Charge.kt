/*
 * Carries a labelled, typed money amount with its currency, decoded by Gson and parcelable between
 * Android components.
 */
package com.teldatec.features.postorder.data.models.returnorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Charge(
    @SerializedName("label") val label: kotlin.String?,
    @SerializedName("type") val type: kotlin.String?,
    @SerializedName("value") val value: kotlin.Double?,
    @SerializedName("currency") val currency: kotlin.String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Charge> {
        override fun createFromParcel(parcel: Parcel): Charge {
            return Charge(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Charge?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(type)
        // Parcel has no nullable double, so a 0 or 1 flag int is written first. createFromParcel
        // reads that flag and reads a double only when it is 1, which keeps the following currency
        // string aligned.
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            value?.let { out.writeDouble(it) }
        }
        out.writeString(currency)
    }
}
