/*
 * Supplies the label for the location confirm button as one lambda held in an object, so the same
 * composable value is handed to the button each time the bar is built. The label is bold, uses the
 * medium font family and takes its colour from LocalContentColor, which the button sets.
 */
package address.ui.stateless

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import com.jalladex.carrefouruae.address.R

object LocationBottomBarSingletons {
    /**
     * Runs in the Button's RowScope; the label takes the Button's content colour, enabled or
     * disabled.
     */
    val bottomBarContent: @Composable RowScope.() -> Unit = {
        Text(
            text = composeStringResource(R.string.label_deliver_to_this_location),
            style = TextStyleBuilderImpl()
                .withFontDetail(
                    FontFamilyBuilder().medium().build()
                )
                .withColor(Color2(LocalContentColor.current))
                .withFontWeight(FontWeight.Bold)
                .build()
        )
    }
}
