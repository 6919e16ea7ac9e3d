/*
 * Turns a CardInfo2 into a card InitPaymentRequest. Billing and flow fields travel in plain text,
 * while the card number, expiry, CVV, amount and stored email go inside an encrypted JSON string.
 * buildCardPayment first keys the shared EncryptionHelper with the guid and order number, and only
 * then reads the transaction UUID and encrypts, so that order of calls matters. isCheckoutFlow
 * selects provider CHECKOUT with siteId and currency, or provider CYBERSOURCE with profileId.
 */
package app.payment.builders

import app.base.AppComponentHolder
import app.payment.option.CardExpiryUtils
import app.payment2.InitPaymentRequest
import app.payment2.PaymentSubmitRequest
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.EncryptionHelper
import app.locale.LocaleHelper
import payment2.CyberSourceCreditCardInfo

object CardPaymentBuilder {
    /**
     * These preferences are read once, when the object is first accessed, and that same instance
     * is reused by every later build.
     */
    private val preferences = AppComponentHolder.get().getPreferences()

    /**
     * One helper instance is shared by all builds, and buildCardPayment re-initializes it on each
     * call.
     */
    private val cryptoHelper: EncryptionHelper = EncryptionHelper()

    private fun encryptPayload(
        cardType: String,
        creditCardNumber: String,
        cardExpiryDate: String,
        cardCVVNumber: String,
        transactionAmount: String,
        billToEmail: String
    ): String {
        val cardInfo =
            CyberSourceCreditCardInfo(
                cardType,
                creditCardNumber,
                cardExpiryDate,
                cardCVVNumber,
                transactionAmount,
                billToEmail
            )
        // The `!!` throws a NullPointerException if the JSON conversion returns null.
        return cryptoHelper.encryptData(AndroidUtils.toJson(cardInfo)!!)
    }

    fun buildCardPayment(cardInfo: CardInfo2): InitPaymentRequest {
        val names = CardExpiryUtils.splitCardholderName(cardInfo.cardHolderName)
        val firstName = names.first
        val lastName = names.second

        // This must run before getGuid and encryptPayload, because both depend on the guid and
        // order number set here.
        cryptoHelper.initialize(cardInfo.guid, cardInfo.orderNumber)

        val paymentSubmitRequest = PaymentSubmitRequest()

        paymentSubmitRequest.referenceNumber = cardInfo.orderNumber
        paymentSubmitRequest.transactionType = cardInfo.transactionType
        paymentSubmitRequest.ipAddress = cardInfo.ipAddress
        // Fallback billing address when the card has none
        paymentSubmitRequest.addressLine1 = cardInfo.addressLine1 ?: "1295 Charleston Road"
        paymentSubmitRequest.city = cardInfo.city ?: "Mountain View"
        // Postal code, state and country are fixed values and are not taken from cardInfo.
        paymentSubmitRequest.postalCode = "94043"
        paymentSubmitRequest.state = "CA"
        paymentSubmitRequest.country = "US"
        paymentSubmitRequest.version = "429"
        paymentSubmitRequest.forename = AndroidUtils.getSourceOrDefault(firstName)
        paymentSubmitRequest.surname = AndroidUtils.getCustomerNameOrDefault(lastName)
        paymentSubmitRequest.transactionUuid = cryptoHelper.getGuid()

        paymentSubmitRequest.data = encryptPayload(
            cardInfo.cardType,
            cardInfo.creditCardNumber,
            cardInfo.cardExpiryDate,
            cardInfo.cardCVVNumber,
            cardInfo.transactionAmount,
            preferences.getEmail()
        )
        paymentSubmitRequest.cardNickName = cardInfo.cardNickName
        // The booleans are sent as the strings "true" or "false".
        paymentSubmitRequest.fromCheckout = cardInfo.isFromCheckout.toString()
        paymentSubmitRequest.saveAsDefault = cardInfo.saveAsDefault.toString()
        paymentSubmitRequest.saved = cardInfo.isSaved.toString()
        paymentSubmitRequest.lang = LocaleHelper.getLanguage(
            AppComponentHolder.get()
        )

        // In the checkout flow the request carries the store ID and currency. Otherwise it carries
        // only the profile ID.
        if (cardInfo.isCheckoutFlow) {
            paymentSubmitRequest.siteId = preferences.tryToGetStoreID()
            paymentSubmitRequest.currency = cardInfo.currency
        } else {
            paymentSubmitRequest.profileId = cardInfo.profileId
        }

        // cartId and currency may be null here, because both fields are nullable in CardInfo2.
        val paymentRequest = InitPaymentRequest(
            cardInfo.cartId,
            cardInfo.orderNumber,
            "CARD",
            if (cardInfo.isCheckoutFlow) "CHECKOUT" else "CYBERSOURCE",
            cardInfo.currency,
            paymentSubmitRequest
        )
        return paymentRequest

    }
}
