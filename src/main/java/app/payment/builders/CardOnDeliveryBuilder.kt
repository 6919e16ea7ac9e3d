/*
 * Builds the init-payment request for card-on-delivery orders, with mode CARDONDELIVERY and an
 * empty provider name. The payload holds only the optional extra fee, which is passed through as
 * given, even when null.
 */
package app.payment.builders

import app.payment2.CardOnDeliveryPaymentRequestBody
import app.payment2.InitPaymentRequest

object CardOnDeliveryBuilder {
    fun buildCardOnDeliveryPayment(
        cartId: String,
        orderNumber: String,
        currencyISO: String,
        creditExtraFees: Double?
    ): InitPaymentRequest {
        return InitPaymentRequest(
            cartId = cartId,
            orderNo = orderNumber,
            paymentMode = "CARDONDELIVERY",
            providerName = "",
            currencyISO = currencyISO,
            payload = CardOnDeliveryPaymentRequestBody(creditExtraFees)
        )
    }
}
