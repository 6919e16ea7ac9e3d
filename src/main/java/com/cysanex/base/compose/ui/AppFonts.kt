/*
 * Builds three font families from bundled font resources and a few text styles, choosing Cairo or
 * Teshrin once from the current locale's language. The styles are private top-level values.
 * Screens reach them only through the getter functions and the AppFonts object, which return the
 * same instances on every call.
 */
package com.cysanex.base.compose.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.cysanex.base.R
import app.locale.LocaleHelper

/**
 * The weight passed to Font, not the file name, decides which face a request gets: teshrin_light
 * is registered as Normal, so a Normal request draws the light face.
 */
private val teshrinLightFont = Font(R.font.teshrin_light, FontWeight.Normal)
private val teshrinMediumFont = Font(R.font.teshrin_medium, FontWeight.Medium)
private val teshrinBoldFont = Font(R.font.teshrin_bold, FontWeight.Bold)

private val cairoLightFont = Font(R.font.cairo_light, FontWeight.Light)
private val cairoRegularFont = Font(R.font.cairo_regular, FontWeight.Normal)
private val cairoBoldFont = Font(R.font.cairo_bold, FontWeight.Bold)

/**
 * Montserrat weights are shifted as well: thin serves Normal, regular serves Medium and bold
 * serves ExtraBold, so the Medium small style draws montserrat_regular.
 */
private val montserratThinFont = Font(R.font.montserrat_thin, FontWeight.Normal)
private val montserratRegularFont = Font(R.font.montserrat_regular, FontWeight.Medium)
private val montserratBoldFont = Font(R.font.montserrat_bold, FontWeight.ExtraBold)

private val teshrinFontFamily =
    FontFamily(listOf(teshrinLightFont, teshrinMediumFont, teshrinBoldFont))
private val cairoFontFamily =
    FontFamily(listOf(cairoLightFont, cairoRegularFont, cairoBoldFont))
private val montserratFontFamily =
    FontFamily(listOf(montserratThinFont, montserratRegularFont, montserratBoldFont))

// Cairo for the Arabic locale, Teshrin otherwise
private val defaultFontFamily =
    if (Locale.current.language == LocaleHelper.arabicLanguageCode()) cairoFontFamily else teshrinFontFamily

// Centralized text styles
private val largeTextStyle = TextStyle(
    fontFamily = defaultFontFamily,
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Normal,
    textAlign = TextAlign.Center
)
/**
 * Neither Teshrin nor Cairo registers an ExtraBold font, so this style is drawn with whichever
 * registered face the family's weight matching picks.
 */
private val mediumTextStyle = TextStyle(
    fontFamily = defaultFontFamily,
    fontSize = 10.sp,
    fontWeight = FontWeight.ExtraBold,
    fontStyle = FontStyle.Normal,
    textAlign = TextAlign.Center
)
private val smallBoldTextStyle = TextStyle(
    fontFamily = montserratFontFamily,
    fontSize = 10.sp,
    fontWeight = FontWeight.ExtraBold,
    fontStyle = FontStyle.Normal,
    textAlign = TextAlign.Start
)
private val smallTextStyle = TextStyle(
    fontFamily = montserratFontFamily,
    fontSize = 10.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    textAlign = TextAlign.Center
)

fun getMontserratFontFamily(): FontFamily = montserratFontFamily

fun getMediumTextStyle(): TextStyle {
    return mediumTextStyle
}

fun getLargeTextStyle(): TextStyle {
    return largeTextStyle
}

/**
 * The families and styles above by the names the screens use.
 */
object AppFonts {
    /**
     * Each read goes through the top-level getter, so the object holds no state of its own and
     * always returns the private instances.
     */
    val largeTextStyle: TextStyle get() = getLargeTextStyle()
    val mediumTextStyle: TextStyle get() = getMediumTextStyle()
    val montserratFontFamily: FontFamily get() = getMontserratFontFamily()

    fun fontFamily(): FontFamily = defaultFontFamily
}
