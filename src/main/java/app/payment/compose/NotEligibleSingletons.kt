/*
 * Holds one shared composable button body that renders the localized okay label in bold with the
 * on-primary colour.
 */
package app.payment.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.teldatec.features.payment.R
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.localizedStringResource
import app.typography.TextStyleBuilderImpl

object NotEligibleSingletons {

    /**
     * Kept as a value in an object, so every caller passes the same lambda instance instead of
     * building a new one at each use.
     */
    val notEligibleButtonContent : @Composable RowScope.() -> Unit = {

        Text(
            text =localizedStringResource(R.string.okay),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().fonts().bold())
                .withColor(Color2.onPrimary)
                .build(),
        )
    }



}
