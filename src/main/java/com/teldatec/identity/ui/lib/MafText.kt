/*
 * Draws one full-width Compose Text whose string comes from a string resource when an id is given,
 * otherwise from the literal text argument. Typography is either the caller's style or a TextStyle
 * built from the separate color, size, weight, family and line-height parameters.
 */
package com.teldatec.identity.ui.lib

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.ui.AppColors
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import androidx.compose.ui.text.TextStyle
import app.typography.FontFamilies
import app.typography.FontSizeBuilder
import app.typography.LineHeightBuilder
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
fun MafText(
    modifier: Modifier = Modifier,
    textResourceId: Int? = null,
    formatArgs: Array<String> = emptyArray(),
    text: String = "",
    textAlign: TextAlign = TextAlign.Center,
    maxLines: Int = Integer.MAX_VALUE,
    style: TextStyle? = null,
    color: Color = AppColors.palette.textDefault,
    fontSize: TextUnit = FontSizeBuilder.getFontSize14().getSize(),
    fontWeight: FontWeight = FontWeight.Normal,
    lineHeight: TextUnit = LineHeightBuilder.lineHeight20().getLineHeight(),
    fontFamily: FontFamily = FontFamilies.fontFamily
) {
    // Forcing the parent's full width makes textAlign, centered by default, place the text within
    // the whole row instead of a wrap-content box.
    val modifierWithFillMaxWidth = modifier.fillMaxWidth()

    // A null id yields null and falls back to text; with an id, formatArgs ["3"] selects the
    // formatted lookup while an empty array selects the plain one.
    val staticResourceText = textResourceId?.let {
        if (formatArgs.isNotEmpty())
            composeFormattedStringResource(textResourceId, *formatArgs)
        else
            composeStringResource(textResourceId)
    }
    val staticText = staticResourceText ?: text
    // An explicit style takes precedence over the individual text attributes
    val textStyle = style ?: TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight
    )

    Text(
        text = staticText,
        modifier = modifierWithFillMaxWidth,
        style = textStyle,
        textAlign = textAlign,
        maxLines = maxLines,
    )
}
