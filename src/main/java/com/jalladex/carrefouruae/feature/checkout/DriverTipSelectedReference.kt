/*
 * Function object that forwards the chosen tip string to the activity's tip handler.
 */
package com.jalladex.carrefouruae.feature.checkout

internal class DriverTipSelectedReference(private val receiver: CheckoutActivity) : (String) -> Unit {
    override fun invoke(p1: String) = receiver.onDriverTipSelected(p1)
}
