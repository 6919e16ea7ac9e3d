/*
 * Function object that forwards each call to the activity's currency label click handler.
 */
package com.jalladex.carrefouruae.feature.checkout

internal class CurrencyLabelClickReference(private val receiver: CheckoutActivity) : () -> Unit {
    override fun invoke() = receiver.onCurrencyLabelClick()
}
