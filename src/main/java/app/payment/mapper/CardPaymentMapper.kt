/*
 * Builds an InitPaymentRequestModel for a new card. The card fields go into an
 * InitPaymentNewCCRequest, which is serialised to JSON and passed to one EncryptionHelper shared
 * by every call. On each call the helper is first initialised with the uuid and order id, and only
 * then is the data encrypted. The uuid is also sent as the payload's key id.
 */
package app.payment.mapper

import app.lorletix.model.InitPaymentNewCCRequest
import app.lorletix.model.InitPaymentRequestModel
import app.lorletix.model.Payload
import app.lorletix.model.SaveCard
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.EncryptionHelper

object CardPaymentMapper {

    private val helper = EncryptionHelper()

    private fun encodeCardData(request: InitPaymentNewCCRequest) =
        helper.encryptData(AndroidUtils.toJson(request))

    /**
     * Returns a SaveCard only when enable3ds is true; otherwise the request carries no saveCard
     * object.
     */
    private fun createSecureData(nickName: String?, setAsDefault:Boolean, enable3ds: Boolean):SaveCard? {
        return if(enable3ds) SaveCard(nickName, setAsDefault)
        else null
    }

    /**
     * Maps card payment data to an [InitPaymentRequestModel] carrying the encrypted card data.
     */
    fun toPaymentRequest(cardInfo: CardPaymentInfo): InitPaymentRequestModel {
        // The month comes from part 0 and the year from part 1; getOrNull leaves either null if
        // the split yields fewer parts.
        val expiryParts = DateUtils.splitDateParts(cardInfo.expiryDate)

        helper.initialize(cardInfo.uuid, cardInfo.orderId)

        val cardRequest = InitPaymentNewCCRequest(
            cardHolderName = cardInfo.cardHolderName,
            cardNumber = cardInfo.cardNumber,
            expiryMonth = expiryParts.getOrNull(0),
            expiryYear = expiryParts.getOrNull(1),
            cvv = cardInfo.cvv,
            cardType = cardInfo.cardType,
            saveCard = createSecureData(cardInfo.billingRef, cardInfo.saveCard, cardInfo.enable3ds)
        )

        return InitPaymentRequestModel(
            transactionId = cardInfo.transactionId,
            payload = Payload(
                ipAddress = cardInfo.reference,
                keyId = cardInfo.uuid,
                encryptedData = encodeCardData(cardRequest)
            )
        )
    }
}
