/*
 * Describes one promotional entry from JSON, made of string fields plus a nested PrinoNixText and
 * BundleInfo, and carries it across Parcels. writeToParcel writes seven values in constructor
 * order, and the Parcel constructor reads them back in exactly that order. The nested objects go
 * through writeParcelable and readParcelable, and the reads need the class loader of each nested
 * type. text is a var, so it can be replaced after parsing.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PrinoNix(
    @SerializedName("id") val id: String? = null,
    @SerializedName("placement") val placement: String? = null,
    @SerializedName("text") var text: PrinoNixText? = null,
    @SerializedName("priority") val priority: String? = null,
    @SerializedName("seller") val seller: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("bundleInfo") val bundleInfo: BundleInfo? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(placement)
        parcel.writeParcelable(text, flags)
        parcel.writeString(priority)
        parcel.writeString(seller)
        parcel.writeString(type)
        parcel.writeParcelable(bundleInfo, flags)
    }


    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PrinoNixText::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(BundleInfo::class.java.classLoader)
    )

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, the hook Android uses
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PrinoNix> {
        override fun createFromParcel(parcel: Parcel): PrinoNix {
            return PrinoNix(parcel)
        }

        override fun newArray(size: Int): Array<PrinoNix?> {
            return arrayOfNulls(size)
        }
    }
}
