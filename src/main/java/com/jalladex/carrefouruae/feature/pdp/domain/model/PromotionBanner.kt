/*
 * Holds one promotion banner for the product detail page: its text, image, redirect URL, type and
 * timestamps. The SerializedName annotations map JSON keys such as "popUpTitle" and "created_at"
 * onto the shorter Kotlin property names. To pass it between Android components, writeToParcel
 * flattens the ten strings into a Parcel, and CREATOR rebuilds the object by reading them back by
 * position.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromotionBanner(
    val id: String?,
    val imageUrl: String? = "",
    @SerializedName("popUpDescription")
    val popupDesc: String? = "",
    @SerializedName("popUpTitle")
    val popupTitle: String? = "",
    val redirectUrl: String? = "",
    @SerializedName("textMessage")
    val textMsg: String? = "",
    val type: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("published_at")
    val publishedAt: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The ten strings are written in constructor order, and createFromParcel reads them back by
     * position alone, so adding or reordering a property means changing both places the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(popupDesc)
        parcel.writeString(popupTitle)
        parcel.writeString(redirectUrl)
        parcel.writeString(textMsg)
        parcel.writeString(type)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(publishedAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionBanner> {
            // The values read here are passed positionally to all ten parameters, so the ""
            // defaults never apply, and a null that was written comes back as null.
            override fun createFromParcel(parcel: Parcel) =
                PromotionBanner(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<PromotionBanner>(size)
        }
    }
}
