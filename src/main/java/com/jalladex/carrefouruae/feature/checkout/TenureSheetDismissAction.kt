/*
 * Dismisses the tenure sheet even after state is saved, then clears its field.
 */
package com.jalladex.carrefouruae.feature.checkout

internal class TenureSheetDismissAction(
    private val activity: CheckoutActivity,
) : () -> Unit {
    override fun invoke() {
        activity.tenureSheet?.dismissAllowingStateLoss()
        activity.tenureSheet = null
    }
}
