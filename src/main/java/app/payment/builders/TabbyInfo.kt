/*
 * Input for a Tabby BNPL request. TabbyPaymentBuilder takes amount, mobile number, language,
 * transaction ID, cart, order and currency from it.
 */
package app.payment.builders

data class TabbyInfo(
    val amount: String,
    val currencyISO: String?,
    val customerEmail: String,
    val customerMobileNumber: String,
    val ipAddress: String,
    val language: String,
    val siteId: String,
    val cartId: String?,
    val orderId: String,
    val transactionId: String,
    val productSku: List<String>? = null
)
