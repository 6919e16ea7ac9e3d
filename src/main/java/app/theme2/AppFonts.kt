/*
 * Defines the two Compose font families and picks one by the stored app language.
 * defaultFontResource reads preferences on every access, so fontFamily() and headerFontFamily()
 * follow a language change at their next call.
 */
package app.theme2

import app.base.AppComponentHolder
import app.locale.LocaleHelper
import com.cysanex.base.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

val googleSansStyle = FontFamily(
    Font(R.font.googlesans_regular),
    Font(R.font.googlesans_bold, weight = FontWeight.Bold, ),
    Font(R.font.googlesans_medium, weight = FontWeight.Medium, ),
)

/**
 * The semi-bold file is registered as FontWeight.Medium, so Medium text in this family renders
 * semi-bold.
 */
val cairoStyle =
    FontFamily(
        Font(R.font.cairo_regular),
        Font(R.font.cairo_bold, weight = FontWeight.Bold, ),
        Font(R.font.cairo_semi_bold, weight = FontWeight.Medium, ),
)

val defaultFontResource: Int
    get() {
        // The Arabic code gives cairo_regular; any other language value gives googlesans_regular.
        return if (AppComponentHolder.getInstance().getPreferences().getLanguage() == LocaleHelper.getArabicLanguageCode()) {
            R.font.cairo_regular
        } else R.font.googlesans_regular
    }

/**
 * The fonts above by the names the screens use.
 */
object AppFonts {
    val cairoStyle get() = app.theme2.cairoStyle
    val googleSansStyle get() = app.theme2.googleSansStyle
    /**
     * regular is always googleSansStyle whatever the language, unlike fontFamily().
     */
    val regular get() = app.theme2.googleSansStyle

    @JvmName("googleSansStyleOf")
    fun getGoogleSansStyle(): FontFamily = googleSansStyle

    /**
     * Compares the resource id rather than the language, so its choice always agrees with
     * defaultFontResource.
     */
    fun fontFamily(): FontFamily = if (defaultFontResource == R.font.cairo_regular) cairoStyle else googleSansStyle

    fun headerFontFamily(): FontFamily = fontFamily()

    @JvmName("defaultFontResourceOf")
    fun getDefaultFontResource(): Int = defaultFontResource
}
