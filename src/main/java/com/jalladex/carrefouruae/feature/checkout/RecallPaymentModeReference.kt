/*
 * Function object that calls the activity's payment mode recall on each invoke.
 */
package com.jalladex.carrefouruae.feature.checkout

internal class RecallPaymentModeReference(private val receiver: CheckoutActivity) : () -> Unit {
    override fun invoke() = receiver.recallSetPaymentMode()
}
