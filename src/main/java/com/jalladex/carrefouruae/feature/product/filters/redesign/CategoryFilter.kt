package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable
import app.deeplink.AppKeys
import java.util.Locale

class CategoryFilter : BaseCategory {
    private var name: String
    private var code: String
    private var type: String?
    private var items: ArrayList<FilterModel>?
    private var multiSelected: Boolean
    private var facetName: String
    private var visible: Boolean
    private var childViewType: Int
    override fun getItems() = items
    override fun getFacetName() = facetName
    override fun getChildViewType() = childViewType
    override fun getName() = name
    override fun getCode() = code
    override fun getType() = type
    override fun isVisible() = visible
    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    override fun setName(name: String) {
        this.name = name
    }

    /**
     * childViewType is passed through rather than recomputed from multiSelected, so a custom value
     * survives the copy.
     */
    override fun copy() = CategoryFilter(
            getName(),
            getCode(),
            getType(),
            getItems()?.map { it.copy() } as ArrayList<FilterModel>?,
            isMultiSelected(),
            getFacetName(),
            isVisible(),
            getChildViewType()
    )

    /**
     * Locale.ENGLISH keeps the lowercasing independent of the device locale, for example the
     * Turkish dotted and dotless i.
     */
    fun isReservedCode() = code.trim().lowercase(Locale.ENGLISH) == AppKeys.KEYS.getReservedCode()

    override fun describeContents(): Int = 0

    /**
     * This layout differs from BaseCategory's. After the items come multiSelected, facetName,
     * visible and childViewType, in the same order CategoryFilterCreator reads them.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(type)
        val s = items

        if (s == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(s.size)
            s.mapIndexed { _, filterModel ->
                out.writeParcelable(filterModel, i)
            }
        }

        val b1 = multiSelected
        out.writeInt(if (b1) 1 else 0)
        out.writeString(facetName)

        val bool = visible
        out.writeInt(if (bool) 1 else 0)
        out.writeInt(childViewType)

    }

    class CategoryFilterCreator : Parcelable.Creator<CategoryFilter> {
        override fun createFromParcel(parcel: Parcel): CategoryFilter {
            val name = parcel.readString()!!
            val code = parcel.readString()!!
            val type = parcel.readString()
            val items: ArrayList<FilterModel>? = if (parcel.readInt() == 0) null
            else {
                val count: Int = parcel.readInt()
                ArrayList<FilterModel>(count).apply {
                    for (i in 0 until count) {
                        // The presence flag and the size are read before the items, mirroring
                        // writeToParcel.
                        add(parcel.readParcelable(CategoryFilter::class.java.classLoader)!!)
                    }
                }
            }
            val multiSelected = parcel.readInt() != 0
            val facetName = parcel.readString()!!
            val visible = parcel.readInt() != 0
            val childViewType = parcel.readInt()
            return CategoryFilter(name, code, type, items, multiSelected, facetName, visible, childViewType)
        }

        override fun newArray(size: Int): Array<CategoryFilter?> = arrayOfNulls(size)
    }

    override fun isMultiSelected(): Boolean = multiSelected

    /**
     * This uses exactly the fields equals compares, so equal filters hash alike. items contributes
     * the list's own hash, which depends on every element.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + multiSelected.hashCode()
        result = 31 * result + facetName.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + childViewType
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryFilter) return false

        if (name != other.name) return false
        if (code != other.code) return false
        if (type != other.type) return false
        // List equality compares the items element by element through their own equals.
        if (items != other.items) return false
        if (multiSelected != other.multiSelected) return false
        if (facetName != other.facetName) return false
        if (visible != other.visible) return false
        return childViewType == other.childViewType
    }

    override fun toString(): String {
        return "CategoryFilter(name=$name, code=$code, type=$type, items=$items, isMultiSelected=$multiSelected, facetName=$facetName, isVisible=$visible, childViewType=$childViewType)"
    }

    /**
     * Only name and code reach BaseCategory, so its selected, id, parentId, level and resultCount
     * stay at their defaults. They are neither parceled nor compared by this class.
     */
    constructor(name: String, code: String, type: String? = CategoryFilter::class.java.simpleName,
                items: ArrayList<FilterModel>? = null, multiSelected: Boolean = false, facetName: String = "",
                visible: Boolean = true, childViewType: Int = FilterModel.viewTypeFor(multiSelected)) : super(name, code) {
        this.name = name
        this.code = code
        this.type = type
        this.items = items
        this.multiSelected = multiSelected
        this.facetName = facetName
        this.visible = visible
        this.childViewType = childViewType
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryFilter> = CategoryFilterCreator()
    }
}
