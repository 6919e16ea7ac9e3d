/*
 * Carries the details of a confirmed payment as a Gson-mapped data class, with each property's
 * JSON key set by its SerializedName annotation.
 */
package app.basket2

import com.google.gson.annotations.SerializedName

/**
 * All ten properties are non-null Strings, and the keys mix snake_case with the camelCase keys
 * productSource and transactionId, so renaming a property leaves its JSON key unchanged.
 */
data class RecordPaymentConfirmation(
    @SerializedName("basket_id")  val basketId: String,
    @SerializedName("card_key") val cardKey: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("merchant_ref_num") val merchantRefNum: String,
    @SerializedName("paidby")  val paidBy: String,
    @SerializedName("payment_source") val paymentSource: String,
    @SerializedName("productSource") val productSource: String,
    @SerializedName("store_key")  val storeKey: String,
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("username") val userName: String,
)
