/*
 * Represents a category facet as a BaseCategory that keeps only name, code, type, child items, a
 * multi-select flag, facet name, visibility and child view type. Its constructor hands just name
 * and code to BaseCategory and then overwrites those eight properties. id, parentId, level,
 * resultCount and isSelected therefore stay at BaseCategory's defaults and are never copied,
 * parcelled or compared. On top of that it adds its own Parcel layout, value equality over the
 * eight fields and a reserved-code check.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable
import app.deeplink.AppKeys
import java.util.Locale

class CategoryFilter : BaseCategory {
    /**
     * childViewType is passed through rather than recomputed from isMultiSelected, so a custom value
     * survives the copy.
     */
    override fun copy() = CategoryFilter(
            name,
            code,
            type,
            items?.map { it.copy() } as ArrayList<FilterModel>?,
            isMultiSelected,
            facetName,
            isVisible,
            childViewType
    )

    /**
     * Trims and lowercases with Locale.ENGLISH so the device locale's casing rules cannot change
     * the match. E.g. " ABC " is compared as "abc".
     */
    fun isReservedCode() = code.trim().lowercase(Locale.ENGLISH) == AppKeys.KEYS.getReservedCode()

    override fun describeContents(): Int = 0

    /**
     * This layout differs from BaseCategory's. After the items come isMultiSelected, facetName,
     * isVisible and childViewType, in the same order CategoryFilterCreator reads them.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(type)
        val itemList = items

        if (itemList == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(itemList.size)
            itemList.mapIndexed { _, filterModel ->
                out.writeParcelable(filterModel, i)
            }
        }

        out.writeInt(if (isMultiSelected) 1 else 0)
        out.writeString(facetName)

        out.writeInt(if (isVisible) 1 else 0)
        out.writeInt(childViewType)

    }

    class CategoryFilterCreator : Parcelable.Creator<CategoryFilter> {
        override fun createFromParcel(parcel: Parcel): CategoryFilter {
            // name, code and facetName must be non-null or the !! reads throw, while type may be
            // null.
            val name = parcel.readString()!!
            val code = parcel.readString()!!
            val type = parcel.readString()
            val items: ArrayList<FilterModel>? = if (parcel.readInt() == 0) null
            else {
                val count: Int = parcel.readInt()
                ArrayList<FilterModel>(count).apply {
                    for (i in 0 until count) {
                        add(parcel.readParcelable(CategoryFilter::class.java.classLoader)!!)
                    }
                }
            }
            val isMultiSelected = parcel.readInt() != 0
            val facetName = parcel.readString()!!
            val isVisible = parcel.readInt() != 0
            val childViewType = parcel.readInt()
            // childViewType comes from the Parcel, so a value that differs from
            // viewTypeFor(isMultiSelected) is kept.
            return CategoryFilter(name, code, type, items, isMultiSelected, facetName, isVisible, childViewType)
        }

        override fun newArray(size: Int): Array<CategoryFilter?> = arrayOfNulls(size)
    }


    /**
     * Uses the same eight fields as equals, so equal filters hash alike. The list's hash is built
     * from each child's hashCode.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + isMultiSelected.hashCode()
        result = 31 * result + facetName.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + childViewType
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // CategoryFilter cannot be subclassed, so only exact CategoryFilter instances pass.
        if (other !is CategoryFilter) return false

        if (name != other.name) return false
        if (code != other.code) return false
        if (type != other.type) return false
        // Lists compare child by child with each child's equals. Plain FilterModel and
        // BaseCategory children declare no equals, so they match only when they are the same
        // object.
        if (items != other.items) return false
        if (isMultiSelected != other.isMultiSelected) return false
        if (facetName != other.facetName) return false
        if (isVisible != other.isVisible) return false
        return childViewType == other.childViewType
    }

    override fun toString(): String {
        return "CategoryFilter(name=$name, code=$code, type=$type, items=$items, isMultiSelected=$isMultiSelected, facetName=$facetName, isVisible=$isVisible, childViewType=$childViewType)"
    }

    /**
     * type defaults to the simple class name and childViewType to viewTypeFor(multiSelected), e.g.
     * multiSelected = true gives 1. BaseCategory's constructor runs first with its defaults, and
     * these assignments replace them.
     */
    constructor(name: String, code: String, type: String? = CategoryFilter::class.java.simpleName,
                items: ArrayList<FilterModel>? = null, multiSelected: Boolean = false, facetName: String = "",
                visible: Boolean = true, childViewType: Int = FilterModel.viewTypeFor(multiSelected)) : super(name, code) {
        this.name = name
        this.code = code
        this.type = type
        this.items = items
        this.isMultiSelected = multiSelected
        this.facetName = facetName
        this.isVisible = visible
        this.childViewType = childViewType
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryFilter> = CategoryFilterCreator()
    }
}
