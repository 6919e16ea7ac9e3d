/*
 * Pairs a support flag with a URL string, compared by value.
 */
package app.payment.model

data class InstoreCheckoutDotComConfig(
    val isSupported: Boolean,
    val urlForCheckoutDotCom: String
)
