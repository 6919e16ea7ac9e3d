package corners

import androidx.compose.ui.unit.Dp
import app.button.MafRadius

/** The corner radius each kind of component takes. */
enum class CornerRadius(val radius: Dp) {
    ActionButton(MafRadius.Preset.BUTTON.value),
}
