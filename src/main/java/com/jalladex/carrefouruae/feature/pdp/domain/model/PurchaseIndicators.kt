/*
 * Holds three optional lists of indicator strings for buying, shipping and delivery, read from the
 * upper-case JSON keys. When the object is parcelled, the lists are written and read back in that
 * fixed order.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PurchaseIndicators(
    @SerializedName("BUYING")
    val buying:List<String>?,
    @SerializedName("SHIPPING")
    val shipping:List<String>?,
    @SerializedName("DELIVERY")
    val delivery:List<String>?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeStringList records a null list with a length of -1, and createStringArrayList turns
     * that back into null, so a missing list stays null rather than becoming empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(buying)
        parcel.writeStringList(shipping)
        parcel.writeStringList(delivery)
    }
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseIndicators> {
            // Each createStringArrayList call reads the next list in the sequence, so these three
            // arguments must stay in the same order as the writes.
            override fun createFromParcel(parcel: Parcel): PurchaseIndicators {
                return PurchaseIndicators(
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<PurchaseIndicators?> {
                return arrayOfNulls(size)
            }

        }
    }
}
