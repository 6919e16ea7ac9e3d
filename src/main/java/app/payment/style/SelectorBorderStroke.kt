package app.payment.style

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import app.color.Color2

class SelectorBorderStroke {
    private var color = Color2.border().color

    fun borderStroke(): BorderStroke = BorderStroke(1.dp, color)

    /**
     * Sets this stroke's color; each state makes its own stroke, so states never share one.
     */
    fun withDesignColors(designColors: Color2): SelectorBorderStroke {
        color = designColors.color
        return this
    }
}
