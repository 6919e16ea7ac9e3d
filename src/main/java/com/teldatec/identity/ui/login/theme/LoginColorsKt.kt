/*
 * Builds a LoginColors from Color2 defaults, with each color overridable, always tagged
 * ShareCardTheme.
 */
package com.teldatec.identity.ui.login.theme

import app.color.Color2 as Color

fun getLoginColors(primary :Color = Color.primary(),background: Color = Color.background(),textPrimary: Color = Color.textPrimary(),error :Color = Color.error()) = LoginColors(primary = primary, background = background, textPrimary = textPrimary, error = error, ThemeType.ShareCardTheme)
