/*
 * Keeps one shared composable row-content lambda for a button, drawing the localized refresh label
 * in the button label font with the colour from ThemeColors.Companion.value.
 */
package checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.teldatec.features.cart.R
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import theme.ThemeColors
import app.font.FontFamilyBuilder

object RefreshButtonSingletons {

    /**
     * As a stored lambda, the same instance is reused by every button, but its text style is
     * rebuilt on each composition.
     */
    val refreshButtonContent: (@Composable RowScope.() -> Unit) = {
        Text(
            text = composeStringResource(R.string.refresh),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().create().buttonLabelFont())
                .withColor(ThemeColors.Companion.value)
                .build()
        )
    }

}
