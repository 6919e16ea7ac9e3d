package com.jalladex.carrefouruae.feature.checkout

import app.payment.model.AvailablePaymentMode

/**
 * Adapter referenced implementation of [(AvailablePaymentMode) -> Unit] for [CheckoutActivity.onPaymentModeSelected].
 */
internal class PaymentModeSelectedReference(private val receiver: CheckoutActivity) :
    (AvailablePaymentMode) -> Unit {
    /**
     * The chosen payment mode object goes as is to onPaymentModeSelected.
     */
    override fun invoke(p1: AvailablePaymentMode) = receiver.onPaymentModeSelected(p1)
}
