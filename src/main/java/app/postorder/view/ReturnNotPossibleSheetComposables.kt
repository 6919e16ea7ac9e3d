/*
 * Renders the got-it label for the return-not-possible sheet as a RowScope extension, so callers
 * place it inside a Row or button content.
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
import com.teldatec.features.postorder.R
import androidx.compose.material.Text

object ReturnNotPossibleSheetComposables {
    @Composable
    fun RowScope.ReturnNotPossibleSheet() {
        // Uses the same button-label font as the default button but the primary button text
        // colour, and is tagged "got_it_text" for tests.
        Text(
            text = composeStringResource(id = R.string.coach_mark_got_it),
            modifier = Modifier.testTag("got_it_text"),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().buttonLabel())
                .withColor(Color2.buttonTextPrimary()).build()
        )

    }
}
