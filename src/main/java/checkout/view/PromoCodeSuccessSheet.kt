/*
 * Renders a promo-code success panel: a centered column with a bold title, an image, the message
 * and a full-width continue button that calls the caller's callback. The public promoSuccess
 * passes its arguments unchanged to the private drawing function. A feature toggle chooses between
 * a centered message with the highlight bolded in the primary color and plain message text.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.color.Color2
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.features.cart.R
import typography.AppTypography
import app.ui.AppColors
import app.typography.SpanStyleBuilder
import app.typography.TextStyleBuilder

/**
 * Each child adds its own top padding from the AppColors spacing tokens, with the larger step
 * before the button, while the column adds only outer padding.
 */
@Composable
private fun drawPromoSuccess (title: String, message: String, highlight: String,  onContinue: () -> Unit ){
    Column(modifier = Modifier
        .padding(AppColors.spacingMedium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = title,
            modifier = Modifier.padding(top = AppColors.spacingMedium),
            style = TextStyleBuilder().font(AppTypography().styles().bodyBold).build(),
            textAlign = TextAlign.Center
        )

        Image(
            painter = painterResource(id = R.drawable.promo_success),
            contentDescription = "",
            modifier = Modifier
                .padding(top = AppColors.spacingMedium)
        )

        // The toggle is checked on every recomposition. When it is on, the message is centered and
        // partly bolded.
        if(FeatureToggleHelperImp.isFeatureSupported("checkout.available_promotion.enabled")) {
            // Highlight the part of the message that matches the highlight text, if present
            val highlightStart = message.indexOf(highlight)
            // indexOf returns -1 when the highlight is absent. For example, message "Save 10 now"
            // with highlight "10" gives start 5 and end 7, while a missing highlight gives start
            // -1 and an end of its length minus one.
            val highlightEnd = highlight.length + highlightStart
            val annotatedText = buildAnnotatedString {
                append(message)
                // The start check skips styling when the highlight is not found. Only the first
                // occurrence is styled, and an empty highlight matches at 0, giving an empty
                // range.
                if (highlightStart >= 0 && highlightEnd >= 0) {
                    addStyle(
                        style = SpanStyleBuilder()
                            .font(AppTypography().styles().bodyBold)
                            .color(Color2.Primary)
                            .build(),
                        start = highlightStart,
                        end = highlightEnd
                    )
                }
            }
            Text(
                text = annotatedText,
                modifier = Modifier.padding(top = AppColors.spacingMedium),
                style = TextStyleBuilder().font(AppTypography().styles().body).color(Color2.Primary).build(),
                textAlign = TextAlign.Center
            )
        }else {
            // With the toggle off, the whole message uses the body style in the primary color,
            // with default alignment instead of centering.
            Text(
                text = message,
                modifier = Modifier.padding(top = AppColors.spacingMedium),
                style = TextStyleBuilder().font(AppTypography().styles().body).color(Color2.Primary).build()
            )
        }

        // The colors are resolved once, so the button's fill and its border stroke come from the
        // same color set.
        val buttonColors = ButtonColorImpl().primaryColor()

        // Continue Button
        Box(
            modifier = Modifier
                .padding(top = AppColors.spacingLarge),
            contentAlignment = Alignment.Center
        ) {
            // The button is always enabled; a click calls onContinue, and the label comes from a
            // lambda held in PromoCodeSuccessSingletons.
            MafButtonImpl().defaultButton(
                buttonSize = Modifier.fillMaxWidth(),
                buttonColor = buttonColors,
                enabled = true,
                borderStroke = buttonColors.stroke,
                buttonShape = ButtonCornersImpl.withMediumRadius(),
                buttonClickListener = { onContinue() },
                contentPadding = PaddingValues(vertical = AppColors.spacingSmall),
                content = PromoCodeSuccessSingletons.continueButtonContent
            ) // End of defaultButton
        } // End of Box
    }
}

/**
 * This public entry point only passes the four arguments through to drawPromoSuccess.
 */
@Composable
fun promoSuccess(
    title: String,
    message: String,
    highlight: String,
    onContinue: () -> Unit,
) {
    drawPromoSuccess(
        title = title,
        message = message,
        highlight = highlight,
        onContinue = onContinue
    )
}
