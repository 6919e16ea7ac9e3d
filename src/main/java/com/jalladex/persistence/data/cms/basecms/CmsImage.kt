/*
 * Holds one nullable image URL that Gson reads from the "url" key and that Parcelable flattens to
 * and from a single string.
 */
package com.jalladex.persistence.data.cms.basecms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CmsImage(@SerializedName("url") val url: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CmsImage> {
        override fun createFromParcel(parcel: Parcel): CmsImage {
            // Reads back the one string that writeToParcel writes, so a null url comes back as
            // null.
            return CmsImage(parcel.readString())
        }

        override fun newArray(size: Int): Array<CmsImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }
}
