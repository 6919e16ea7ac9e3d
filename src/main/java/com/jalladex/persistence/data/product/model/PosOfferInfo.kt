/*
 * Carries a list of point-of-sale strings and a service type mapped from JSON, and copies them
 * through a Parcel. The list is written first and the string second, which is the order the
 * Creator reads them back.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PosOfferInfo (
    @SerializedName("pos") val posList: List<String> = emptyList(),
    @SerializedName("serviceType") val serviceType: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(posList)
        parcel.writeString(serviceType)
    }

    class Creator : Parcelable.Creator<PosOfferInfo> {
        override fun createFromParcel(parcel: Parcel): PosOfferInfo {
            return PosOfferInfo(
                parcel.createStringArrayList() ?: emptyList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PosOfferInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PosOfferInfo> = Creator()
    }

}
