/*
 * Fills in a button's Material ButtonColors, its content colour and its border stroke from one of
 * several presets. Each preset overwrites all three lateinit fields and returns this, so a preset
 * must run before buttonColors, stroke, border or defaultBorder is read, or lateinit throws. A
 * later preset replaces the earlier one. The presets are composable because
 * ButtonDefaults.buttonColors is a composable call.
 */
package app.button

import androidx.compose.foundation.BorderStroke

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import app.color.Color2

class ButtonColorImpl : ButtonColor {

  companion object {
    val DEFAULT_SIZE = ButtonColorImplDefaults.size
  }

  override lateinit var buttonColors: ButtonColors
    private set
  private lateinit var color: Color2
  override lateinit var stroke: ButtonBorderStroke
    private set


  @Composable
  fun outLinedColor(): ButtonColor {
    // Only the background and disabled colours are given here; the enabled content colour comes
    // from the ButtonDefaults default.
    buttonColors = ButtonDefaults.buttonColors(
      backgroundColor = Color2.white().value,
      disabledBackgroundColor = Color2.white().value,
      disabledContentColor = Color2.disabledContent().value
    )
    color = Color2.defaultContent()
    // Every preset makes a fresh ButtonBorderStroke, so strokes handed out earlier keep their own
    // colour.
    stroke = ButtonBorderStroke.withColor(Color2.secondary())

    return this
  }

  @Composable
  fun primaryColor(): ButtonColor {
    // The disabled background is primary at ContentAlpha.disabled alpha, so a disabled button
    // keeps its hue but fades.
    buttonColors = ButtonDefaults.buttonColors(
      backgroundColor = Color2.primary().value,
      disabledBackgroundColor = Color2.primary().withAlpha(
        ContentAlpha.disabled
      ).value,
      disabledContentColor = Color2.white().value
    )
    color = Color2.onPrimary()
    stroke = ButtonBorderStroke.withColor(Color2.primary())

    return this
  }

  @Composable
  fun secondaryColor(): ButtonColor {

    buttonColors = ButtonDefaults.buttonColors(
      backgroundColor = Color2.secondary().value,
      disabledBackgroundColor = Color2.secondary().withAlpha(
        ContentAlpha.disabled
      ).value,
      disabledContentColor = Color2.white().value
    )
    color = Color2.onSecondary()
    stroke = ButtonBorderStroke.withColor(Color2.secondary())

    return this
  }


  @Composable
  fun customButtonColor(
    backGroundColor: Color2,
    disabledColor: Color2,
    disabledBackgroundColor: Color2
  ): ButtonColor {

    buttonColors = ButtonDefaults.buttonColors(
      backgroundColor = backGroundColor.value,
      disabledBackgroundColor = disabledBackgroundColor.value,
      disabledContentColor = disabledColor.value
    )
    color = Color2.defaultContent()
    // The border takes the background colour, so it blends into the button's fill.
    stroke = ButtonBorderStroke.withColor(backGroundColor)

    return this
  }

  /**
   * Content in [content], the button's background in [background] and its border in [border].
   */
  @Composable
  fun colors(content: Color2, background: Color2, border: Color2): ButtonColorImpl {
    // Unlike the other presets, this one also sets contentColor. The disabled background stays the
    // same as the enabled one, so only the content fades to disabledContent.
    buttonColors = ButtonDefaults.buttonColors(
      backgroundColor = background.value,
      contentColor = content.value,
      disabledBackgroundColor = background.value,
      disabledContentColor = Color2.disabledContent().value
    )
    color = content
    stroke = ButtonBorderStroke.withColor(border)

    return this
  }

  /** The border drawn in the stroke's colour. */
  fun border(): BorderStroke = stroke.borderStroke()

  /** Content in [primary] over [backgroundColor], the border in [gradientBorderColor]. */
  @Composable
  fun customColors(primary: Color2, backgroundColor: Color2, gradientBorderColor: Color2): ButtonColorImpl =
    colors(primary, backgroundColor, gradientBorderColor)

  /** The border of these colours. */
  fun defaultBorder(): BorderStroke = border()
}
