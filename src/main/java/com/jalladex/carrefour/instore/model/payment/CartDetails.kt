/*
 * Carries a payment cart's identifiers, totals, points and optional product lines, and flattens
 * them into an Android Parcel to pass between components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, so adding or moving a
 * field means changing both. Products are nested by calling Product's own writeToParcel and
 * Product.CREATOR.
 */
package com.jalladex.carrefour.instore.model.payment

import android.os.Parcel
import android.os.Parcelable

data class CartDetails constructor(
    var cartId: String,
    var quantity: Int,
    var storeId: String,
    var total: String,
    var grandTotal: String,
    var burnAmount: String,
    var earnedPoints: String,
    var isForceScan: Boolean = false,
    val paymentModeList: List<String>?,
    var orderId: String,
    var productType: String,
    var productList: List<Product>? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(cartId)
            writeInt(quantity)
            writeString(storeId)
            writeString(total)
            writeString(grandTotal)
            writeString(burnAmount)
            writeString(earnedPoints)
            // The flag is written as 1 or 0, and reading treats any nonzero int as true.
            writeInt((if (isForceScan) 1 else 0))
            writeStringList(paymentModeList)
            writeString(orderId)
            writeString(productType)
            // A presence flag goes before the count: null writes only 0, while an empty list
            // writes 1 then size 0 and reads back as an empty ArrayList, not null.
            if (productList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productList!!.size)
                productList!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartDetails> =
            object : Parcelable.Creator<CartDetails> {
                // Every String field is read with !!, so a parcel carrying null in any of them
                // throws NullPointerException instead of building the object.
                override fun createFromParcel(source: Parcel): CartDetails =
                    CartDetails(
                        cartId = source.readString()!!,
                        quantity = source.readInt(),
                        storeId = source.readString()!!,
                        total = source.readString()!!,
                        grandTotal = source.readString()!!,
                        burnAmount = source.readString()!!,
                        earnedPoints = source.readString()!!,
                        isForceScan = source.readInt() != 0,
                        paymentModeList = source.createStringArrayList(),
                        orderId = source.readString()!!,
                        productType = source.readString()!!,
                        productList = if (source.readInt() == 0) null else ArrayList<Product>().apply {
                            (0 until source.readInt()).forEach { _ ->
                                this.add(Product.CREATOR.createFromParcel(source))
                            }
                        }
                    )

                override fun newArray(size: Int): Array<CartDetails?> = arrayOfNulls(size)
            }
    }
}
