/*
 * Two composables draw a single line of text in the title typography. CheckoutDiscountTitleView
 * also reports where its text sits inside its parent to the given CheckoutPageViewPosition, so
 * other code can use that offset.
 */
package checkout.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import app.font.FontFamilyBuilder
import position.CheckoutPageViewPosition
import app.typography.TextStyleBuilderImpl

@Composable
internal fun CheckoutDiscountTitleView(text: String, checkoutPageViewPosition: CheckoutPageViewPosition) {
    Text(
        text = text,
        modifier = Modifier
            .onGloballyPositioned {
                // This runs after every layout pass, not just the first, so the holder receives a
                // new offset whenever the text moves within its parent.
                checkoutPageViewPosition.updatePosition(
                    it.positionInParent()
                )
            },
        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().family().title()).build()
    )
}

@Composable
internal fun CheckoutTitleView(text: String) {
    Text(
        text = text,
        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().family().title()).build()
    )
}
