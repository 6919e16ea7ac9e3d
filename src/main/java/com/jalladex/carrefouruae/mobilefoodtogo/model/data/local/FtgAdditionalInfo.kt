/*
 * Carries a payment reference, id and source together with an order preference between Android
 * components as a Parcelable. The parcel constructor reads exactly what writeToParcel writes and
 * in the same order: three non-null strings, then the nested FtgOrderPreference fields.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.local

import android.os.Parcel
import android.os.Parcelable

data class FtgAdditionalInfo(
    val paymentRef: String,
    val paymentId: String,
    val paymentSource: String,
    val orderPreference: FtgOrderPreference,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        FtgOrderPreference.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentRef)
        parcel.writeString(paymentId)
        parcel.writeString(paymentSource)
        // The preference is written inline with no null marker or type tag, so it can only be read
        // back by calling its CREATOR directly at this point, as the constructor does.
        orderPreference.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FtgAdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): FtgAdditionalInfo {
            return FtgAdditionalInfo(parcel)
        }

        override fun newArray(size: Int): Array<FtgAdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
