/*
 * Picks the Compose font family from the current configuration's language: the Cairo style when it
 * equals the helper's default language, otherwise the Google Sans style.
 */
package app.typography2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.theme2.AppFonts
import androidx.compose.ui.text.font.FontFamily
import app.locale.LocaleHelper

@Composable
fun resolveFontFamily(): FontFamily {
    val config = LocalConfiguration.current
    val lang = LocaleHelper.currentLanguage(config)
    return if (lang == LocaleHelper.defaultLanguage()) AppFonts.cairoStyle else AppFonts.googleSansStyle
}
