package theme

import androidx.compose.ui.graphics.Color

/** Colours of the in-store address row: the address text and the edit label. */
val deepMarineBlue: Color = ThemeColors.textPrimary.value

val accentBlue: Color = ThemeColors.primary.value
