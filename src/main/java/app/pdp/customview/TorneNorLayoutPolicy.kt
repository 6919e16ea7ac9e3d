/*
 * Measures each child with the parent's constraints unchanged, adds up the heights and places the
 * children top to bottom at x = 0.
 */
package app.pdp.customview

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Stacks the children vertically; the layout is as wide as the widest child.
object TorneNorLayoutPolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }
        var totalHeight = 0
        placeables.forEach { placeable ->
            totalHeight += placeable.height
        }
        // maxOf throws on an empty list, so at least one child is required.
        val maxWidth = placeables.maxOf { placeable -> placeable.width }
        // Children of 100x40 and 80x30 give a 100x70 layout, with the second child placed at y =
        // 40.
        return layout(maxWidth, totalHeight) {
            var yPosition = 0
            placeables.forEach { placeable ->
                placeable.place(x = 0, y = yPosition)
                yPosition += placeable.height
            }
        }

    }
}
