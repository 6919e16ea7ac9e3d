/*
 * Lays out one selector item as a centered column: an optional icon, then a label, then a
 * subheading, each drawn only when present. Every value comes from the ItemStyle passed to the
 * constructor, so one instance always draws one fixed style.
 */
package app.payment.style

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SelectorContentImpl(
    private val selectorContentParams: SelectorItemBuilder.ItemStyle
) {
    @Composable
    fun imageTopContent() {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            val image = selectorContentParams.icon
            if (image != null) {
                image.buildIcon()
                // The gap reuses fontSize as a dp count; for example, a fontSize of 14 gives 14.dp
                // of end padding.
                Spacer(Modifier.padding(end = selectorContentParams.fontSize.dp))
            }
            // An empty label or subheading is skipped rather than drawn as a blank Text. Only the
            // label is limited by maxLines.
            if (selectorContentParams.label.isNotEmpty()) {
                Text(
                    text = selectorContentParams.label,
                    maxLines = selectorContentParams.maxLines,
                    style = selectorContentParams.labelStyle
                )
            }
            if (selectorContentParams.subHeading.isNotEmpty()) {
                Text(
                    text = selectorContentParams.subHeading,
                    style = selectorContentParams.subHeadingStyle
                )
            }
        }
    }
}
