/*
 * Holds a transaction record of six strings and a Double amount, mapped from JSON keys by their
 * Gson names and made Parcelable. writeToParcel flattens the fields in declaration order, and the
 * creator reads them back in that same order, so the two lists must always change together.
 */
package com.teldatec.features.payment.data.model.mpesa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MpesaTransactionData(
        @SerializedName("status")
        var status: kotlin.String,

        @SerializedName("txnCode")
        var txnCode: kotlin.String,

        @SerializedName("msisdnId")
        var msisdnId: kotlin.String,

        @SerializedName("msisdnIdNum")
        var msisdnIdNum: kotlin.String,

        @SerializedName("orderId")
        var orderId: kotlin.String,

        @SerializedName("invoiceId")
        var invoiceId: kotlin.String,

        @SerializedName("amount")
        var amount: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the read contract: swapping two writeString calls would silently put one
     * string into the other field on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(txnCode)
        dest.writeString(msisdnId)
        dest.writeString(msisdnIdNum)
        dest.writeString(orderId)
        dest.writeString(invoiceId)
        dest.writeDouble(amount)
    }

     class MpesaTransactionDataCreator : Parcelable.Creator<MpesaTransactionData> {
        /**
         * Arguments are positional and match the write order; any null string read fails its !!
         * check with a NullPointerException.
         */
        override fun createFromParcel(source: Parcel) = MpesaTransactionData(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble()
        )

        override fun newArray(size: Int): Array<MpesaTransactionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MpesaTransactionData> = MpesaTransactionDataCreator()
    }
}
