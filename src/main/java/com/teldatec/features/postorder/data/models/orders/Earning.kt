/*
 * Holds one earning on an order: type, promo code, amount and a localized name. Gson fills it from
 * JSON, and it crosses Android process or bundle boundaries as a `Parcelable`. Writing and reading
 * must stay in matching order.
 */
package com.teldatec.features.postorder.data.models.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.teldatec.features.postorder.data.models.orderhistory.LangString

data class Earning(
        @field:SerializedName("type")
        var type: String? = null,

        @field:SerializedName("promoCode")
        var promoCode: String? = null,

        @field:SerializedName("amount")
        var amount: Double? = null,

        @field:SerializedName("name")
        var name: LangString? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go straight to `writeString`, which carries null itself. `amount` and `name` each
     * get an int flag first, 0 for null and 1 for present. For example, amount 12.5 writes 1 then
     * 12.5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(promoCode)
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount!!)
        }
        if (name == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            name!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Earning> {
        override fun createFromParcel(parcel: Parcel): Earning {
            // Reads fields in the exact write order. Each flag decides whether the next value is
            // read at all, so a reordered field shifts every later read.
            return Earning(
                    parcel.readString(),
                    parcel.readString(),
                    (if (parcel.readInt() == 0) null else parcel.readDouble()),
                    (if (parcel.readInt() == 0) null else LangString.CREATOR.createFromParcel(parcel)))
        }

        override fun newArray(size: Int): Array<Earning?> {
            return arrayOfNulls(size)
        }
    }
}
