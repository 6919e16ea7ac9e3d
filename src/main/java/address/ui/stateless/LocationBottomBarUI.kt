/*
 * Renders the bottom bar of the location search screen: an optional block showing the currently
 * selected address, then a full-width confirm button. It reads four fields of
 * SearchLocationUIState. showDeliveryAddress decides whether the address block appears.
 * isInvalidAddress swaps the address for an out-of-service message and also blocks the button.
 * enabledBottomButton gates the button as well, and addressString is the text shown. The button's
 * label comes from LocationBottomBarSingletons.bottomBarContent, which colours itself from the
 * content colour the button supplies.
 */
package address.ui.stateless

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import com.jalladex.carrefouruae.address.R

/**
 * Holds no state of its own: it draws only from uiState and reports a tap on the enabled button
 * through confirmButtonClick.
 */
@Composable
fun LocationBottomBar(uiState: SearchLocationUIState, confirmButtonClick: () -> Unit) {
    // Background comes before padding, so the surface colour fills the whole box, including the
    // padded area, while the content sits inset by AppColors.medium on every side.
    Box(
        modifier = Modifier
            .background(Color2.surface.value)
            .padding(AppColors.medium)
    ) {
        Column {
            // When showDeliveryAddress is false, only the button is drawn, with no heading,
            // address or spacer above it.
            if (uiState.showDeliveryAddress) {
                Text(
                    text = composeStringResource(R.string.label_currently_selected),
                    modifier = Modifier,
                    style = TextStyleBuilderImpl()
                        .withFontDetail(
                            FontFamilyBuilder().medium().build()
                        )
                        .withColor(Color2.secondary)
                        .withFontWeight(FontWeight.Bold)
                        .build()
                )
                // With isInvalidAddress true, the out-of-service message replaces addressString
                // whatever address was resolved. Otherwise addressString is shown, limited to
                // three lines.
                Text(
                    text = if(uiState.isInvalidAddress){
                        composeStringResource(R.string.label_sorry_location_out_of_service_area)
                    }else{
                        uiState.addressString
                    },
                    modifier = Modifier,
                    maxLines = 3,
                    style = TextStyleBuilderImpl()
                        .withFontDetail(
                            FontFamilyBuilder().medium().build()
                        )
                        .withColor(Color2.secondary)
                        .withFontWeight(FontWeight.Medium)
                        .build()
                )
                // The spacer sits inside the if, so the gap above the button exists only when the
                // address block is shown.
                Spacer(modifier = Modifier.height(AppColors.medium))
            }
            // Disabled while the address is out of the service area, even if isEnabledBottomButton
            // is true. This keeps an out-of-service location from being confirmed. When disabled,
            // the background drops to onSurface at 12% alpha under a grey label.
            Button(
                onClick = confirmButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppColors.buttonHeight)
                    .clip(
                        RoundedCornerShape(
                            AppColors.small
                        ),
                    ),
                enabled = uiState.enabledBottomButton && !uiState.isInvalidAddress,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color2.onSurface.value,
                    contentColor = Color2.surface.value,
                    disabledBackgroundColor = Color2.onSurface.withAlpha(0.12f).value,
                    disabledContentColor = Color2.secondary.value
                ),
                content = LocationBottomBarSingletons.bottomBarContent
            )
        }
    }
}
