/*
 * Draws a store-map card as a column: a banner with an info icon and a message, then a map of the
 * given points, then a centered label. The message depends on isScng unless messageResId overrides
 * it. Map taps, marker taps and label taps are not handled here; all of them are passed to the
 * StoreActionListener, so the caller decides what each one does. Colors come from ThemeColors and
 * the map height from AppColors.
 */
package app.storemap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalladex.carrefour.instore.style.R
import app.impression.composeStringResource
import app.talrodor.instore.InstoreComposeMapUI
import wrapper.maps.GeoPoint
import listener.StoreActionListener
import theme.ThemeColors
import app.ui.AppColors

/**
 * A messageResId of 0 means no override, so callers that omit it get the message chosen by isScng.
 */
@Composable
fun ComposeMapView(
    latLng: List<GeoPoint>,
    mapClickListener: StoreActionListener,
    isScng: Boolean,
    messageResId: Int = 0,
    selectedIndex: Int
) {
    Column {
        // Its onClick is empty, so tapping the banner triggers nothing. The top padding places it
        // 12dp below whatever sits above the column.
        Button(
            onClick = {},
            modifier = Modifier.padding(top = 12.dp),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ThemeColors.buttonColor.value,
                contentColor = ThemeColors.buttonColor.value
            )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.ic_instore_info),
                    contentDescription = ""
                )
                // The 16dp spacer separates the icon from the message inside the row.
                Spacer(Modifier.width(16.dp))
                // For example, isScng true picks scng_no_store_near_by_message and false picks
                // store_locator_outside_store_msg. This lookup runs even when a non-zero
                // messageResId replaces the result.
                val msgText = composeStringResource(if (isScng) R.string.scng_no_store_near_by_message else R.string.store_locator_outside_store_msg)
                // A non-zero resource id overrides the default message
                val message = if (messageResId != 0) composeStringResource(messageResId) else msgText
                Text(
                    text = message,
                    color = ThemeColors.messageTextColor.value,
                    fontWeight = FontWeight.Normal
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        // No selection is stored here; index changes go only to the listener.
        InstoreComposeMapUI(
            onMapClick = {
                mapClickListener.onMapClicked()
            },
            modifier = Modifier.height(AppColors.mapHeight),
            latLng = latLng,
            // The held map takes no selection; it draws every store with the map marker.
            markerIcon = com.cysanex.base.R.drawable.ic_map_marker,
            onMapMarkerClicked = { index ->
                mapClickListener.onMarkerIndexChanged(index)
            }
        )
        // The label calls the same onMapClicked as a map tap, so both lead to one action. Because
        // wrapContentHeight comes after the fixed 55dp height, the text is centered vertically in
        // that height, and the background rounds only the bottom 12dp corners.
        Text(
            text = composeStringResource(R.string.scng_map_view),
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp)
                .clickable { mapClickListener.onMapClicked() }
                .background(Color.White, RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp))
                .wrapContentHeight(),
            color = ThemeColors.mapViewTextColor.value,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
