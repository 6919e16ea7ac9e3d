/*
 * Parcelable image reference holding media format, URL and alt text, written as three strings that
 * BannerCreator reads back by position.
 */
package com.jalladex.carrefouruae.feature.landingpages.mall.models

import android.os.Parcel
import android.os.Parcelable

open class Banner(
    private val mediaFormat: String?,
    val url: String?,
    val altText: String?
) : Parcelable {
    class BannerCreator : Parcelable.Creator<Banner> {
        override fun createFromParcel(`in`: Parcel): Banner = Banner(
            `in`.readString(),
            `in`.readString(),
            `in`.readString()
        )

        override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly; because every field is a string, a swap
     * would not fail but would silently exchange values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mediaFormat)
        out.writeString(url)
        out.writeString(altText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Banner> = BannerCreator()
    }
}
