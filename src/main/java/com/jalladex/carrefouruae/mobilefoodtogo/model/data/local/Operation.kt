/*
 * Defines two screen operations that can be passed between Android components as Parcelables. Each
 * subclass writes its fields in a fixed order in writeToParcel, and its CREATOR reads them back in
 * that same order to rebuild an equal instance. Nested FtgOrderInfo and FtgAdditionalInfo values
 * are packed through their own writeToParcel and CREATOR, and Boolean flags are stored as Int
 * values.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.local

import android.os.Parcel
import android.os.Parcelable

sealed class Operation {

    data class OrderConfirmation(val orderInfo: FtgOrderInfo, val additionalInfo: FtgAdditionalInfo) : Operation(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Order info is written before the additional info because createFromParcel reads them
            // in that order; swapping either side would make the reader start at the wrong offset.
            orderInfo.writeToParcel(parcel, flags)
            additionalInfo.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderConfirmation> {
            override fun createFromParcel(parcel: Parcel): OrderConfirmation {
                return OrderConfirmation(
                    orderInfo = FtgOrderInfo.CREATOR.createFromParcel(parcel),
                    additionalInfo = FtgAdditionalInfo.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OrderConfirmation?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OrderDetail(
        val orderInfo: FtgOrderInfo,
        val noToolBar: Boolean,
        val noPayment: Boolean,
        val noStatus: Boolean,
        val isFromOrderList: Boolean = false
    ) : Operation(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            orderInfo.writeToParcel(parcel, flags)
            // Each flag is written as 1 or 0, and the reader treats any non-zero Int as true; for
            // example, noToolBar true and the rest false writes 1, 0, 0, 0.
            parcel.writeInt(if (noToolBar) 1 else 0)
            parcel.writeInt(if (noPayment) 1 else 0)
            parcel.writeInt(if (noStatus) 1 else 0)
            // The flag is always written, so a restored instance keeps the sender's value rather
            // than falling back to the constructor default of false.
            parcel.writeInt(if (isFromOrderList) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderDetail> {
            override fun createFromParcel(parcel: Parcel): OrderDetail {
                return OrderDetail(
                    orderInfo = FtgOrderInfo.CREATOR.createFromParcel(parcel),
                    noToolBar = parcel.readInt() != 0,
                    noPayment = parcel.readInt() != 0,
                    noStatus = parcel.readInt() != 0,
                    isFromOrderList = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OrderDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
