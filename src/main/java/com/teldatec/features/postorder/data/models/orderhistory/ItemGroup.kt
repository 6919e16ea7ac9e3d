/*
 * Wraps a list of Item so it can travel in a Parcel. writeToParcel and CREATOR must agree on a
 * layout of a count followed by the items.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcel
import android.os.Parcelable

data class ItemGroup(val items: List<Item>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ItemGroup> {
        /**
         * Reads the count once, then calls Item's creator that many times, so each item consumes
         * its own bytes in sequence.
         */
        override fun createFromParcel(parcel: Parcel) = ItemGroup(
                (0 until parcel.readInt()).map { Item.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<ItemGroup>(size)
    }
}
