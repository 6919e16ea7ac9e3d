/*
 * Two nullable flags that Gson reads from the response and that travel as a Parcelable. Each
 * Boolean is written as a presence int followed by a 0/1 value when present. The private
 * constructor reads them in the same order, cheaper price first, and CREATOR calls it.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompetitiveAttribute(
    @SerializedName("possibleCheaperPrice") val possibleCheaperPrice: Boolean? = false,
    @SerializedName("possibleFasterDelivery") val possibleFasterDelivery: Boolean? = false
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (possibleCheaperPrice == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (possibleCheaperPrice) 1 else 0)
        }

        if (possibleFasterDelivery == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (possibleFasterDelivery) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CompetitiveAttribute> {
        override fun createFromParcel(parcel: Parcel): CompetitiveAttribute {
            return CompetitiveAttribute(parcel)
        }

        override fun newArray(size: Int): Array<CompetitiveAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
