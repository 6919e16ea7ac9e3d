/*
 * Builds the init-payment request for SECONDARY mode from the cart, order and currency alone. It
 * uses an empty provider name and passes no payload argument.
 */
package app.payment.builders

import app.payment2.InitPaymentRequest

object SecondaryPaymentBuilder {

    fun buildSecondaryPayment(
        cartId: String,
        orderNumber: String,
        currencyISO: String
    ): InitPaymentRequest {
        return InitPaymentRequest(
            cartId = cartId,
            orderNo = orderNumber,
            paymentMode = "SECONDARY",
            providerName = "",
            currencyISO = currencyISO
        )
    }
}
