/*
 * Base order-creation response that holds an optional error list and parcels it. writeToParcel and
 * CREATOR.createFromParcel share one layout: a presence int, then, when the list is present, a
 * count followed by each error in order.
 */
package com.jalladex.carrefouruae.api.model.placeorder.createorder

import android.os.Parcel
import android.os.Parcelable

import com.jalladex.carrefouruae.data.model.error.CreateOrderError
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

open class CreateOrderResponse(
        @SerializedName("errors")
        var errors: List<CreateOrderError>? = null
) : IAcceptableResponse, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes 0, while an empty list writes 1 and then size 0, so the two cases
        // stay distinct after reading.
        if (errors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(errors!!.size)
            for (error in errors!!) {
                error.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CreateOrderResponse> = object : Parcelable.Creator<CreateOrderResponse> {

            override fun createFromParcel(parcel: Parcel): CreateOrderResponse {
                // Reads in the same order as writeToParcel, so the sequence 1, 2, error, error
                // rebuilds a two-item ArrayList.
                return CreateOrderResponse(
                        if (parcel.readInt() == 0)
                            null
                        else
                            ArrayList<CreateOrderError>().apply {
                                repeat(parcel.readInt()) {
                                    add(CreateOrderError.CREATOR.createFromParcel(parcel))
                                }
                            }
                )
            }

            override fun newArray(size: Int): Array<CreateOrderResponse?> {
                return arrayOfNulls(size)
            }
        }

    }
}
