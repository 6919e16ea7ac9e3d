/*
 * Card-token payment request with amount and billing email; card_cvn is optional and defaults to
 * null.
 */
package app.payment2

import com.google.gson.annotations.SerializedName

class TokenizedPaymentRequest(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("bill_to_email")
    val email: String?,
    @SerializedName("payment_token")
    val paymentToken: String?,
    @SerializedName("card_cvn")
    val cvv: String? = null,
)
