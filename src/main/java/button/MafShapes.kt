package button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import app.button.MafRadius

/** The design system's shapes: corners rounded by one of its radius presets. */
object MafShapes {
    fun rounded(radius: MafRadius.Preset): Shape = RoundedCornerShape(radius.value)
}
