/*
 * Carries an optional delivery fee amount and an optional free-delivery threshold. Both values
 * pass through an Android Parcel by way of the secondary constructor and the CREATOR companion.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryFees(
        @SerializedName("freeDeliveryThreshold")
        val freeDeliveryThreshold: Double?,
        @SerializedName("amount")
        val amount: Double?
) : Parcelable {
    /**
     * writeValue stores a type tag before each value, so a null written by writeToParcel reads
     * back as null here; as? Double also yields null for anything that is not a Double.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(freeDeliveryThreshold)
        parcel.writeValue(amount)
    }

    override fun describeContents(): Int {
        return 0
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
