/*
 * Holds whether an area is supported, read from JSON by Gson and passed between Android components
 * as a Parcelable.
 */
package com.jalladex.persistence.data.address

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class CoverageArea(@SerializedName("isSupported") val isSupported: Boolean = false)
: IAcceptableResponse,
        Parcelable {
    override fun writeToParcel(out: Parcel, poolSizeVal: Int) {
        // Writes the flag as one int, 1 for true and 0 for false, which createFromParcel reads
        // back as the only field.
        out.writeInt(if (isSupported) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoverageArea> = object : Parcelable.Creator<CoverageArea> {
            override fun createFromParcel(parcel: Parcel): CoverageArea {
                // Any nonzero int reads as true, so a parcel written with 1 restores isSupported =
                // true.
                return CoverageArea(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CoverageArea?> {
                return arrayOfNulls(size)
            }
        }
    }
}
