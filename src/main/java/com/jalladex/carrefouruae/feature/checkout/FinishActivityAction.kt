/*
 * Callback that closes the checkout activity by finishing it.
 */
package com.jalladex.carrefouruae.feature.checkout

internal class FinishActivityAction(
    private val activity: CheckoutActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
