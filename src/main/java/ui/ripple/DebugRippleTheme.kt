package ui.ripple

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * [RippleTheme] whose color and alpha are always derived from black content on a light theme.
 */
internal object DebugRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        // The inputs are fixed, so the real content color and dark theme never change the color or
        // alpha.
        return RippleTheme.defaultColor(
            contentColor = Color.Black,
            lightTheme = true
        )
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        return RippleTheme.rippleAlpha(
            contentColor = Color.Black,
            lightTheme = true
        )
    }
}
