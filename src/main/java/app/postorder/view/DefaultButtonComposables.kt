/*
 * Renders the label for a default button as a RowScope extension, so it can only be placed inside
 * a Row-like scope such as a button's content slot.
 */
package app.postorder.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder
import app.color.Color2
import com.teldatec.features.cart.R
import androidx.compose.material.Text

object DefaultButtonComposables {
    @Composable
    fun RowScope.DefaultButton() {
        // Styled with the button-label font in the default button text colour; the "got_it_cta"
        // tag lets UI tests find it.
        Text(
            text = composeStringResource(id = R.string.got_it_label),
            modifier = Modifier.testTag("got_it_cta"),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().buttonLabel())
                .withColor(Color2.buttonTextDefault()).build()
        )

    }
}
