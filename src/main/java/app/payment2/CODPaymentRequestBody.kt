/*
 * Cash-on-delivery body with an optional amount, usable as InitPaymentRequest.payRequestBody.
 */
package app.payment2

import com.google.gson.annotations.SerializedName

data class CODPaymentRequestBody(
    @SerializedName("amount")
    val amount: Double? = null,
) : PaymentRequestBody
