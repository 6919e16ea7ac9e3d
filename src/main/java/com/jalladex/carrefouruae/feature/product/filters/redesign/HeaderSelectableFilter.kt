/*
 * A parcelable header entry in the filter list that carries a name, code, type, two selection
 * flags and a result count. It hands fixed values for every other SelectableFilter constructor
 * argument. writeToParcel and CREATOR.createFromParcel must keep the same field order.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable

/**
 * isUserSelected defaults to whatever isSelected is at construction, and type defaults to the
 * class's simple name.
 */
data class HeaderSelectableFilter(
    override var name: String,
    override var code: String,
    override var type: String? =HeaderSelectableFilter::class.java.simpleName,
    override var isSelected: Boolean = false,
    override var isUserSelected: Boolean = isSelected,
    override var resultCount: Int = 0) : SelectableFilter(name, code, type, "", isSelected, isUserSelected, false, true, "", "", "", "", 2, resultCount) {
    override fun describeContents(): Int = 0

    override fun copy(): HeaderSelectableFilter =
        HeaderSelectableFilter(name, code, type, isSelected, isUserSelected, resultCount)

    /**
     * Writes six values, storing each boolean as 1 or 0 so the reader can restore it with != 0.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(type)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(if (isUserSelected) 1 else 0)
        out.writeInt(resultCount)
    }

    companion object CREATOR : Parcelable.Creator<HeaderSelectableFilter> {
        override fun createFromParcel(parcel: Parcel): HeaderSelectableFilter {
            // Reads in the same order writeToParcel wrote; name and code are unwrapped with !!, so
            // a parcel holding null there throws, while type may stay null.
            return HeaderSelectableFilter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HeaderSelectableFilter?> {
            return arrayOfNulls(size)
        }
    }
}
