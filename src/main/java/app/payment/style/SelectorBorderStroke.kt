package app.payment.style

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import app.color.Color2

object SelectorBorderStroke {
    private var color = Color2.border().color

    fun borderStroke(): BorderStroke = BorderStroke(1.dp, color)

    /**
     * Mutates the single shared color, so every later borderStroke() call uses it.
     */
    fun withDesignColors(designColors: Color2): SelectorBorderStroke {
        color = designColors.color
        return this
    }
}
