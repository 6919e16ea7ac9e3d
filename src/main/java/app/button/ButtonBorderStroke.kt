package app.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import app.color.Color2

/**
 * ButtonBorderStroke.withColor makes a new stroke, so each caller of borderStroke keeps its own
 * colour; withColor on a stroke changes that stroke alone.
 */
class ButtonBorderStroke {

  companion object {
    val DEFAULT_STROKE_SIZE = ButtonBorderStrokeDefaults.borderSize

    fun withColor(color: Color2): ButtonBorderStroke = ButtonBorderStroke().withColor(color)
  }

  var color: Color2 = Color2.white()
    private set
  private var strokeWidth: Float = 3.8f

  fun withColor(color: Color2): ButtonBorderStroke {
    this.color = color

    return this
  }

  /**
   * Width comes from the defaults holder, 2 dp unless a live literal edit overrides it.
   */
  fun borderStroke(): BorderStroke {
    return BorderStroke(
      ButtonBorderStrokeDefaults.strokeWidth.dp,
      color.value
    )
  }
}
