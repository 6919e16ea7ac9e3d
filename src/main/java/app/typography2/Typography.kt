/*
 * Defines the app's text styles as package-level TextStyle values, each pairing a color from
 * AppColors or Color, a size in sp, a weight and the family that fontStyle() picks from the
 * current language. The Typography object then exposes these values under the names screens use,
 * with several names reading the same style. The package-level values are initialized together the
 * first time this file's top-level code is used. From then on they keep the family fontStyle()
 * returned at that moment. Within this file, only Typography.fontFamily() and resolveFontWeight()
 * ask fontStyle() again on each call.
 */
package app.typography2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.base.AppComponentHolder
import app.locale.LocaleHelper
import app.theme2.AppColors
import app.theme2.AppFonts

/**
 * fontStyle() runs here while the file's properties are first initialized, so the family stored in
 * this style, as in every style below, stays the one chosen then even if the language changes
 * later.
 */
val titleLarge: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 10.sp,
  fontWeight = FontWeight.Normal,
  fontFamily = fontStyle(),
)

val bodyCompact: TextStyle = TextStyle(
  color = Color.Black,
  fontSize = 10.sp,
  fontWeight = FontWeight.Normal,
  fontFamily = fontStyle()
)

val labelHint: TextStyle = TextStyle(
  color = AppColors.color1,
  fontSize = 10.sp,
  fontWeight = FontWeight.Medium,
  fontFamily = fontStyle()
)

val captionSmall: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 12.sp,
  fontWeight = FontWeight.Normal,
  fontFamily = fontStyle()
)

val overline: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 14.sp,
  fontWeight = FontWeight.Normal,
  fontFamily = fontStyle()
)

val headlineMedium: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 12.sp,
  fontWeight = FontWeight.Bold,
  fontFamily = fontStyle()
)

/**
 * No color is set, so it stays Color.Unspecified and Compose's Text takes the color from the
 * caller or the surrounding content color; linkText, disabledText and disabledLabel behave the
 * same way.
 */
val buttonText: TextStyle = TextStyle(
  fontSize = 14.sp,
  fontWeight = FontWeight.Bold,
  fontFamily = fontStyle()
)

val subtitleMedium: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 12.sp,
  fontWeight = FontWeight.Medium,
  fontFamily = fontStyle()
)

/**
 * Both chip styles center the text horizontally within the width the layout gives the Text;
 * chipLabelBold differs from this one only in its black color.
 */
val chipLabel: TextStyle = TextStyle(
  color = AppColors.color7,
  fontSize = 12.sp,
  fontWeight = FontWeight.Medium,
  textAlign = TextAlign.Center,
  fontFamily = fontStyle()
)

val chipLabelBold: TextStyle = TextStyle(
  color = Color.Black,
  fontSize = 12.sp,
  fontWeight = FontWeight.Medium,
  textAlign = TextAlign.Center,
  fontFamily = fontStyle()
)

val tooltipText: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 16.sp,
  fontWeight = FontWeight.Medium,
  fontFamily = fontStyle()
)

val dialogBody: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 14.sp,
  fontWeight = FontWeight.Medium,
  fontFamily = fontStyle()
)

val linkText: TextStyle = TextStyle(
  fontSize = 14.sp,
  fontWeight = FontWeight.Medium,
  fontFamily = fontStyle()
)

val captionBold: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 14.sp,
  fontWeight = FontWeight.Normal,
  fontFamily = fontStyle()
)

val bodyRegular: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 14.sp,
  fontWeight = FontWeight.Bold,
  fontFamily = fontStyle()
)

val bodyStrong: TextStyle = TextStyle(
  color = AppColors.color8,
  fontSize = 14.sp,
  fontWeight = FontWeight.Medium,
  fontFamily = fontStyle()
)


val listItem: TextStyle = TextStyle(
  color = Color.Black,
  fontSize = 14.sp,
  fontWeight = FontWeight.Bold,
  fontFamily = fontStyle()
)

val inputHint: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 16.sp,
  fontWeight = FontWeight.Bold,
  fontFamily = fontStyle()
)

val menuItem: TextStyle = TextStyle(
  color = AppColors.color98,
  fontSize = 16.sp,
  fontWeight = FontWeight.Medium,
  fontFamily = fontStyle()
)

val menuLabel: TextStyle = TextStyle(
  color = AppColors.color98,
  fontSize = 20.sp,
  fontWeight = FontWeight.Medium,
  fontFamily = fontStyle()
)

val footnote: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 20.sp,
  fontWeight = FontWeight.Bold,
  fontFamily = fontStyle()
)

val codeLine: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 10.sp,
  fontWeight = FontWeight.SemiBold,
  fontFamily = fontStyle()
)

val codeBlock: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 12.sp,
  fontWeight = FontWeight.SemiBold,
  fontFamily = fontStyle()
)

val quoteText: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 14.sp,
  fontWeight = FontWeight.SemiBold,
  fontFamily = fontStyle()
)

val quoteStrong: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 16.sp,
  fontWeight = FontWeight.SemiBold,
  fontFamily = fontStyle()
)

val heading: TextStyle = TextStyle(
  color = AppColors.color12,
  fontSize = 24.sp,
  fontWeight = FontWeight.Bold,
  fontFamily = fontStyle()
)


val disabledText: TextStyle = TextStyle(
  fontSize = 24.sp,
  fontWeight = FontWeight.Normal,
  fontFamily = fontStyle()
)

val disabledLabel: TextStyle = TextStyle(
  fontSize = 20.sp,
  fontWeight = FontWeight.Normal,
  fontFamily = fontStyle()
)

val stampText: TextStyle = TextStyle(
  color = Color.White,
  fontSize = 40.sp,
  fontWeight = FontWeight.Medium,
  fontFamily = fontStyle()
)

val stampCaption: TextStyle = TextStyle(
  color = Color.White,
  fontSize = 40.sp,
  fontWeight = FontWeight.Normal,
  fontFamily = fontStyle()
)

/** The message under a loader (the dialog body style). */
fun messageTextStyle(): TextStyle = dialogBody

/** The title of a loading placeholder. */
val loaderTitleStyle: TextStyle get() = headlineMedium

/** The text of an empty list. */
val emptyStateTextStyle: TextStyle get() = bodyRegular

fun fontStyle(): FontFamily {
  val appComponent = AppComponentHolder.getInstance()
  // Cairo is chosen only when a component exists and its language equals
  // LocaleHelper.defaultLanguage(); a null component or any other language falls through to
  // googleSansStyle, so a component whose language differs from the default gets Google Sans.
  return if (appComponent != null && LocaleHelper.languageOf(appComponent) == LocaleHelper.defaultLanguage()) {
    AppFonts.cairoStyle
  } else AppFonts.googleSansStyle
}

/**
 * The text styles above by the names the screens use.
 */
object Typography {
    /**
     * Each getter names the package-level value in full, because inside this object a bare
     * titleLarge would resolve to this property itself and recurse without end; getters return the
     * shared instances, so aliases such as titleStyle and dialogTitle give the same object.
     */
    val titleLarge get() = app.typography2.titleLarge
    val titleStyle get() = app.typography2.titleLarge
    val dialogTitle get() = app.typography2.titleLarge
    val labelHint get() = app.typography2.labelHint
    val labelStyle get() = app.typography2.labelHint
    val captionSmall get() = app.typography2.captionSmall
    /**
     * Alias names need not match the value they read: badge returns captionBold, and listLabel
     * below returns menuLabel.
     */
    val badge get() = app.typography2.captionBold
    val headlineMedium get() = app.typography2.headlineMedium
    val buttonText get() = app.typography2.buttonText
    val buttonStyle get() = app.typography2.buttonText
    val subtitleMedium get() = app.typography2.subtitleMedium
    val chipLabel get() = app.typography2.chipLabel
    val tooltipText get() = app.typography2.tooltipText
    val dialogBody get() = app.typography2.dialogBody
    val linkText get() = app.typography2.linkText
    val bodyRegular get() = app.typography2.bodyRegular
    val bodyStyle get() = app.typography2.bodyRegular
    val paragraph_regular get() = app.typography2.bodyRegular
    val feeStyle get() = app.typography2.bodyRegular
    val bodyStrong get() = app.typography2.bodyStrong
    val listTitle get() = app.typography2.listItem
    val listLabel get() = app.typography2.menuLabel
    val inputHint get() = app.typography2.inputHint
    val menuItem get() = app.typography2.menuItem
    val footnote get() = app.typography2.footnote
    val heading get() = app.typography2.heading
    val headerStyle get() = app.typography2.heading
    val heading3_semibold get() = app.typography2.heading
    val disabledText get() = app.typography2.disabledText
    val disabledLabel get() = app.typography2.disabledLabel
    val stampCaption get() = app.typography2.stampCaption

    /**
     * The property inputHint already occupies the JVM getter name getInputHint, so without this
     * rename the two declarations would clash; Java callers see inputHintStyle(), and
     * subtitleMediumStyle() below is renamed for the same reason.
     */
    @JvmName("inputHintStyle")
    fun getInputHint(): TextStyle = inputHint

    @JvmName("subtitleMediumStyle")
    fun getSubtitleMedium(): TextStyle = subtitleMedium

    /**
     * Unlike the stored styles, this and resolveFontWeight() call fontStyle() on every use, so
     * they reflect the language at the time of the call; both return the same FontFamily.
     */
    fun fontFamily(): FontFamily = fontStyle()

    fun resolveFontWeight(): FontFamily = fontStyle()

    /** The in-store screens write `Typography().fonts.regular`. */
    operator fun invoke(): Typography = this
    /**
     * invoke returns this same singleton, so an expression like Typography() yields the object
     * rather than a new instance, and fonts then hands back TypographyFonts.
     */
    val fonts get() = TypographyFonts
}
