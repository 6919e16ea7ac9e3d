/*
 * Maps string keys to CombinationOption entries and keeps a delimiter string, both filled by Gson
 * from the data and delimiter keys. When parcelled, it writes a presence flag, the entry count and
 * each key with its option inline, then the delimiter. The Creator reads that sequence back into a
 * LinkedHashMap, so entries keep the order in which they were written.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Combinations(
    @SerializedName("data")
    val combinationMap: Map<String, CombinationOption>?,
    @SerializedName("delimiter")
    val delimiter: String?
): Parcelable {

    class Creator: Parcelable.Creator<Combinations> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Combinations {
            return Combinations(
                if (parcel.readInt() == 0) null else LinkedHashMap<String?, CombinationOption>().apply { repeat(parcel.readInt()) { put(parcel.readString(), CombinationOption.CREATOR.createFromParcel(parcel)) } } as Map<String, CombinationOption>,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Combinations?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val combinationMap = combinationMap
        // Each option is written right after its key with no flag of its own, so
        // CombinationOption.CREATOR on the read side takes it straight after readString.
        if (combinationMap == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(combinationMap.size); for ((k, v) in combinationMap) { out.writeString(k); v.writeToParcel(out, flags) } }
        out.writeString(delimiter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
