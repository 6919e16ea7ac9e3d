package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.typography.SpanStyleBuilder

/** Text drawn in one span style from end to end. */
object StyledText {
    fun styledText(text: String, style: SpanStyleBuilder): AnnotatedString =
        buildAnnotatedString { withStyle(style.build()) { append(text) } }
}
