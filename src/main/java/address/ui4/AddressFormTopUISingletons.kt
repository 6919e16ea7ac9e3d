/*
 * Holds a ready-made composable label for a Row-scoped slot that shows the change string in the
 * button font and accent color.
 */
package address.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.color.Color2
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import com.jalladex.carrefouruae.address.R
import app.impression.composeStringResource
import androidx.compose.material.Text

/**
 * Address Form TopUI Singletons
 */
object AddressFormTopUISingletons {
   /**
    * Kept as a val, so callers share one lambda instance while the style is rebuilt on each
    * composition.
    */
   internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = composeStringResource(R.string.btn_title_change), style = TextStyleBuilderImpl().withFontDetail(
            FontFamilyBuilder().build().buttonFont()).withColor(Color2.accent()).build()
        )
    }
}
