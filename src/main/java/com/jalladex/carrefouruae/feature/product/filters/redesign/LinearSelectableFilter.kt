/*
 * A parcelable filter option that adds a parent category, facet name, id, parent id, visibility,
 * parent multi-select flag and nesting level to the basic name, code and selection state. All but
 * level are also passed up to SelectableFilter; level lives only in this class. copy,
 * writeToParcel and CREATOR all list the thirteen fields in one fixed order, and a field added to
 * one must be added to all three.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable

/**
 * resultCount has no default, so every caller must pass it; isUserSelected defaults to the
 * isSelected value given.
 */
data class LinearSelectableFilter(
    override var name: String,
    override var code: String,
    override var type: String? =LinearSelectableFilter::class.java.simpleName,
    override var parentCategory: String,
    override var isSelected: Boolean = false,
    override var isUserSelected: Boolean = isSelected,
    override var isVisible: Boolean = true,
    override var facetName: String = "",
    override var id: String = "",
    override var isParentMultiSelectable: Boolean = false,
    override var resultCount: Int,
    override var parentId: String = "",
    val level: Int = 0
) :
    SelectableFilter(name, code, type, parentCategory, isSelected, isUserSelected, isParentMultiSelectable, isVisible, facetName, id, parentId, "", 2, resultCount) {
    override fun describeContents(): Int = 0

    /**
     * copy keeps level, which the superclass never receives, so dropping it here would reset
     * nesting to 0.
     */
    override fun copy(): LinearSelectableFilter =
        LinearSelectableFilter(name, code, type, parentCategory, isSelected, isUserSelected, isVisible, facetName, id, isParentMultiSelectable, resultCount, parentId, level)

    /**
     * Writes thirteen values: strings for text, 1 or 0 ints for the four booleans, and plain ints
     * for resultCount and level.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(type)
        out.writeString(parentCategory)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(if (isUserSelected) 1 else 0)
        out.writeInt(if (isVisible) 1 else 0)
        out.writeString(facetName)
        out.writeString(id)
        out.writeInt(if (isParentMultiSelectable) 1 else 0)
        out.writeInt(resultCount)
        out.writeString(parentId)
        out.writeInt(level)
    }

    companion object CREATOR : Parcelable.Creator<LinearSelectableFilter> {
        override fun createFromParcel(parcel: Parcel): LinearSelectableFilter {
            // Arguments are positional and follow writeToParcel exactly; every string except type
            // is unwrapped with !!, which holds for parcels this class wrote because those
            // properties are non-null Strings.
            return LinearSelectableFilter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LinearSelectableFilter?> {
            return arrayOfNulls(size)
        }
    }

}
