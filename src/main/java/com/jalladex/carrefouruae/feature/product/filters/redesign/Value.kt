/*
 * Holds one option of a suggested filter (code, id, name and a selected flag), filled from JSON by
 * the SerializedName keys and parcelled field by field. writeToParcel and ParcelCreator share the
 * order code, id, name, selected. SuggestedFilter writes and reads these slots inline for each of
 * its values, so changing the layout here also changes that list's layout.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class Value(@field:SerializedName("code") private val code: String,
            @field:SerializedName("id") private val id: String,
            @field:SerializedName("name") private val name: String,
            @field:SerializedName("selected") private val selected: Boolean) :
    Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Uses all four fields, as hashCode does, so SuggestedFilter's comparison of value lists
     * depends on every one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Value) return false

        if (code != other.code) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(code=$code, id=$id, name=$name, selected=$selected)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(id)
        out.writeString(name)
        out.writeInt(if (selected) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<Value> {
        /**
         * The three strings are read with !!, so a null in any of them throws. Any nonzero int
         * reads as selected.
         */
        override fun createFromParcel(input: Parcel): Value {
            return Value(
                input.readString()!!,
                input.readString()!!,
                input.readString()!!,
                input.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Value> = ParcelCreator()
    }
}
