/*
 * Holds the inputs SavedCardPaymentBuilder needs to pay with a stored card.
 * isCheckoutDotComSupported decides whether the token and CVV go inside the encrypted data, or
 * whether the profile ID and token are sent in plain text.
 */
package app.payment.builders

data class SavedCardInfo(
        val profileId: String?,
        val cardHolderName: String?,
        val billToEmail: String?,
        val paymentToken: String?,
        val transactionAmount: String?,
        val transactionType: String?,
        val orderNumber: String?,
        val cartId: String?,
        val storeId: String?,
        val currencyISO: String?,
        val fromCheckout: Boolean,
        val localeLanguage: String?,
        val isCheckoutDotComSupported: Boolean,
        val  cvv: String?,
        val guid: String,
        val ipAddress: String?
    )
