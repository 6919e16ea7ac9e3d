/*
 * Builds a request that carries only a transaction id and IP address, passing no key id or
 * encrypted data.
 */
package app.payment.mapper

import app.lorletix.model.InitPaymentRequestModel
import app.lorletix.model.Payload

object PaymentRequestFactory {
    fun createPaymentRequest(
        transactionId: String,
        ipAddress: String?,
    ) = InitPaymentRequestModel(
        transactionId = transactionId,
        payload = Payload(ipAddress = ipAddress),
    )
}
