/*
 * Request body for amending an order, holding five nullable strings, and Parcelable so it can be
 * written to and rebuilt from an Android Parcel.
 */
package com.teldatec.features.postorder.data.models.editorder

import android.os.Parcel
import android.os.Parcelable

data class AmendOrderBody(
    var deliveryOption: String?,
    var quantity: String?,
    var productId: String?,
    var orderId: String?,
    var storeId: String?
) : Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel writes them; reordering either side
     * would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Written with writeString so the fields round-trip through readString in the Parcel constructor
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryOption)
        parcel.writeString(quantity)
        parcel.writeString(productId)
        parcel.writeString(orderId)
        parcel.writeString(storeId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it; newArray returns an array of nulls of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<AmendOrderBody> {
        override fun createFromParcel(parcel: Parcel): AmendOrderBody {
            return AmendOrderBody(parcel)
        }

        override fun newArray(size: Int): Array<AmendOrderBody?> {
            return arrayOfNulls(size)
        }
    }
}
