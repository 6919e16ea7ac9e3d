/*
 * Renders one composable text label: the localized continue title, centered, in a style assembled
 * from a default-built font family and a fixed color value.
 */
package com.teldatec.identity.ui.login.username

import androidx.compose.runtime.Composable
import app.color.Color2
import app.impression.localizedString
import app.typography.TextStyleBuilder
import app.font.FontFamilyBuilder
import com.teldatec.identity.R
import layout.ButtonScope
import text.TextAlignment
import material.Text

/** Label shown inside the continue button of the user name screen. */
internal object UserNameComposeUIKtLambda1 {
    @Composable
    fun invoke(defaultButton: ButtonScope) {
        // The style chains two builders: a font family built with no options is converted and
        // attached, then the companion color is applied before building.
        Text(
            text = localizedString(R.string.btn_title_continue),
            textAlign = TextAlignment.Companion.center(),
            style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().build().toFontFamily()).withColor(
                Color2.Companion.value
            ).build()
        )
    }
}
