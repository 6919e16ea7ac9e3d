/*
 * Models a filter and its selectable values, read from JSON and passed between Android components
 * as a Parcelable. The parcel constructor reads the fields in the same order that writeToParcel
 * writes them, and the value list is preceded by its size. The selected price indices and their
 * backups are not parcelled, so a recreated Filter starts back at -1 for all four.
 */
package com.jalladex.carrefouruae.api.model.product

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
data class Filter(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("code")
    var code: String = "",
    @SerializedName("priority")
    var priority: Int = 0,
    @SerializedName("category")
    var category: Boolean = false,
    @SerializedName("multiSelect")
    var multiSelect: Boolean = false,
    @SerializedName("visible")
    var visible: Boolean = false,
    @SerializedName("values")
    var filterValues: List<FilterValue> = emptyList(),
    @SerializedName("originalMax")
    var originalMax: String = "",
    @SerializedName("originalMin")
    var originalMin: String = ""
) : Parcelable {
    /**
     * Sets only the name, code and values; priority, flags and the original bounds keep their
     * defaults.
     */
    constructor(
        name: String,
        code: String,
        filterValues: List<FilterValue>
    ) : this() {
        this.name = name
        this.code = code
        this.filterValues = filterValues
    }

    /**
     * The field uses -1 to mean unset, and reads then return 0, the first value index.
     */
    var minPriceSelected = -1
        get() {
            return when (field) {
                -1 -> 0
                else -> field
            }
        }

    /**
     * When unset, this reads as the last index: 5 values give 4, and an empty list gives -1.
     */
    var maxPriceSelected = -1
        get() {
            return when (field) {
                -1 -> filterValues.size - 1
                else -> field
            }
        }
    /**
     * These keep plain -1 defaults and have no fallback getter, unlike the selected indices above.
     */
    var minPriceSelectedBackup = -1
    var maxPriceSelectedBackup = -1

    /**
     * Booleans come back as ints, where nonzero means true; the !! calls throw if a string was
     * written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        ArrayList<FilterValue>().apply {
            // The count written by writeToParcel sets how many FilterValue entries are read next.
            repeat(parcel.readInt()) {
                add(FilterValue.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!
    )


    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(parcel)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the order here must be mirrored in the parcel constructor, or later fields
     * will be read from the wrong positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(code)
            writeInt(priority)
            writeInt(if (category) 1 else 0)
            writeInt(if (multiSelect) 1 else 0)
            writeInt(if (visible) 1 else 0)
            writeInt(filterValues.size)
            filterValues.forEach { it.writeToParcel(this, flags) }
            writeString(originalMax)
            writeString(originalMin)
        }
    }
}
