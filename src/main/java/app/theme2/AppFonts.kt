package app.theme2

import app.base.AppComponentHolder
import app.locale.LocaleHelper
import com.cysanex.base.R
import fonts.FontWeight
import fonts.font
import fonts.fontFamilyOf

val googleSansStyle = fontFamilyOf(
    font(R.font.googlesans_regular),
    font(R.font.googlesans_bold, weight = FontWeight.Bold, ),
    font(R.font.googlesans_medium, weight = FontWeight.Medium, ),
)

val cairoStyle =
    fontFamilyOf(
        font(R.font.cairo_regular),
        font(R.font.cairo_bold, weight = FontWeight.Bold, ),
        font(R.font.cairo_semi_bold, weight = FontWeight.Medium, ),
)

/**
 * Re-read on every access, so a language change applies at once; Arabic gets Cairo.
 */
val defaultFontResource: Int
    get() {
        return if (AppComponentHolder.getComponent().getPreferences().getLanguage() == LocaleHelper.getArabicLanguageCode()) {
            R.font.cairo_regular
        } else R.font.googlesans_regular
    }
