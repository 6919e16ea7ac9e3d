/*
 * Holds six optional localized strings read through Gson keys and passes them between Android
 * components as a Parcelable, writing and reading them in declaration order.
 */
package com.jalladex.persistence.data.switchcountry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The first four properties default to null, but the two error descriptions have no default, so
 * Kotlin callers must pass them explicitly.
 */
data class ValuCheckoutLocalized(
        @SerializedName("tenureTitle")
        val tenureTitle: String? = null,
        @SerializedName("tenureSubTitle")
        val tenureSubTitle: String? = null,
        @SerializedName("modeTitle")
        val modeTitle: String? = null,
        @SerializedName("modeDesc")
        val modeDesc: String? = null,
        @SerializedName("errorDesc1")
        val errorDesc1: String?,
        @SerializedName("errorDesc2")
        val errorDesc2: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each string is written in constructor order, and createFromParcel passes six reads by
     * position, so adding or reordering a property means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tenureTitle)
        parcel.writeString(tenureSubTitle)
        parcel.writeString(modeTitle)
        parcel.writeString(modeDesc)
        parcel.writeString(errorDesc1)
        parcel.writeString(errorDesc2)
    }

    companion object CREATOR : Parcelable.Creator<ValuCheckoutLocalized> {
        override fun createFromParcel(parcel: Parcel): ValuCheckoutLocalized {
            return ValuCheckoutLocalized(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ValuCheckoutLocalized?> {
            return arrayOfNulls(size)
        }
    }
}
