/*
 * Holds a payment mode and an optional card token, and writes both to a Parcel so the pair can be
 * passed between components.
 */
package com.jalladex.carrefour.instore.model.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RecentPaymentMode(
    val paymentMode: String,
    val cardToken: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The write order must match the two reads in RecentPaymentModeCreator: mode first,
            // then token.
            writeString(paymentMode)
            writeString(cardToken)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentPaymentMode> = RecentPaymentModeCreator()
    }
}
