/*
 * Describes a line item with a quantity and unit price, read from JSON by Gson and passed between
 * Android components as a Parcelable, whose writer and CREATOR must use one field order.
 */
package com.jalladex.persistence.data.switchcountry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sku(@SerializedName(value = "quantity")
               val quantity: Int = 0,
               @SerializedName(value = "description")
               val description: String? = null,
               @SerializedName(value = "itemId")
               val itemId: String? = null,
               @SerializedName(value = "title")
               val title: String? = null,
               @SerializedName(value = "unitPrice")
               val unitPrice: String? = null
) : Parcelable {

    /**
     * Writes the int first, then the four strings in constructor order; a null string is written
     * as null and reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeString(description)
        parcel.writeString(itemId)
        parcel.writeString(title)
        parcel.writeString(unitPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sku> {
        /**
         * Reads fields in the exact order writeToParcel wrote them, so reordering either side
         * shifts every value.
         */
        override fun createFromParcel(parcel: Parcel): Sku {
            return Sku(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Sku?> {
            return arrayOfNulls(size)
        }
    }
}
