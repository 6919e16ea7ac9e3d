package com.jalladex.carrefouruae.feature.checkout

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Pushes the promo sheet back to the expanded state as soon as it starts being dragged.
 */
class BottomSheetStateCallback(private val activity: CheckoutActivity) :
        BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Slide offsets are ignored.
     */
    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) {
    }

    override fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ) {
        // Any drag snaps the sheet back to expanded; nothing happens while promoSheet is null.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            activity.promoSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
