/*
 * Carries the payment reference and payment id returned for an online payment.
 */
package app.basket2

data class OnlinePaymentResponse(
    val paymentReference: String,
    val paymentId: String
)
