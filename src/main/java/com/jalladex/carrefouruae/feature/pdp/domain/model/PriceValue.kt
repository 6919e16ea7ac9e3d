/*
 * Holds a price's value, increment, minimum buying value, optional Information and discount flag,
 * and flattens them into a Parcel as three strings followed by two flagged optional fields.
 * Information is nested by calling its own writeToParcel and CREATOR, so its layout sits inline
 * here and both classes' read and write orders must match.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceValue(@SerializedName("value") val value: String?, @SerializedName("incrementalValue") val incrementalValue: String?, @SerializedName("minBuyingValue") val minBuyingValue: String?, @SerializedName("information") val information: Information?, @SerializedName("showDiscount") val showDiscount: Boolean?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(incrementalValue)
        parcel.writeString(minBuyingValue)
        // Nullable values are preceded by a 0/1 presence marker
        if (information == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            information.writeToParcel(parcel, flags)
        }
        if (showDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present showDiscount takes two ints: true writes 1 then 1, false writes 1 then 0,
            // and null writes only 0.
            parcel.writeInt(if (showDiscount) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceValue> {
        override fun createFromParcel(parcel: Parcel): PriceValue {
            return PriceValue(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Information.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PriceValue?> {
            return arrayOfNulls(size)
        }
    }
}
