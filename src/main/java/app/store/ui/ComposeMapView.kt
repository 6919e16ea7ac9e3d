/*
 * Renders a store map block as one column: an info banner with icon and message, then the
 * interactive map, then a white card with a map link, a caption and a title. The caller supplies
 * the points, marker icon, caption, title and a StoreActionListener. Every tap path on the map and
 * on the card calls onMapClicked, and marker taps pass the marker index to onMarkerIndexChanged.
 * No state is held here, so each recomposition draws purely from the arguments passed in.
 */
package app.store.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.color.Color2
import app.dimension.AppDimension
import app.font.FontFamilyBuilder
import app.talrodor.instore.InstoreComposeMapUI
import app.impression.composeStringResource
import listener.StoreActionListener
import app.typography.TextStyleBuilderImpl
import com.jalladex.carrefour.instore.style.R as StyleR
import com.jalladex.carrefour.instore.util.InStoreHelper
import wrapper.maps.GeoPoint

@Composable
fun MapView(
    context: Context,
    latLng: List<GeoPoint>,
    mapClickListener: StoreActionListener,
    text: String,
    mapTitle: String,
    markerIcon: Int,
) {
    // The bottom padding is left at zero, so spacing below the block is up to the parent.
    Column(
        modifier = Modifier.padding(
            start = AppDimension.MarginMedium,
            top = AppDimension.MarginMedium,
            end = AppDimension.MarginMedium,
        ),
    ) {
        // Background comes before padding in the chain, so the rounded colored area includes the
        // padding and spans the column's full inner width.
        Row(
            modifier = Modifier
                .background(Color2.infoBanner.background, RoundedCornerShape(AppDimension.CornerRadius))
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(
                    start = AppDimension.MarginMedium,
                    top = AppDimension.BannerVerticalPadding,
                    end = AppDimension.MarginMedium,
                    bottom = AppDimension.BannerVerticalPadding,
                ),
        ) {
            // Centered vertically so the icon stays level with the message when the text wraps
            // over several lines.
            Image(
                painter = painterResource(StyleR.drawable.ic_instore_info),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically),
            )
            Text(
                text = composeStringResource(StyleR.string.ftg_order_from_anywhere_store_list_message),
                modifier = Modifier.padding(start = AppDimension.MarginMedium, end = AppDimension.TextEndPadding),
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().styles().bodyText())
                    .withColor(Color2.textPrimary)
                    .build(),
            )
        }
        // size sets both width and height, but inside a column only its MarginMedium height
        // separates the banner from the map.
        Spacer(modifier = Modifier.size(AppDimension.MarginMedium))
        // Map taps and marker taps both go to mapClickListener; every store is drawn with
        // markerIcon. Only the top corners are rounded here, to match the bottom-rounded
        // card below, and both use MapCornerRadius.
        InstoreComposeMapUI(
            onMapClick = {
                mapClickListener.onMapClicked()
            },
            modifier = Modifier
                .clip(
                    RoundedCornerShape(topStart = AppDimension.MapCornerRadius, topEnd = AppDimension.MapCornerRadius),
                )
                .height(AppDimension.MapHeight),
            latLng = latLng,
            markerIcon = markerIcon,
            onMapMarkerClicked = { index -> mapClickListener.onMarkerIndexChanged(index) },
        )
        // Because clickable follows padding, taps in the MarginMedium padding strip fall outside
        // the hit area; only the inner content region opens the map.
        Column(
            modifier = Modifier
                .background(
                    Color.White,
                    RoundedCornerShape(bottomEnd = AppDimension.MapCornerRadius, bottomStart = AppDimension.MapCornerRadius),
                )
                .padding(AppDimension.MarginMedium)
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { mapClickListener.onMapClicked() },
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The link has its own clickable, so a tap on it is consumed there and calls
                // onMapClicked once, not a second time through the card's handler.
                Text(
                    text = composeStringResource(StyleR.string.scng_map_view),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickable { mapClickListener.onMapClicked() },
                    style = TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().styles().captionText())
                        .withColor(Color2.textLink)
                        .build(),
                )
                // Aligned to the top start of the same Box as the link, so caption and link begin
                // on one row at opposite ends.
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.TopStart),
                    style = TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().styles().captionText())
                        .withColor(Color2.textSecondary)
                        .build(),
                )
            }
            // CornerRadius is reused here as the vertical gap between the caption row and the
            // title.
            Spacer(modifier = Modifier.size(AppDimension.CornerRadius))
            Text(
                text = mapTitle,
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().styles().titleText())
                    .withColor(Color2.textTitle)
                    .build(),
            )
        }
    }
}
