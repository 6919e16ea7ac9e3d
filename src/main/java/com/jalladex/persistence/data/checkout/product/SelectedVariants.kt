/*
 * Carries one chosen product variant read from JSON and passes it between Android components as a
 * Parcelable; the parcel constructor reads the four strings in the same order writeToParcel writes
 * them.
 */
package com.jalladex.persistence.data.checkout.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelectedVariants(
    @SerializedName("qualifier") var qualifier: String = "",
    @SerializedName("hexCode") var hexCode: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("value") var value: String = ""
)
    : Parcelable {
    /**
     * A null read from the parcel turns into the text "null" through toString(), not into an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    fun isValidVariant(): Boolean {
        // Only the qualifiers "size" and "style" count, matched exactly and case-sensitively.
        return this.qualifier in arrayOf(VARIANT_SIZE, VARIANT_STYLE)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qualifier)
        parcel.writeString(hexCode)
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedVariants> {
        const val VARIANT_SIZE = "size"
        const val VARIANT_STYLE = "style"

        override fun createFromParcel(parcel: Parcel): SelectedVariants {
            return SelectedVariants(parcel)
        }

        override fun newArray(size: Int): Array<SelectedVariants?> {
            return arrayOfNulls(size)
        }
    }

}
