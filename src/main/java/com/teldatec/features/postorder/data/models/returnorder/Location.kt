/*
 * Wraps an optional Address so that a location can be decoded by Gson and written to a Parcel.
 */
package com.teldatec.features.postorder.data.models.returnorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("address") val address: Address?
) :Parcelable {
    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 presence flag comes before the nested Address fields. createFromParcel checks the
        // same flag before handing off to Address.CREATOR, so a null address takes just one int in
        // the parcel.
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address?.writeToParcel(out, flags)
        }
    }

}
