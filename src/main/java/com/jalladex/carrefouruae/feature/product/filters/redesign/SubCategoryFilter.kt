/*
 * Models a category row in the filter list that can hold nested FilterModel items, adding level,
 * selection and visibility state to BaseCategory's name and code. copy deep-copies the items
 * through each element's own copy. equals and hashCode cover the same fifteen constructor fields.
 * writeToParcel and ParcelCreator share one slot order, with a presence flag before the item list.
 * isExpanded is left out of all of these, so copies, equality checks and unparcelled instances
 * ignore it, and every new instance starts collapsed.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable

/**
 * Default values are evaluated left to right. When they are not passed, childViewType follows
 * isParentMultiSelectable through FilterModel.viewTypeFor, and isUserSelected follows isSelected2.
 * type defaults to the class's simple name.
 */
class SubCategoryFilter(
    override var name: String,
    override var code: String,
    override var type: String? = SubCategoryFilter::class.java.simpleName,
    override var items: ArrayList<FilterModel>?,
    override var resultCount: Int,
    override var level: Int = 0,
    val parentCategoryCode: String,
    override var facetName: String = "",
    override var id: String = "",
    override var parentId: String = "",
    override var isVisible: Boolean = true,
    val isParentMultiSelectable: Boolean = false,
    override var childViewType: Int = FilterModel.viewTypeFor(isParentMultiSelectable),
    var isSelected2: Boolean = false,
    val isUserSelected: Boolean = isSelected2
) : BaseCategory(
    name = name,
    code = code
) {
    /**
     * Whether the row shows its sub-categories (set by the filter row on expand and collapse).
     */
    var isExpanded: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCategoryFilter> = ParcelCreator()
    }

    /**
     * Each child is copied into a new ArrayList, so changing a child in the copy leaves this
     * instance's children alone. A null list stays null. isExpanded is not carried over and resets
     * to false.
     */
    override fun copy(): SubCategoryFilter = SubCategoryFilter(
        name = name,
        code = code,
        type = type,
        items = items?.mapTo(ArrayList()) { it.copy() },
        resultCount = resultCount,
        level = level,
        parentCategoryCode = parentCategoryCode,
        facetName = facetName,
        id = id,
        parentId = parentId,
        isVisible = isVisible,
        isParentMultiSelectable = isParentMultiSelectable,
        childViewType = childViewType,
        isSelected2 = isSelected2,
        isUserSelected = isUserSelected
    )

    /**
     * Compares every constructor property. items uses ArrayList equality, so two rows whose
     * children are equal and in the same order are equal even when the lists are different
     * objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubCategoryFilter) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (type != other.type) return false
        if (items != other.items) return false
        if (resultCount != other.resultCount) return false
        if (level != other.level) return false
        if (parentCategoryCode != other.parentCategoryCode) return false
        if (facetName != other.facetName) return false
        if (id != other.id) return false
        if (parentId != other.parentId) return false
        if (isVisible != other.isVisible) return false
        if (isParentMultiSelectable != other.isParentMultiSelectable) return false
        if (childViewType != other.childViewType) return false
        if (isSelected2 != other.isSelected2) return false
        if (isUserSelected != other.isUserSelected) return false

        return true
    }

    /**
     * Combines the same fields as equals using the multiply-by-31 scheme, so equal objects give
     * equal hashes. A null type or null items adds 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + resultCount
        result = 31 * result + level
        result = 31 * result + parentCategoryCode.hashCode()
        result = 31 * result + facetName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + parentId.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isParentMultiSelectable.hashCode()
        result = 31 * result + childViewType
        result = 31 * result + isSelected2.hashCode()
        result = 31 * result + isUserSelected.hashCode()
        return result
    }

    /**
     * resultCount is labelled count and isSelected2 is labelled isSelected.
     */
    override fun toString(): String {
        return "SubCategoryFilter(name=$name, code=$code, type=$type, items=$items, count=$resultCount, level=$level, parentCategoryCode=$parentCategoryCode, facetName=$facetName, id=$id, parentId=$parentId, isVisible=$isVisible, isParentMultiSelectable=$isParentMultiSelectable, childViewType=$childViewType, isSelected=$isSelected2, isUserSelected=$isUserSelected)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(type)
        // 1 followed by size and elements when items are present, 0 otherwise
        items?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            // writeParcelable stores each child's class name with its data, so the reader can
            // rebuild a mix of FilterModel subclasses.
            it.forEach { item -> out.writeParcelable(item, flags) }
        } ?: out.writeInt(0)
        out.writeInt(resultCount)
        out.writeInt(level)
        out.writeString(parentCategoryCode)
        out.writeString(facetName)
        out.writeString(id)
        out.writeString(parentId)
        out.writeInt(if (isVisible) 1 else 0)
        out.writeInt(if (isParentMultiSelectable) 1 else 0)
        out.writeInt(childViewType)
        out.writeInt(if (isSelected2) 1 else 0)
        out.writeInt(if (isUserSelected) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<SubCategoryFilter> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(input: Parcel): SubCategoryFilter {
            return SubCategoryFilter(
                name = input.readString()!!,
                code = input.readString()!!,
                type = input.readString(),
                items = if (input.readInt() != 0) {
                    val readInt = input.readInt()
                    ArrayList<FilterModel?>(readInt).apply {
                        repeat(readInt) {
                            // Passes this class's class loader so readParcelable can resolve the
                            // class names stored for the children.
                            this.add(input.readParcelable(SubCategoryFilter::class.java.classLoader))
                        }
                    } as ArrayList<FilterModel>
                } else {
                    null
                },
                resultCount = input.readInt(),
                level = input.readInt(),
                parentCategoryCode = input.readString()!!,
                facetName = input.readString()!!,
                id = input.readString()!!,
                parentId = input.readString()!!,
                isVisible = input.readInt() != 0,
                isParentMultiSelectable = input.readInt() != 0,
                childViewType = input.readInt(),
                isSelected2 = input.readInt() != 0,
                isUserSelected = input.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubCategoryFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
