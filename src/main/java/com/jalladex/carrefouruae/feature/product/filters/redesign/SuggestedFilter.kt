/*
 * Holds a suggested filter group (a code, a name, a multi-select flag and its list of Value
 * options), read from JSON by the SerializedName keys and passed between Android components as a
 * Parcel. writeToParcel writes the scalar fields, then a count, then each Value inline.
 * ParcelCreator reads them back in the same order through Value.CREATOR. equals, hashCode and
 * toString cover all four fields.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class SuggestedFilter(@field:SerializedName("code") private val code: String,
                      @field:SerializedName("multiSelect") private val multiSelect: Boolean,
                      @field:SerializedName("name") private val name: String,
                      @field:SerializedName("values") private val values: List<Value>) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestedFilter) return false

        if (code != other.code) return false
        if (multiSelect != other.multiSelect) return false
        if (name != other.name) return false
        // List equality calls Value.equals on each pair in order, so the same options in a
        // different order are not equal.
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + multiSelect.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuggestedFilter(code=$code, multiSelect=$multiSelect, name=$name, values=$values)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeInt(if (multiSelect) 1 else 0)
        out.writeString(name)
        out.writeInt(values.size)
        // Each Value is written without the class header that writeParcelable would add, so the
        // reader must call Value.CREATOR directly rather than readParcelable.
        values.forEach { it.writeToParcel(out, flags) }
    }

    class ParcelCreator : Parcelable.Creator<SuggestedFilter> {
        override fun createFromParcel(input: Parcel): SuggestedFilter {
            return SuggestedFilter(
                input.readString()!!,
                input.readInt() != 0,
                input.readString()!!,
                mutableListOf<Value>().apply{
                    // The count written before the values decides how many are read. A count of 0
                    // yields an empty list, never null.
                    repeat(input.readInt()) {
                        add(Value.CREATOR.createFromParcel(input))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SuggestedFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedFilter> = ParcelCreator()
    }

}
