/*
 * Describes an extra order charge with a type code, an amount, a localized name and an earlier
 * amount. Each nullable field after type is parcelled as a 0/1 presence flag followed by the value
 * only when present. CREATOR reads flags and values in the same sequence.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MiscCharge(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("value")
    var value: Double? = null,
    @SerializedName("name")
    var name: LangString? = null,
    @SerializedName("wasValue")
    var wasValue: Double? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // A 0 marks null and writes no value, while a 1 is followed by the double, so readers must
        // check the flag before reading.
        if (value == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(value!!)
        }
        if (name == null) out.writeInt(0) else {
            out.writeInt(1)
            // The name is written inline using LangString's own layout, and it is read back by
            // LangString.CREATOR.
            name!!.writeToParcel(out, flags)
        }
        if (wasValue == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(wasValue!!)
        }
    }

    companion object {
        const val TYPE_COD = "COD"
        const val TYPE_DELIVERY = "DELIVERY"

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MiscCharge> {
            // Each readInt consumes a presence flag before its optional value, so these arguments
            // must stay in the same order as the writes.
            override fun createFromParcel(parcel: Parcel) = MiscCharge(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else LangString.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<MiscCharge>(size)
        }
    }
}
