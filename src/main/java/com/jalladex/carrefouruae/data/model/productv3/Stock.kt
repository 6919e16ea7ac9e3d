/*
 * Holds a product's stock status and exposes it through StockContract by mapping its backing
 * fields onto the contract's property names. Because it is Parcelable, writeToParcel and the
 * Parcel constructor must handle the same six fields in the same order.
 */
package com.jalladex.carrefouruae.data.model.productv3

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.StockContract
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class Stock(
    val isAvailable: Boolean,
    val maxQuantity: Int?,
    val pos: String?,
    @SerializedName("stockLevelStatus")
    val mStockLevelStatus: String?,
    @SerializedName("stockLevel")
    val mStockLevel: Int,
    @SerializedName("value")
    val mValue: Int?
) : StockContract, Parcelable {

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android needs to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Stock> = object : Parcelable.Creator<Stock> {
            override fun createFromParcel(source: Parcel): Stock = Stock(source)
            // The array starts filled with nulls and the framework fills it.
            override fun newArray(size: Int): Array<Stock?> = arrayOfNulls(size)
        }
    }

    override val productPos: String?
        get() = pos

    override val stockLevel: Int
        get() = mStockLevel

    override val stockLevelStatus: String?
        get() = mStockLevelStatus

    override val value: Int?
        get() = mValue

    // Field order must match writeToParcel
    constructor(source: Parcel) : this(
            1 == source.readInt(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readValue(Int::class.java.classLoader) as Int?
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the constructor turns it back by comparing with 1.
        dest.writeInt((if (isAvailable) 1 else 0))
        // writeValue writes a type tag, so a null Int survives the round trip, which writeInt
        // could not do.
        dest.writeValue(maxQuantity)
        dest.writeString(pos)
        dest.writeString(mStockLevelStatus)
        dest.writeInt(mStockLevel)
        dest.writeValue(mValue)
    }

}
