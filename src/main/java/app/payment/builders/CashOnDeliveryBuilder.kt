/*
 * Builds the init-payment request for cash-on-delivery orders, with mode COD and an empty provider
 * name. The payload is a CodPaymentRequestBody that holds the optional extra fee as given.
 */
package app.payment.builders

import app.payment2.CodPaymentRequestBody
import app.payment2.InitPaymentRequest

object CashOnDeliveryBuilder {
    fun buildCodPayment(
        cartId: String,
        orderNumber: String,
        currencyISO: String,
        creditExtraFees: Double?
    ): InitPaymentRequest {
        return InitPaymentRequest(
            cartId = cartId,
            orderNo = orderNumber,
            paymentMode = "COD",
            providerName = "",
            currencyISO = currencyISO,
            payload = CodPaymentRequestBody(creditExtraFees)
        )
    }
}
