/*
 * Closes the tenure sheet and clears its field, then passes the chosen tenure string to the
 * activity.
 */
package com.jalladex.carrefouruae.feature.checkout

internal class TenureSelectedAction(
    private val activity: CheckoutActivity,
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.tenureSheet?.dismissAllowingStateLoss()
        activity.tenureSheet = null
        activity.onTenureSelected(it)
    }
}
