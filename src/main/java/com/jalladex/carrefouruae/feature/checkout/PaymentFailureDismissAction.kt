/*
 * Closes the payment failure sheet as a retry.
 */
package com.jalladex.carrefouruae.feature.checkout

internal class PaymentFailureDismissAction(
    private val activity: CheckoutActivity,
) : () -> Unit {
    override fun invoke() {
        // The dismiss listener is removed first, so dismissing the sheet here does not also
        // trigger it.
        activity.paymentFailureSheet?.setOnDismissListener(null)
        activity.checkoutAnalytics.trackPaymentRetry(true)
        activity.paymentFailureSheet?.dismiss()
        activity.paymentFailureSheet = null
    }
}
