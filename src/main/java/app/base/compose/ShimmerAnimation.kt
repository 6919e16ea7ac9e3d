/*
 * Drives a looping shimmer by animating the far edge of a horizontal gradient and handing the
 * resulting brush to the caller's content for painting. The default colors fade from faint white
 * to bright white and back to faint.
 */
package app.base.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun shimmerContent(
    colors: List<Color> = listOf(
        Color.White.copy(alpha = 0.2f),
        Color.White.copy(alpha = 0.9f),
        Color.White.copy(alpha = 0.2f),
    ),
    content: @Composable (brush: Brush) -> Unit
) {
    val transition = rememberInfiniteTransition()

    // The gradient's far edge sweeps from -200 to 2000 px every 1500 ms, then jumps back to the
    // start.
    val start = -200f
    val end = 2000f

    val offset = transition.animateFloat(
        initialValue = start,
        targetValue = end,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1500,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // Reading offset.value here recomposes on each frame, so the content receives a fresh brush as
    // the edge moves.
    val brush = Brush.horizontalGradient(
        colors = colors,
        startX = -100f,
        endX = offset.value
    )
    content.invoke(brush)
}
