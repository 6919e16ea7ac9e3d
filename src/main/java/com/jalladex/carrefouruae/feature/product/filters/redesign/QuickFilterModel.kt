/*
 * Holds one quick-filter entry that is filled from JSON by the SerializedName keys and passed
 * between Android components as a Parcel. The secondary constructor and writeToParcel must keep
 * the same field order: name, code, id, selected, type, parentCode. CREATOR rebuilds instances
 * through that constructor. Jackson skips unknown JSON keys.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
open class QuickFilterModel() : Parcelable {
    constructor(parcel: Parcel) : this() {
        // Reads fields back in writeToParcel's order. A null parentCode was written as "", so it
        // comes back as an empty string rather than null.
        name = parcel.readString()
        code = parcel.readString()
        id = parcel.readString()
        // Reverses the byte code written below: 0 gives null, 1 gives true, and 2 (or any other
        // byte) gives false.
        selected = parcel.readByte().run { when (this) {
            0.toByte() -> null
            1.toByte() -> true
            else -> false
        } }
        type = parcel.readString()
        parentCode = parcel.readString()
    }

    @SerializedName("name")
    var name: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("selected")
    var selected: Boolean? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("parentCode")
    var parentCode: String? = ""
        private set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(id)
        // 0 = no value, 1 = true, 2 = false
        parcel.writeByte(when (selected) {
            null -> 0
            true -> 1
            else -> 2
        } )
        parcel.writeString(type)
        parcel.writeString(parentCode ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    sealed class FilterKey(val value: String) {
        class IsBulk : FilterKey("is_bulk")
        class Deal : FilterKey("deal")
        class IsFbc: FilterKey("isFbc")
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuickFilterModel> {
            override fun createFromParcel(parcel: Parcel): QuickFilterModel {
                return QuickFilterModel(parcel)
            }

            override fun newArray(size: Int): Array<QuickFilterModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
