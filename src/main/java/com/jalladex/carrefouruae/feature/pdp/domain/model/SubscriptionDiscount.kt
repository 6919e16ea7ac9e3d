/*
 * Parcelable holder for a subscription discount: increment, minimum buying value and value as
 * nullable strings, plus optional information. The parcel order is incrementalValue, an
 * information presence flag with its inline fields, minBuyingValue, then value, and CREATOR reads
 * in that same order.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionDiscount(
    val incrementalValue: String?,
    val information: Information?,
    val minBuyingValue: String?,
    val value: String?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SubscriptionDiscount> = object : Parcelable.Creator<SubscriptionDiscount> {
            override fun createFromParcel(parcel: Parcel) = SubscriptionDiscount(
                parcel.readString(),
                if(parcel.readInt() == 0) null else Information.CREATOR.createFromParcel(parcel) as Information,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionDiscount>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(incrementalValue)
        // The 0 or 1 flag tells CREATOR whether Information's fields come before minBuyingValue.
        if(information == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            information.writeToParcel(out, flags)
        }
        out.writeString(minBuyingValue)
        out.writeString(value)
    }

}
