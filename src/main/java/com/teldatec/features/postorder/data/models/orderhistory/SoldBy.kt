/*
 * Describes the seller of an order item, which Gson fills from the named JSON fields. Its
 * Parcelable code is written by hand, so writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SoldBy(
    @SerializedName("contact")
    var contact: String? = null,
    @SerializedName("sellerId")
    var sellerId: String? = null,
    @SerializedName("sellerName")
    var sellerName: String? = null): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contact)
        parcel.writeString(sellerId)
        parcel.writeString(sellerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoldBy> {
        /**
         * A Parcel is read by position: the three strings come back as contact, sellerId and
         * sellerName in the order they were written, and nulls stay null.
         */
        override fun createFromParcel(parcel: Parcel): SoldBy {
            return SoldBy(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SoldBy?> {
            return arrayOfNulls(size)
        }
    }
}
