/*
 * Wraps the list of TelriRia found under the JSON key "data" and makes it parcelable.
 * writeToParcel writes a presence flag, the size, and then each item's own parcel output back to
 * back. The constructor reads that size and calls TelriRia.CREATOR that many times, so it depends
 * on each item reading exactly what it wrote.
 */
package com.jalladex.carrefouruae.data.model.telriria

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

/**
 * Defaults to null when the key is absent.
 */
data class TelriRiaResponse(@SerializedName("data") val data: List<TelriRia>? = null) :
    IAcceptableResponse, Parcelable {
    // The list is preceded by a presence flag (0 = null, 1 = present) and its size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // With a size of 0 the loop never runs, so an empty list comes back empty and not
            // null.
            val size = parcel.readInt()
            val list = ArrayList<TelriRia>(size)
            var index = 0
            // Stops after exactly size reads; a size of 2 makes two createFromParcel calls.
            while (index != size) {
                list.add(TelriRia.CREATOR.createFromParcel(parcel))
                index++
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must come before the items because the constructor needs it to know when to
            // stop.
            parcel.writeInt(data.size)
            for (leafLet in data) {
                leafLet.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelriRiaResponse> {
        override fun createFromParcel(parcel: Parcel): TelriRiaResponse {
            return TelriRiaResponse(parcel)
        }

        override fun newArray(size: Int): Array<TelriRiaResponse?> {
            return arrayOfNulls(size)
        }
    }
}
