/*
 * Describes a pickup with its date strings, an optional Location and a ready-made address string,
 * decoded by Gson and parcelable. formatterAddress builds its own text from the nested address,
 * while writeToParcel and createFromParcel share one field order with a presence flag placed
 * before the Location.
 */
package com.teldatec.features.postorder.data.models.returnorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PickUpInfo(
    @SerializedName("date") val date: String?,
    @SerializedName("deliveredDate") val deliveredDate: String?,
    @SerializedName("location") val location: Location?,
    @SerializedName("addressString") val addressString: String?

) : Parcelable {
    /**
     * Missing parts become empty strings but the commas stay. For example, an address with only
     * the city Riga gives ", , Riga", and a null location gives ", , ".
     */
    val formatterAddress: String
        get() {
            val streetName = location?.address?.streetName ?: ""
            val area = location?.address?.area ?: ""
            val city = location?.address?.city ?: ""
            return "$streetName, $area, $city"
        }

    companion object CREATOR : Parcelable.Creator<PickUpInfo> {
        override fun createFromParcel(parcel: Parcel): PickUpInfo {
            return PickUpInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PickUpInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        out.writeString(deliveredDate)
        if (location == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            location.writeToParcel(out, flags)
        }
        out.writeString(addressString)
    }
}
