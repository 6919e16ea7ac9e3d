/*
 * Badge data for a product, parsed by Gson from keys such as "promo-badges" and moved through an
 * Android Parcel by hand. writeToParcel and CREATOR must keep the same field order: loyalty
 * points, bulk, the promo badge list, then the promo message, with each string written by
 * writeString.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.carrefouruae.feature.pdp.domain.promobadges.PrinoNix
import com.google.gson.annotations.SerializedName

data class Badges(
    @field:SerializedName("LOYALTY_POINTS")
    val loyaltyPoints: String?,
    @field:SerializedName("BULK")
    val bulk: String?,
    @field:SerializedName("promo-badges")
    val promoBadgesList: List<PrinoNix>?,
    @field:SerializedName("PROMO_MESSAGE")
    val promoMessage: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(loyaltyPoints)
        writeString(bulk)
        // A 0 or 1 flag separates a null list from an empty one; a two-badge list writes 1, then
        // 2, then both badges.
        if (promoBadgesList == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(promoBadgesList.size)
            promoBadgesList.forEach {
                // Badges are written inline with no class name, so reading must use
                // PrinoNix.CREATOR directly.
                it.writeToParcel(parcel, flags)
            }
        }
        writeString(promoMessage)
    }


    companion object CREATOR : Parcelable.Creator<Badges> {
        override fun createFromParcel(parcel: Parcel) = Badges(
            parcel.run {
                readString()
            },
            parcel.run {
                readString()
            },
            parcel.run {
                // Reads the flag and count written above: flag 0 yields null, otherwise the count
                // decides how many badges are read.
                when (readInt()) {
                    0 -> null
                    else -> arrayListOf<PrinoNix>().apply {
                        repeat(readInt()) {
                            add(PrinoNix.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            parcel.run {
                readString()
            }
        )

        override fun newArray(size: Int): Array<Badges?> = arrayOfNulls(size)
    }
}
