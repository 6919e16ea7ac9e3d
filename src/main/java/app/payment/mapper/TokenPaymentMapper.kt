/*
 * Builds an InitPaymentRequestModel for a saved card. The card id and security code are serialised
 * to JSON and encrypted with a helper shared across calls, which is first initialised with the
 * uuid and order id. The uuid also serves as the payload's key id.
 */
package app.payment.mapper

import app.lorletix.model.InitPaymentRequestModel
import app.lorletix.model.InitPaymentSavedCCRequest
import app.lorletix.model.Payload
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.EncryptionHelper

object TokenPaymentMapper {

    private val helper = EncryptionHelper()

    private fun encodeBillingRequest(request: InitPaymentSavedCCRequest) =
        helper.encryptData(AndroidUtils.toJson(request))

    fun createPaymentRequest(
        savedCardId: String?,
        securityCode: String?,
        orderId: String,
        transactionId: String,
        uuid: String,
        ipAddress: String?,
    ): InitPaymentRequestModel {

        // Must run before encodeBillingRequest, which uses this same shared helper.
        helper.initialize(uuid,orderId)

        val cardRequest = InitPaymentSavedCCRequest(
            cardId = savedCardId,
            cvv = securityCode
           )

        return InitPaymentRequestModel(
            transactionId = transactionId,
            payload = Payload(
                ipAddress = ipAddress,
                keyId = uuid,
                encryptedData = encodeBillingRequest(cardRequest),
            )
        )
    }
}
