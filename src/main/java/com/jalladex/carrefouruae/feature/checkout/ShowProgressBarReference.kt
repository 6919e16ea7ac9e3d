package com.jalladex.carrefouruae.feature.checkout

/**
 * Adapter referenced implementation of [() -> Unit] for [CheckoutActivity.showProgressBar].
 */
internal class ShowProgressBarReference(private val receiver: CheckoutActivity) : () -> Unit {
    /**
     * Forwards to showProgressBar on the activity bound at construction.
     */
    override fun invoke() = receiver.showProgressBar()
}
