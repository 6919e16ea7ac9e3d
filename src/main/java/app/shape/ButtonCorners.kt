package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Corner rounding of a design-system button.
 */
interface ButtonCorners {

  var radius: RoundedCornerShape

  fun borderRadius(): RoundedCornerShape
}
