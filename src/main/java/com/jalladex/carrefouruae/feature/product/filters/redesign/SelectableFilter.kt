/*
 * Describes one selectable filter option with its parent, facet, hex colour code and counts, and
 * passes name, code and type to the FilterModel base. copy builds a new instance field by field.
 * writeToParcel and ParcelCreator must agree on the same fourteen-slot order, with booleans stored
 * as ints. The fields are @Transient, so Java serialization skips them, and so does Gson, which
 * ignores transient fields by default.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable

open class SelectableFilter(
    @field:Transient override val name: String,
    @field:Transient override val code: String,
    @field:Transient override val type: String?,
    @field:Transient open val parentCategory: String,
    @field:Transient open var isVisible: Boolean,
    @field:Transient open var isParentMultiSelectable: Boolean,
    @field:Transient open val isSelected: Boolean,
    @field:Transient open var isUserSelected: Boolean,
    @field:Transient open val facetName: String,
    @field:Transient open val id: String,
    @field:Transient open val parentId: String,
    @field:Transient open val hexCode: String,
    @field:Transient open val count: Int,
    @field:Transient open val level2: Int
) : FilterModel(name, code, type) {

    /** The filter's result count, passed in the level2 position. */
    open val resultCount: Int
        get() = level2

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectableFilter> = ParcelCreator()
    }

    /**
     * Every field is a string, int or boolean, so the copy shares no mutable state with this
     * instance, and its var flags such as isVisible can change independently.
     */
    override fun copy(): SelectableFilter = SelectableFilter(
        name = name,
        code = code,
        type = type,
        parentCategory = parentCategory,
        isVisible = isVisible,
        isParentMultiSelectable = isParentMultiSelectable,
        isSelected = isSelected,
        isUserSelected = isUserSelected,
        facetName = facetName,
        id = id,
        parentId = parentId,
        hexCode = hexCode,
        count = count,
        level2 = level2
    )

    /**
     * Booleans are written as 1 or 0. ParcelCreator reads in exactly this order, so adding a field
     * means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(type)
        out.writeString(parentCategory)
        out.writeInt(if (isVisible) 1 else 0)
        out.writeInt(if (isParentMultiSelectable) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(if (isUserSelected) 1 else 0)
        out.writeString(facetName)
        out.writeString(id)
        out.writeString(parentId)
        out.writeString(hexCode)
        out.writeInt(count)
        out.writeInt(level2)
    }

    class ParcelCreator : Parcelable.Creator<SelectableFilter> {
        /**
         * Every string except type is read with !!, so a null in any of those slots throws. Any
         * nonzero int reads as true.
         */
        override fun createFromParcel(input: Parcel): SelectableFilter {
            return SelectableFilter(
                input.readString()!!,
                input.readString()!!,
                input.readString(),
                input.readString()!!,
                input.readInt() != 0,
                input.readInt() != 0,
                input.readInt() != 0,
                input.readInt() != 0,
                input.readString()!!,
                input.readString()!!,
                input.readString()!!,
                input.readString()!!,
                input.readInt(),
                input.readInt()
            )
        }

        override fun newArray(size: Int): Array<SelectableFilter?> {
            return arrayOfNulls(size)
        }
    }
}
