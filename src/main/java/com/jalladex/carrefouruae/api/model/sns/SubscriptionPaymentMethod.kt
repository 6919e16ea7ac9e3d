/*
 * Wraps a Card so a subscription's payment method can be passed in a Parcel. Only the card's own
 * writeToParcel output goes into the parcel, with no extra header.
 */
package com.jalladex.carrefouruae.api.model.sns

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SubscriptionPaymentMethod(
        val card: Card
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPaymentMethod> = object : Parcelable.Creator<SubscriptionPaymentMethod> {
            override fun createFromParcel(parcel: Parcel): SubscriptionPaymentMethod = SubscriptionPaymentMethod(parcel)

            override fun newArray(size: Int): Array<SubscriptionPaymentMethod?> = arrayOfNulls(size)
        }
    }

    private constructor(parcelIn: Parcel) : this(
            card = parcelableCreator<Card>().createFromParcel(parcelIn)
    )

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        card.writeToParcel(parcelOut, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
