package com.jalladex.carrefouruae.feature.checkout

import com.jalladex.persistence.data.checkout.cart.CartData
import or0.j0_2

internal class RunOnIoPaymentUpdate(
    private val activity: CheckoutActivity,
    private val data: CartData,
) : (j0_2) -> Unit {
    /**
     * Argument unused; payment mode and type are read when invoked, not captured.
     */
    override fun invoke(p1: j0_2) {
        activity.checkoutAnalytics.trackPaymentMode(data, activity.cartPayment.paymentMode, activity.paymentType)
    }
}
