/*
 * Defines the app's Compose colour constants as top-level values named after their ARGB hex, then
 * exposes them by role through the AppColors object. Role properties are custom getters: some
 * return a constant above, others build a literal Color on every read. The getColorN functions
 * return a constant or another role property. Several top-level names hold the same value under a
 * Variant or Alt suffix, and since Color is a value class these compare equal. Only primaryPalette
 * and accentPalette are stored, created once when AppColors is first used.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Each literal is ARGB: the top byte is alpha, so an 0xFF prefix is fully opaque and the remaining
 * bytes are red, green and blue.
 */
val gray4F4F4F = Color(0xFF4F4F4F)
val gray6C6C6C = Color(0xFF6C6C6C)
val gray717171 = Color(0xFF717171)
val grayCFCFCF = Color(0xFFCFCFCF)
val grayEAEAEA = Color(0xFFEAEAEA)
val grayDFDFDF = Color(0xFFDFDFDF)
val gray747474 = Color(0xFF747474)
val gray141414 = Color(0xFF141414)
val gray505050 = Color(0xFF505050)
val grayDCDCDC = Color(0xFFDCDCDC)
val grayE6E6E6 = Color(0xFFE6E6E6)
val black = Color(0xFF000000)
val gray252525 = Color(0xFF252525)
val gray4D4D4D = Color(0xFF4D4D4D)
val gray030303 = Color(0xFF030303)
val blue0E5AA7 = Color(0xFF0E5AA7)
/**
 * Holds the same value as blue0E5AA7 and compares equal to it, yet it is declared separately, so
 * editing one leaves the other unchanged.
 */
val blue0E5AA7Variant = Color(0xFF0E5AA7)
/**
 * Alpha 0x4D is 77 of 255, about 30% opacity over the same blue.
 */
val blue0E5AA7Alpha4D = Color(0x4D0E5AA7)
val blue004280 = Color(0xFF004280)
/**
 * Alpha 0x0D is 13 of 255, about 5% opacity.
 */
val blue0E5AA7Alpha0D = Color(0x0D0E5AA7)
val gray979797 = Color(0xFF979797)
val gray666666 = Color(0xFF666666)
val maroon891737 = Color(0xFF891737)
val grayF5F5F5 = Color(0xFFF5F5F5)
val grayF9F9F9 = Color(0xFFF9F9F9)
val grayF3F3F3 = Color(0xFFF3F3F3)
val blueECF4FD = Color(0xFFECF4FD)
val blueD7E2EE = Color(0xFFD7E2EE)
val whiteFAFBFD = Color(0xFFFAFBFD)
val creamFFFBF5 = Color(0xFFFFFBF5)
val grayEBEBEB = Color(0xFFEBEBEB)
val grayFAFAFA = Color(0xFFFAFAFA)
val redEE2527 = Color(0xFFEE2527)
val red9A1819 = Color(0xFF9A1819)
val redDD2326 = Color(0xFFDD2326)
val pinkFDF4F4 = Color(0xFFFDF4F4)
val redF34041 = Color(0xFFF34041)
val orangeE3870F = Color(0xFFE3870F)
val redCE3637 = Color(0xFFCE3637)
val teal009688 = Color(0xFF009688)
val green267949 = Color(0xFF267949)
val teal26A599 = Color(0xFF26A599)
val orangeE38611 = Color(0xFFE38611)
val blue157296 = Color(0xFF157296)
val blueF4FBFE = Color(0xFFF4FBFE)
val blueDFE8F2 = Color(0xFFDFE8F2)
val grayF2F5F8 = Color(0xFFF2F5F8)
val greenE9F6F1 = Color(0xFFE9F6F1)
val blueE6F1F4 = Color(0xFFE6F1F4)
val grayE9E9E9 = Color(0xFFE9E9E9)
/**
 * Like the other Variant and Alt names, this equals its unsuffixed colour but is an independent
 * constant.
 */
val grayF3F3F3Variant = Color(0xFFF3F3F3)
val gray666666Variant = Color(0xFF666666)
val blackVariant = Color(0xFF000000)
val blue0E5AA7Alt = Color(0xFF0E5AA7)
val gray2D2D2D = Color(0xFF2D2D2D)
val gray4D4D4DVariant = Color(0xFF4D4D4D)
val grayE5E5E5 = Color(0xFFE5E5E5)
val grayE6E6E6Variant = Color(0xFFE6E6E6)
val grayECECEC = Color(0xFFECECEC)
val blue0A437C = Color(0xFF0A437C)
val grayF4F4F4 = Color(0xFFF4F4F4)
/**
 * Black at alpha 0x80, 128 of 255, about 50% opacity.
 */
val blackAlpha80 = Color(0x80000000)
val orangeE79832 = Color(0xFFE79832)
val beigeF7E0C2 = Color(0xFFF7E0C2)
/**
 * Alpha 0xB3 is 179 of 255, about 70% opacity over blueECF4FD.
 */
val blueECF4FDAlphaB3 = Color(0xB3ECF4FD)
val blue1A4F9B = Color(0xFF1A4F9B)
val grayDCDCDCVariant = Color(0xFFDCDCDC)
val beigeFCEECF = Color(0xFFFCEECF)
val teal009688Variant = Color(0xFF009688)
val redDD2326Variant = Color(0xFFDD2326)
val red901719 = Color(0xFF901719)
val gray252525Variant = Color(0xFF252525)
val grayFAFAFAVariant = Color(0xFFFAFAFA)
val grayF5F5F5Variant = Color(0xFFF5F5F5)
val gray2C2C2C = Color(0xFF2C2C2C)
val gray505050Variant = Color(0xFF505050)
val black000408 = Color(0xFF000408)
val red = Color(0xFFFF0000)
val grayCACACA = Color(0xFFCACACA)
val grayA0A0A0 = Color(0xFFA0A0A0)
val grayEAEAEAVariant = Color(0xFFEAEAEA)
val white = Color(0xFFFFFFFF)
val grayC3C3C3 = Color(0xFFC3C3C3)
val blue6C8DAE = Color(0xFF6C8DAE)
val green3ABA71 = Color(0xFF3ABA71)
val green319E60 = Color(0xFF319E60)
val blueC2D5E8 = Color(0xFFC2D5E8)
val gray141414Variant = Color(0xFF141414)
val grayDCDCDCAlt = Color(0xFFDCDCDC)
val grayF4F4F4Variant = Color(0xFFF4F4F4)
val gray999999 = Color(0xFF999999)
val grayE5E5E5Variant = Color(0xFFE5E5E5)
val grayE9EAED = Color(0xFFE9EAED)
val green3ABA71Variant = Color(0xFF3ABA71)
val green319E60Variant = Color(0xFF319E60)
val grayF2F2F2 = Color(0xFFF2F2F2)
val grayDADADA = Color(0xFFDADADA)
val gray505050Alt = Color(0xFF505050)
/**
 * Alpha 0x76 is 118 of 255, about 46% opacity over redDD2326.
 */
val redDD2326Alpha76 = Color(0x76DD2326)
val grayFAFAFB = Color(0xFFFAFAFB)
val pinkF1ABAE = Color(0xFFF1ABAE)
val yellowFFE8B8 = Color(0xFFFFE8B8)
val orangeE3870FVariant = Color(0xFFE3870F)
val pinkFAC8C8 = Color(0xFFFAC8C8)
val blue749AC8 = Color(0xFF749AC8)
val blueE7EFF7 = Color(0xFFE7EFF7)
val blueE9EFF5 = Color(0xFFE9EFF5)
val blueF3F7FB = Color(0xFFF3F7FB)
val grayF7F8F9 = Color(0xFFF7F8F9)
/**
 * Here the top byte 0x0E is the alpha, about 5% opacity, and 5AA70D is the colour; in
 * blue0E5AA7Alpha0D the order is the other way round, with 0D as alpha and 0E5AA7 as the colour.
 */
val green5AA70DAlpha0E = Color(0x0E5AA70D)
val blueF0F3F7 = Color(0xFFF0F3F7)

/**
 * The theme's colours by role; colorN is the N-th colour above, counting from 0.
 */
object AppColors {

    /** A brand colour with its light shade for backgrounds. */
    class Palette(val base: Color, val backgroundShade: Color)

    // Stored fields, unlike the getters below, but built from constant vals, so both palettes keep
    // the same colours for as long as the process runs.
    val primaryPalette = Palette(blue0E5AA7, blueECF4FD)
    val accentPalette = Palette(redEE2527, pinkFDF4F4)

    // Builds a new Color on each read; it equals blue0E5AA7 but does not refer to it, so editing
    // that constant leaves this value as it is, and the same holds for loaderColor,
    // primaryButtonColor and getButtonColor.
    val CarrefourBlue: Color get() = Color(0xFF0E5AA7)
    // Same literal as errorBackground, statusErrorBackground and statusErrorText, each written out
    // separately.
    val ColorError: Color get() = Color(0xFFE02020)
    val activeHint: Color get() = Color(0xFF9E9E9E)
    // borderColor, dividerColor and unfocusedBorder share this literal.
    val borderColor: Color get() = Color(0xFFE0E0E0)
    // A function rather than a property, so callers write buttonBackground(); it returns opaque
    // white, equal to the top-level white.
    fun buttonBackground(): Color = Color(0xFFFFFFFF)
    val cardBackgroundColor: Color get() = Color(0xFFFFFFFF)
    // The colorN getters return a named constant, so an edit to that constant reaches every caller
    // of the getter.
    val color1: Color get() = gray6C6C6C
    val color11: Color get() = black
    val color12: Color get() = gray252525
    val color15: Color get() = blue0E5AA7
    // color15, color16 and color53 all compare equal, because blue0E5AA7, its Variant and its Alt
    // hold the same value.
    val color16: Color get() = blue0E5AA7Variant
    val color18: Color get() = blue004280
    val color19: Color get() = blue0E5AA7Alpha0D
    val color21: Color get() = gray666666
    val color28: Color get() = whiteFAFBFD
    val color29: Color get() = creamFFFBF5
    val color30: Color get() = grayEBEBEB
    val color31: Color get() = grayFAFAFA
    val color32: Color get() = redEE2527
    val color34: Color get() = redDD2326
    val color35: Color get() = pinkFDF4F4
    val color36: Color get() = redF34041
    val color39: Color get() = teal009688
    val color4: Color get() = grayEAEAEA
    val color43: Color get() = blue157296
    val color47: Color get() = greenE9F6F1
    val color48: Color get() = blueE6F1F4
    val color49: Color get() = grayE9E9E9
    val color5: Color get() = grayDFDFDF
    val color50: Color get() = grayF3F3F3Variant
    val color52: Color get() = blackVariant
    val color53: Color get() = blue0E5AA7Alt
    val color54: Color get() = gray2D2D2D
    val color55: Color get() = gray4D4D4DVariant
    val color59: Color get() = blue0A437C
    val color60: Color get() = grayF4F4F4
    val color65: Color get() = blue1A4F9B
    val color67: Color get() = beigeFCEECF
    val color69: Color get() = redDD2326Variant
    val color7: Color get() = gray141414
    val color70: Color get() = red901719
    val color73: Color get() = grayF5F5F5Variant
    val color8: Color get() = gray505050
    val color80: Color get() = grayEAEAEAVariant
    val color86: Color get() = green267949
    val color82: Color get() = grayC3C3C3
    val color9: Color get() = grayDCDCDC
    val color94: Color get() = green319E60Variant
    val color98: Color get() = redDD2326Alpha76
    // This and defaultText, emptyStateTextColor, prepTimeTextColor, priceTextColor,
    // primaryTextColor, showColor, textPrimary and valueTextColor all equal gray252525, each
    // through its own literal.
    val cuisineTextColor: Color get() = Color(0xFF252525)
    val defaultText: Color get() = Color(0xFF252525)
    val descriptionBackground: Color get() = Color(0xFFF5F5F5)
    // disabledCardBackgroundColor, disabledTextColor and outlineColor share this literal.
    val disabledCardBackgroundColor: Color get() = Color(0xFFBDBDBD)
    val disabledTextColor: Color get() = Color(0xFFBDBDBD)
    val dividerColor: Color get() = Color(0xFFE0E0E0)
    val emptyStateTextColor: Color get() = Color(0xFF252525)
    val errorBackground: Color get() = Color(0xFFE02020)
    // @JvmName gives Java callers an xOf name for each getX function. For color16, color30,
    // color52, color54, color59, color80, color82 and dividerColor a property already owns the JVM
    // getter getX(), so without the rename the two declarations would clash.
    @JvmName("buttonColorOf")
    fun getButtonColor(): Color = Color(0xFF0E5AA7)
    @JvmName("color10Of")
    fun getColor10(): Color = grayE6E6E6
    @JvmName("color16Of")
    fun getColor16(): Color = color16
    @JvmName("color20Of")
    fun getColor20(): Color = gray979797
    @JvmName("color30Of")
    fun getColor30(): Color = color30
    @JvmName("color46Of")
    fun getColor46(): Color = grayF2F5F8
    @JvmName("color52Of")
    fun getColor52(): Color = color52
    @JvmName("color54Of")
    fun getColor54(): Color = color54
    @JvmName("color58Of")
    fun getColor58(): Color = grayECECEC
    @JvmName("color59Of")
    fun getColor59(): Color = color59
    @JvmName("color75Of")
    fun getColor75(): Color = gray505050Variant
    @JvmName("color76Of")
    fun getColor76(): Color = black000408
    @JvmName("color80Of")
    fun getColor80(): Color = color80
    @JvmName("color82Of")
    fun getColor82(): Color = color82
    @JvmName("dividerColorOf")
    fun getDividerColor(): Color = dividerColor
    val gray7BC: Color get() = Color(0xFF7B7B7C)
    val loaderColor: Color get() = Color(0xFF0E5AA7)
    // Same literal as statusNeutralText.
    val neutralDarkGray: Color get() = Color(0xFF737373)
    val outlineColor: Color get() = Color(0xFFBDBDBD)
    val prepTimeTextColor: Color get() = Color(0xFF252525)
    val priceTextColor: Color get() = Color(0xFF252525)
    val primaryButtonColor: Color get() = Color(0xFF0E5AA7)
    val primaryTextColor: Color get() = Color(0xFF252525)
    val showColor: Color get() = Color(0xFF252525)
    val statusErrorBackground: Color get() = Color(0xFFE02020)
    val statusErrorText: Color get() = Color(0xFFE02020)
    val statusNeutralBackground: Color get() = Color(0xFFFFFFFF)
    val statusNeutralText: Color get() = Color(0xFF737373)
    val statusSuccess: Color get() = Color(0xFF1A8E4A)
    val textPrimary: Color get() = Color(0xFF252525)
    val unfocusedBorder: Color get() = Color(0xFFE0E0E0)
    val valueTextColor: Color get() = Color(0xFF252525)
    // Called as AppColors.white(); inside the object a bare white still resolves to the top-level
    // val.
    fun white(): Color = Color(0xFFFFFFFF)
}
