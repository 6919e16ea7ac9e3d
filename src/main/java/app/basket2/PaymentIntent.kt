/*
 * One payment intent, pairing a payment method with an option; PaymentRegistrationRequest holds a
 * list of these.
 */
package app.basket2

data class PaymentIntent(val method: String, val option: String)
