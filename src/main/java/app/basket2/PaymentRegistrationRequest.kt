/*
 * Gathers basket, card, currency, shopper name, product source, store and username with a list of
 * PaymentIntent entries to register a payment.
 */
package app.basket2

data class PaymentRegistrationRequest(
    val basketId: String,
    val cardKey: String,
    val currencyCode: String,
    val firstName: String,
    val intents: List<PaymentIntent>,
    val lastName: String,
    val productSource: String,
    val storeKey: String,
    val username: String
)
