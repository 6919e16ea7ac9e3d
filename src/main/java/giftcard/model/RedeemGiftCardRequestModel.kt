/*
 * Gson body for a gift card redemption carrying amount, order, transaction and payment
 * identifiers; encryptedData is written under the JSON key "data", and only currency may be null.
 */
package giftcard.model

import com.google.gson.annotations.SerializedName

data class RedeemGiftCardRequestModel(
    @SerializedName("amount")
    private val amount: Int,

    @SerializedName("currency")
    private val currency: String?,

    @SerializedName("data")
    private val encryptedData: String,

    @SerializedName("orderId")
    private val orderId: String,

    @SerializedName("paymentGateway")
    private val paymentGateway: String,

    @SerializedName("paymentMode")
    private val paymentMode: String,

    @SerializedName("transactionId")
    private val transactionId: String
)
