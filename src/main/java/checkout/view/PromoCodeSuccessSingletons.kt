/*
 * Provides one shared composable lambda that renders the localized continue label, styled with the
 * regular font and the button text color, for use as button content.
 */
package checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import androidx.compose.material.Text
import app.typography.TextStyleBuilderImpl
import com.jalladex.carrefouruae.R

@Suppress("ComposableLambdaParameterNaming")
object PromoCodeSuccessSingletons {
    /**
     * As a RowScope extension, it can only be passed where a RowScope receiver is supplied; its
     * text style is rebuilt each time it runs.
     */
    val continueButtonContent: @Composable RowScope.() -> Unit =
        {
            Text(
                text = composeStringResource(R.string.continue_text),
                style =
                    TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().build().regularFontDetail())
                        .withColor(Color2.buttonTextColor())
                        .build(),
            )
        }
}
