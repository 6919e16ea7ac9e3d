/*
 * Carries a variant's color and size, which Gson maps from JSON and which is parcelled by hand as
 * two strings.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VariantData(
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("size")
    var size: String? = null): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VariantData> {
        /**
         * The first string read is color and the second is size, matching writeToParcel.
         * Reordering either side would swap the values silently.
         */
        override fun createFromParcel(parcel: Parcel): VariantData {
            return VariantData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VariantData?> {
            return arrayOfNulls(size)
        }
    }
}
