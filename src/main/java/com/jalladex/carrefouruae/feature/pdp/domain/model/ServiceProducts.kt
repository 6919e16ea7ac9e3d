/*
 * Groups two optional lists of ServiceProduct decoded by Gson and makes the pair Parcelable. Each
 * list is written as a presence marker, then its size, then each element through
 * ServiceProduct.writeToParcel. The private constructor reads them back in the same order,
 * serviceProducts first and accidentalWarrantyList second.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceProducts(
    @SerializedName("serviceProducts")
    val serviceProducts: List<com.jalladex.carrefouruae.feature.pdp.domain.model.ServiceProduct>?,
    @SerializedName("accidentalWarranty")
    val accidentalWarrantyList: List<com.jalladex.carrefouruae.feature.pdp.domain.model.ServiceProduct>?,
) : Parcelable {

    /**
     * A null list and an empty list stay distinct. Null reads a single 0, while an empty list
     * reads 1 then size 0 and yields an empty mutable list.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<com.jalladex.carrefouruae.feature.pdp.domain.model.ServiceProduct>().apply {
                val size = parcel.readInt()
                // Each element takes its own fields from the shared parcel cursor. The loop must
                // run exactly size times to leave the cursor on the second list's marker.
                for (i in 0 until size) {
                    add(ServiceProduct.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<com.jalladex.carrefouruae.feature.pdp.domain.model.ServiceProduct>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(ServiceProduct.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (serviceProducts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Inside with(), size refers to the list's size; a two-element list writes 1, 2, then
            // both elements.
            with(serviceProducts) {
                out.writeInt(size)
                forEach { it.writeToParcel(out, flags) }
            }
        }
        if (accidentalWarrantyList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            with(accidentalWarrantyList) {
                out.writeInt(size)
                forEach { it.writeToParcel(out, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceProducts> {
            override fun createFromParcel(parcel: Parcel): ServiceProducts {
                return ServiceProducts(parcel)
            }

            override fun newArray(size: Int): Array<ServiceProducts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
