/*
 * Holds a contact's address, first and last name and phone number. Gson fills it from JSON, and it
 * is parcelled as four strings in declaration order. name is derived from the two name fields
 * rather than stored.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("contactNumber")
    val contactNumber: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adds the space only when firstName was appended first, so "Ana" with null gives "Ana", null
     * with "Lee" gives "Lee", and both null gives null instead of an empty string.
     */
    val name: String?
        get() {
            val builder = StringBuilder()
            firstName?.let { builder.append(it) }
            lastName?.let {
                if (builder.isNotEmpty()) builder.append(" ")
                builder.append(it)
            }
            return if (builder.isNotEmpty()) builder.toString() else null
        }

    /**
     * The write order must match the four positional readString calls in CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(contactNumber)
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel) = Location(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Location>(size)
    }
}
