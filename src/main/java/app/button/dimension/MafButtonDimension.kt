package app.button.dimension

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height

/**
 * Heights of the design-system buttons; modifier() gives a button its height.
 */
enum class MafButtonDimension(private val height: Dp) {
    Default(48.dp),
    Large(48.dp);

    fun modifier(): Modifier = Modifier.height(height)
}
