/*
 * Shows resource or literal text, resolved as in MafText, in which one substring is styled and
 * reacts to taps. That character range gets both the span style and a string annotation tagged
 * with spanString; ClickableText hands the tapped offset to the handler, which queries annotations
 * with that tag at that offset and calls onClickAction only when one is found.
 */
package com.teldatec.identity.ui.lib

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

@Composable
fun MafTextAnnotation(
    modifier: Modifier = Modifier,
    textResourceId: Int? = null,
    formatArgs: Array<String> = emptyArray(),
    text: String = "",
    spanString: String,
    maxLines: Int = Integer.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    spanStyle: SpanStyle,
    onClickAction:() -> Unit,
)  {

    val staticResourceText = textResourceId?.let {
        if (formatArgs.isNotEmpty())
            composeFormattedStringResource(textResourceId, *formatArgs)
        else
            composeStringResource(textResourceId)
    }

    val staticText = staticResourceText ?: text

    // Styles and tags the first occurrence of spanString so clicks on it can be detected
    val annotatedTerms = AnnotatedString.Builder().apply {
        // indexOf finds the first match: for "Accept the terms" and span "terms" the range is
        // start 11, end 16, and any later occurrence stays plain.
        val spanWordIndexStart = staticText.indexOf(spanString)
        val spanWordIndexEnd = spanWordIndexStart + spanString.length

        append(staticText)

        addStyle(
            spanStyle,
            spanWordIndexStart,
            spanWordIndexEnd
        )
        // The annotation value stays empty because the click lookup matches on tag and position
        // only.
        addStringAnnotation(
            tag = spanString,
            annotation = "",
            start = spanWordIndexStart,
            end = spanWordIndexEnd
        )
    }.toAnnotatedString()

    ClickableText(
        modifier = modifier.fillMaxWidth(),
        text = annotatedTerms,
        style = style,
        maxLines = maxLines,
        onClick = { offset ->
            annotatedTerms
                .getStringAnnotations(
                    tag = spanString,
                    start = offset,
                    end = offset
                )
                .firstOrNull()?.let {
                    // Taps on the unstyled rest of the text return no annotation and are ignored.
                    onClickAction.invoke()
                }
        }
    )
}
