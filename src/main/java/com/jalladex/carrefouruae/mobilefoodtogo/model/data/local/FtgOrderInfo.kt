/*
 * Holds a basket id and store key plus optional loyalty card, token, status and transaction
 * fields. Gson maps JSON to these fields through the SerializedName keys, and the class is passed
 * between components as a Parcelable. writeToParcel stores all six values as strings in
 * declaration order, and the parcel constructor reads them back in that same order.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.local

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FtgOrderInfo(
    @SerializedName("basketId")
    val basketId: String,
    @SerializedName("storeKey")
    val storeKey: String,
    @SerializedName("loyaltyCardNumber")
    private val loyaltyCardNumber: String? = null,
    @SerializedName("tokenNumber")
    val tokenNumber: String? = null,
    @SerializedName("orderStatus")
    val orderStatus: String? = null,
    @SerializedName("orderTransactionId")
    private val orderTransactionId: String? = null
) : Parcelable {
    /**
     * The first two reads use !! because basketId and storeKey are non-null, so a null in either
     * slot throws NullPointerException; the last four reads accept null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basketId)
        parcel.writeString(storeKey)
        parcel.writeString(loyaltyCardNumber)
        parcel.writeString(tokenNumber)
        parcel.writeString(orderStatus)
        parcel.writeString(orderTransactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FtgOrderInfo> {
        override fun createFromParcel(parcel: Parcel): FtgOrderInfo {
            return FtgOrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<FtgOrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
