/*
 * Holds a price range filter with its original bounds, current min and max as strings, and a list
 * of range bar step values. findRangeIndex maps a price string onto an index into that list.
 * Unlike the other filters it extends FilterModel directly and keeps its own isSelected,
 * resultCount and isEnabled. writeToParcel and CREATOR must agree on the twelve-value order.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign

import android.os.Parcel
import android.os.Parcelable

import app.deeplink.NumberFormatter

data class PriceRangeFilter(
    override var name: String = "",
    override var code: String = "",
    override var type: String? = PriceRangeFilter::class.java.simpleName,
    var parentCategory: String,
    /**
     * To Make the filter selected
     */
    var isSelected: Boolean = false,
    var originalMin: String = "",
    var originalMax: String = "",
    var min: String = "",
    var max: String = "",

    /**
     * Values data of and string for to update the rangeBar UI
     */
    var rangeBarValues: List<String> = emptyList(),

    /**
     * Results count
     */
    var resultCount: Int = 0,

    var isEnabled: Boolean = true
) : FilterModel(name, code, type) {

    // Copies the filter with its own copy of the range values
    override fun copy(): PriceRangeFilter = PriceRangeFilter(
        name, code, type, parentCategory, isSelected, originalMin, originalMax, min, max,
        rangeBarValues.map { it }, resultCount, isEnabled
    )

    /**
     * Returns the index of the last entry whose parsed number is not greater than the parsed
     * value, stopping at the first larger one, so it assumes the list ascends. For entries parsing
     * to 0, 50 and 100, a value of 75 gives 1 and a value of 100 gives 2.
     */
    fun findRangeIndex(value: String): Int {
        return if (rangeBarValues.size > 0) {
            var position = -1
            for (i in rangeBarValues.indices) {
                val item = rangeBarValues[i]

                // The comparison uses NumberFormatter.parseNumber on both sides, and the value is
                // parsed again on every pass.
                if (NumberFormatter.parseNumber(item) > NumberFormatter.parseNumber(value)) {
                    break
                }
                position = i
            }
            // position stays -1 only when the first entry already exceeds the value, for example
            // -5 against 0, 50 and 100; it is clamped to 0, which an empty list returns too.
            if (position < 0) 0 else position
        } else {
            0
        }
    }

    /**
     * The step list goes out through writeStringList and comes back through createStringArrayList,
     * and the booleans go out as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(type)
        out.writeString(parentCategory)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(originalMin)
        out.writeString(originalMax)
        out.writeString(min)
        out.writeString(max)
        out.writeStringList(rangeBarValues)
        out.writeInt(resultCount)
        out.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PriceRangeFilter> {
        /**
         * The order must mirror writeToParcel; the list is unwrapped with !!, and the trailing
         * comma is allowed in Kotlin argument lists.
         */
        override fun createFromParcel(parcel: Parcel) = PriceRangeFilter(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<PriceRangeFilter?> {
            return arrayOfNulls(size)
        }
    }
}
