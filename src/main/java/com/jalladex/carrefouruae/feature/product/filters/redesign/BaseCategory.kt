/*
 * Models a filter category node: FilterModel's name, code and type plus optional child filters,
 * selection and visibility flags, hierarchy ids, a level, a result count and a child view type.
 * The secondary constructor passes name, code and type to FilterModel and then overwrites every
 * overriding property. copy goes back through that constructor with a deep-copied child list.
 * writeToParcel and BaseCategoryCreator.createFromParcel must keep exactly the same field order,
 * because the Parcel carries no field names.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable

/**
 * These properties override FilterModel's, so setting name changes what name returns while
 * FilterModel's own field keeps the constructor value.
 */
open class BaseCategory : FilterModel {
    @Transient override var name: String = ""
    @Transient override var code: String = ""
    @Transient override var type: String? = null
    @Transient open var items: ArrayList<FilterModel>? = null
    @Transient open var isSelected: Boolean = false
    @Transient open var isVisible: Boolean = true
    @Transient open var facetName: String = ""
    @Transient open var id: String = ""
    @Transient open var parentId: String = ""
    @Transient open var level: Int = 0
    @Transient open var resultCount: Int = 0
    @Transient open var isMultiSelected: Boolean = false
    @Transient open var childViewType: Int = 0

    /**
     * Each child is copied through its own copy, so a child of the copy can change without
     * touching the original's children. isMultiSelected goes in as parentMultiSelectable and
     * childViewType is passed explicitly, so neither default is recomputed.
     */
    override fun copy(): BaseCategory {
        return BaseCategory(
                name,
                code,
                type,
                items?.map { it.copy() } as ArrayList<FilterModel>?,
                isSelected,
                isVisible,
                facetName,
                id,
                parentId,
                level,
                resultCount,
                isMultiSelected,
                childViewType
        )
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(type)
        val itemList = items

        // A 0 flag stands for a null list. Otherwise 1 and the size come before the children, so
        // an empty list comes back empty rather than null.
        if (itemList == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(items!!.size)
            // writeParcelable also records each child's class, so a CategoryFilter or
            // GridSelectableFilter child is rebuilt by its own CREATOR.
            itemList.mapIndexed { index, filterModel ->
                out.writeParcelable(filterModel, i)
            }
        }

        out.writeInt(if (isSelected) 1 else 0)

        out.writeInt(if (isVisible) 1 else 0)
        out.writeString(facetName)
        out.writeString(id)
        out.writeString(parentId)
        out.writeInt(level)
        out.writeInt(resultCount)

        out.writeInt(if (isMultiSelected) 1 else 0)
        out.writeInt(childViewType)

    }

    class BaseCategoryCreator : Parcelable.Creator<BaseCategory> {
        override fun createFromParcel(parcel: Parcel): BaseCategory {
            // name, code, facetName, id and parentId must have been written non-null, or the !!
            // reads throw.
            val name = parcel.readString()!!
            val code = parcel.readString()!!
            val type = parcel.readString()
            val items: ArrayList<FilterModel>? = if (parcel.readInt() == 0) null
            else {
                val count: Int = parcel.readInt()
                ArrayList<FilterModel>(count).apply {
                    for (i in 0 until count) {
                        // Child classes are resolved with this class's loader, and a null child
                        // read back throws.
                        add(parcel.readParcelable(BaseCategory::class.java.classLoader)!!)
                    }
                }
            }
            val selected = parcel.readInt() != 0
            val visible = parcel.readInt() != 0
            val facetName = parcel.readString()!!
            val id = parcel.readString()!!
            val parentId = parcel.readString()!!
            val level = parcel.readInt()
            val resultCount = parcel.readInt()
            val multiSelected = parcel.readInt() != 0
            val childViewType = parcel.readInt()
            return BaseCategory(
                    name, code, type, items, selected, visible, facetName, id, parentId,
                    level, resultCount, multiSelected, childViewType
            )
        }

        override fun newArray(size: Int): Array<BaseCategory?> = arrayOfNulls(size)
    }

    /**
     * type defaults to the simple class name. childViewType is derived from parentMultiSelectable:
     * true gives 1, false gives 2. parentMultiSelectable is stored as isMultiSelected.
     */
    constructor(
            name: String, code: String, type: String? = BaseCategory::class.java.simpleName,
            items: ArrayList<FilterModel>? = null, selected: Boolean = false, visible: Boolean = true,
            facetName: String = "", id: String = "", parentId: String = "",
            level: Int = 0, resultCount: Int = 0, parentMultiSelectable: Boolean = false,
            childViewType: Int = FilterModel.viewTypeFor(parentMultiSelectable)
    ) : super(name, code, type) {
        this.name = name
        this.code = code
        this.type = type
        this.items = items
        this.isSelected = selected
        this.isVisible = visible
        this.facetName = facetName
        this.id = id
        this.parentId = parentId
        this.level = level
        this.resultCount = resultCount
        this.isMultiSelected = parentMultiSelectable
        this.childViewType = childViewType
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseCategory> = BaseCategoryCreator()
    }

}
