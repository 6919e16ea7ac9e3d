/*
 * Describes one selectable grid filter with a name, code, hex code, type, parent category, three
 * boolean flags and a count, kept in private backing fields behind the properties it overrides.
 * The boolean and count getters are cross-wired: isSelected returns the constructor's
 * isParentMultiSelectable, isParentMultiSelectable returns isUserSelected, isVisible returns
 * isSelected, and level2 returns resultCount. writeToParcel, the creator, equals and hashCode work
 * on the nine backing fields in constructor order. copy reaches the same values through those
 * getters.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable

class GridSelectableFilter : SelectableFilter {

    override val name: String get() = getName
    /**
     * These backing fields have no initializer and are set only in the constructor.
     */
    private var getName: String

    private var codeField: String
    override val code: String get() = codeField

    override val hexCode: String get() = hexCodeField
    private var hexCodeField: String
    private var typeField: String?
    override val type: String? get() = typeField

    override val parentCategory: String get() = this.parentCategoryField
    private var parentCategoryField: String
    // The constructor hands isSelected to the base's visible slot and isParentMultiSelectable to its
    // selected slot: the getters read those fields, as the visible setter writes selected.
    override val isSelected: Boolean get() = this.parentMultiSelectable
    private var selected: Boolean

    /**
     * The setter writes userSelected, which equals, hashCode and the Parcel all use.
     */
    override var isParentMultiSelectable: Boolean
        get() = this.userSelected
        set(parentMultiSelectable) {
            this.userSelected = parentMultiSelectable
        }
    private var userSelected: Boolean

    /**
     * The setter writes selected, which copy passes as isSelected. Setting isVisible therefore
     * also changes the isSelected a copy receives.
     */
    override var isVisible: Boolean
        get() = this.selected
        set(visible) {
            this.selected = visible
        }
    private var parentMultiSelectable: Boolean
    override val level2: Int get() = this.resultCountField
    private var resultCountField: Int

    /**
     * The crossed getters cancel out. E.g. fields selected = a, userSelected = b,
     * parentMultiSelectable = c and resultCount = n give isVisible = a, isParentMultiSelectable =
     * b, isSelected = c and level2 = n. These are passed in constructor order, so the copy gets a,
     * b, c and n back in the same fields.
     */
    override fun copy(): GridSelectableFilter {
        return GridSelectableFilter(
                name,
                code,
                hexCode,
                type,
                parentCategory,
                isVisible,
                isParentMultiSelectable,
                isSelected,
                level2
        )
    }

    override fun describeContents(): Int = 0


    /**
     * Writes the backing fields in constructor order, each boolean as 0 or 1, so the creator
     * rebuilds an equal instance. The flags argument is unused.
     */
    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(getName)
        out.writeString(codeField)
        out.writeString(hexCodeField)
        out.writeString(typeField)
        out.writeString(parentCategoryField)

        out.writeInt(if (selected) 1 else 0)

        out.writeInt(if (userSelected) 1 else 0)

        out.writeInt(if (parentMultiSelectable) 1 else 0)
        out.writeInt(resultCountField)

    }

    class GridSelectableFilterCreator : Parcelable.Creator<GridSelectableFilter> {
        /**
         * Arguments are evaluated left to right, so the reads follow the written order. name,
         * codeField, hexCodeField and parentCategoryField must be non-null or this throws.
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
     * This uses the same nine fields as equals, so equal instances share a hash codeField.
     */
    override fun hashCode(): Int {
        var result = getName.hashCode()
        result = 31 * result + codeField.hashCode()
        result = 31 * result + hexCodeField.hashCode()
        result = 31 * result + (typeField?.hashCode() ?: 0)
        result = 31 * result + parentCategoryField.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + userSelected.hashCode()
        result = 31 * result + parentMultiSelectable.hashCode()
        result = 31 * result + resultCountField
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only exact GridSelectableFilter instances can be equal.
        if (other !is GridSelectableFilter) return false

        if (getName != other.getName) return false
        if (codeField != other.codeField) return false
        if (hexCodeField != other.hexCodeField) return false
        if (typeField != other.typeField) return false
        if (parentCategoryField != other.parentCategoryField) return false
        if (selected != other.selected) return false
        if (userSelected != other.userSelected) return false
        if (parentMultiSelectable != other.parentMultiSelectable) return false
        return resultCountField == other.resultCountField
    }

    /**
     * Labels follow constructor names, so "isSelected=" shows the field the isVisible getter
     * returns, not the isSelected getter.
     */
    override fun toString(): String {
        return "GridSelectableFilter(name=$getName, code=$codeField, hexCode=$hexCodeField, type=$typeField, parentCategory=$parentCategoryField, isSelected=$selected, " +
                "isUserSelected=$userSelected, isParentMultiSelectable=$parentMultiSelectable, resultCount=$resultCountField)"
    }

    /**
     * isUserSelected defaults to isSelected. E.g. isSelected = true and resultCount = 5 with other
     * defaults gives isVisible true, isParentMultiSelectable true, isSelected false and level2 5.
     */
    constructor(name: String, code: String, hexCode: String, type: String? = GridSelectableFilter::class.java.simpleName, parentCategory: String,
                isSelected: Boolean = false, isUserSelected: Boolean = isSelected, isParentMultiSelectable: Boolean = false, resultCount: Int
    ) : super(name, code, type, parentCategory, isSelected, isUserSelected, isParentMultiSelectable,
            true, "", "", "", hexCode, 1, resultCount) {
        this.getName = name
        this.codeField = code
        this.hexCodeField = hexCode
        this.typeField = type
        this.parentCategoryField = parentCategory
        this.selected = isSelected
        this.userSelected = isUserSelected
        this.parentMultiSelectable = isParentMultiSelectable
        this.resultCountField = resultCount
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GridSelectableFilter> = GridSelectableFilterCreator()
    }

}
