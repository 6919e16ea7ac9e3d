package palette

import androidx.compose.ui.graphics.Color

/** The colours of the Compose buttons (colorPrimary of res/values and its disabled grey). */
val PrimaryBlue = Color(0xFF0E5AA7)

val DefaultButtonColor = PrimaryBlue

val DisabledButtonColor = Color(0xFFBDBDBD)
