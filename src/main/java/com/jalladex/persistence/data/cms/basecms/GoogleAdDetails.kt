/*
 * Holds an ad's id, path and optional size table, read by Gson from JSON and sent through an
 * Android Parcel. writeToParcel and CREATOR must keep the same field order: id, path, a presence
 * flag, then GoogleAdSize's own layout written into the same parcel.
 */
package com.jalladex.persistence.data.cms.basecms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoogleAdDetails(
        @SerializedName(value = "id")
        var id: String? = null,
        @SerializedName("path")
        var path: String? = null,
        @SerializedName(value = "sizes")
        var sizes: GoogleAdSize? = null

) : Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(id)
        out.writeString(path)
        // A leading flag marks whether the sizes follow
        if (sizes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sizes?.writeToParcel(out, i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleAdDetails> = object : Parcelable.Creator<GoogleAdDetails> {
            override fun createFromParcel(parcel: Parcel): GoogleAdDetails {
                // Reads fields in write order; a flag of 0 gives null sizes, otherwise
                // GoogleAdSize's reader continues from the current parcel position.
                return GoogleAdDetails(
                        parcel.readString(), parcel.readString(),
                        if (parcel.readInt() == 0) null else GoogleAdSize.CREATOR.createFromParcel(parcel)

                )
            }

            override fun newArray(i: Int): Array<GoogleAdDetails?> {
                return arrayOfNulls(i)
            }
        }
    }

}
