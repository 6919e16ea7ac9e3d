/*
 * Wraps the banner list found under the JSON key "data" and sends it through a Parcel. Each banner
 * is written with ZallaFenModel.writeToParcel and read back with ZallaFenModel.CREATOR, so the
 * banner layout is owned by that class.
 */
package com.teldatec.models.zallafen

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZallaFenResponseModel(
    @SerializedName("data")
    val banners: List<ZallaFenModel>? = null,
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ZallaFenResponseModel> = object : Parcelable.Creator<ZallaFenResponseModel> {
            override fun createFromParcel(source: Parcel): ZallaFenResponseModel {
                return ZallaFenResponseModel(
                        when (source.readInt()) {
                            0 -> null
                            else -> {
                                // The count was written before the items. Each item is read with
                                // ZallaFenModel.CREATOR, so its layout must match
                                // ZallaFenModel.writeToParcel.
                                val size = source.readInt()
                                // Presizing to the written count avoids regrowth while the banners
                                // are read in sequence.
                                ArrayList<ZallaFenModel>(size).apply {
                                    repeat(size) {
                                        add(ZallaFenModel.CREATOR.createFromParcel(source))
                                    }
                                }
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<ZallaFenResponseModel?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list becomes int 0 alone; otherwise int 1, then the count, then each banner. Two
        // banners give 1, 2 and then their fields. An empty list gives 1, 0 and is read back as an
        // empty list rather than null.
        when (banners) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(banners.size)
                banners.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }
}
