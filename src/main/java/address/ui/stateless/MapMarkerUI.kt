/*
 * Draws a pin centred in the space it is given, with an optional info bubble stacked above it.
 * MapMarker centres a Column; when isInfoWindowVisible is true, infoWindow is placed above the pin
 * icon. The bubble's colour and both of its lines of text depend on uiState.isInvalidAddress. The
 * pin is an IconButton whose click does nothing, and its icon comes from
 * MapMarkerSingletons.mapMarkerContent.
 */
package address.ui.stateless

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
 * isInfoWindowVisible is passed apart from uiState, so the caller decides when the bubble shows;
 * uiState is read only for isInvalidAddress.
 */
@Composable
fun MapMarker(uiState: SearchLocationUIState, isInfoWindowVisible: Boolean) {
    // The bubble and pin are centred as one group. Showing a bubble of height B, including its
    // spacer, therefore moves the pin down by B/2 rather than leaving it fixed.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            if (isInfoWindowVisible) {
                infoWindow(uiState.isInvalidAddress)
            }

            IconButton(
                onClick = { },
                content = MapMarkerSingletons.mapMarkerContent
            )
        })
}

/**
 * Builds the bubble: a rounded, coloured box holding a heading and a hint line, followed by a
 * spacer that separates it from the pin.
 */
@Composable
private fun infoWindow(isOutOfService: Boolean) {
    // The outer Column stacks the box and the spacer, so the AppColors.spacingSmall gap lies
    // outside the coloured background. Inside the box, clip comes before background, so the colour
    // is drawn with rounded corners.
    Column(content = {
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        AppColors.medium
                    )
                )
                .background(
                    if (isOutOfService) Color2.error.value else Color2.secondary.value
                )
                .padding(AppColors.small),
            content = {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        Text(
                            text = if (isOutOfService) {
                                // Out of service: the box uses the error colour, this heading is
                                // shown, and the hint below asks for another location.
                                composeStringResource(R.string.label_sorry_location_out_of_service_area)
                            } else {
                                // In service: the box uses the secondary colour, and the hint
                                // below tells the user to move the pin.
                                composeStringResource(R.string.label_order_will_be_delivered)
                            },
                            modifier = Modifier.wrapContentWidth(),
                            style = TextStyleBuilderImpl()
                                .withFontDetail(
                                    FontFamilyBuilder().medium().buildSmall()
                                )
                                .withColor(Color2.surface)
                                .withFontWeight(FontWeight.Bold)
                                .build()
                        )

                        Text(
                            text = if (isOutOfService) {
                                composeStringResource(R.string.label_select_another_location)
                            } else {
                                composeStringResource(R.string.label_move_pin)
                            },
                            modifier = Modifier.wrapContentWidth(),
                            style = TextStyleBuilderImpl()
                                .withFontDetail(
                                    FontFamilyBuilder().medium().buildSmall()
                                )
                                .withColor(Color2.surface)
                                .withFontWeight(FontWeight.Medium)
                                .build()
                        )
                    }
                )
            }
        )
        Spacer(modifier = Modifier.height(AppColors.spacingSmall))
    })
}
