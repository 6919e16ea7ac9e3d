/*
 * Gson-mapped store entry for a product, carrying an id, a purchase indicator and optional
 * quantity, price and delivery fee objects, made Parcelable by hand. writeToParcel and CREATOR
 * must keep the same order: two strings, then for each nested object an int flag followed, when 1,
 * by that object's own fields written inline.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Store(
    @SerializedName("id") val id: String?,
    @SerializedName("purchaseIndicator") val purchaseIndicator: String?,
    @SerializedName("quantity") val quantity: Quantity?,
    @SerializedName("price") val pricePerUnit: Price?,
    @SerializedName("deliveryFees") val deliveryFees: DeliveryFees?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Store> = object : Parcelable.Creator<Store> {
            // Nested objects are read through their CREATOR directly rather than readParcelable,
            // matching the inline writeToParcel calls, which write no class name; a 0 flag yields
            // null and reads nothing more for that field.
            override fun createFromParcel(parcel: Parcel) = Store(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else Quantity.CREATOR.createFromParcel(parcel) as Quantity,
                if(parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel) as Price,
                if(parcel.readInt() == 0) null else DeliveryFees.CREATOR.createFromParcel(parcel) as DeliveryFees
            )

            override fun newArray(size: Int) = arrayOfNulls<Store>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(purchaseIndicator)
        if(quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            quantity.writeToParcel(out, flags)
        }
        if(pricePerUnit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pricePerUnit.writeToParcel(out, flags)
        }
        if(deliveryFees == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deliveryFees.writeToParcel(out, flags)
        }
    }

}
