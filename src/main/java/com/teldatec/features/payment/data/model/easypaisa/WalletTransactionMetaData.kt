/*
 * Carries a code and message pair, mapped from JSON keys of the same names and flattened into an
 * Android Parcel as two strings that the nested creator reads back in the same order.
 */
package com.teldatec.features.payment.data.model.easypaisa

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips JSON properties that have no matching field instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class WalletTransactionMetaData(
        @SerializedName("code")
        var code: kotlin.String,

        @SerializedName("message")
        var message: kotlin.String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(message)
    }

    class WalletTransactionMetaDataCreator : Parcelable.Creator<WalletTransactionMetaData> {
        /**
         * Both fields are non-null, so a null string read from the parcel makes the !! assertion
         * throw.
         */
        override fun createFromParcel(source: Parcel) = WalletTransactionMetaData(
                source.readString()!!,
                source.readString()!!
        )

        override fun newArray(size: Int): Array<WalletTransactionMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletTransactionMetaData> = WalletTransactionMetaDataCreator()
    }
}
