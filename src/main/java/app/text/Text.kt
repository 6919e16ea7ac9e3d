package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** The design system's text: a line of [text] in [style]. */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) {
    androidx.compose.material.Text(text = text, modifier = modifier, style = style)
}
