/*
 * Delivery mode with an optional list of DeliveryPromise, parcelled by hand. The writer emits a
 * presence flag, the count, each promise through its own writeToParcel, and finally the mode
 * string. The private constructor reads back in the same order.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Delivery(
    @SerializedName("deliveryPromises") val deliveryPromises: MutableList<DeliveryPromise>?,
    @SerializedName("deliveryMode") val deliveryMode: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<DeliveryPromise>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Each promise is read inline from the same parcel, so DeliveryPromise's reader
                // must consume exactly what its writer wrote. Otherwise deliveryMode is read from
                // the wrong position.
                add(DeliveryPromise.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (deliveryPromises == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryPromises.size)
            deliveryPromises.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // The mode goes after the list to match the constructor's last argument.
        dest.writeString(deliveryMode)
    }

    companion object CREATOR : Parcelable.Creator<Delivery> {
        override fun createFromParcel(parcel: Parcel): Delivery {
            return Delivery(parcel)
        }

        override fun newArray(size: Int): Array<Delivery?> {
            return arrayOfNulls(size)
        }
    }
}
