/*
 * Holds the raw card details and order identifiers that CardPaymentMapper turns into a payment
 * request with encrypted card data.
 */
package app.payment.mapper

class CardPaymentInfo(
    val cardHolderName: String,
    val cardNumber: String,
    val expiryDate: String,
    val cvv: String,
    val cardType: String,
    val billingRef: String?,
    val saveCard: Boolean,
    val enable3ds: Boolean,
    val orderId:String,
    val transactionId:String,
    val uuid:String,
    val reference:String?
)
