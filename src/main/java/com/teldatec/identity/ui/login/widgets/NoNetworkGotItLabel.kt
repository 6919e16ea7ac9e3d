/*
 * Renders the localized "got it" title as centered text inside a ButtonScope, styled with a
 * builder chain. The chain sets the normal typeface from a freshly built font family and a fixed
 * color before building the style.
 */
package com.teldatec.identity.ui.login.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import a4.TextAlignment
import com.teldatec.identity.R
import app.impression.composeStringResource
import j1.ButtonScope
import app.color.Color2
import app.typography.TextStyleBuilder
import app.font.FontFamilyBuilder

@Composable
fun ButtonScope.NoNetworkGotItLabel() {
    val gotIt = composeStringResource(R.string.btn_title_got_it)

    Text(
        text = gotIt,
        style = TextStyleBuilder()
            .withFontDetail(FontFamilyBuilder().build().getNormalTypeface())
            .withColor(color = Color2.contdesign_base_100)
            .build(),
        textAlign = TextAlignment.Center
    )
}
