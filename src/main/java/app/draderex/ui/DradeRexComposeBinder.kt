package app.draderex.ui

import androidx.compose.ui.platform.ComposeView
import com.jalladex.persistence.data.checkout.cart.PackingCharges

/**
 * Sets the Single Use Bag Compose UI as the content of an existing ComposeView.
 *
 * Usage:
 * DradeRexComposeBinder.setDradeRexContent(composeView, isShown, packingCharges)
 */
object DradeRexComposeBinder {
    fun setDradeRexContent(
        composeView: ComposeView,
        isShown: Boolean,
        packingCharges: PackingCharges?
    ) {
        // setContent replaces any earlier content of the view. The values are captured once, so
        // call again with new values to redraw.
        composeView.setContent {
            dradeRexView(
                noBagSelected = isShown,
                packagingCharges = packingCharges
            )
        }
    }
}
