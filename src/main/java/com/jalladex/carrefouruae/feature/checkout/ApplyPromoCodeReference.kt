package com.jalladex.carrefouruae.feature.checkout

/**
 * Adapter referenced implementation of [(String) -> Unit] for [CheckoutActivity.onApplyClick].
 */
internal class ApplyPromoCodeReference(private val receiver: CheckoutActivity) : (String) -> Unit {
    /**
     * The entered code string goes unchanged to onApplyClick.
     */
    override fun invoke(p1: String) = receiver.onApplyClick(p1)
}
