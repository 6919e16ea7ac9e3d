/*
 * Holds a login color palette in Compose snapshot state, so any composable that reads a color
 * recomposes when that color changes. The four colors have private setters, so after construction
 * only updateColorsFrom can change them, by copying values from another palette into this one.
 * copy builds a separate palette, with optional overrides, that starts from the current values.
 */
package com.teldatec.identity.ui.login.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.color.Color2 as Color

class LoginColors(
    primary: Color,
    background: Color,
    textPrimary: Color,
    error: Color,
    themeType: ThemeType,
) {
    var primary: Color by mutableStateOf(primary)
        private set
    var background: Color by mutableStateOf(background)
        private set
    var textPrimary: Color by mutableStateOf(textPrimary)
        private set
    var error: Color by mutableStateOf(error)
        private set
    var themeType: ThemeType by mutableStateOf(themeType)
        internal set

    fun copy(primary: Color = this.primary, background: Color = this.background,  textPrimary: Color = this.textPrimary, error: Color = this.error, themeType: ThemeType = this.themeType): LoginColors = LoginColors(primary, background, textPrimary, error, themeType)

    /**
     * themeType is left untouched here; only the four colors are copied.
     */
    fun updateColorsFrom(other: LoginColors) {
        primary = other.primary
        textPrimary = other.textPrimary
        background = other.background
        error = other.error
    }
}
