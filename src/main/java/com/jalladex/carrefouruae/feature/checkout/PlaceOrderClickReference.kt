package com.jalladex.carrefouruae.feature.checkout

/**
 * Adapter referenced implementation of [() -> Unit] for [CheckoutActivity.onPlaceOrderButtonClick].
 */
internal class PlaceOrderClickReference(private val receiver: CheckoutActivity) : () -> Unit {
    /**
     * Forwards to onPlaceOrderButtonClick on the bound activity.
     */
    override fun invoke() = receiver.onPlaceOrderButtonClick()
}
