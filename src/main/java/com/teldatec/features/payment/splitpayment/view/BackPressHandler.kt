/*
 * Passes a plain function call on to the activity's back-press dispatcher.
 */
package com.teldatec.features.payment.splitpayment.view

internal class BackPressHandler(
    private val activity: ValuPaymentWebActivityV3
) : () -> Unit {

    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
