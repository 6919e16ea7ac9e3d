/*
 * Holds the label content for the two buttons of a currency confirmation prompt as composable
 * lambdas with a RowScope receiver, the shape of a row-based button content slot. Because they are
 * vals in an object, callers reuse the same lambda instances instead of building new ones wherever
 * the buttons are drawn.
 */
package checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilder
import com.cysanex.base.R

object CurrencyConfirmationSingletons {

    val cancelButtonContent: @Composable RowScope.() -> Unit =
        {
            Text(
                text = composeStringResource(id = R.string.cancel),
                style = TextStyleBuilder()
                    .withFontDetail(
                        FontFamilyBuilder()
                            .family()
                            .strong()
                    )
                    .withColor(
                        Color2
                            .secondary()
                    )
                    .build()
            )
        }

    /**
     * Uses the same bold style as the cancel label but is coloured with the surface colour instead
     * of the secondary one, so the two labels differ only in text and colour.
     */
    val continueButtonContent: @Composable RowScope.() -> Unit =
        {
            Text(
                text = composeStringResource(R.string.continue_text),
                style = TextStyleBuilder()
                    .withFontDetail(
                        FontFamilyBuilder()
                            .family()
                            .strong()
                    )
                    .withColor(
                        Color2
                            .surface()
                    )
                    .build()
            )
        }
}
