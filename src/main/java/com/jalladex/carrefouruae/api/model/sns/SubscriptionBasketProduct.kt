/*
 * Parcels a subscription basket: an optional list of Products plus total units and price.
 * writeToParcel writes a presence flag, then the item count and each product's own fields, then
 * the two doubles. The private constructor reads them back in that order and hands each item to
 * Products.CREATOR.
 */
package com.jalladex.carrefouruae.api.model.sns

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SubscriptionBasketProduct(
        val products: List<Products>?,
        val totalUnits: Double,
        val price: Double
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionBasketProduct> = object : Parcelable.Creator<SubscriptionBasketProduct> {
            override fun createFromParcel(parcel: Parcel): SubscriptionBasketProduct = SubscriptionBasketProduct(parcel)
            override fun newArray(size: Int): Array<SubscriptionBasketProduct?> = arrayOfNulls(size)
        }
    }

    private constructor(parcelIn: Parcel) : this(
            products = if (parcelIn.readInt() == 0) null else ArrayList<Products>().apply {
                repeat(parcelIn.readInt()) { _ ->
                    add(Products.CREATOR.createFromParcel(parcelIn))
                }
            },
            totalUnits = parcelIn.readDouble(),
            price = parcelIn.readDouble()
    )

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        if (products == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            products.apply {
                parcelOut.writeInt(size)
                forEach { product ->
                    product.writeToParcel(parcelOut, flags)
                }
            }
        }
        // These come after the list, so the reader reaches them only after every product is read.
        parcelOut.writeDouble(totalUnits)
        parcelOut.writeDouble(price)

    }

    override fun describeContents(): Int {
        return 0
    }
}
