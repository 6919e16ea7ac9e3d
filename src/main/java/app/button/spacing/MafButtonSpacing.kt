package app.button.spacing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Content paddings of the design-system buttons, by button size.
 */
enum class MafButtonSpacing(private val horizontal: Dp, private val vertical: Dp) {
    Default(16.dp, 12.dp),
    Large(16.dp, 12.dp);

    fun paddingValues(): PaddingValues = PaddingValues(horizontal = horizontal, vertical = vertical)
}
