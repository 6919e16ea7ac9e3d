/*
 * Holds one product sticker read from JSON, with keys mapped through SerializedName and unknown
 * keys ignored, and exposes it through StickerContract while also being Parcelable. The parcel
 * constructor reads six strings in exactly the order writeToParcel writes them, so both sides must
 * change together.
 */
package com.jalladex.carrefouruae.feature.home.remote.model.apigee

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.carrefouruae.feature.pdp.domain.contract.StickerContract
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
data class Sticker(
    @SerializedName("code") val mCode: String? = null,
    @SerializedName("endDate") val mEndDate: String? = null,
    @SerializedName("name") val mName: String? = null,
    @SerializedName("description") val mDescription: String? = null,
    @SerializedName("stickerType") val mStickerType: String? = null,
    @SerializedName("startDate") val mStartDate: String? = null
) : StickerContract {
    /**
     * Because of the !! assertion, reading code or name throws a NullPointerException when that
     * key was missing from the JSON. Type stays nullable and is returned as is.
     */
    override val code: String
        get() = mCode!!
    override val name: String
        get() = mName!!
    override val type: String?
        get() = mStickerType

    /**
     * The read order is code, endDate, name, description, stickerType, startDate, matching
     * writeToParcel. Swapping two reads would silently put one field's value into another.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mCode)
        parcel.writeString(mEndDate)
        parcel.writeString(mName)
        parcel.writeString(mDescription)
        parcel.writeString(mStickerType)
        parcel.writeString(mStartDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds parcelled instances through a static member named CREATOR, which is why the
     * companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel): Sticker {
            return Sticker(parcel)
        }

        override fun newArray(size: Int): Array<Sticker?> {
            return arrayOfNulls(size)
        }
    }
}
