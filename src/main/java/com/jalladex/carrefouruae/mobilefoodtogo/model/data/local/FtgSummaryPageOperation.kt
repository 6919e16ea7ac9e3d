/*
 * Wraps a single Operation value in a Parcelable so it can be passed between components.
 * writeValue tags the value with its type, and the constructor reads it back with readValue, using
 * this class's class loader, then casts the result to Operation.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.local

import android.os.Parcel
import android.os.Parcelable

data class FtgSummaryPageOperation(
    val operation: Operation
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(FtgSummaryPageOperation::class.java.classLoader) as Operation,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(operation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FtgSummaryPageOperation> {
        override fun createFromParcel(parcel: Parcel): FtgSummaryPageOperation {
            return FtgSummaryPageOperation(parcel)
        }

        override fun newArray(size: Int): Array<FtgSummaryPageOperation?> {
            return arrayOfNulls(size)
        }
    }
}
