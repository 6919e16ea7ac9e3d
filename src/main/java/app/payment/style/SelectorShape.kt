package app.payment.style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.button.MafRadius

/** The outline shape of a selector box (DesignSelector's widgetShape): corners rounded by [radius]. */
class SelectorShape(radius: Dp) {
    val shape: Shape = RoundedCornerShape(radius)

    companion object {
        fun withRadius(radius: MafRadius): SelectorShape = SelectorShape(radius.value)
    }
}
