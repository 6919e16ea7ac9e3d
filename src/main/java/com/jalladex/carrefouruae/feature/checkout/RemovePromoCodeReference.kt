package com.jalladex.carrefouruae.feature.checkout

/**
 * Adapter referenced implementation of [() -> Unit] for [CheckoutActivity.removePromoCode].
 */
internal class RemovePromoCodeReference(private val receiver: CheckoutActivity) : () -> Unit {
    /**
     * Forwards to removePromoCode on the activity given at construction.
     */
    override fun invoke() = receiver.removePromoCode()
}
