/*
 * Turns dragging of the tenure sheet on or off, and does nothing while the sheet field is null.
 */
package com.jalladex.carrefouruae.feature.checkout

internal class TenureDraggableAction(
    private val activity: CheckoutActivity,
) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        activity.tenureSheet?.behavior?.setDraggable(enable)
    }
}
