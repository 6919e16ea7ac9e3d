/*
 * Builds a card InitPaymentRequest from a stored card. On each call the builder keys a fresh
 * EncryptionHelper with the guid and order number, then fills a PaymentFormRequest. With
 * isCheckoutDotComSupported set, the request is a CHECKOUT one: siteId and currency are included,
 * and the encrypted JSON holds amount, email, token and CVV. Otherwise it is a CYBERSOURCE
 * request: profileId and token are sent in plain text, and only amount and email are encrypted.
 */
package app.payment.builders

import app.payment2.AmountEmailRequest
import app.payment2.InitPaymentRequest
import app.payment2.PaymentFormRequest
import app.payment2.TokenizedPaymentRequest
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.EncryptionHelper

object SavedCardPaymentBuilder {

    /**
     * This is a var because buildSavedCardPayment replaces it on every call.
     */
    private var cryptoHelper: EncryptionHelper = EncryptionHelper()

    /**
     * This is used in the checkout branch, where the token and CVV travel only inside the
     * encrypted string.
     */
    private fun encryptCardData(
        transactionAmount: String?,
        billToEmail: String?,
        paymentToken: String?,
        cvv: String?
    ): String {
        val tokenizedPaymentRequest =
            TokenizedPaymentRequest(transactionAmount, billToEmail, paymentToken, cvv)
        return cryptoHelper.encryptData(AndroidUtils.toJson(tokenizedPaymentRequest)!!)
    }

    /**
     * This is used in the profile branch, where the token is sent in plain text, so only amount
     * and email are encrypted.
     */
    private fun encryptSavedCardData(transactionAmount: String?, billToEmail: String?): String {
        val amountEmailRequest = AmountEmailRequest(transactionAmount, billToEmail)
        return cryptoHelper.encryptData(AndroidUtils.toJson(amountEmailRequest)!!)
    }

    fun buildSavedCardPayment(
        cardInfo: SavedCardInfo
    ): InitPaymentRequest {
        val cartId = cardInfo.cartId
        // A null order number becomes "" for keying the helper only. referenceNumber and orderNo
        // below still receive the raw, possibly null, value.
        val orderId = cardInfo.orderNumber ?: ""
        // A new instance on each call means that no key state from an earlier build carries over.
        cryptoHelper = EncryptionHelper()
        cryptoHelper.initialize(cardInfo.guid, orderId)
        val request = PaymentFormRequest()
        if (cardInfo.isCheckoutDotComSupported) {
            request.siteId = cardInfo.storeId
            request.currency = cardInfo.currencyISO
            request.data = encryptCardData(
                cardInfo.transactionAmount,
                cardInfo.billToEmail,
                cardInfo.paymentToken,
                cardInfo.cvv
            )
        } else {
            request.profileId = cardInfo.profileId
            request.paymentToken = cardInfo.paymentToken
            request.data = encryptSavedCardData(cardInfo.transactionAmount, cardInfo.billToEmail)
        }
        request.fromCheckout = cardInfo.fromCheckout
        request.language = cardInfo.localeLanguage
        request.referenceNumber = cardInfo.orderNumber
        request.transactionUuid = cryptoHelper.getGuid()
        request.transactionType = cardInfo.transactionType

        // Forename and surname are the first two space-separated parts of the holder name
        val names = cardInfo.cardHolderName?.split(" ")
        request.billToForename = AndroidUtils.getSourceOrDefault(names?.getOrNull(0))
        // For example, "Mary Ann Smith" gives forename "Mary" and surname "Ann". "Cher" has no
        // second part, so null is passed here. A null holder name passes null for both.
        request.billToSurname = AndroidUtils.getCustomerNameOrDefault(names?.getOrNull(1))
        request.version = "429"
        request.ipAddress = cardInfo.ipAddress
        // These two flags are fixed, whatever the SavedCardInfo holds.
        request.saveAsDefault = true
        request.saved = false
        return InitPaymentRequest(
            cartId,
            cardInfo.orderNumber,
            "CARD",
            if (cardInfo.isCheckoutDotComSupported) "CHECKOUT" else "CYBERSOURCE",
            cardInfo.currencyISO,
            request
        )
    }
}
