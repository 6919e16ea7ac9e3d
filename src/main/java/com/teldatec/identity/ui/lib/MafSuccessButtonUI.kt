/*
 * Wraps MafButton in a Box to draw a primary-colored confirm action whose label, enabled state and
 * click callback come from the caller. The button uses default dimensions, the primary color plus
 * two 0.12-alpha variants of it, and the button font in the onPrimary color. A preview renders it
 * enabled with sample text.
 */
package com.teldatec.identity.ui.lib

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.button.ButtonColorImpl
import app.color.Color2
import app.font.FontFamilyBuilder
import androidx.compose.material.ButtonDefaults
import app.button.dimension.MafButtonDimension
import app.typography.TextStyleBuilderImpl

@Composable
fun MafSuccessButtonUI(
    modifier: Modifier = Modifier,
    isSuccessButtonEnable: Boolean = true,
    successText: String,
    onSuccessClick: () -> Unit,
) {
    Box(
        modifier = modifier,
    ) {
        MafButton(
            modifier = MafButtonDimension.Default.modifier(),
            buttonColor = ButtonColorImpl().customButtonColor(Color2.primary(), Color2.primary().withAlpha(0.12f), Color2.primary().withAlpha(0.12f)),
            enabled = isSuccessButtonEnable,
            elevation = ButtonDefaults.elevation(
                0.dp,
                5.dp,
                0.dp,
                5.dp,
                0.dp,
            ),
            value = successText,
            textStyle = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().buttonFont()).withColor(Color2.onPrimary())
                .build(),
            onButtonClick = onSuccessClick,
        )
    }
}
@Preview(showBackground = true)
@Composable
fun MafSuccessButtonUIPreview() {

    MafSuccessButtonUI(
        isSuccessButtonEnable = true,
        successText = "Link card",
        onSuccessClick = {},
    )
}
