/*
 * Holds one filter option parsed from JSON, tracks whether it is selected, and passes it between
 * Android components as a Parcelable. A caller can snapshot the selection with saveCheckState, let
 * the user change selected or isCheckBoxChecked, and then restore it with cancel or clear it with
 * reset. writeToParcel and CREATOR must handle the same fields in the same order, with query
 * behind a presence flag and children behind a count.
 */
package com.jalladex.carrefouruae.api.model.product

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.carrefouruae.data.model.search.autosearch.Query
import com.jalladex.carrefouruae.data.model.search.autosearch.QueryLevelOne
import com.jalladex.carrefouruae.data.model.search.autosearch.QueryLevelThree
import com.jalladex.carrefouruae.data.model.search.autosearch.QueryLevelTwo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class FilterValue(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("code")
    var code: String = "",
    @SerializedName("hexCode")
    var hexCode: String = "",
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("query")
    var query: Query? = null,
    @SerializedName("selected")
    var selected: Boolean = false,
    @SerializedName("children")
    var children: List<LevelTwoCategoryFilter> = listOf(),
    @SerializedName("facetName")
    var facetName: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("name_ar")
    var nameAr: String = "",
    @SerializedName("parent")
    var parent: String = ""
) : Parcelable, Comparable<FilterValue> {

    /**
     * Builds a placeholder through the primary constructor and then overwrites name, code and
     * selected. query becomes a Query built from empty strings rather than null, and every other
     * field keeps a blank or zero value.
     */
    constructor(name: String, code: String, selected: Boolean) : this(
        "", "", "", 0,
        Query(QueryLevelOne(QueryLevelTwo(QueryLevelThree(""), ""), ""), ""),
        false, ArrayList(), "", "", 0, "", ""
    ) {
        this.name = name
        this.code = code
        this.selected = selected
    }

    /**
     * Works like the three-argument constructor, but also sets count from its argument.
     */
    constructor(name: String, code: String, selected: Boolean, count: Int) : this(
        "", "", "", 0,
        Query(QueryLevelOne(QueryLevelTwo(QueryLevelThree(""), ""), ""), ""),
        false, ArrayList(), "", "", 0, "", ""
    ) {
        this.name = name
        this.code = code
        this.selected = selected
        this.count = count
    }

    /**
     * Holds the snapshot taken by saveCheckState and starts as false. It is not written to the
     * parcel, so after unparcelling, cancel restores false until saveCheckState is called again.
     */
    private var checkBackup = false

    /**
     * Restores the last saved snapshot. For example, save while selected is true, uncheck, then
     * cancel, and selected is true again.
     */
    fun cancel() {
        this.selected = checkBackup
    }

    fun reset() {
        this.selected = false
    }

    fun saveCheckState() {
        this.checkBackup = this.selected
    }

    /**
     * Acts as an alias for selected, so setting either one changes both.
     */
    var isCheckBoxChecked: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    override fun compareTo(other: FilterValue): Int {
        return name.toDouble().compareTo(other.name.toDouble())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(hexCode)
        out.writeInt(count)
        if (query == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            query!!.writeToParcel(out, flags)
        }
        out.writeInt(if (selected) 1 else 0)
        // The size is written first so the reader knows how many child records follow.
        out.writeInt(children.size)
        for (responseCategoriesMainTitle in children) responseCategoriesMainTitle.writeToParcel(
            out,
            flags
        )
        out.writeString(facetName)
        out.writeString(id)
        out.writeInt(level)
        out.writeString(nameAr)
        out.writeString(parent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterValue> =
            object : Parcelable.Creator<FilterValue> {
                override fun createFromParcel(parcel: Parcel): FilterValue {
                    // readString()!! throws if a slot holds null. The writer only passes non-null
                    // String properties, so each slot holds a string.
                    val name = parcel.readString()!!
                    val code = parcel.readString()!!
                    val hexCode = parcel.readString()!!
                    val count = parcel.readInt()
                    // The query is read fifth; the int before it is
                    // a presence flag, where 0 means null.
                    val query: Query?
                    if (parcel.readInt() == 0) {
                        query = null
                    } else {
                        query = parcelableCreator<Query>().createFromParcel(parcel)
                    }
                    val selected = parcel.readInt() != 0
                    val list = ArrayList<LevelTwoCategoryFilter>()
                    for (i in 0 until parcel.readInt()) {
                        list.add(
                            LevelTwoCategoryFilter.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                    // Kotlin evaluates arguments left to right, so the inline reads take
                    // facetName, id, level, nameAr and parent in the order writeToParcel wrote
                    // them. Reordering them would shift every later field.
                    return FilterValue(
                        name,
                        code,
                        hexCode,
                        count,
                        query,
                        selected,
                        list,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<FilterValue?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
