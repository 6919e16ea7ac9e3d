package theme

import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.color.Color2
import app.theme2.AppTextFieldColor

/**
 * The theme's colours by role (the colours of res/values), read through the class as
 * ThemeColors.NAME; palette() and current() give the plain Compose colours of the screen.
 */
class ThemeColors {

    fun palette(): Palette = Companion.palette

    class Palette {
        val divider = Color(0xFFE0E0E0)
        val iconTint = Color(0xFF141414)
        fun backgroundColor(): Color = Color(0xFFF2F2F2)
        fun titleColor(): Color = Color(0xFF252525)
        fun actionColor(): Color = Color(0xFF0E5AA7)
    }

    companion object {
        val value = Color2(Color(0xFF0E5AA7))
        val primary = Color2(Color(0xFF0E5AA7))
        val accent = primary
        fun accent(): Color2 = accent
        val textPrimary = Color2(Color(0xFF141414))
        fun primaryText(): Color2 = textPrimary
        fun secondaryText(): Color2 = Color2(Color(0xFF757575))
        val background = Color2(Color(0xFFFFFFFF))
        fun surface(): Color2 = background
        val buttonColor = Color2(Color(0xFF0E5AA7))
        val buttonBackground = Color2(Color(0xFF0E5AA7))
        val messageTextColor = Color2(Color(0xFF4D4D4D))
        val mapViewTextColor = Color2(Color(0xFF141414))
        val divider = Color2(Color(0xFFE0E0E0))
        val categoryDivider = Color2(Color(0xFFEAEAEA))
        val border = Color2(Color(0xFFDCDCDC))
        val palette = Palette()
        fun palette(): Palette = palette
        fun current(): Palette = palette

        @Composable
        fun textFieldColors(): TextFieldColors = AppTextFieldColor()
    }
}

/** The filled button's background and the ripple of selectable rows (the delivery type selector's). */
val buttonBackground: Color = Color(0xFF0E5AA7)
val rippleColor: Color = Color(0x330E5AA7)
