/*
 * Shows the given points as clickable markers on a Huawei map view inside a Compose layout. On
 * each update the map is reconfigured, the camera is moved to the first point, and all markers are
 * redrawn. Each marker is tagged with its list index, so a marker click reports that index, while
 * taps elsewhere report the tapped coordinates.
 */
package app.talrodor.instore

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import wrapper.maps.GeoPoint
import wrapper.maps.MapComposables
import wrapper.maps.MarkerIconFactory

@Composable
fun InstoreComposeHuaweiMap(modifier: Modifier, latLng: List<GeoPoint>, context: Context, markerIcon: Int, onMapMarkerClicked: (Int) -> Unit, onMapClick: (GeoPoint) -> Unit) {
    // The camera target is the first point, or 0,0 when the list is empty.
    val convertedLatLng = if (latLng.isNotEmpty()) LatLng(latLng[0].latitude, latLng[0].longitude) else LatLng(0.0, 0.0)
    val mapView = MapComposables.rememberMapViewWithLifecycle()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Each marker's tag holds its index in latLng
        val markerClick = remember(onMapMarkerClicked) {
            { marker: Marker ->
                onMapMarkerClicked(marker.tag.toString().toInt())
                // Returning false leaves the map's own marker-click handling in place after the
                // callback runs.
                false
            }
        }
        AndroidView(factory = { mapView }, update = {
            it.getMapAsync { huaweiMap ->
                huaweiMap.uiSettings.apply {
                    this.isMapToolbarEnabled = false
                }
                huaweiMap.setMaxZoomPreference(50f)
                huaweiMap.setMinZoomPreference(5f)
                huaweiMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(convertedLatLng, 11f)))
                val convertedBitmapDrawableDescriptor = MarkerIconFactory().create(context, markerIcon)
                // update can run again on recomposition, so old markers are cleared first to avoid
                // duplicates.
                huaweiMap.clear()
                // The index set as the tag here is what markerClick parses back. For example, the
                // third point gets tag 2.
                for ((idx, geo) in latLng.withIndex()) {
                    huaweiMap.addMarker(
                        MarkerOptions().icon(convertedBitmapDrawableDescriptor).position(LatLng(geo.latitude, geo.longitude)).clickable(true)
                    ).tag = idx
                }
                huaweiMap.setOnMarkerClickListener { marker -> markerClick(marker) }

                huaweiMap.setOnMapClickListener {
                    onMapClick(
                        GeoPoint(it.latitude, it.longitude)
                    )
                }
            }
        })
    }
}
