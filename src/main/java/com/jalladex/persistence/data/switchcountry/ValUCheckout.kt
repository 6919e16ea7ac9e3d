/*
 * Carries three optional integers read through Gson keys and passes them between Android
 * components as a Parcelable, writing each nullable Int as a presence flag followed by the value
 * only when one is present.
 */
package com.jalladex.persistence.data.switchcountry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValUCheckout(
        @SerializedName("min")
        val min: Int?,
        @SerializedName("installments")
        val installments: Int?,
        @SerializedName("dynamicInstallment")
        val dynamicInstallment: Int?
): Parcelable{

    /**
     * Example: min 5, installments null and dynamicInstallment 3 write 1, 5, 0, 1, 3, and
     * createFromParcel reads that same sequence back, so the field order here must not change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min)
        }

        if(installments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(installments)
        }

        if(dynamicInstallment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dynamicInstallment)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValUCheckout> {
        /**
         * The third argument tests != 0 rather than == 0 with its branches swapped, which gives
         * the same result as the first two.
         */
        override fun createFromParcel(parcel: Parcel): ValUCheckout {
            // each value is preceded by a presence flag (0 = null)
            return ValUCheckout(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<ValUCheckout?> {
            return arrayOfNulls(size)
        }
    }
}
