/*
 * Lays out a cancel button and a confirm button side by side in a coloured row, each built on
 * MafButton with flat elevation and its own colour scheme. The row's background and padding frame
 * both buttons, and each button takes half the width. Clicks go straight to the caller's
 * callbacks, and the enable flags only switch each button's enabled state.
 */
package com.teldatec.identity.ui.lib

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.button.ButtonColorImpl
import app.button.dimension.MafButtonDimension
import app.color.Color2
import app.font.FontFamilyBuilder
import app.ui.AppColors
import app.typography.TextStyleBuilderImpl

@Composable
fun MafCancelSuccessButtonUI(
    modifier: Modifier = Modifier,
    isCancelButtonEnable: Boolean = true,
    isSuccessButtonEnable: Boolean = true,
    cancelText: String,
    successText: String,
    onCancelClick: () -> Unit,
    onSuccessClick: () -> Unit,
) {
    // The background is set before the padding in the modifier chain, so the padded margin is
    // coloured too.
    Row(
        modifier = modifier.background(Color2.primary().value)
            .padding(AppColors.containerPadding()),
    ) {
        // The cancel button's disabled background is the same primary colour as its enabled
        // background and the row, so disabling it leaves the background unchanged. Its end padding
        // plus the other button's start padding gives a gap of twice buttonSpacing between them.
        MafButton(
            modifier = MafButtonDimension.Default.modifier()
                .weight(0.5f)
                .padding(end = AppColors.buttonSpacing()),
            buttonColor = ButtonColorImpl().customButtonColor(
                backGroundColor = Color2.primary(),
                disabledBackgroundColor = Color2.primary(),
                disabledColor = Color2.white(),
            ),
            enabled = isCancelButtonEnable,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
            ),
            value = cancelText,
            textStyle = TextStyleBuilderImpl().withFontDetail(
                fontDetail = FontFamilyBuilder().regular().build()
            ).withColor(Color2.white())
                .build(),
            onButtonClick = onCancelClick,
        )
        // When disabled, this button uses secondary at alpha 0.12 for both background and content,
        // which fades it. All five elevations are 0 dp, so neither button casts a shadow in any
        // state.
        MafButton(
            modifier = MafButtonDimension.Default.modifier()
                .weight(0.5f)
                .padding(start = AppColors.buttonSpacing()),
            buttonColor = ButtonColorImpl().customButtonColor(
                backGroundColor = Color2.secondary(),
                disabledBackgroundColor = Color2.secondary().withAlpha(0.12f),
                disabledColor = Color2.secondary().withAlpha(0.12f),
            ),
            enabled = isSuccessButtonEnable,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
            ),
            value = successText,
            textStyle = TextStyleBuilderImpl().withFontDetail(
                fontDetail = FontFamilyBuilder().regular().build()
            ).withColor(Color2.primary())
                .build(),
            onButtonClick = onSuccessClick,
        )
    }
}

/**
 * Shows both buttons enabled, with no-op callbacks and the default Modifier.
 */
@Preview
@Composable
fun MafCancelSuccessButtonUIPreview() {
    MafCancelSuccessButtonUI(
        isCancelButtonEnable = true,
        isSuccessButtonEnable = true,
        cancelText = "Cancel",
        successText = "Subscribe",
        onCancelClick = {},
        onSuccessClick = {},
    )
}
