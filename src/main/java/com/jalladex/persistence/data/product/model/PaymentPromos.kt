/*
 * Holds one payment promotion as nullable strings mapped from JSON by Gson through the
 * @SerializedName keys, and carries it across Android Parcels. writeToParcel writes the five
 * fields in constructor order, and the nested Creator reads them back in that same order, so the
 * two lists must change together.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentPromos(
    @SerializedName("id") val id: String? = null,
    @SerializedName("placement") val placement: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("seller") val seller: String? = null,
    @SerializedName("installments") val installments: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString also records a null, so a missing field comes back as null and the later reads
     * stay aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(placement)
        parcel.writeString(type)
        parcel.writeString(seller)
        parcel.writeString(installments)
    }

    class Creator : Parcelable.Creator<PaymentPromos> {
        override fun createFromParcel(parcel: Parcel): PaymentPromos {
            return PaymentPromos(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentPromos?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentPromos> = Creator()
    }

}
