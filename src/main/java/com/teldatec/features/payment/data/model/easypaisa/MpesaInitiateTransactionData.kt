/*
 * Carries six non-null strings from a transaction-initiation reply, including a paybill, an amount
 * and an account number, all kept as text; Gson maps them by name and Jackson skips unknown keys.
 * Equality and copy come from the data class over all six. Both parcel methods use the declaration
 * order, so the two must change together.
 */
package com.teldatec.features.payment.data.model.easypaisa

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
data class MpesaInitiateTransactionData(@SerializedName("responseCode") var responseCode: String,
                                        @SerializedName("responseDesc") var responseDesc: String,
                                        @SerializedName("orderId") var orderId: String,
                                        @SerializedName("paybill") var paybill: String,
                                        @SerializedName("amount") var amount: String,
                                        @SerializedName("accountNum") var accountNum: String
):Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(responseCode)
        dest.writeString(responseDesc)
        dest.writeString(orderId)
        dest.writeString(paybill)
        dest.writeString(amount)
        dest.writeString(accountNum)
    }
    companion object CREATOR : Parcelable.Creator<MpesaInitiateTransactionData> {
        override fun createFromParcel(parcel: Parcel): MpesaInitiateTransactionData {
            // Reads back in write order; each !! throws if a null string was stored, which the
            // non-null properties keep from happening on the writing side.
            return MpesaInitiateTransactionData(parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MpesaInitiateTransactionData?> {
            return arrayOfNulls(size)
        }
    }

}
