package theme

import androidx.compose.ui.graphics.Color

/** Colours of the order status card and the store info row. */
val cardBorderColor: Color = ThemeColors.border.value

val statusMessageColor: Color = ThemeColors.textPrimary.value

val tokenTextColor: Color = ThemeColors.textPrimary.value

val storeInfoBackground: Color = ThemeColors.background.value

val storeNameColor: Color = ThemeColors.textPrimary.value
