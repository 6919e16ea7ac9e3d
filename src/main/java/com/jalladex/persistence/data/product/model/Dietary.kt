/*
 * Groups two optional lists of DietaryItem, lifestyle and preferences, that Gson reads and that
 * pass through an Android Parcel. writeToParcel writes each item by calling
 * DietaryItem.writeToParcel directly. Creator.createFromParcel reads the items back through
 * DietaryItem.CREATOR in the same order, lifestyle first. No class names go into the Parcel, so
 * both sides must agree exactly on this layout.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Dietary(
    @SerializedName("dietaryLifestyle")
    val dietaryLifestyle: List<DietaryItem>?,
    @SerializedName("dietaryPreferences")
    val dietaryPreferences: List<DietaryItem>?
) : Parcelable {

    override fun describeContents() = 0

    // Each list is preceded by a flag: 0 for null, 1 followed by size and items
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (dietaryLifestyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // An empty list writes 1 and then 0, so it comes back as an empty list rather than
            // null.
            out.writeInt(dietaryLifestyle.size)
            dietaryLifestyle.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (dietaryPreferences == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dietaryPreferences.size)
            dietaryPreferences.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Dietary> {
        override fun createFromParcel(parcel: Parcel): Dietary {
            // Any flag other than 0 counts as a present list; the count that follows sizes the
            // ArrayList and bounds the loop, so a count of 0 gives an empty list.
            val dietaryLifestyle = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val count = parcel.readInt()
                    ArrayList<DietaryItem>(count).apply {
                        for (i in 0 until count) {
                            add(DietaryItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }

            val dietaryPreferences = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val count = parcel.readInt()
                    ArrayList<DietaryItem>(count).apply {
                        for (i in 0 until count) {
                            add(DietaryItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }

            return Dietary(dietaryLifestyle, dietaryPreferences)
        }

        override fun newArray(size: Int) = arrayOfNulls<Dietary>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dietary> = Creator()
    }
}
