/*
 * Parcels a return's refund and its refund methods so they can pass between screens. Refund writes
 * its methods as a typed list, and its CREATOR rebuilds each entry through RefundMethod.CREATOR.
 * That creator reads six strings in exactly the order writeToParcel writes them, and because every
 * field is a string, reordering only one side would silently swap values.
 */
package com.teldatec.features.postorder.data.models.returnorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * How a return is paid back: one entry per method (card, voucher, cash back, cod).
 */
data class Refund(
    @SerializedName("method") val refundMethod: List<RefundMethod>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Refund> {
        /**
         * createTypedArrayList gives null when writeTypedList was handed a null list, so a missing
         * method list comes back null rather than empty.
         */
        override fun createFromParcel(parcel: Parcel): Refund =
            Refund(parcel.createTypedArrayList(RefundMethod.CREATOR))

        override fun newArray(size: Int): Array<Refund?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeTypedList(refundMethod)
    }
}

/**
 * One refund method; type is matched against ReturnOrder's REFUND_* names.
 */
data class RefundMethod(
    @SerializedName("type") val type: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("cardType") val cardType: String? = null,
    @SerializedName("cardNumber") val cardNumber: String? = null,
    @SerializedName("bankReturnReferenceId") val bankReturnReferenceId: String? = null,
    @SerializedName("points") val points: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RefundMethod> {
        /**
         * The six reads fill type, amount, card type, card number, bank return reference and
         * points, in the same order as the six writes below.
         */
        override fun createFromParcel(parcel: Parcel): RefundMethod = RefundMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<RefundMethod?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null string survives the round trip, because readString gives back null for it.
        out.writeString(type)
        out.writeString(amount)
        out.writeString(cardType)
        out.writeString(cardNumber)
        out.writeString(bankReturnReferenceId)
        out.writeString(points)
    }
}
