package app.fonts

import androidx.compose.ui.text.font.FontFamily
import app.theme2.AppFonts

/**
 * The app's font family for the current language (Cairo for Arabic, Google Sans otherwise).
 */
val appFontFamily: FontFamily
    get() = AppFonts.fontFamily()

fun appFontFamily(): FontFamily = AppFonts.fontFamily()
