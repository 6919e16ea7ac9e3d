/*
 * Holds two ready-made composable button labels for Row-scoped slots: one shows the cancel string
 * and the other shows the save string. Both use the button font from FontFamilyBuilder. Each
 * builds a new text style through TextStyleBuilderImpl every time it composes, so the styling is
 * never cached between compositions.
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
 * Address Form Bottom Bar Singletons
 */
object AddressFormBottomBarSingletons {


    /**
     * Cancel label, drawn in the accent color.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = composeStringResource(R.string.btn_title_cancel), style = TextStyleBuilderImpl().withFontDetail(
            FontFamilyBuilder().build().buttonFont()).withColor(Color2.accent()).build()
        )
    }


    /**
     * Save label; same font as the cancel label but in the on-accent color.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = composeStringResource(R.string.btn_title_save), style = TextStyleBuilderImpl().withFontDetail(
            FontFamilyBuilder().build().buttonFont()).withColor(Color2.onAccent()).build()
        )
    }
}
