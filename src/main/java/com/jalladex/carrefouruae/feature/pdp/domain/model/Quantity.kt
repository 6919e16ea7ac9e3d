/*
 * Describes the ordering limits for a product: minimum, maximum and step amounts, a unit string
 * and an optional StockIndicator. Parcelling uses a manual format in which each nullable number or
 * object is preceded by an int flag, so a reader can tell null apart from a value. CREATOR must
 * read the fields in exactly the order writeToParcel writes them.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Quantity(
    @SerializedName("minToOrder")
    val minToOrder:Double?,
    @SerializedName("maxToOrder")
    val maxToOrder:Double?,
    @SerializedName("increments")
    val increments:Double?,
    @SerializedName("units")
    val units:String?,
    @SerializedName("stockIndicator")
    var mStock:StockIndicator?

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Double is written as a flag followed by the value when present. For example,
     * minToOrder = 2.0 writes 1 and then 2.0, while a null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (minToOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minToOrder)
        }
        if (maxToOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxToOrder)
        }
        if (increments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(increments)
        }
        parcel.writeString(units)

        // mStock is a var, so it is copied to a local val to allow the smart cast to a non-null
        // type in the else branch.
        val mStock = this.mStock
        if (mStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The StockIndicator is written inline rather than through writeParcelable, so the
            // reader must call StockIndicator.CREATOR directly instead of reading a Parcelable.
            mStock.writeToParcel(parcel, flags)
        }

    }
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<Quantity> {
            // Kotlin evaluates the arguments left to right, so each flag read happens just before
            // its value read, matching the writer's sequence.
            override fun createFromParcel(parcel: Parcel): Quantity {
                return Quantity(
                    if (parcel.readInt()==0)null else parcel.readDouble(),
                    if (parcel.readInt()==0)null else parcel.readDouble(),
                    if (parcel.readInt()==0)null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt()==0)null else StockIndicator.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Quantity?> {
                return arrayOfNulls(size)
            }

        }
    }
}
