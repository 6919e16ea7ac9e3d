/*
 * Holds the outcome of a card payment (date, reference, transaction id, receipt number, card
 * number, optional card info and a success flag) as a Parcelable so it can travel between Android
 * components. The Parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them. The nested card info is preceded by an int flag, and the success boolean is stored
 * as an int.
 */
package com.teldatec.features.payment.splitpayment.view

import android.os.Parcel
import android.os.Parcelable
import com.teldatec.features.payment.cards.data.model.CardInfo

class CCPaymentResult(
    val date: String? = null,
    val reference: String? = null,
    val transactionId: String? = null,
    val receiptNumber: String? = null,
    val cardNumber: String? = null,
    val cardInfo: CardInfo? = null,
    val success: Boolean = false,
) : Parcelable {

    /**
     * Reads must stay in the same order as writeToParcel; reordering either side shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CardInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(reference)
        parcel.writeString(transactionId)
        parcel.writeString(receiptNumber)
        parcel.writeString(cardNumber)
        // 0/1 marks whether the card info follows
        if (cardInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardInfo.writeToParcel(parcel, flags)
        }
        // Stored as 1 or 0 because the reader turns it back into a boolean with readInt() != 0.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances from a Parcel, so the
     * companion must keep this name.
     */
    companion object CREATOR : Parcelable.Creator<CCPaymentResult> {
        override fun createFromParcel(parcel: Parcel): CCPaymentResult {
            return CCPaymentResult(parcel)
        }

        override fun newArray(size: Int): Array<CCPaymentResult?> {
            return arrayOfNulls(size)
        }
    }

}
