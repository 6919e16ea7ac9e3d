package app.payment.mapper

import app.lorletix.model.InitPaymentRequest
import app.lorletix.model.InitPaymentSavedCCRequest
import app.lorletix.model.Payload
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.EncryptionHelper

object TokenPaymentMapper {

    /**
     * Shared across calls and re-initialized by each one.
     */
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
    ): InitPaymentRequest {

        // This must run before encodeBillingRequest, which encrypts with this key ID and order.
        helper.initialize(uuid,orderId)

        // Only the saved card ID and security code are encrypted, and either may be null.
        val cardRequest = InitPaymentSavedCCRequest(
            savedCardId = savedCardId,
            securityCode = securityCode
           )

        // keyId repeats the uuid used for initialize.
        return InitPaymentRequest(
            transactionId = transactionId,
            payload = Payload(
                ipAddress = ipAddress,
                keyId = uuid,
                encryptedData = encodeBillingRequest(cardRequest),
            )
        )
    }
}
