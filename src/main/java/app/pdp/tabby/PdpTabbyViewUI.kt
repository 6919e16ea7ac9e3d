/*
 * Renders a bordered, clickable installment row with description text beside a fixed-size logo.
 * The text has chosen substrings in bold, followed by an underlined localized learn-more phrase.
 * InitializeTabbyView supplies the round-edged drawable and passes everything to InstallmentRow.
 * InstallmentRow lays out the row and asks GetSpanIconText for the text, which in turn asks
 * buildBoldSpans for its bold ranges. Tapping anywhere in the row calls onClick.
 */
package app.pdp.tabby

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material.Text
import app.theme2.AppColors
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.R as BaseR
import app.impression.localizedStringResource
import typography.AppTypography as AppDynamicStyle

@Composable
fun InitializeTabbyView(text: String, boldList: List<String>, onClick: () -> Unit) {
    val imgId = R.drawable.ic_tabby_round_edges
    InstallmentRow(text, boldList, imgId, onClick)
}

@Composable
private fun GetSpanIconText(text: String, boldList: List<String>, modifier: Modifier) {
    // The ranges index into text alone, and text is appended first at offset 0, so they stay valid
    // in the combined string.
    val boldSpans = buildBoldSpans(text, boldList)
    val annotatedString = buildAnnotatedString {
        append(AnnotatedString(text, boldSpans))
        append(AnnotatedString(" "))
        append(
            AnnotatedString(
                localizedStringResource(BaseR.string.learn_more),
                SpanStyle(textDecoration = TextDecoration.Underline)
            )
        )
    }

    Text(
        text = annotatedString,
        modifier = modifier,
        color = AppColors.color54,
        textAlign = TextAlign.Start,
        lineHeight = 18.sp,
        style = AppDynamicStyle.getDialogBody()
    )
}

@Composable
fun InstallmentRow(text: String, boldList: List<String>, imgId: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .border(
                BorderStroke(1.dp, colorResource(id = R.color.color_331A4F9B)),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // Weight 1 gives the text all the width the logo leaves, so long text wraps instead of
        // pushing the image out.
        GetSpanIconText(text, boldList, Modifier.weight(1f))
        val painter = painterResource(imgId)
        // Keep the logo's own proportions inside its 71x40 dp box
        val aspectRatio = painter.intrinsicSize.width / painter.intrinsicSize.height
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .size(71.dp, 40.dp)
                .aspectRatio(aspectRatio)
                .padding(start = 12.dp)
        )
    }
}

/**
 * Each entry bolds only its first occurrence. For "Pay in 4" with boldList ["4"], the span runs
 * from 7 to 8, end exclusive.
 */
private fun buildBoldSpans(productDescription: String, boldList: List<String>): List<AnnotatedString.Range<SpanStyle>> {
    val spans = mutableListOf<AnnotatedString.Range<SpanStyle>>()
    for (boldText in boldList) {
        // A missing substring yields -1 and is skipped, while an empty entry matches at 0 and adds
        // an empty span. Overlapping entries each add their own range.
        val startIndex = productDescription.indexOf(boldText)
        // This is computed before the found check, but it is only used when startIndex is at least
        // 0.
        val endIndex = startIndex + boldText.length
        if (startIndex >= 0) {
            spans.add(
                AnnotatedString.Range(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    startIndex,
                    endIndex
                )
            )
        }
    }
    return spans
}
