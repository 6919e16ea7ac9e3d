package app.payment.style

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import colors.DesignColors

object SelectorBorderStroke {
    private var color = DesignColors.border.color

    fun borderStroke(): BorderStroke = BorderStroke(1.dp, color)

    /**
     * Mutates the single shared color, so every later borderStroke() call uses it.
     */
    fun withDesignColors(designColors: DesignColors): SelectorBorderStroke {
        color = designColors.color
        return this
    }
}
