package com.jalladex.carrefouruae.api.model.sns

import android.os.Parcel
import android.os.Parcelable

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

    /**
     * Card is read back as the parcelable writeToParcel put there.
     */
    private constructor(parcelIn: Parcel) : this(
            card = parcelIn.readParcelable(Card::class.java.classLoader)!!
    )

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeParcelable(card, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
