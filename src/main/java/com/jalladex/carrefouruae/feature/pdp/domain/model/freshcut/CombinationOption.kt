/*
 * Holds a barcode and a product id, which Gson fills from the barCode and productId keys, and
 * carries both through a Parcel as two plain strings.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CombinationOption(
    @SerializedName("barCode")
    val barcode: String?,
    @SerializedName("productId")
    val productId: String?
): Parcelable {

    class Creator: Parcelable.Creator<CombinationOption> {
        override fun createFromParcel(parcel: Parcel): CombinationOption {
            // Parcel fields have no names, so these reads must follow the write order, barcode
            // then productId; a null that was written comes back as null.
            return CombinationOption(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CombinationOption?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(barcode)
        out.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
