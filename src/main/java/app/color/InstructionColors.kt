package app.color

import androidx.compose.ui.graphics.Color

/** The in-store onboarding screens' instruction text and their next / start button. */
val instructionTextColor = Color(0xFF4D4D4D)
val nextButtonColor = Color(0xFF0E5AA7)
