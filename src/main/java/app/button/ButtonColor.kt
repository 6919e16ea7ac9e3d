/*
 * Pairs a button's Material colours with the stroke that draws its border.
 */
package app.button

import androidx.compose.material.ButtonColors

interface ButtonColor {

  val buttonColors: ButtonColors
  val stroke: ButtonBorderStroke
}
