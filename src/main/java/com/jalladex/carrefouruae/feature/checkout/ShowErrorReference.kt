package com.jalladex.carrefouruae.feature.checkout

/**
 * Adapter referenced implementation of [(String?) -> Unit] for [CheckoutActivity.showError].
 */
internal class ShowErrorReference(private val receiver: CheckoutActivity) : (String?) -> Unit {
    /**
     * A null message is passed through to showError unchanged.
     */
    override fun invoke(p1: String?) = receiver.showError(p1)
}
