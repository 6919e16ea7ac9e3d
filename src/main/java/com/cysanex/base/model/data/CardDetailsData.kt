/*
 * Holds a card's number, expiry date and optional name, all nullable, and lets the object be
 * passed between Android components as a Parcelable.
 */
package com.cysanex.base.model.data

import android.os.Parcel
import android.os.Parcelable

data class CardDetailsData(var number: String?, var expireDate: String?, var name: String? = null) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(expireDate)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardDetailsData> {
        /**
         * Reads the three strings in the same order writeToParcel wrote them, since changing
         * either order would put values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): CardDetailsData {
            return CardDetailsData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
