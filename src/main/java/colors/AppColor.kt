/*
 * Holds the app's Compose colour tokens in one object, each a Color2 around a fixed ARGB value.
 * Many tokens are aliases that share another token's instance; textPrimary, TextPrimary,
 * primaryText, textColor and defaultColor are one object. Changing a base value therefore changes
 * all its aliases. A few tokens are also offered as functions.
 */
package colors

import androidx.compose.ui.graphics.Color
import app.color.Color2

/**
 * The design system's colour tokens by role (the colours of res/values), each a [Color2].
 * ColorToken and ColorPalette are the same set under their other names.
 */
object AppColor {
    val primary = Color2(Color(0xFF0E5AA7))
    /**
     * Function form of primary, returning the same instance as the property.
     */
    fun primary(): Color2 = primary
    val primaryLight = Color2(Color(0xFFECF4FD))
    val onPrimary = Color2(Color(0xFFFFFFFF))
    /**
     * Aliases like this share the instance of the token they name, which is declared above them.
     */
    val textOnPrimary = onPrimary
    val accent = Color2(Color(0xFF0E5AA7))
    val white = Color2(Color(0xFFFFFFFF))
    /**
     * JvmName renames this getter to getWhiteToken; otherwise it would be getWhite, the same JVM
     * name as white's getter.
     */
    @get:JvmName("getWhiteToken")
    val White = white
    val snow = Color2(Color(0xFFFAFAFA))
    val background = Color2(Color(0xFFFFFFFF))
    val screenBackground = Color2(Color(0xFFF2F2F2))
    val surface = Color2(Color(0xFFFFFFFF))
    val cardBackground = Color2(Color(0xFFFFFFFF))
    val disabledBackground = Color2(Color(0xFFEAEAEA))
    val selectedBackground = Color2(Color(0xFFECF4FD))
    val selectedBorder = Color2(Color(0xFF0E5AA7))
    val border = Color2(Color(0xFFDCDCDC))
    val dashedBorder = Color2(Color(0xFFDCDCDC))
    val FocusedBorder = Color2(Color(0xFF0E5AA7))
    val UnfocusedBorder = Color2(Color(0xFFDCDCDC))
    val neutral = Color2(Color(0xFF757575))
    val indicator = Color2(Color(0xFFFFFFFF))
    val textPrimary = Color2(Color(0xFF141414))
    /**
     * Function form of textPrimary; its JVM name textPrimary() differs from the property getter
     * getTextPrimary, so both can exist.
     */
    fun textPrimary(): Color2 = textPrimary
    /**
     * Same reason as White: TextPrimary's getter would otherwise clash with getTextPrimary.
     */
    @get:JvmName("getTextPrimaryToken")
    val TextPrimary = textPrimary
    val primaryText = textPrimary
    val textColor = textPrimary
    val defaultColor = textPrimary
    val textSecondary = Color2(Color(0xFF757575))
    val addressBarButton = Color2(Color(0xFF0E5AA7))
    val badgeBackground = Color2(Color(0xFFDD2326))
    val campaignBackground = Color2(Color(0xFFFDF4F4))
    val campaignText = Color2(Color(0xFFDD2326))
    val promotion = Color2(Color(0xFFDD2326))
    val discount = Color2(Color(0xFFDD2326))
    val loyaltyPrice = Color2(Color(0xFF891737))
    val amendable = Color2(Color(0xFFE3870F))
    val orange = Color2(Color(0xFFE3870F))
    val highlight = Color2(Color(0xFFFFE8B8))
    val appliedBackground = Color2(Color(0xFFE9F6F1))
    val success = Color2(Color(0xFF267949))
    val infoBackground = Color2(Color(0xFFECF4FD))
    val infoText = Color2(Color(0xFF0E5AA7))
    val expiryBackground = Color2(Color(0xFFFDF4F4))
    val expiryText = Color2(Color(0xFFDD2326))
    val deleteBackground = Color2(Color(0xFFDD2326))
    val Error = Color2(Color(0xFFDD2326))
    val errorBackground = Color2(Color(0xFFFDF4F4))
    val errorBorder = Color2(Color(0xFFDD2326))
    /**
     * These two functions build a new Color2 on each call, unlike the vals, which are created
     * once.
     */
    fun warningBackground(): Color2 = Color2(Color(0xFFFFFBF5))
    fun warningIcon(): Color2 = Color2(Color(0xFFE3870F))
    val warning = Color2(Color(0xFFE3870F))
    /**
     * outline, buttonBackground and buttonText follow border, primary and onPrimary because they
     * share those instances.
     */
    val outline = border
    val buttonBackground = primary
    val buttonText = onPrimary
}
