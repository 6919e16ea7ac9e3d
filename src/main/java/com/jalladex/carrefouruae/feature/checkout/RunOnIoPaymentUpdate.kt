/*
 * Coroutine block that sends payment mode analytics for the given cart, reading the activity's
 * payment mode and type at the moment it runs.
 */
package com.jalladex.carrefouruae.feature.checkout

import com.jalladex.persistence.data.checkout.cart.CartData
import kotlinx.coroutines.CoroutineScope

internal class RunOnIoPaymentUpdate(
    private val activity: CheckoutActivity,
    private val data: CartData,
) : (CoroutineScope) -> Unit {
    override fun invoke(p1: CoroutineScope) {
        activity.checkoutAnalytics.trackPaymentMode(data, activity.cartPayment.paymentMode, activity.paymentType)
    }
}
