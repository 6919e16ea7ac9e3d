/*
 * Holds the three string lists mapped from the BUYING, SHIPPING and DELIVERY JSON keys and parcels
 * them in that field order. Because it is a data class, equals and hashCode cover all three lists,
 * and Offer's own equality depends on them.
 */
package com.jalladex.carrefouruae.personlization.model.singleSourceProduct

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferPurchaseIndicators(
    @field:SerializedName("BUYING") private val buying: List<String>?,
    @field:SerializedName("SHIPPING") val shipping: List<String>?,
    @field:SerializedName("DELIVERY") private val delivery: List<String>?
) : Parcelable {

    /**
     * writeStringList marks a null list so that createStringArrayList returns null for it. That
     * keeps a missing key missing after a round trip. The write order must match the read order in
     * CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(buying)
        out.writeStringList(shipping)
        out.writeStringList(delivery)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferPurchaseIndicators> = object : Parcelable.Creator<OfferPurchaseIndicators> {
            override fun createFromParcel(source: Parcel): OfferPurchaseIndicators = OfferPurchaseIndicators(
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.createStringArrayList()
            )

            override fun newArray(size: Int): Array<OfferPurchaseIndicators?> = arrayOfNulls(size)
        }
    }
}
