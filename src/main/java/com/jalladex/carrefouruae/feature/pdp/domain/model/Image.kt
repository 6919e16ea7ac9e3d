/*
 * Holds a gallery image's format, type and url, rebuilt from a Parcel by reading the three strings
 * in declaration order. writeToParcel writes them in that same order, so the initializer order and
 * the write order must stay aligned.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductGalleryContract
import com.google.gson.annotations.SerializedName

@Keep
class Image constructor(parcel: Parcel) : ProductGalleryContract {

    @SerializedName(value = "format")
    var format: String? = parcel.readString()
    @SerializedName(value = "imageType")
    var imageType: String? = parcel.readString()
    @SerializedName(value = "url")
    var url: String? = parcel.readString()
    /**
     * Falls back to an empty string when url is null or empty, so callers never receive null.
     */
    override fun getImage(): String = if (!url.isNullOrEmpty()) url!! else ""

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(format)
        writeString(imageType)
        writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Image> {

        override fun createFromParcel(parcel: Parcel): Image = Image(parcel)

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)

    }
}
