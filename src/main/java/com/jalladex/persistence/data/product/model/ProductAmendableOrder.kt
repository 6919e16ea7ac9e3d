/*
 * Tracks an order that can still be amended, with mutable fields, and copies it through a Parcel.
 * Only orderID, deliveryType, storeID, deliverySlot and isActive are written, so a copy rebuilt
 * from a Parcel always has isSelected false.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcel
import android.os.Parcelable

class ProductAmendableOrder(
    var orderID: String? = null,
    var deliveryType: String? = null,
    var storeID: String? = null,
    var deliverySlot: String? = null,
    var isActive: Boolean = false,
    var isSelected: Boolean = false,
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as? Boolean ?: false
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderID)
        writeString(deliveryType)
        writeString(storeID)
        writeString(deliverySlot)
        writeValue(isActive)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProductAmendableOrder> {
        override fun createFromParcel(parcel: Parcel): ProductAmendableOrder =
            ProductAmendableOrder(parcel)

        override fun newArray(size: Int): Array<ProductAmendableOrder?> =
            arrayOfNulls(size)
    }
}
