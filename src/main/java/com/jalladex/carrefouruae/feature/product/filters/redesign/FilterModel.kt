/*
 * Holds a filter entry's name, code and type, copies them, and writes them to a Parcel that
 * FilterModelCreator reads back in the same order. Subclasses override the three properties. The
 * companion maps a multi-select flag to the child view type those subclasses use.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable

open class FilterModel(name: String, code: String, type: String?) : Parcelable {
    @Transient open val name: String = name
    @Transient open val code: String = code
    @Transient open val type: String? = type
    open fun copy(): FilterModel = FilterModel(name, code, type)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(type)
    }

    companion object {
        // Child view type: 1 when multi-selectable, 2 otherwise
        fun viewTypeFor(selected: Boolean): Int =
            if (selected) 1 else 2

        @JvmField val CREATOR: Parcelable.Creator<FilterModel> = FilterModelCreator()
    }

    class FilterModelCreator : Parcelable.Creator<FilterModel> {
        /**
         * name and code must be non-null, or the !! throws.
         */
        override fun createFromParcel(parcel: Parcel): FilterModel =
            FilterModel(parcel.readString()!!, parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<FilterModel?> = arrayOfNulls(size)
    }

}
