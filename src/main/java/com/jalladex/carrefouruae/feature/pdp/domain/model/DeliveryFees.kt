/*
 * Optional free-delivery threshold and fee amount, passed as a Parcelable. Each Double is preceded
 * by an int flag marking whether it is present. The private constructor reads the values in the
 * same order as writeToParcel.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryFees(
    @SerializedName("freeDeliveryThreshold") val freeDeliveryThreshold: Double?,
    @SerializedName("amount") val amount: Double?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (freeDeliveryThreshold == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(freeDeliveryThreshold)
        }
        if (amount == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryFees> {
        override fun createFromParcel(parcel: Parcel): DeliveryFees {
            return DeliveryFees(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryFees?> {
            return arrayOfNulls(size)
        }
    }
}
