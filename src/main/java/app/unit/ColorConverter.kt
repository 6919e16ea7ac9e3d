package app.unit

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Number helpers shared by the design-system classes: dp values and the float equality, hash and
 * text forms used by value classes.
 */
object ColorConverter {

  fun toDp(value: Int): Dp = value.dp

  fun floatEquals(first: Float, second: Float): Boolean = first.compareTo(second) == 0

  fun floatHashCode(value: Float): Int = value.hashCode()

  fun floatToString(value: Float): String = value.toString()
}
