/*
 * Wraps an optional WalletTransactionMetaData part and an optional MpesaTransactionData part, both
 * nullable and defaulting to null. Each part is parcelled behind an int presence flag. The creator
 * reads the flags in the same order and hands each present part to that type's CREATOR.
 */
package com.teldatec.features.payment.data.model.mpesa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.teldatec.features.payment.data.model.easypaisa.WalletTransactionMetaData

data class MpesaTransactionResponse(
    @SerializedName("meta")
    var meta: WalletTransactionMetaData? = null,
    @SerializedName("data")
    var data: MpesaTransactionData? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks an absent part; 1 means the part's fields follow directly, written by its
        // own writeToParcel.
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta!!.writeToParcel(dest, flags)
        }
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data!!.writeToParcel(dest, flags)
        }


    }
    class MpesaTransactionResponseCreator : Parcelable.Creator<MpesaTransactionResponse> {
        override fun createFromParcel(source: Parcel): MpesaTransactionResponse {
           // Arguments are evaluated in order, so the meta flag and its fields are consumed before
           // the data flag is read.
           return MpesaTransactionResponse(if (source.readInt() == 0) {
               null
           } else {
               WalletTransactionMetaData.CREATOR.createFromParcel(source)
           }, if (source.readInt() == 0) {
               null
           } else {
               MpesaTransactionData.CREATOR.createFromParcel(source)
           })
        }

        override fun newArray(size: Int): Array<MpesaTransactionResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MpesaTransactionResponse> = MpesaTransactionResponseCreator()
    }

}
