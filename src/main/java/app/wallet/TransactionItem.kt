/*
 * Gson-mapped record of one transaction, with every field, including amount and date, kept as a
 * nullable string.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes the JSON keys, so renaming a property leaves parsing unchanged; absent keys
 * become null.
 */
data class TransactionItem(
    @SerializedName("title") val title: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("txnDate") val txnDate: String?,
    @SerializedName("txnType") val txnType: String?
)
