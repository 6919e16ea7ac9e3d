/*
 * Draws a bordered row that offers an item through sharing: a sentence with the price set in bold,
 * then a primary button whose label and click action come from the caller. shareUserCta formats
 * the sentence from a string resource with the price inserted. It passes the sentence to
 * highlightText to bold the price, and forwards each button click to onJoinShareClick unchanged.
 */
package app.pdp.customview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.color.Color2
import app.impression.composeFormattedStringResource
import app.typography.SpanStyleBuilder
import textstyles.TextSizes
import app.typography.TextStyleBuilder
import dimens.Dimens
import typography.AppTypography
import com.jalladex.carrefouruae.feature.pdp.R

/**
 * price must match the text that the formatted resource inserts, because highlightText finds it by
 * a plain substring search.
 */
@Composable
fun shareUserCta(
    price: String,
    joinShareText: String,
    onJoinShareClick: () -> Unit
) {
    val priceHighlightedText =
        composeFormattedStringResource(R.string.get_this_item_through_share, price)
    // A 1 dp border at about a third of the border colour's opacity, with 4 dp rounded corners,
    // frames the whole row; the start padding is 2 dp wider than the end padding.
    Row(
        modifier = Modifier
            .border(
                BorderStroke(1.dp, Color2.Border.withAlpha(0.33f).color), shape = RoundedCornerShape(4.dp)
            )
            .padding(start = 12.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the sentence all the width left after the spacer and the button, so a
        // long sentence wraps instead of squeezing the button.
        Text(
            text = highlightText(price, priceHighlightedText),
            modifier = Modifier
                .weight(1f),
            lineHeight = TextSizes.regular.lineHeight,
            style = TextStyleBuilder()
                .font(AppTypography().styles().body)
                .color(Color2.Default)
                .build()
        )
        Spacer(modifier = Modifier.width(Dimens.itemSpacing))

        // The primary button colours, border and shape of the design system's buttons.
        val buttonColors = ButtonColorImpl().primaryColor()
        // The button is fixed at 32 dp tall with 16 dp side padding and is always enabled; its
        // click lambda only delegates to onJoinShareClick.
        MafButtonImpl().defaultButton(
            buttonSize = Modifier.height(32.dp),
            buttonColor = buttonColors,
            enabled = true,
            borderStroke = buttonColors.stroke,
            buttonShape = ButtonCornersImpl.withMediumRadius(),
            buttonClickListener = {
                onJoinShareClick()
            },
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            Text(
                text = joinShareText,
                modifier = Modifier.padding(PaddingValues(horizontal = 0.dp, vertical = 0.dp)),
                style = TextStyleBuilder()
                    .font(AppTypography().styles().bodyBold)
                    .color(Color2.OnPrimary)
                    .build()
            )
        }

    }
}

/**
 * Returns text with the first occurrence of contentText set in the bold body style; the rest
 * carries no span style. For example, with text "Get this for AED 10 via Share" and contentText
 * "AED 10", start is 13 and end is 13 + 6 = 19, so characters 13 to 18 are bold, since the range
 * end is exclusive.
 */
@Composable
private fun highlightText(contentText: String, text: String): AnnotatedString {
    val start = text.indexOf(contentText)
    val end = start + contentText.length
    return buildAnnotatedString {
        // The span list is remembered with start and end as keys, so it is rebuilt whenever the
        // highlighted range changes.
        append(AnnotatedString(text, spanStyles = remember<List<AnnotatedString.Range<SpanStyle>>>(
            start, end,
            calculation = {
                listOf(

                    AnnotatedString.Range(
                        SpanStyleBuilder()
                            .font(AppTypography().styles().bodyBold)
                            .color(Color2.Default)
                            .build(), start, end
                    )
                )
            })))
    }

}
