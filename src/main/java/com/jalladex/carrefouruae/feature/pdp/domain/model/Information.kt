/*
 * Holds an amount, type and end time, and parcels them with a presence flag before the nullable
 * amount, because writeDouble takes only a non-null double.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Information(@SerializedName("amount") val amount: Double?, @SerializedName("type") val type: String?, @SerializedName("endTime") val endTime: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the amount is present
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(type)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Information> {
        override fun createFromParcel(parcel: Parcel): Information {
            // Reads the flag first: 0 yields a null amount without consuming a double, and any
            // other value reads the double. The two strings follow, in the order writeToParcel
            // wrote them.
            return Information(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Information?> {
            return arrayOfNulls(size)
        }
    }
}
