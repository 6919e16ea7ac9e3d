/*
 * Draws the form's bottom action strip: a full-width row with a cancel button and a save button
 * side by side. Neither button acts on the form directly. Each click only passes an
 * AddressFormAction value to the caller's buttonListener, and the save button's enabled state
 * comes from the caller through saveEnabled. The validationCheck callback is invoked during
 * composition, before the row is laid out.
 */
package address.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeFormattedStringResource as stringResource
import app.button.dimension.MafButtonDimension
import app.button.spacing.MafButtonSpacing
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import com.jalladex.carrefouruae.address.R

/**
 * Holds no state of its own: everything it shows or reacts to arrives through its three
 * parameters, so the caller recomposes it with a new saveEnabled to toggle the save button.
 */
@Composable
fun AddressFormBottomBar(
    buttonListener: (AddressFormAction) -> Unit,
    saveEnabled : Boolean,
    validationCheck: () -> Unit
) {
    // Runs on every composition and recomposition of this function, not on a click, so its work
    // repeats each time the bar is redrawn.
    validationCheck()
    // Bottom alignment lines the two buttons up along their lower edges if their heights differ.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color2.surface().toColor())
            .padding(AppColors.screenPadding),
        verticalAlignment = Alignment.Bottom
    ) {
        // Always enabled. Both buttons get weight 0.5, so they split the row's width equally. The
        // end padding here plus the start padding on save leave a gap of twice spacingMedium
        // between them.
        MafButtonImpl().textButton(
            buttonSize = MafButtonDimension.Default.modifier()
                .weight(0.5f)
                .padding(end = AppColors.spacingMedium),
            buttonColor = ButtonColorImpl().customButtonColor(
                Color2.primary().withAlpha(0.05f), Color2.outline(), Color2.surface()
            ),
            enabled = true,
            borderStroke = ButtonBorderStroke.withColor(Color2.primary()),
            buttonShape = ButtonCornersImpl.withMediumRadius(),
            buttonClickListener = { buttonListener(AddressFormAction.CANCEL) },
            contentPadding = MafButtonSpacing.Default.paddingValues(),
            content = {
                Text(
                    text = stringResource(id = R.string.btn_cancel),
                    style = TextStyleBuilderImpl().withFontDetail(
                        FontFamilyBuilder().fonts().body()
                    ).withColor(Color2.textPrimary()).build()
                )
            }
            )
        // Clicks reach buttonListener only while saveEnabled is true. Elevation is 0.dp at rest
        // and rises to 5.dp when pressed or hovered.
        MafButtonImpl().defaultButton(
            buttonSize = MafButtonDimension.Default.modifier()
                .weight(0.5f)
                .padding(start = AppColors.spacingMedium),
            buttonColor = ButtonColorImpl().customButtonColor(
                Color2.primary(), Color2.primary().withAlpha(0.12f), Color2.primary().withAlpha(0.12f)
            ),
            enabled = saveEnabled,
            borderStroke = ButtonBorderStroke.withColor(Color2.primary()),
            buttonShape = ButtonCornersImpl.withMediumRadius(),
            contentParams = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 5.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 5.dp,
                focusedElevation = 0.dp
            ),
            buttonClickListener = { buttonListener(AddressFormAction.SAVE) },
            contentPadding = MafButtonSpacing.Default.paddingValues(),
            content = {
                Text(
                    text = stringResource(id = R.string.btn_save),
                    style = TextStyleBuilderImpl().withFontDetail(
                        FontFamilyBuilder().fonts().body()
                    ).withColor(Color2.textPrimary()).build()
                )
            }
            )
    }
}
