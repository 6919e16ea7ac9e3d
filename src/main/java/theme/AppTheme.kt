package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import app.typography.FontFamilies
import colors.AppColor

/**
 * The app's Compose theme: `AppTheme { ... }` shows its content in the kit's colours and font
 * family; [colors] / [palette] give the colours by role.
 */
object AppTheme {
    val colors: ColorPalette = ColorPalette
    fun colors(): ColorPalette = colors
    val palette: ColorPalette = ColorPalette

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        MaterialTheme(
            colors = lightColors(
                primary = AppColor.primary.value,
                onPrimary = AppColor.onPrimary.value,
                background = ColorPalette.background,
                surface = AppColor.surface.value,
                onBackground = ColorPalette.textPrimary,
                onSurface = ColorPalette.textPrimary,
            ),
            typography = Typography(defaultFontFamily = FontFamilies.fontFamily),
            content = content,
        )
    }
}
