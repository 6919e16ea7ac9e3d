/*
 * Rebuilds RecentPaymentMode from a Parcel by reading its two strings in the order they were
 * written, and allocates empty typed arrays.
 */
package com.jalladex.carrefour.instore.model.payment

import android.os.Parcel
import android.os.Parcelable

class RecentPaymentModeCreator : Parcelable.Creator<RecentPaymentMode> {
    override fun createFromParcel(source: Parcel): RecentPaymentMode {
        // The first read is forced non-null because paymentMode is a non-null String; the token
        // stays nullable.
        return RecentPaymentMode(
            source.readString()!!,
            source.readString()
        )
    }

    override fun newArray(size: Int): Array<RecentPaymentMode?> {
        return arrayOfNulls(size)
    }
}
