/*
 * Describes one cart product line by id, price and quantity, all kept as strings, and parcels them
 * so CartDetails can nest products inside its own parcel.
 */
package com.jalladex.carrefour.instore.model.payment

import android.os.Parcel
import android.os.Parcelable

data class Product constructor(
  val productId: String,
  val productPrice: String,
  val productQuantity: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(productId)
            writeString(productPrice)
            writeString(productQuantity)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            // Reads the three strings in the order writeToParcel wrote them; a null in any one
            // fails the !! with NullPointerException.
            override fun createFromParcel(source: Parcel): Product = Product(
                productId = source.readString()!!,
                productPrice = source.readString()!!,
                productQuantity = source.readString()!!
            )

            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }
}
