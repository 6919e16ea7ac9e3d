/*
 * Keeps one composable lambda in a public mutable property, so callers reuse a single instance of
 * the centered button label drawn in the button font and primary text color. Assigning a new
 * lambda changes what every later caller renders.
 */
package app.store.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import com.jalladex.carrefouruae.mobilefoodtogo.R

public object ComposableSingletons {
    // Label of the button that opens the menu of a store.
    public var lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = composeStringResource(R.string.ftg_show_menu_for_this_store),
            textAlign = TextAlign.Center,
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().styles().buttonText())
                .withColor(Color2.textPrimary)
                .build(),
        )
    }
}
