/*
 * Product discount parcelled by hand: createFromParcel must read the fields in exactly the order
 * writeToParcel writes them. The two Doubles go through writeValue and readValue so that a null
 * price or value survives the round trip.
 */
package com.jalladex.carrefouruae.personlization.model.singleSourceProduct

import android.os.Parcel
import android.os.Parcelable

data class Discount(
    val endDate: String?,
    val price: Double?,
    val startDate: String?,
    val type: String?,
    val value: Double?,
    val minBuyingValue: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(endDate)
        dest.writeValue(price)
        dest.writeString(startDate)
        dest.writeString(type)
        dest.writeValue(value)
        dest.writeString(minBuyingValue)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that the platform
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel): Discount = Discount(
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
    }
}
