package com.jalladex.carrefouruae.feature.checkout

/**
 * Adapter referenced implementation of [(Boolean) -> Unit] for [CheckoutActivity.onTncCheckedChange].
 */
internal class TncCheckedChangeReference(private val receiver: CheckoutActivity) : (Boolean) -> Unit {
    /**
     * Forwards the checked state as is to onTncCheckedChange.
     */
    override fun invoke(p1: Boolean) = receiver.onTncCheckedChange(p1)
}
