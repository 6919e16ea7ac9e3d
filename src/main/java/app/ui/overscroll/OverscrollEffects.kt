package app.ui.overscroll

import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext

/**
 * On API 31 and above, shrinks the content by the overscroll padding and then
 * grows the layout back by the same amount; below that, no modifier is applied.
 */
val overscrollModifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    Modifier
        .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // Padding for both sides, twice overscrollPadding, in whole pixels.
            val overscroll =
                ColorConverter(UiKitSpacing3.overscrollPadding() * 2)
                    .roundToPx()
            // Subtract the padding from the measured size, never going below zero
            val width = (placeable.width - overscroll).coerceAtLeast(0)
            val height = (placeable.height - overscroll).coerceAtLeast(0)
            layout(width, height) {
                // Shifts left and up by half the padding plus half any gap between measured and
                // constrained size; width 100 with padding 20 gives layout 80, placed at -10.
                placeable.placeWithLayer(
                    -(overscroll / 2 + (placeable.measuredWidth - placeable.width) / 2),
                    -(overscroll / 2 + (placeable.measuredHeight - placeable.height) / 2)
                )
            }
        }
        .layout { m, c ->
            val p = m.measure(c)
            val extra = ColorConverter(UiKitSpacing3.overscrollPadding() * 2)
                .roundToPx()
            // Grows by the same padding and offsets by half, restoring the original size: 80 + 20
            // = 100, placed at 10.
            layout(p.measuredWidth + extra, p.measuredHeight + extra) {
                p.place(extra / 2, extra / 2)
            }
        }
} else {
    Modifier
}

@Composable
internal fun rememberOverscrollEffect(): OverscrollEffect {
    val context = LocalContext.current
    val factory = LocalOverscrollFactory.current
    return if (factory != null) {
        // Keyed on context and factory, so a new effect is built only when either changes.
        remember(context, factory) { AndroidOverscrollEffect(context, factory) }
    } else {
        // With no factory, a shared no-op effect is used.
        NoOpOverscrollEffect
    }
}
