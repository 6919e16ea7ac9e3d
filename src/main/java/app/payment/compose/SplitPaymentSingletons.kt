/*
 * Holds two shared composable button bodies for a cancel and confirm pair. Both use the medium
 * font weight, and each label is localized through localizedStringResource.
 */
package app.payment.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.jalladex.carrefouruae.landeria.R
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.localizedStringResource
import app.typography.TextStyleBuilderImpl

object SplitPaymentSingletons {

    /**
     * The cancel label is tinted with the primary colour, to be drawn on an outlined button.
     */
    val outlineButtonContent : @Composable RowScope.() -> Unit = {

        Text(
            text = localizedStringResource(R.string.dialog_cancel_text),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().fonts().medium())
                .withColor(Color2.primary)
                .build()
        )
    }

    /**
     * The confirm label uses the on-primary colour, so it stays readable on a button filled with
     * the primary colour.
     */
    val defaultButtonContent : @Composable RowScope.() -> Unit = {
        Text(
            text = localizedStringResource(R.string.confirm),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().fonts().medium())
                .withColor(Color2.onPrimary)
                .build()
        )
    }

}
