/*
 * Wraps an optional meta block and an optional EasypaisaIntiateTransactionData payload, named
 * "meta" and "data" for Gson, with Jackson skipping unknown keys. Parceling writes meta then data,
 * each after a flag and through its own writeToParcel, and createFromParcel reads that same
 * sequence back.
 */
package com.teldatec.features.payment.data.model.easypaisa

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.AcceptableResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class EasypaisaIntiateTransactionResponse(@SerializedName("meta") var meta: WalletTransactionMetaData? = null,
                                          @SerializedName("data") var data: EasypaisaIntiateTransactionData? = null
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
    companion object CREATOR : Parcelable.Creator<EasypaisaIntiateTransactionResponse> {
        override fun createFromParcel(parcel: Parcel): EasypaisaIntiateTransactionResponse {
            // Arguments are evaluated left to right, so meta's flag and body are read before
            // data's; the two flag checks are written differently but both treat 0 as null and any
            // other value as present.
            return EasypaisaIntiateTransactionResponse(
                    if (parcel.readInt() == 0) null else WalletTransactionMetaData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) EasypaisaIntiateTransactionData.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<EasypaisaIntiateTransactionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
