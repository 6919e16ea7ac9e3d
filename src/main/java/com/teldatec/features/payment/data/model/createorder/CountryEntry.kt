/*
 * Holds one key/value string pair named "key" and "value" for Gson, and carries it through a
 * Parcel as two strings.
 */
package com.teldatec.features.payment.data.model.createorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CountryEntry
(@SerializedName("key") var key: String? = null,
 @SerializedName("value") var value: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<CountryEntry> {
        override fun createFromParcel(parcel: Parcel): CountryEntry {
            // Reads key then value, matching the write order; a string written as null comes back
            // null, which both nullable fields accept.
            return CountryEntry(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CountryEntry?> {
            return arrayOfNulls(size)
        }
    }

}
