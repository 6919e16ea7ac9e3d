/*
 * Top-level holder that pairs an optional Combinations object with an optional list of
 * Customization entries, both filled by Gson. For parcelling, it hands each part to that part's
 * own writeToParcel and Creator and puts a 0/1 flag in front of every nullable part, so the nested
 * reads in the Creator must follow writeToParcel step by step.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Freshcuts(
    @SerializedName("combinations")
    val combinations: Combinations?,
    @SerializedName("customizations")
    val customizations: List<Customization>?
): Parcelable {

    class Creator: Parcelable.Creator<Freshcuts> {
        override fun createFromParcel(parcel: Parcel): Freshcuts {
            return Freshcuts(
                if (parcel.readInt() == 0) null else Combinations.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<Customization>().apply { repeat(parcel.readInt()) { add(Customization.CREATOR.createFromParcel(parcel)) } }
            )
        }

        override fun newArray(size: Int): Array<Freshcuts?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val combinations = combinations
        // Here Combinations gets only a presence flag, because its own writeToParcel adds the
        // inner map flag. A non-null Combinations with a null map therefore writes 1, then 0, then
        // the delimiter.
        if (combinations == null) out.writeInt(0) else { out.writeInt(1); combinations.writeToParcel(out, flags) }
        val customizations = customizations
        if (customizations == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(customizations.size); customizations.forEach { it.writeToParcel(out, flags) } }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
