/*
 * Wraps a Compose Color and exposes a fixed set of named colours as companion members and nested
 * holder classes. Each companion property with a custom getter builds a new Color2 on every read,
 * as do most companion functions. palette and colors are single instances created with the
 * companion. Many names carry the same literal independently, so changing one literal changes only
 * that name, and similar names have to be edited one by one.
 */
package app.color

import androidx.compose.ui.graphics.Color

/**
 * A colour of the design system: [value] is the Compose colour, the companion holds the named colours
 * the screens use.
 */
class Color2(val value: Color) {

    /**
     * The accessors color, getValue, main, toColor, toComposeColor and color() all hand back the
     * same wrapped value without converting it.
     */
    val color: Color get() = value

    /**
     * The JvmName is needed because the value property already compiles to a getValue getter on
     * the JVM, and the two would clash.
     */
    @JvmName("valueColor")
    fun getValue(): Color = value

    fun main(): Color = value

    fun toColor(): Color = value

    fun toComposeColor(): Color = value

    /**
     * Ignores the wrapped colour and always returns white.
     */
    fun white(): Color = Color.White

    /**
     * Returns a plain Color with only alpha replaced, while withAlpha below keeps the Color2
     * wrapper. Example: copy(0.5f) on an opaque colour gives the same RGB at half opacity.
     */
    fun copy(alpha: Float): Color = value.copy(alpha = alpha)

    fun color(): Color = value

    /**
     * Returns a new wrapper and leaves the receiver unchanged.
     */
    fun withAlpha(alpha: Float): Color2 = Color2(value.copy(alpha = alpha))

    /**
     * Same as withAlpha. In Compose, alpha runs from 0 to 1.
     */
    fun withOpacity(opacity: Float): Color2 = withAlpha(opacity)

    /** Colours of the shared surfaces (cards, dividers, categories, buttons). */
    class Palette {
        // These are fixed literals created once per Palette instance. The shared instance is the
        // companion's palette.
        val dividerColor = Color(0xFFE0E0E0)
        val buttonColor = Color(0xFF0E5AA7)
        // value here is a plain Color, unlike the companion's value, which is a Color2.
        val value = Color(0xFFF5F5F5)
        val defaultColor = Color(0xFF252525)
        val white = Color.White
        // white() and the white property return the same colour. cardBackground() also returns
        // white, and categoryBackground() matches value.
        fun white(): Color = white
        fun cardBackground(): Color = Color.White
        fun overlayBackground(): Color = Color(0x66000000)
        fun categoryBackground(): Color = Color(0xFFF5F5F5)
    }

    /**
     * Holds a single icon colour. The companion keeps one shared instance as colors, yet colors()
     * returns a new Color2 rather than that instance.
     */
    class IconColors {
        val iconColor = Color(0xFF252525)
    }

    /**
     * colorScheme() builds a new Scheme on each call. surfaceColors and infoBanner are two
     * separate instances made once, and all of them hold the same values.
     */
    class Scheme {
        val defaultValue = Color(0xFF252525)
        val background = Color(0xFFF5F5F5)
    }

    companion object {
        /**
         * Created once with the companion. palette, palette() and current() all return this same
         * object.
         */
        val palette = Palette()
        fun palette(): Palette = palette
        val colors = IconColors()
        fun colors(): Color2 = Color2(Color(0xFF252525))
        fun colorScheme(): Scheme = Scheme()
        val surfaceColors = Scheme()
        val infoBanner = Scheme()
        /**
         * A fresh white Color2 on each read. The JvmName on the getValue function below avoids a
         * clash with this property's JVM getter.
         */
        val value: Color2 get() = Color2(Color.White)
        @JvmName("valueColor2")
        fun getValue(): Color2 = value
        val neutral: Color2 get() = Color2(Color(0xFF737373))
        fun neutral(): Color2 = neutral
        fun current(): Palette = palette
        /**
         * Takes a packed ARGB Int, and Color(Int) reads its top byte as alpha. Example:
         * fromArgb(0x00FFFFFF) is fully transparent.
         */
        fun fromArgb(argb: Int): Color2 = Color2(Color(argb))
        /**
         * These JvmName renames keep the capitalised getters apart from the lower-case ones.
         * Without them, Black and black would both compile to getBlack, and White and white to
         * getWhite.
         */
        @get:JvmName("getActionTextConst")
        val ActionText: Color2 get() = Color2(Color(0xFF252525))
        @get:JvmName("getBlackConst")
        val Black: Color2 get() = Color2(Color(0xFF000000))
        @get:JvmName("getBorderConst")
        val Border: Color2 get() = Color2(Color(0xFFE0E0E0))
        @get:JvmName("getDefaultConst")
        val Default: Color2 get() = Color2(Color(0xFF252525))
        @get:JvmName("getDefaultValueConst")
        val DefaultValue: Color2 get() = Color2(Color(0xFF252525))
        @get:JvmName("getOnPrimaryConst")
        val OnPrimary: Color2 get() = Color2(Color(0xFFFFFFFF))
        @get:JvmName("getPrimaryConst")
        val Primary: Color2 get() = Color2(Color(0xFF0E5AA7))
        @get:JvmName("getPrimaryInvertConst")
        val PrimaryInvert: Color2 get() = Color2(Color(0xFFFFFFFF))
        @get:JvmName("getSecondaryConst")
        val Secondary: Color2 get() = Color2(Color(0xFF737373))
        @get:JvmName("getTRANSPARENTConst")
        val TRANSPARENT: Color2 get() = Color2(Color(0x00000000))
        @get:JvmName("getTextDefaultConst")
        val TextDefault: Color2 get() = Color2(Color(0xFF252525))
        @get:JvmName("getWhiteConst")
        val White: Color2 get() = Color2(Color(0xFFFFFFFF))
        /**
         * accent and accent() carry the same literal as primary, primaryColor and Primary. Each is
         * written out separately and must be edited on its own.
         */
        val accent: Color2 get() = Color2(Color(0xFF0E5AA7))
        val background: Color2 get() = Color2(Color(0xFFFFFFFF))
        val backgroundColor: Color2 get() = Color2(Color(0xFFFFFFFF))
        val black: Color2 get() = Color2(Color(0xFF000000))
        val carrefourButtonPrimary: Color2 get() = Color2(Color(0xFFFFFFFF))
        val contdesign_base_100: Color2 get() = Color2(Color(0xFF252525))
        val darkRed: Color2 get() = Color2(Color(0xFFB3001B))
        /**
         * default, Default, DefaultValue, default() and getDefault() all return equal colours, but
         * each read builds a new Color2.
         */
        val default: Color2 get() = Color2(Color(0xFF252525))
        val error: Color2 get() = Color2(Color(0xFFE02020))
        val errorBackground: Color2 get() = Color2(Color(0xFFFDF4F4))
        val greyscale900: Color2 get() = Color2(Color(0xFF252525))
        val h6: Color2 get() = Color2(Color(0xFF252525))
        val iconColor: Color2 get() = Color2(Color(0xFF252525))
        val iconTint: Color2 get() = Color2(Color(0xFF252525))
        val infoBackground: Color2 get() = Color2(Color(0xFFE7F0FA))
        val infoBorder: Color2 get() = Color2(Color(0xFFB9D3EE))
        val infoIcon: Color2 get() = Color2(Color(0xFF0E5AA7))
        val infoText: Color2 get() = Color2(Color(0xFF0E5AA7))
        val onPrimary: Color2 get() = Color2(Color(0xFFFFFFFF))
        val onPrimaryColor: Color2 get() = Color2(Color(0xFFFFFFFF))
        val onSurface: Color2 get() = Color2(Color(0xFF252525))
        val outline: Color2 get() = Color2(Color(0xFFBDBDBD))
        /**
         * Color2 is not a data class, so == on wrappers compares identity. Color2.primary ==
         * Color2.primary is false, so compare .value instead.
         */
        val primary: Color2 get() = Color2(Color(0xFF0E5AA7))
        val primaryColor: Color2 get() = Color2(Color(0xFF0E5AA7))
        val promoBackground: Color2 get() = Color2(Color(0xFFFFE8EA))
        val promoText: Color2 get() = Color2(Color(0xFFE02020))
        val red: Color2 get() = Color2(Color(0xFFE02020))
        val redText: Color2 get() = Color2(Color(0xFFE02020))
        val secondary: Color2 get() = Color2(Color(0xFF737373))
        val surface: Color2 get() = Color2(Color(0xFFFFFFFF))
        val systemBarColor: Color2 get() = Color2(Color(0xFFFFFFFF))
        val text: Color2 get() = Color2(Color(0xFF252525))
        val textBlack: Color2 get() = Color2(Color(0xFF000000))
        val textColor: Color2 get() = Color2(Color(0xFF252525))
        val textLink: Color2 get() = Color2(Color(0xFF0E5AA7))
        val textPrimary: Color2 get() = Color2(Color(0xFF252525))
        val textSecondary: Color2 get() = Color2(Color(0xFF737373))
        val textTitle: Color2 get() = Color2(Color(0xFF252525))
        val warningBackgroundColor: Color2 get() = Color2(Color(0xFFFFF4E0))
        val warningColor: Color2 get() = Color2(Color(0xFFFF9F00))
        val white: Color2 get() = Color2(Color(0xFFFFFFFF))
        /**
         * Functions that share a property's name delegate to that property, so both spellings stay
         * in step. Most of the other functions repeat a literal that must be edited on its own.
         */
        fun accent(): Color2 = accent
        fun accentColor(): Color2 = Color2(Color(0xFF0E5AA7))
        fun activeIcon(): Color2 = Color2(Color(0xFF252525))
        fun alert(): Color2 = Color2(Color(0xFFE02020))
        fun background(): Color2 = background
        fun badgeBackground(): Color2 = Color2(Color(0xFFE02020))
        fun border(): Color2 = Color2(Color(0xFFE0E0E0))
        fun borderColor(): Color2 = Color2(Color(0xFFE0E0E0))
        fun buttonTextColor(): Color2 = Color2(Color(0xFF0E5AA7))
        fun buttonTextDefault(): Color2 = Color2(Color(0xFF0E5AA7))
        fun buttonTextPrimary(): Color2 = Color2(Color(0xFF252525))
        fun default(): Color2 = default
        fun defaultBackgroundColor(): Color2 = Color2(Color(0xFFFFFFFF))
        fun defaultBorderColor(): Color2 = Color2(Color(0xFFE0E0E0))
        fun defaultColor(): Color2 = Color2(Color(0xFF252525))
        fun defaultContent(): Color2 = Color2(Color(0xFF252525))
        fun defaultTextColor(): Color2 = Color2(Color(0xFF252525))
        fun defaultTitleColor(): Color2 = Color2(Color(0xFF252525))
        fun disabledBackground(): Color2 = Color2(Color(0xFFBDBDBD))
        fun disabledContent(): Color2 = Color2(Color(0xFFBDBDBD))
        fun discountPriceColor(): Color2 = Color2(Color(0xFFE02020))
        fun divider(): Color2 = Color2(Color(0xFFE0E0E0))
        fun error(): Color2 = error
        fun errorBackground(): Color2 = errorBackground
        fun errorText(): Color2 = Color2(Color(0xFFE02020))
        /**
         * defaultOf keeps this function from clashing with the JVM getter of the default property,
         * which is also getDefault.
         */
        @JvmName("defaultOf")
        fun getDefault(): Color2 = Color2(Color(0xFF252525))
        fun groupBackground(): Color2 = Color2(Color(0xFFF5F5F5))
        fun highlightColor(): Color2 = Color2(Color(0xFFFFF4E0))
        fun inactiveIcon(): Color2 = Color2(Color(0xFF9E9E9E))
        fun labelColor(): Color2 = Color2(Color(0xFF252525))
        fun linkColor(): Color2 = Color2(Color(0xFF0E5AA7))
        fun loaderColor(): Color2 = Color2(Color(0xFF0E5AA7))
        fun messageText(): Color2 = Color2(Color(0xFF252525))
        fun myClubPrimary(): Color2 = Color2(Color(0xFF0E5AA7))
        fun nameLabel(): Color2 = Color2(Color(0xFF252525))
        fun onAccent(): Color2 = Color2(Color(0xFFFFFFFF))
        fun onPrimary(): Color2 = onPrimary
        fun onSecondary(): Color2 = Color2(Color(0xFFFFFFFF))
        fun onSurface(): Color2 = onSurface
        fun outline(): Color2 = outline
        fun outlineButtonText(): Color2 = Color2(Color(0xFF0E5AA7))
        fun placeholderText(): Color2 = Color2(Color(0xFF9E9E9E))
        fun pressed(): Color2 = Color2(Color(0xFF0A4785))
        fun priceColor(): Color2 = Color2(Color(0xFF252525))
        fun primary(): Color2 = primary
        fun primaryBackgroundColor(): Color2 = Color2(Color(0xFFE7F0FA))
        fun primaryColor(): Color2 = primaryColor
        fun primaryTextColor(): Color2 = Color2(Color(0xFF252525))
        fun progressIndicator(): Color2 = Color2(Color(0xFF0E5AA7))
        fun progressTrack(): Color2 = Color2(Color(0xFFE0E0E0))
        fun regular(): Color2 = Color2(Color(0xFF252525))
        fun ripple(): Color2 = Color2(Color(0x1F0E5AA7))
        fun savingsColor(): Color2 = Color2(Color(0xFF1A8E4A))
        fun screenBackground(): Color2 = Color2(Color(0xFFF5F5F5))
        fun secondary(): Color2 = secondary
        fun secondaryText(): Color2 = Color2(Color(0xFF737373))
        fun sellerNoteBackground(): Color2 = Color2(Color(0xFFF5F5F5))
        fun shareCardPrimary(): Color2 = Color2(Color(0xFFFFFFFF))
        fun sharePriceColor(): Color2 = Color2(Color(0xFF0E5AA7))
        fun sharePriceUser(): Color2 = Color2(Color(0xFF0E5AA7))
        fun soldByText(): Color2 = Color2(Color(0xFF737373))
        fun strikethroughColor(): Color2 = Color2(Color(0xFF737373))
        fun surface(): Color2 = surface
        fun surfaceColor(): Color2 = Color2(Color(0xFFFFFFFF))
        fun tabBackground(): Color2 = Color2(Color(0xFFFFFFFF))
        fun tabContrast(): Color2 = Color2(Color(0xFFF5F5F5))
        fun tabText(): Color2 = Color2(Color(0xFF252525))
        fun tertiary(): Color2 = Color2(Color(0xFF9E9E9E))
        fun textButtonPrimary(): Color2 = Color2(Color(0xFFFFFFFF))
        fun textButtonSecondary(): Color2 = Color2(Color(0xFFFFFFFF))
        fun textColor(): Color2 = textColor
        fun textPrimary(): Color2 = textPrimary
        fun titleColor(): Color2 = Color2(Color(0xFF252525))
        fun unitDiscountColor(): Color2 = Color2(Color(0xFFE02020))
        /**
         * Color.Unspecified means no colour is set, so Compose components that receive it fall
         * back to their own defaults.
         */
        fun unspecified(): Color2 = Color2(Color.Unspecified)
        fun warningBackground(): Color2 = Color2(Color(0xFFFFF4E0))
        fun warningText(): Color2 = Color2(Color(0xFFFF9F00))
        val active: Color2 get() = Color2(Color(0xFF0E5AA7))
        val inactive: Color2 get() = Color2(Color(0xFFBDBDBD))
        val neutralLight: Color2 get() = Color2(Color(0xFFF5F5F5))
        val errorBorder: Color2 get() = Color2(Color(0xFFE02020))
        val textOnAccent: Color2 get() = Color2(Color(0xFFFFFFFF))
        val textOnImage: Color2 get() = Color2(Color(0xFFFFFFFF))
        fun closedStatus(): Color2 = Color2(Color(0xFFE02020))
        fun iconTint(): Color2 = iconTint
        fun toolbarBackground(): Color2 = Color2(Color(0xFFFFFFFF))
        fun tooltipText(): Color2 = Color2(Color(0xFFFFFFFF))
        fun noteBackground(): Color2 = Color2(Color(0xFFFFF4E0))
        fun noteText(): Color2 = Color2(Color(0xFF252525))
        fun bundleLabelBackground(): Color2 = Color2(Color(0xFFE7F0FA))
        fun bundleLabelText(): Color2 = Color2(Color(0xFF0E5AA7))
        fun bundleItemsBackground(): Color2 = Color2(Color(0xFFE0E0E0))
        fun itemIconBackground(): Color2 = Color2(Color(0xFFF5F5F5))
        fun quantityBadgeBackground(): Color2 = Color2(Color(0xFF252525))
        /**
         * The companion's white() returns the white property, a new Color2 per call. The instance
         * white() above returns a plain Color instead.
         */
        fun white(): Color2 = white
        fun withPureWhite(): Color2 = Color2(Color(0xFFFFFFFF))
    }
}
