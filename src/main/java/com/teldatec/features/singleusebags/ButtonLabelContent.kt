/*
 * Renders a button label as one Text that fills the row's width and is centred, using bodyRegular
 * typography recoloured with the given colour.
 */
package com.teldatec.features.singleusebags

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.typography2.bodyRegular

private class ButtonLabelContent(
    private val color: Color,
    private val label: String,
) {
    @Composable
    operator fun RowScope.invoke() {
        val modifier = Modifier.fillMaxWidth()
        // merge keeps all of bodyRegular's other settings, and the specified colour of the second
        // style overrides its colour.
        val style = bodyRegular.merge(TextStyle(color = color))
        val textAlign = TextAlign.Center
        Text(
            text = label,
            modifier = modifier,
            textAlign = textAlign,
            style = style,
        )
    }
}
