/*
 * Holds the SEO meta title, description and keywords for a product page, each of which may be
 * null. The object is parcelled as three strings, and CREATOR reads them back by position in the
 * same order.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SeoAttribute(
    @SerializedName("metaTitle")
    val metaTitle: String?,
    @SerializedName("metaDescription")
    val metaDescription: String?,
    @SerializedName("metaKeywords")
    val metaKeywords: String?
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here (title, description, keywords) is the only thing that tells the reader which
     * string belongs to which field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(metaTitle)
        parcel.writeString(metaDescription)
        parcel.writeString(metaKeywords)
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<SeoAttribute> {
            // The strings are read back in the order they were written, and a null written by
            // writeString comes back as null.
            override fun createFromParcel(parcel: Parcel): SeoAttribute {
                return SeoAttribute(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SeoAttribute?> {
                return arrayOfNulls(size)
            }

        }
    }

}
