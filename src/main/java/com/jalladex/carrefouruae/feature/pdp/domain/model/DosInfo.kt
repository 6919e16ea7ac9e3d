/*
 * One delivery option with type, offer code and delivery-time text, all nullable strings from
 * JSON. It parcels as three strings in a fixed order, and DosDetail writes these inline for each
 * list entry, so adding a field means changing both writeToParcel and the parcel constructor.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class DosInfo(
    @SerializedName("type") val type:String?,
    @SerializedName("offerCode") val offerCode:String?,
    @SerializedName("deliveryTimeDescription") val deliveryTimeDescription :String?
    ):AcceptableResponse,Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The order type, offerCode, deliveryTimeDescription must match the three readString calls in
     * the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(offerCode)
        parcel.writeString(deliveryTimeDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DosInfo> {
        override fun createFromParcel(parcel: Parcel): DosInfo {
            return DosInfo(parcel)
        }

        override fun newArray(size: Int): Array<DosInfo?> {
            return arrayOfNulls(size)
        }
    }
}
