package com.jalladex.carrefouruae.feature.checkout

/**
 * Adapter referenced implementation of [() -> Unit] for [CheckoutActivity.hideProgressBar].
 */
internal class HideProgressBarReference(private val receiver: CheckoutActivity) : () -> Unit {
    /**
     * Counterpart to ShowProgressBarReference; forwards to hideProgressBar.
     */
    override fun invoke() = receiver.hideProgressBar()
}
