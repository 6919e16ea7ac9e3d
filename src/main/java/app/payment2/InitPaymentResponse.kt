/*
 * Reply to payment initiation carrying the payment mode, a gateway-request flag defaulting to
 * false, and optional card, other and token strings.
 */
package app.payment2

import com.newrelic.com.google.gson.annotations.SerializedName

data class InitPaymentResponse(
    @SerializedName("paymentMode")
    val paymentMode: String? = null,
    @SerializedName("paymentGatewayRequest")
    val paymentGatewayRequest: Boolean = false,
    @SerializedName("card")
    val card: String? = null,
    @SerializedName("other")
    val other: String? = null,
    @SerializedName("token")
    val token: String? = null,
)
