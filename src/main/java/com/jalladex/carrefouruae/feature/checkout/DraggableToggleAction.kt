/*
 * Passes one draggable flag first to the activity's sheet setter and then to its bottom sheet drag
 * updater.
 */
package com.jalladex.carrefouruae.feature.checkout

internal class DraggableToggleAction(private val activity: CheckoutActivity) : (Boolean) -> Unit {
    override fun invoke(draggable: Boolean) {
        activity.setSheetDraggable(draggable)
        activity.updateBottomSheetDrag(draggable)
    }
}
