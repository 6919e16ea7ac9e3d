/*
 * Shows a list of geographic points as markers on a Compose Google map. The camera starts on the
 * first point at zoom 11, or on 0,0 when the list is empty. A marker click reports that marker's
 * list index, and a map tap reports the tapped position as a GeoPoint. The custom marker icon is
 * built only after the map finishes loading. Until then the markers are drawn with a null icon,
 * and setting the icon state recomposes them with it.
 */
package app.talrodor.instore

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import wrapper.maps.GeoPoint
import wrapper.maps.MarkerFactory

@Composable
fun InstoreComposeGoogleMap(
    modifier: Modifier,
    latLng: List<GeoPoint>,
    context: Context,
    markerIconRes: Int,
    onMapMarkerClicked: (Int) -> Unit,
    onMapClick: (GeoPoint) -> Unit
) {
    val cameraPosition = CameraPosition.fromLatLngZoom(
        if (latLng.isNotEmpty()) LatLng(latLng[0].latitude, latLng[0].longitude) else LatLng(0.0, 0.0),
        11f
    )

    // The initializer runs only once, so a later change to the first point does not move the
    // camera.
    val cameraPositionState = rememberCameraPositionState {
        position = cameraPosition
    }
    var mapProperties by remember {
        mutableStateOf(
            MapProperties(
                maxZoomPreference = 50f,
                minZoomPreference = 5f,
            )
        )
    }
    var uiSettings by remember { mutableStateOf(MapUiSettings(mapToolbarEnabled = false)) }
    // Set once the map has loaded; markers read it when they are composed
    var markerBitmapDescriptor by remember { mutableStateOf<BitmapDescriptor?>(null) }
    // The tag holds the Int index set below, and toString then toInt recovers it. Returning false
    // keeps the map's default marker-click behaviour.
    val onMapMarkerClick: (com.google.android.gms.maps.model.Marker) -> Boolean = { marker ->
        onMapMarkerClicked(marker.tag.toString().toInt())
        false
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        GoogleMap(
            cameraPositionState = cameraPositionState,
            properties = mapProperties,
            uiSettings = uiSettings,
            onMapClick = { onMapClick(GeoPoint(it.latitude, it.longitude)) },
            onMapLoaded = {
                markerBitmapDescriptor = MarkerFactory().createMarkerIcon(context, markerIconRes)
            }
        ){
            // Each marker's tag is its index in latLng, so the value passed to onMapMarkerClicked
            // matches the list order.
            for (indexOfMarker in latLng.indices) {
                Marker(
                    state = MarkerState(
                        position = LatLng(
                            latLng[indexOfMarker].latitude,
                            latLng[indexOfMarker].longitude
                        )
                    ),
                    icon = markerBitmapDescriptor,
                    tag = indexOfMarker,
                    onClick = onMapMarkerClick
                )
            }
        }
    }

}
