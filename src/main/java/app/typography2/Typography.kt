package app.typography2

import a4.j_2
import app.base.AppComponentHolder
import app.locale.LocaleHelper
import app.theme2.AppColors
import app.theme2.AppFonts
import app.unit.y_2
import p3.m0_2
import u3.c0_2
import u3.l_2
import v2.u1_2

/**
 * Each top-level val here is evaluated once, when this file's properties are first initialized, so
 * every fontStyle() call below fixes the font at that moment. A later language change does not
 * update these styles.
 */
val titleLarge: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(10),
  fontWeight = c0_2.c(),
  fontFamily = fontStyle(),
)

val bodyCompact: m0_2 = m0_2(
  color = u1_2.i(),
  fontSize = y_2.g(10),
  fontWeight = c0_2.c(),
  fontFamily = fontStyle()
)

val labelHint: m0_2 = m0_2(
  color = AppColors.color1,
  fontSize = y_2.g(10),
  fontWeight = c0_2.d(),
  fontFamily = fontStyle()
)

val captionSmall: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(12),
  fontWeight = c0_2.c(),
  fontFamily = fontStyle()
)

val overline: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(14),
  fontWeight = c0_2.c(),
  fontFamily = fontStyle()
)

val headlineMedium: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(12),
  fontWeight = c0_2.a(),
  fontFamily = fontStyle()
)

val buttonText: m0_2 = m0_2(
  fontSize = y_2.g(14),
  fontWeight = c0_2.a(),
  fontFamily = fontStyle()
)

val subtitleMedium: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(12),
  fontWeight = c0_2.d(),
  fontFamily = fontStyle()
)

val chipLabel: m0_2 = m0_2(
  color = AppColors.color7,
  fontSize = y_2.g(12),
  fontWeight = c0_2.d(),
  textAlign = j_2.a(),
  fontFamily = fontStyle()
)

val chipLabelBold: m0_2 = m0_2(
  color = u1_2.f(),
  fontSize = y_2.g(12),
  fontWeight = c0_2.d(),
  textAlign = j_2.a(),
  fontFamily = fontStyle()
)

val tooltipText: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(16),
  fontWeight = c0_2.d(),
  fontFamily = fontStyle()
)

val dialogBody: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(14),
  fontWeight = c0_2.d(),
  fontFamily = fontStyle()
)

val linkText: m0_2 = m0_2(
  fontSize = y_2.g(14),
  fontWeight = c0_2.d(),
  fontFamily = fontStyle()
)

val captionBold: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(14),
  fontWeight = c0_2.c(),
  fontFamily = fontStyle()
)

val bodyRegular: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(14),
  fontWeight = c0_2.a(),
  fontFamily = fontStyle()
)

val bodyStrong: m0_2 = m0_2(
  color = AppColors.color8,
  fontSize = y_2.g(14),
  fontWeight = c0_2.d(),
  fontFamily = fontStyle()
)


val listItem: m0_2 = m0_2(
  color = u1_2.i(),
  fontSize = y_2.g(14),
  fontWeight = c0_2.a(),
  fontFamily = fontStyle()
)

val inputHint: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(16),
  fontWeight = c0_2.a(),
  fontFamily = fontStyle()
)

val menuItem: m0_2 = m0_2(
  color = AppColors.color98,
  fontSize = y_2.g(16),
  fontWeight = c0_2.d(),
  fontFamily = fontStyle()
)

val menuLabel: m0_2 = m0_2(
  color = AppColors.color98,
  fontSize = y_2.g(20),
  fontWeight = c0_2.d(),
  fontFamily = fontStyle()
)

val footnote: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(20),
  fontWeight = c0_2.a(),
  fontFamily = fontStyle()
)

val codeLine: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(10),
  fontWeight = c0_2.e(),
  fontFamily = fontStyle()
)

val codeBlock: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(12),
  fontWeight = c0_2.e(),
  fontFamily = fontStyle()
)

val quoteText: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(14),
  fontWeight = c0_2.e(),
  fontFamily = fontStyle()
)

val quoteStrong: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(16),
  fontWeight = c0_2.e(),
  fontFamily = fontStyle()
)

val heading: m0_2 = m0_2(
  color = AppColors.color12,
  fontSize = y_2.g(24),
  fontWeight = c0_2.a(),
  fontFamily = fontStyle()
)


val disabledText: m0_2 = m0_2(
  fontSize = y_2.g(24),
  fontWeight = c0_2.c(),
  fontFamily = fontStyle()
)

val disabledLabel: m0_2 = m0_2(
  fontSize = y_2.g(20),
  fontWeight = c0_2.c(),
  fontFamily = fontStyle()
)

val stampText: m0_2 = m0_2(
  color = u1_2.a(),
  fontSize = y_2.g(40),
  fontWeight = c0_2.d(),
  fontFamily = fontStyle()
)

val stampCaption: m0_2 = m0_2(
  color = u1_2.a(),
  fontSize = y_2.g(40),
  fontWeight = c0_2.c(),
  fontFamily = fontStyle()
)

/**
 * Picks the font family from the current language. The cairo style is used only when there is a
 * current component and its language equals the default language. Every other case gets the google
 * sans style.
 */
fun fontStyle(): l_2 {
  // This can be null. A null result falls through to the google sans style instead of throwing.
  val appComponent = AppComponentHolder.current()
  val useFont =
    if (appComponent != null && LocaleHelper.languageOf(appComponent) == LocaleHelper.defaultLanguage()) {
      AppFonts.cairoStyle
    } else AppFonts.googleSansStyle
  return useFont
}
