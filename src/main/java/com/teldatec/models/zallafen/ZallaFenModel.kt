/*
 * Holds one banner's id, colors, image URL, title and subtitle, filled from JSON through the Gson
 * key names and carried between Android components as a Parcelable. writeToParcel writes a
 * presence flag, then the id, then the six strings in constructor order, and CREATOR reads them
 * back in exactly that order, so the two must change together.
 */
package com.teldatec.models.zallafen

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ZallaFenModel(

    @SerializedName("id")
    val bannerId: Long? = null,

    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("titleFontColor")
    val titleFontColor: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("subtitleFontColor")
    val subtitleFontColor: String? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZallaFenModel> = object : Parcelable.Creator<ZallaFenModel> {
            override fun createFromParcel(source: Parcel): ZallaFenModel {
                return ZallaFenModel(
                        when (source.readInt()) {
                            0 -> null
                            else -> source.readLong()
                        },
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<ZallaFenModel?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Long can't be written as null, so a flag tells the reader whether the id is present:
        // 42 becomes int 1 then long 42, and null becomes int 0 alone.
        when (bannerId) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeLong(bannerId)
            }
        }
        // Strings may be null; Parcel.readString returns null for them, so no flag is needed here.
        dest.writeString(backgroundColor)
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(titleFontColor)
        dest.writeString(subtitle)
        dest.writeString(subtitleFontColor)
    }
}
