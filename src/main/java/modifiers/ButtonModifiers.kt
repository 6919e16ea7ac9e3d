package modifiers

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size modifiers of the design-system buttons by shape; Circle is the round close button.
 */
enum class ButtonModifiers(private val size: Dp) {
    Circle(48.dp);

    fun modifier(): Modifier = Modifier.size(size)
}
