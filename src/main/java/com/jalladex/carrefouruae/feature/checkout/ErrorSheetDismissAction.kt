/*
 * Dismisses the error sheet even after state is saved, then clears its reference.
 */
package com.jalladex.carrefouruae.feature.checkout

internal class ErrorSheetDismissAction(
    private val activity: CheckoutActivity,
) : () -> Unit {
    override fun invoke() {
        activity.errorSheet?.dismissAllowingStateLoss()
        activity.errorSheet = null
    }
}
