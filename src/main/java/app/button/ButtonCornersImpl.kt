/*
 * Holds a single shared button corner shape. The radius starts as 4.dp rounded corners, and each
 * with-method replaces it and returns this object. borderRadius gives the last shape set, so a
 * change reaches every caller.
 */
package app.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.shape.ButtonCorners

object ButtonCornersImpl : ButtonCorners {

  val DEFAULT_RADIUS: Int = ButtonShapeValues.buttonShapeRadius

  override var radius: RoundedCornerShape = RoundedCornerShape(4.dp)

  override fun borderRadius(): RoundedCornerShape {
    return radius
  }

  fun withSmallRadius(): ButtonCorners {
    radius = RoundedCornerShape(ButtonShapeValues.circleShapeRadius)

    return this
  }

  fun withMediumRadius(): ButtonCorners {
    radius = RoundedCornerShape(ButtonShapeValues.roundShapeRadius.dp)

    return this
  }

  fun withRadius(mafRadius: MafRadius): ButtonCorners {
    radius = RoundedCornerShape(mafRadius.value)

    return this
  }
}
