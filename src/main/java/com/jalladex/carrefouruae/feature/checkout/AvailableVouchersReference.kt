package com.jalladex.carrefouruae.feature.checkout

/**
 * Adapter referenced implementation of [() -> Unit] for [CheckoutActivity.getAvailableVouchers].
 */
internal class AvailableVouchersReference(private val receiver: CheckoutActivity) : () -> Unit {
    /**
     * Forwards to getAvailableVouchers on the activity given at construction.
     */
    override fun invoke() = receiver.getAvailableVouchers()
}
