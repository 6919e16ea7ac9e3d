/*
 * Function object that calls the activity to set the payment mode again.
 */
package com.jalladex.carrefouruae.feature.checkout

internal class RecallPaymentModeFromSheetReference(private val receiver: CheckoutActivity) : () -> Unit {
    override fun invoke() = receiver.recallSetPaymentMode()
}
