/*
 * Holds three optional display strings read from JSON by Gson and passes them between Android
 * components as a Parcelable; writeToParcel and createFromParcel must handle the strings in the
 * same fixed order.
 */
package com.jalladex.persistence.data.switchcountry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TabbyCheckoutLocalized(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("pdpDesc")
    val pdpDesc: String? = null
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the argument order in createFromParcel; null strings are written and
     * read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(pdpDesc)
    }

    companion object CREATOR : Parcelable.Creator<TabbyCheckoutLocalized> {
        override fun createFromParcel(parcel: Parcel): TabbyCheckoutLocalized {
            return TabbyCheckoutLocalized(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TabbyCheckoutLocalized?> {
            return arrayOfNulls(size)
        }
    }
}
