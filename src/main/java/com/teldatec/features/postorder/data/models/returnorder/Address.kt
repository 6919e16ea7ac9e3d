/*
 * Holds a postal address that Gson fills from the JSON keys named in the SerializedName
 * annotations, and that can be sent between Android components through a Parcel. writeToParcel
 * writes the eight nullable strings in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two lists must always change together.
 */
package com.teldatec.features.postorder.data.models.returnorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("area") val area: kotlin.String?,
    @SerializedName("city") val city: kotlin.String?,
    @SerializedName("countryIsoCode") val countryIsoCode: kotlin.String?,
    @SerializedName("countryName") val countryName: kotlin.String?,
    @SerializedName("landmark") val landmark: kotlin.String?,
    @SerializedName("postalCode") val postalCode: kotlin.String?,
    @SerializedName("streetName") val streetName: kotlin.String?,
    @SerializedName("streetNumber") val streetNumber: kotlin.String?

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Arguments are positional: the first read fills area and the last fills streetNumber,
            // matching the write order below. A null written by writeString reads back as null.
            return Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(area)
        out.writeString(city)
        out.writeString(countryIsoCode)
        out.writeString(countryName)
        out.writeString(landmark)
        out.writeString(postalCode)
        out.writeString(streetName)
        out.writeString(streetNumber)
    }
}
