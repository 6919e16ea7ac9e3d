/*
 * Holds min and max values, an installment count, a percent and Sku items, read from JSON by Gson
 * and carried between Android components as a Parcelable. Writing and reading must follow one
 * sequence: two floats, two ints, a presence flag, then the count and each Sku.
 */
package com.jalladex.persistence.data.switchcountry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TabbyCheckout(@SerializedName(value = "min")
                         val min: Float = 0.0f,
                         @SerializedName(value = "max")
                         val max: Float = 0.0f,
                         @SerializedName(value = "installments")
                         val installments: Int = 0,
                         @SerializedName(value = "percent")
                         val percent: Int = 0,
                         @SerializedName(value = "sku")
                         val sku: List<Sku>? = null) : Parcelable {

    /**
     * The four scalars go first in constructor order, matching the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(min)
        parcel.writeFloat(max)
        parcel.writeInt(installments)
        parcel.writeInt(percent)
        if (sku == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Each Sku writes its fields inline after the size with no per-item marker, so
            // Sku.CREATOR reads them back one after another.
            parcel.writeInt(sku.size)
            for (i in sku) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabbyCheckout> {
        override fun createFromParcel(parcel: Parcel): TabbyCheckout {
            val min = parcel.readFloat()
            val max = parcel.readFloat()
            val installments = parcel.readInt()
            val percent = parcel.readInt()
            // A leading 0 marks a null list, otherwise the size and the items follow
            val sku: ArrayList<Sku>?
            if (parcel.readInt() == 0) {
                sku = null
            } else {
                val size = parcel.readInt()
                sku = ArrayList(size)
                var index = 0
                // Reads exactly size items: a flag of 1 and a size of 2 consume two Sku records,
                // and a size of 0 gives an empty list.
                while (index != size) {
                    sku.add(Sku.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return TabbyCheckout(min, max, installments, percent, sku)
        }

        override fun newArray(size: Int): Array<TabbyCheckout?> {
            return arrayOfNulls(size)
        }
    }
}
