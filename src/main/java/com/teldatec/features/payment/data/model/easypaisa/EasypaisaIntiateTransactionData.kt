/*
 * Carries six non-null strings from a transaction-initiation reply, named for Gson, with Jackson
 * skipping unknown properties. Being a data class, it compares and copies by all six values.
 * writeToParcel and createFromParcel handle the strings in one fixed declaration order, so adding
 * or reordering a field means changing both.
 */
package com.teldatec.features.payment.data.model.easypaisa

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
data class EasypaisaIntiateTransactionData(@SerializedName("responseCode") var responseCode: String,
                                               @SerializedName("responseDesc") var responseDesc: String,
                                               @SerializedName("orderId") var orderId: String,
                                               @SerializedName("storeId") var storeId: String,
                                               @SerializedName("transactionId") var transactionId: String,
                                               @SerializedName("transactionDateTime") var transactionDateTime: String
):Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(responseCode)
        dest.writeString(responseDesc)
        dest.writeString(orderId)
        dest.writeString(storeId)
        dest.writeString(transactionId)
        dest.writeString(transactionDateTime)
    }
    companion object CREATOR : Parcelable.Creator<EasypaisaIntiateTransactionData> {
        override fun createFromParcel(parcel: Parcel): EasypaisaIntiateTransactionData {
            // Reads in write order; each !! relies on the non-null properties having made the
            // writer store real strings, and throws if a null was stored.
            return EasypaisaIntiateTransactionData(parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EasypaisaIntiateTransactionData?> {
            return arrayOfNulls(size)
        }
    }


}
