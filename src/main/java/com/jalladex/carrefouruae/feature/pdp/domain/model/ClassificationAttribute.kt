/*
 * Classification entry whose features are a list of string maps, made Parcelable by hand.
 * writeToParcel writes name and code, then a presence flag, the list size, and for each map its
 * size followed by its key/value pairs. The private constructor reads the same sequence, and
 * CREATOR calls it.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClassificationAttribute(
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("features") val features: List<Map<String, String>>?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<Map<String, String>>().apply {
            val featuresSize = parcel.readInt()
            for (i in 0 until featuresSize) {
                val mapSize = parcel.readInt()
                val map = mutableMapOf<String, String>()
                for (j in 0 until mapSize) {
                    // orEmpty turns any null string read from the parcel into an empty string.
                    // Keys come from a Map, so each pair lands in its own entry.
                    map[parcel.readString().orEmpty()] = parcel.readString().orEmpty()
                }
                add(map)
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        if (features == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, [{"a":"1","b":"2"}] writes 1, 1, 2, "a", "1", "b", "2". The counts tell
            // the reader how many maps and pairs to consume.
            parcel.writeInt(features.size)
            features.forEach { map ->
                parcel.writeInt(map.size)
                map.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ClassificationAttribute> {
        override fun createFromParcel(parcel: Parcel): ClassificationAttribute {
            return ClassificationAttribute(parcel)
        }

        override fun newArray(size: Int): Array<ClassificationAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
