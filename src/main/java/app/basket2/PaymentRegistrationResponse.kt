/*
 * Holds a payment's merchant reference and transaction ID, both nullable.
 */
package app.basket2

data class PaymentRegistrationResponse(
    val merchantRefNum: String?,
    val transactionId: String?
)
