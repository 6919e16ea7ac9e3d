/*
 * Click handler that closes the debit card payment activity when invoked.
 */
package com.teldatec.features.payment.splitpayment.view

internal class FinishOnClick(private val activity: DebitCardSplitPaymentWebActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
