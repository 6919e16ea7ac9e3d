package app.payment.style

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SelectorContentImpl(
    private val selectorContentParams: SelectorContentParamsBuilder.SelectorContentParams
) {
    @Composable
    fun imageTopContent() {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            val image = selectorContentParams.image
            // A missing image also drops its spacer, so the title sits at the top of the column.
            if (image != null) {
                image.Content()
                Spacer(Modifier.padding(end = selectorContentParams.imageSpacing))
            }
            // Empty title or subtitle emits no Text at all, so no blank line is laid out; only the
            // title is capped by titleMaxLines.
            if (selectorContentParams.title.isNotEmpty()) {
                Text(
                    text = selectorContentParams.title,
                    maxLines = selectorContentParams.titleMaxLines,
                    style = selectorContentParams.titleStyle
                )
            }
            if (selectorContentParams.subtitle.isNotEmpty()) {
                Text(
                    text = selectorContentParams.subtitle,
                    style = selectorContentParams.subtitleStyle
                )
            }
        }
    }
}
