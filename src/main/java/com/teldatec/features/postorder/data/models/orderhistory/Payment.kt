/*
 * Holds one payment of an order as Gson-mapped fields, and is Parcelable so it can be passed in
 * Android bundles.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
    @SerializedName("cardNumber") var cardNumber: String ? = null,
    @SerializedName("cardType") var cardType: String ? = null,
    @SerializedName("paymentMethod") var method: String ? = null,
    @SerializedName("paymentProvider") var paymentProvider: String ? = null,
    @SerializedName("plannedAmount") var plannedAmount: Double ? = null,
) : Parcelable {

    /**
     * Known provider and method values in mixed casing, so equality checks against them are
     * case-sensitive.
     */
    companion object {
        const val PAYMENT_PROVIDER_WALLET = "WALLET"
        const val PAYMENT_CASHBACK = "CASHBACK"
        const val PAYMENT_CARREFOUR_PAY = "MAFPAY"
        const val PAYMENT_CYBERSOURCE = "Cybersource"
        const val PAYMENT_MANUAL_REFUND_VOUCHER= "Manual_Refund_Voucher"
    }

    /**
     * Compares cardType exactly, so "visa", "master" and "MASTERCARD" give true, while "Visa",
     * "mastercard" or null give false.
     */
    fun isVisaOrMaster(): Boolean {
        return cardType == "visa" || cardType == "master" || cardType == "MASTERCARD"
    }
}
