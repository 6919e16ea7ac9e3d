/*
 * Holds a loyalty-card palette and a theme tag as Compose snapshot state, so composables that read
 * a property recompose when it changes. The two factory functions build the preset palettes. copy
 * makes a separate instance, while updateColorsFrom overwrites the colors of an existing one in
 * place.
 */
package com.teldatec.identity.ui.loyaltycard.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.color.Color2

class LoyaltyCardColors(
    primary: Color2,
    background: Color2,
    textPrimary: Color2,
    error: Color2,
    themeType: ThemeType
) {
    /**
     * Setters are private, so outside this class colors change only through updateColorsFrom,
     * which keeps one instance shared while its values move.
     */
    var primary by mutableStateOf(primary)
        private set

    var background by mutableStateOf(background)
        private set

    var textPrimary by mutableStateOf(textPrimary)
        private set

    var error by mutableStateOf(error)
        private set

    /**
     * Unlike the colors, this can be reassigned anywhere in the module.
     */
    var themeType by mutableStateOf(themeType)
        internal set

    fun copy(
        primary: Color2 = this.primary,
        background: Color2 = this.background,
        textPrimary: Color2 = this.textPrimary,
        error: Color2 = this.error,
        themeType: ThemeType = this.themeType
    ): LoyaltyCardColors = LoyaltyCardColors(primary, background, textPrimary, error, themeType)

    // Copies the colors only; the theme type is left unchanged.
    fun updateColorsFrom(other: LoyaltyCardColors) {
        primary = other.primary
        textPrimary = other.textPrimary
        background = other.background
        error = other.error
    }
}

/**
 * The two factories differ only in the default primary color and the theme tag; background, text
 * and error defaults are the same.
 */
fun myClubCardColors(
    primary: Color2 = Color2.myClubPrimary(),
    background: Color2 = Color2.background(),
    textPrimary: Color2 = Color2.textPrimary(),
    error: Color2 = Color2.error()
): LoyaltyCardColors =
    LoyaltyCardColors(primary, background, textPrimary, error, ThemeType.MyClubTheme)

fun shareCardColors(
    primary: Color2 = Color2.shareCardPrimary(),
    background: Color2 = Color2.background(),
    textPrimary: Color2 = Color2.textPrimary(),
    error: Color2 = Color2.error()
): LoyaltyCardColors =
    LoyaltyCardColors(primary, background, textPrimary, error, ThemeType.ShareCardTheme)
