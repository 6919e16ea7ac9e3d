/*
 * Records whether an order is pickup or delivery, with optional display data for each, and turns a
 * delivery address into an AddressDto. The outer writeToParcel writes the two flags as ints, then
 * each optional nested object behind a 1/0 presence marker with its fields inline. The parcel
 * constructor mirrors that order exactly. Pickup and Delivery serialize their own fields and can
 * also be parcelled alone through their own CREATORs.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.local

import android.os.Parcel
import android.os.Parcelable

import com.jalladex.persistence.data.address.Address

import ordering.requests.AddressDto

data class FtgOrderPreference(
    val isPickup: Boolean,
    val isDelivery: Boolean,
    val pickup: Pickup?,
    val delivery: Delivery?
) : Parcelable {

    /**
     * Arguments are evaluated left to right, so the reads follow writeToParcel's order. For
     * example, the ints 1, 0, 1, then the pickup fields, then 0 give isPickup=true,
     * isDelivery=false, a Pickup and a null delivery.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else Pickup(parcel) },
        parcel.readInt().let { if (it == 0) null else Delivery(parcel) }
    )

    data class Delivery(
        val changeAllowed: Boolean,
        val heading: String,
        val heading2: String,
        val addressWithPhone: String,
        val address: Address?
    ) : Parcelable {
        // changeAllowed travels as an int 1/0 and the three strings must be non-null. address is
        // read with this class's loader and may come back null, matching what writeParcelable
        // writes for null.
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(Delivery::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (changeAllowed) 1 else 0)
            parcel.writeString(heading)
            parcel.writeString(heading2)
            parcel.writeString(addressWithPhone)
            parcel.writeParcelable(address, flags)
        }

        override fun describeContents(): Int {
            return 0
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

    data class Pickup(
        val changeAllowed: Boolean,
        val heading: String,
        val heading2: String
    ) : Parcelable {
        /**
         * Reads the int flag first and then the two headings, in the order writeToParcel writes
         * them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (changeAllowed) 1 else 0)
            parcel.writeString(heading)
            parcel.writeString(heading2)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Pickup> {
            override fun createFromParcel(parcel: Parcel): Pickup {
                return Pickup(parcel)
            }

            override fun newArray(size: Int): Array<Pickup?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isPickup.let { if (it) 1 else 0 })
        parcel.writeInt(isDelivery.let { if (it) 1 else 0 })
        // The marker lets the constructor decide whether to build a Pickup before reading its
        // fields. isPickup is written separately and is not checked against it.
        if (pickup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pickup.writeToParcel(parcel, flags)
        }
        if (delivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            delivery.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only delivery orders carry an address; missing parts fall back to empty strings.
    fun getAddressForConfirmationApi(): AddressDto? {
        if (!isDelivery) {
            return null
        }
        // The result depends only on isDelivery. If isDelivery is true but delivery is null, this
        // returns AddressDto("", "") rather than null.
        return AddressDto(
            delivery?.address?.streetName ?: "",
            delivery?.address?.addressLabel ?: ""
        )
    }

    companion object CREATOR : Parcelable.Creator<FtgOrderPreference> {
        override fun createFromParcel(parcel: Parcel): FtgOrderPreference {
            return FtgOrderPreference(parcel)
        }

        override fun newArray(size: Int): Array<FtgOrderPreference?> {
            return arrayOfNulls(size)
        }
    }
}
