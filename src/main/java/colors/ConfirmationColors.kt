package colors

import androidx.compose.ui.graphics.Color
import theme.ThemeColors

/** Colours of the scan-and-go payment confirmation: barcode and product image borders, item text, share icon. */
val barcodeBorderColor: Color = ThemeColors.border.value

val productImageBorderColor: Color = ThemeColors.border.value

val productTextColor: Color = ThemeColors.textPrimary.value

val shareIconTint: Color = ThemeColors.primary.value
