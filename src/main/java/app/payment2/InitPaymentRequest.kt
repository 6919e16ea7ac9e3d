/*
 * Request that starts a payment for a cart or order, naming mode, gateway and currency;
 * payRequestBody accepts any PaymentRequestBody, such as the cash-on-delivery or submit bodies.
 */
package app.payment2

import com.google.gson.annotations.SerializedName

data class InitPaymentRequest(
    @SerializedName("cartId")
    val cartId: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("payMode")
    val payMode: String? = null,
    @SerializedName("paymentGateway")
    val paymentGateway: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("payRequestBody")
    val payRequestBody: PaymentRequestBody? = null,
)
