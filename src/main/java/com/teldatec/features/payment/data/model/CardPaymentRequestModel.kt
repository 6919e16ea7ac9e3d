/*
 * Holds the data for one card payment request and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every field in declaration order, and the private Parcel
 * constructor reads them back in that same order. The two must change together, or later fields
 * are read from the wrong slots. CREATOR is the hook the framework calls to rebuild an instance.
 * The optional integer amount is written as a presence flag followed by its value.
 */
package com.teldatec.features.payment.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The first ten strings and transactionAmount are required. The name and address fields, the
 * integer amount and the nickname may be null, and the last two default to null.
 */
data class CardPaymentRequestModel(
    val creditCardNumber: String,
    val cardHolderName: String,
    val cardExpiryDate: String,
    val cardCVVNumber: String,
    val cardType: String,
    val orderNumber: String,
    val transactionType: String,
    val transactionAmount: Double,
    val profileId: String,
    val emailAddress: String,
    val firstName: String?,
    val lastName: String?,
    val addressLine1: String?,
    val addressTown: String?,
    val transactionAmountCheckoutDotCom: Int? = null,
    val cardNickName: String?= null
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardPaymentRequestModel> {
            override fun createFromParcel(parcel: Parcel) = CardPaymentRequestModel(parcel)

            override fun newArray(size: Int) = arrayOfNulls<CardPaymentRequestModel>(size)
        }
    }

    /**
     * Each read must mirror a write in writeToParcel by type and position. The !! calls throw
     * NullPointerException if a required string slot holds null.
     */
    @SuppressLint("ParcelClassLoader")
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // A leading 0 marks an absent amount; otherwise the value follows
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
    )

    /**
     * Returns 0 because only strings, a double and ints are written, with no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creditCardNumber)
        parcel.writeString(cardHolderName)
        parcel.writeString(cardExpiryDate)
        parcel.writeString(cardCVVNumber)
        parcel.writeString(cardType)
        parcel.writeString(orderNumber)
        parcel.writeString(transactionType)
        parcel.writeDouble(transactionAmount)
        parcel.writeString(profileId)
        parcel.writeString(emailAddress)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(addressLine1)
        parcel.writeString(addressTown)
        // For null, only a single 0 is written. For 250, the values 1 and then 250 are written,
        // and the constructor's conditional read consumes both ints.
        if (transactionAmountCheckoutDotCom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionAmountCheckoutDotCom!!)
        }
        parcel.writeString(cardNickName)
    }
}
