/*
 * Wraps Material buttons, all with 14 dp content padding, that differ in width, colours and text
 * style. ComposeButton fills the width unless given a modifier and fades its own background when
 * disabled. SubmitButton takes explicit colours and a test tag. BlueSurroundedButton is white and
 * full width with a blue border.
 */
package com.cysanex.base.compose.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cysanex.base.R
import palette.DefaultButtonColor
import palette.DisabledButtonColor
import palette.PrimaryBlue
import typography.buttonTextStyle
import typography.composeButtonTextStyle

@Composable
fun ComposeButton(
    text: String,
    textColor: Color = Color.White,
    backgroundColor: Color = DefaultButtonColor,
    enabled: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    cornerRadius: Dp? = null,
    noElevation: Boolean = false
) {
    // A supplied modifier replaces fillMaxWidth rather than adding to it. The disabled background
    // is backgroundColor with alpha set to 0.2, so a colour at alpha 0.5 still drops to 0.2, while
    // textColor stays as given.
    Button(
        onClick = { onClick() },
        modifier = modifier ?: Modifier.fillMaxWidth(),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = if (noElevation) 0.dp else 2.dp
        ),
        shape = RoundedCornerShape(cornerRadius ?: 4.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = backgroundColor.copy(alpha = 0.2f)
        ),
        contentPadding = PaddingValues(14.dp)
    ) {
        // The explicit color argument takes precedence over any colour set in
        // composeButtonTextStyle.
        Text(text = text, color = textColor, style = composeButtonTextStyle)
    }
}

@Composable
fun SubmitButton(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
    enabled: Boolean = true,
    disabledBackgroundColor: Color = DisabledButtonColor,
    tag: String = ""
) {
    // No width modifier is set here, so the button's width comes from its content and the parent's
    // constraints. The tag is the empty string unless one is passed.
    Button(
        onClick = { onClick() },
        modifier = Modifier.testTag(tag),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor
        ),
        contentPadding = PaddingValues(14.dp)
    ) {
        // merge lets textColor replace the colour from buttonTextStyle and keeps its other
        // attributes. fillMaxWidth with Center alignment centres the text across the content area.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = buttonTextStyle.merge(TextStyle(color = textColor))
        )
    }
}

@Composable
fun BlueSurroundedButton(
    text: String,
    onClick: () -> Unit
) {
    // The border comes before fillMaxWidth in the chain, so it is drawn around the full-width
    // bounds, with the corner radius taken from the layoutMargin8 dimension.
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .border(2.dp, PrimaryBlue, RoundedCornerShape(dimensionResource(R.dimen.layoutMargin8)))
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White
        ),
        contentPadding = PaddingValues(14.dp)
    ) {
        // wrapContentSize keeps the text at its measured size, and the button's content row
        // centres it.
        Text(
            text = text,
            modifier = Modifier.wrapContentSize(),
            textAlign = TextAlign.Center,
            style = buttonTextStyle.merge(TextStyle(color = PrimaryBlue))
        )
    }
}
