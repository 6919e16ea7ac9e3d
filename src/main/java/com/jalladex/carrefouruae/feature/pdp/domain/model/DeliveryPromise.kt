/*
 * Holds a Gson-mapped delivery promise (type, promise text and an optional cut-off) and carries it
 * across Android Parcels. The parcel constructor and writeToParcel must stay in step: two strings,
 * then an int flag, then the nested cut-off's own fields when the flag is 1.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeliveryPromise(
    @SerializedName("type") val type:String?,
    @SerializedName("promise") val promise:String?,
    @SerializedName("cutOffTime") val cutOff: DeliveryPromiseCutOff?
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DeliveryPromiseCutOff.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(promise)
        // A 0/1 presence flag comes first because the parcel constructor reads that int to decide
        // whether a cut-off follows; the nested fields are written inline, not as a wrapped
        // Parcelable.
        if (cutOff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cutOff.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPromise> {
        override fun createFromParcel(parcel: Parcel): DeliveryPromise {
            return DeliveryPromise(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryPromise?> {
            return arrayOfNulls(size)
        }
    }
}
