/*
 * Holds the card details, order identifiers and flow flags that
 * CardPaymentBuilder.buildCardPayment reads. In that builder, isCheckoutFlow picks between sending
 * siteId with currency or sending profileId, and a null addressLine1 or city falls back to a fixed
 * value.
 */
package app.payment.builders

class CardInfo2(
        val cardHolderName: String,
        val creditCardNumber: String,
        val cardExpiryDate: String,
        val cardCVVNumber: String,
        val cardNickName: String?,
        val saveAsDefault: Boolean,
        val isSaved: Boolean,
        val orderNumber: String,
        val guid: String,
        val cartId: String?,
        val addressLine1: String?,
        val city: String?,
        val transactionAmount: String,
        val cardType: String,
        val transactionType: String,
        val profileId: String,
        val isCheckoutFlow: Boolean,
        val isFromCheckout: Boolean,
        val currency: String?,
        val ipAddress: String?
    )
