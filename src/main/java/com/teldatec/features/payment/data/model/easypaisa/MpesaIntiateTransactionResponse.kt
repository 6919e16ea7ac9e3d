/*
 * Pairs an optional meta block with an optional MpesaInitiateTransactionData payload under the
 * Gson names "meta" and "data", with Jackson skipping unknown keys. The parcel layout matches
 * EasypaisaIntiateTransactionResponse: meta then data, each behind a flag, so reading must follow
 * exactly that sequence.
 */
package com.teldatec.features.payment.data.model.easypaisa

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.AcceptableResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class MpesaIntiateTransactionResponse( @SerializedName("meta") var meta: WalletTransactionMetaData?=null,
                                       @SerializedName("data") var data: MpesaInitiateTransactionData? = null
) : Parcelable, AcceptableResponse {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // each nullable member is preceded by 0 (null) or 1 (present)
        val meta = this.meta
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
        val data = this.data
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<MpesaIntiateTransactionResponse> {
        override fun createFromParcel(parcel: Parcel): MpesaIntiateTransactionResponse {
            // Arguments evaluate left to right, so meta's flag and body come off the parcel before
            // data's; both checks treat 0 as null and any other value as present, despite their
            // differing forms.
            return MpesaIntiateTransactionResponse(
                    if (parcel.readInt() == 0) null else WalletTransactionMetaData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) MpesaInitiateTransactionData.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<MpesaIntiateTransactionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
