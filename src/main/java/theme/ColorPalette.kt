package theme

import androidx.compose.ui.graphics.Color
import colors.AppColor

/**
 * The theme's colours by role as plain Compose colours (the values of colors.AppColor).
 */
object ColorPalette {
    val background: Color = AppColor.background.value
    fun background(): Color = background
    val cardBackground: Color = AppColor.cardBackground.value
    val badgeBackground: Color = AppColor.badgeBackground.value
    val textPrimary: Color = AppColor.textPrimary.value
    val textAction: Color = AppColor.primary.value
}
