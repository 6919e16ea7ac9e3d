package com.teldatec.identity.ui.loyaltycard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Circular progress indicator.
 *
 * MafCircularProgressIndicator(progress) draws a determinate progress indicator that represents progress
 * of an operation taking a known amount of time.
 *
 * @param trackColor color of the full circle drawn behind the progress arc
 * @param progress The progress of this progress indicator, where 0.0 represents no progress and 1.0
 *   represents full progress.
 * @param modifier the [Modifier] to apply to this indicator
 * @param color color of the progress arc
 * @param strokeWidth stroke width of the progress arc
 */
@Composable
fun MafCircularProgressIndicator(
    trackColor: Color = Color.Transparent,
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth,
) {

    val density = LocalDensity.current

    val stroke = with(density) {
        // Butt caps keep the arc ends flat, so the visible length matches the sweep.
        Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Butt)
    }

    // The indicator is sized to 40.dp after the caller's modifier. progressSemantics exposes the
    // progress value to accessibility services.
    val path = modifier.progressSemantics(progress)
        .size(40.dp)

    Canvas(
        modifier = path
    ) {
        // Progress is not clamped, so 0.25 gives a 90° sweep and values outside 0..1 give sweeps
        // outside 0..360.
        val sweep = progress * 360f

        // The full track is drawn first so the progress arc paints over it. 270° is the top of the
        // circle because Compose angles run clockwise from 3 o'clock.
        drawDeterminateCircularIndicator(270f, 360f, trackColor, stroke)

        drawDeterminateCircularIndicator(270f, sweep, color, stroke)

    }
}

private fun DrawScope.drawCircularIndicator(
    startAngle: Float,
    sweep: Float,
    color: Color,
    stroke: Stroke
) {
    // Inset the arc by half the stroke width so the stroke stays inside the bounds
    val strokeRadius = stroke.width / 2
    // For a 100px canvas and a 4px stroke, the diameter is 96px and topLeft is (2, 2).
    val diameter = size.minDimension - (2 * strokeRadius)
    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(strokeRadius, strokeRadius),
        size = Size(diameter, diameter),
        style = stroke
    )
}

private fun DrawScope.drawDeterminateCircularIndicator(
    startAngle: Float,
    sweep: Float,
    color: Color,
    stroke: Stroke,
) {
    drawCircularIndicator(startAngle, sweep, color, stroke)
}
