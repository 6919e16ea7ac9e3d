/*
 * Records a packing quantity and a total charge, both optional. Each is parcelled with a 0/1
 * presence flag ahead of the value.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackingCharges(
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("totalCharges")
    var totalCharges: Double? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, quantity 3 with a null totalCharges writes 1, 3, 0, and createFromParcel reads
     * flag 1, then 3, then flag 0, yielding null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (quantity == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(quantity!!)
        }
        if (totalCharges == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(totalCharges!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<PackingCharges> {
        /**
         * Each flag read precedes its value read, matching writeToParcel exactly; reordering the
         * two expressions would misread the stream.
         */
        override fun createFromParcel(parcel: Parcel) = PackingCharges(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<PackingCharges>(size)
    }
}
