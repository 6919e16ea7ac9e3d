/*
 * Wraps Material's Button so app screens get a single-label button whose colours, corner shape,
 * padding and elevation come from the app's own style types, with the label drawn by MafText
 * inside the button's content slot.
 */
package com.teldatec.identity.ui.lib

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.button.ButtonColor
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafRadius
import app.button.spacing.MafButtonSpacing
import app.shape.ButtonCorners

/**
 * Parameters with defaults sit between required ones, so a caller that skips a default must pass
 * the later arguments by name.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun MafButton(
    modifier: Modifier,
    buttonColor: ButtonColor = ButtonColorImpl().primaryColor(),
    enabled: Boolean,
    buttonShape: ButtonCorners = ButtonCornersImpl
        .withRadius(MafRadius.Dp12Radius),
    contentPadding: PaddingValues = MafButtonSpacing.Default.paddingValues(),
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    value: String,
    textStyle: TextStyle,
    onButtonClick: () -> Unit,
) {

    // buttonShape and buttonColor are turned into Material's Shape and ButtonColors at this point.
    Button(
        onClick = onButtonClick,
        modifier = modifier,
        enabled = enabled,
        shape = buttonShape.borderRadius(),
        colors = buttonColor.buttonColors,
        contentPadding = contentPadding,
        elevation = elevation,
    ) {
        MafText(
            text = value,
            style = textStyle,
        )

    }
}
