/*
 * Provides one shared ButtonScope composable lambda showing the localized got-it label in the
 * medium font and the button text color.
 */
package checkout.view

import androidx.compose.runtime.Composable
import app.button.ButtonScope
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.text.Text
import app.typography.TextStyleBuilderImpl
import com.teldatec.features.payment.R

@Suppress("ComposableLambdaParameterNaming")
object SurchargeBottomSheetSingletons {
    /**
     * This uses the app's own Text rather than the Material Text, and it rebuilds the style chain
     * each time it runs.
     */
    val gotItButtonContent: @Composable ButtonScope.() -> Unit =
        {
            Text(
                text = composeStringResource(R.string.got_it_label),
                style =
                    TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().build().mediumFontDetail())
                        .withColor(Color2.buttonTextColor())
                        .build(),
            )
        }
}
