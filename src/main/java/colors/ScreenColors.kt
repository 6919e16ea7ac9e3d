package colors

import androidx.compose.ui.graphics.Color

/** Colour tokens of the food-to-go landing screen, the Compose colours of [AppColor]'s tokens. */
val darkTextColor: Color = AppColor.textPrimary.value

val primaryColor: Color = AppColor.primary.value
