/*
 * Variant option group read from JSON (qualifier, name, values, hex codes) and made Parcelable by
 * hand, so writeToParcel and the secondary constructor must handle the fields in the same order.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableProductVariants(
    @SerializedName("qualifier")
    val qualifier: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("values")
    val value: MutableList<String>?,

    @SerializedName("hexCodes")
    val hexCode: MutableList<String>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is qualifier, name, values, hexCode, and changing it without changing the
        // constructor scrambles the fields.
        dest.run {
            writeString(qualifier)
            writeString(name)
            writeStringList(value)
            writeStringList(hexCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableProductVariants> = object : Parcelable.Creator<AvailableProductVariants> {
            override fun createFromParcel(parcel: Parcel): AvailableProductVariants {
                return AvailableProductVariants(parcel)
            }

            override fun newArray(size: Int): Array<AvailableProductVariants?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * createStringArrayList returns null for a list written as null, which matches the nullable
     * properties.
     */
    constructor(parcel: Parcel) : this(
        qualifier = parcel.readString(),
        name = parcel.readString(),
        value = parcel.createStringArrayList(),
        hexCode = parcel.createStringArrayList()
    )
}
