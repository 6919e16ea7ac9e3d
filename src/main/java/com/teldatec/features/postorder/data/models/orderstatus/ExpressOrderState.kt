/*
 * Holds one express order's status, dates, tracking URL and timing, and passes it between Android
 * components as a Parcelable. Only the first nine fields are written and read, so the last three
 * come back null after unparceling. Equality and hashing use only the order code and status.
 */
package com.teldatec.features.postorder.data.models.orderstatus

import android.os.Parcel
import android.os.Parcelable
import app.base.AppComponentHolder

data class ExpressOrderState(
    var orderCode: String?,
    val consignmentCode: String?,
    var orderStatus: String?,
    var orderPlacedDate: String?,
    var actualDeliveryDate: String?,
    var carrierTrackingUrl: String?,
    var orderRemainingTime: Long,
    var orderExpectedTime: Long,
    var inProgressState: Boolean,
    var orderLocalizedMessages: ExpressOrderLocalizedMessages? = null,
    var paymentMethod: String? = null,
    var deliveryProposition: String? = null
) : Parcelable {
    /**
     * Reads must follow the same order and types as writeToParcel; the boolean comes back from a
     * single byte, where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Appends the stored language code as another query parameter, e.g. a URL ending in ?id=7 with
     * code ar gives ?id=7&language=ar.
     */
    val localizedTrackingUrl: String
        get() = "$carrierTrackingUrl&language=${AppComponentHolder.component().baseSharedPreferences().languageCode}"

    /**
     * True only when paymentMethod matches cod in any letter case, such as COD or Cod; a null
     * method gives false.
     */
    fun isCod(): Boolean = paymentMethod.equals("cod", ignoreCase = true)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderCode)
        parcel.writeString(consignmentCode)
        parcel.writeString(orderStatus)
        parcel.writeString(orderPlacedDate)
        parcel.writeString(actualDeliveryDate)
        parcel.writeString(carrierTrackingUrl)
        parcel.writeLong(orderRemainingTime)
        parcel.writeLong(orderExpectedTime)
        parcel.writeByte(if (inProgressState) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ExpressOrderState> {
        override fun createFromParcel(parcel: Parcel): ExpressOrderState {
            return ExpressOrderState(parcel)
        }

        override fun newArray(size: Int): Array<ExpressOrderState?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two states with the same order code and status are equal even when their dates, times or
     * other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExpressOrderState

        if (orderCode != other.orderCode) return false
        if (orderStatus != other.orderStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderCode?.hashCode() ?: 0
        result = 31 * result + (orderStatus?.hashCode() ?: 0)
        return result
    }
}
