/*
 * Carries a payment failure's message, reference number, amount and card flag between Android
 * components as a Parcelable. writeToParcel and the private constructor must keep the same field
 * order, because CREATOR depends on it to rebuild the object.
 */
package com.teldatec.features.payment.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class PaymentErrorModel(var errorMessage : String?=null, var referenceNumber : String?= null, var amount : String? = null,
                             var isCardPayment : Boolean = false) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentErrorModel> {
            override fun createFromParcel(parcel: Parcel) = PaymentErrorModel(parcel)

            override fun newArray(size: Int) = arrayOfNulls<PaymentErrorModel>(size)
        }
    }

    @SuppressLint("ParcelClassLoader")
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage)
        parcel.writeString(referenceNumber)
        parcel.writeString(amount)
        // The boolean is sent as 1 or 0, and the constructor turns any non-zero int back into
        // true.
        parcel.writeInt(if (isCardPayment) 1 else 0)
    }
}
