/*
 * Renders a Material 3 slider themed from one palette color. MafSlider forwards its arguments to
 * Slider and builds the colors on each composition through MafSliderColor. Its defaults for
 * enabled, range and steps are read from MafSliderDefaults.
 */
package designsystem.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import kotlin.ranges.ClosedFloatingPointRange
import palette.PaletteColor

/**
 * Callers must pass colors. The interaction source defaults to a remembered instance, so the same
 * one is kept across recompositions.
 */
@Composable
fun MafSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = MafSliderDefaults.enabled,
    valueRange: ClosedFloatingPointRange<Float> = MafSliderDefaults.valueRangeStart..MafSliderDefaults.valueRangeEnd,
    steps: Int = MafSliderDefaults.steps,
    onValueChangeFinished: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: PaletteColor,
) {
    // The arguments before colors are positional, so they depend on Slider's parameter order.
    // Inserting or reordering one here would shift values into the wrong parameters.
    Slider(
        value,
        onValueChange,
        modifier,
        enabled,
        valueRange,
        steps,
        onValueChangeFinished,
        colors = MafSliderColor(colors),
        interactionSource,
    )
}

/**
 * The given color fills both the thumb and the active track. The disabled thumb is made opaque by
 * compositing the faded base over a theme color. The three remaining track colors share one base
 * at separate alphas, each 0.4f by default.
 */
@Composable
fun MafSliderColor(thumbColor: PaletteColor): SliderColors {
    return SliderDefaults.colors(
        thumbColor = thumbColor.color,
        disabledThumbColor = PaletteColor.disabledThumbBase.color.copy(alpha = ContentAlpha.b)
            .compositeOver(MaterialTheme.colorScheme.I),
        activeTrackColor = thumbColor.color,
        activeTickColor = Color.g,
        inactiveTickColor = Color.g,
        inactiveTrackColor = PaletteColor.trackBase.color.copy(alpha = MafSliderDefaults.inactiveTrackAlpha),
        disabledActiveTrackColor = PaletteColor.trackBase.color.copy(alpha = MafSliderDefaults.disabledActiveTrackAlpha),
        disabledInactiveTrackColor = PaletteColor.trackBase.color.copy(alpha = MafSliderDefaults.disabledInactiveTrackAlpha),
    )
}
