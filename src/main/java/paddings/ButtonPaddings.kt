package paddings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Content paddings of the design-system buttons by kind: Circle has none (its icon fills it),
 * Outline the standard inner padding.
 */
enum class ButtonPaddings(private val padding: PaddingValues) {
    Circle(PaddingValues(0.dp)),
    Outline(PaddingValues(horizontal = 16.dp, vertical = 8.dp));

    fun paddingValues(): PaddingValues = padding

    fun contentPadding(): PaddingValues = padding
}
