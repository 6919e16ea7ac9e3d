/*
 * Keeps one shared composable row-content lambda for a button, drawing the localized try-again
 * label in the button label font with the colour from ThemeColors.Companion.value.
 */
package checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.cysanex.base.R
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import theme.ThemeColors
import app.font.FontFamilyBuilder

object TryAgainButtonSingletons {

    /**
     * As a stored lambda, the same instance is reused by every button, but its text style is
     * rebuilt on each composition.
     */
    val tryAgainButtonContent: (@Composable RowScope.() -> Unit) = {
        Text(
            text = composeStringResource(R.string.try_again_cta),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().create().buttonLabelFont())
                .withColor(ThemeColors.Companion.value)
                .build())
    }

}
