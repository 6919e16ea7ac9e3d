/*
 * Returns an item's extent along the given axis: its height when the orientation is vertical,
 * otherwise its width.
 */
package app.ui.layout

import androidx.compose.foundation.gestures.Orientation
import l1.MeasuredItem

object AxisSizeUtils {
    @JvmStatic
    fun measureMainAxis(
        measurable: MeasuredItem,
        orientation: Orientation,
    ): Int = if (orientation == Orientation.Vertical) {
        measurable.size.height
    } else {
        measurable.size.width
    }
}
