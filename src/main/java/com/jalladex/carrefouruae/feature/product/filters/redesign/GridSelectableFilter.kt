package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable

class GridSelectableFilter : SelectableFilter {

    override fun getName(): String = getName
    private var getName: String

    private var code: String
    override fun getCode(): String = code

    override fun getHexCode(): String = hexCode
    private var hexCode: String
    private var type: String?
    override fun getType(): String? = type

    override fun getParentCategory(): String = this.parentCategory
    private var parentCategory: String
    override fun isSelected(): Boolean = this.selected
    private var selected: Boolean

    override fun isParentMultiSelectable(): Boolean = this.userSelected
    private var userSelected: Boolean

    override fun isVisible(): Boolean = this.parentMultiSelectable
    private var parentMultiSelectable: Boolean
    override fun getLevel2(): Int = this.resultCount
    private var resultCount: Int

    override fun setParentMultiSelectable(parentMultiSelectable: Boolean) {
        this.userSelected = parentMultiSelectable

    }

    /**
     * Each getter here returns the field that its argument position fills, so the copy reproduces
     * all nine fields.
     */
    override fun copy(): GridSelectableFilter {
        return GridSelectableFilter(
                getName(),
                getCode(),
                getHexCode(),
                getType(),
                getParentCategory(),
                isSelected(),
                isParentMultiSelectable(),
                isVisible(),
                getLevel2()
        )
    }

    override fun setVisible(visible: Boolean) {
        this.selected = visible

    }

    override fun describeContents(): Int = 0


    /**
     * The order must match the positional constructor arguments in GridSelectableFilterCreator.
     * Moving one write shifts every later value into the wrong field.
     */
    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(getName)
        out.writeString(code)
        out.writeString(hexCode)
        out.writeString(type)
        out.writeString(parentCategory)

        val bool = selected
        out.writeInt(if (bool) 1 else 0)

        val b = userSelected
        out.writeInt(if (b) 1 else 0)

        val b1 = parentMultiSelectable
        out.writeInt(if (b1) 1 else 0)
        out.writeInt(resultCount)

    }

    class GridSelectableFilterCreator : Parcelable.Creator<GridSelectableFilter> {
        /**
         * Arguments are evaluated left to right, so the reads follow the written order. name,
         * code, hexCode and parentCategory must be non-null or this throws.
         */
        override fun createFromParcel(parcel: Parcel): GridSelectableFilter = GridSelectableFilter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<GridSelectableFilter?> = arrayOfNulls(size)
    }

    /**
     * This uses the same nine fields as equals, so equal instances share a hash code.
     */
    override fun hashCode(): Int {
        var result = getName.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + hexCode.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + parentCategory.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + userSelected.hashCode()
        result = 31 * result + parentMultiSelectable.hashCode()
        result = 31 * result + resultCount
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridSelectableFilter) return false

        if (getName != other.getName) return false
        if (code != other.code) return false
        if (hexCode != other.hexCode) return false
        if (type != other.type) return false
        if (parentCategory != other.parentCategory) return false
        if (selected != other.selected) return false
        if (userSelected != other.userSelected) return false
        if (parentMultiSelectable != other.parentMultiSelectable) return false
        return resultCount == other.resultCount
    }

    override fun toString(): String {
        return "GridSelectableFilter(name=$getName, code=$code, hexCode=$hexCode, type=$type, parentCategory=$parentCategory, isSelected=$selected, " +
                "isUserSelected=$userSelected, isParentMultiSelectable=$parentMultiSelectable, resultCount=$resultCount)"
    }

    /**
     * isUserSelected defaults to isSelected when it is not given.
     */
    constructor(name: String, code: String, hexCode: String, type: String? = GridSelectableFilter::class.java.simpleName, parentCategory: String,
                isSelected: Boolean = false, isUserSelected: Boolean = isSelected, isParentMultiSelectable: Boolean = false, resultCount: Int
    ) : super(name, code, type, parentCategory, isSelected, isUserSelected, isParentMultiSelectable,
            true, "", "", "", hexCode, 1, resultCount) {
        this.getName = name
        this.code = code
        this.hexCode = hexCode
        this.type = type
        this.parentCategory = parentCategory
        this.selected = isSelected
        this.userSelected = isUserSelected
        this.parentMultiSelectable = isParentMultiSelectable
        this.resultCount = resultCount
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GridSelectableFilter> = GridSelectableFilterCreator()
    }

}
