/*
 * Shows a Google map inside a centred Compose Box, keeps its camera in step with a location passed
 * in from outside, and reports back where the user drags the map. The camera state is seeded once
 * from latLong and zoomLevel. After the map reports it has loaded, each new non-zero coordinate
 * animates the camera there. When a gesture-driven move ends, the new zoom goes to changeZoomLevel
 * and the camera centre goes to fetchAddressFromLatLng. markerUi is laid out centred over the map,
 * and isLoading fades the whole Box to 20% opacity.
 */
package app.location.address

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInteropFilter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState
import wrapper.maps.GeoPoint

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun showGoogleMap(
    isMapInteractive: Boolean,
    zoomLevel: Float,
    isLoading: Boolean,
    fetchAddressFromLatLng: (location: GeoPoint) -> Unit,
    latLong: GeoPoint,
    changeZoomLevel: (Float) -> Unit,
    markerUi: @Composable () -> Unit
) {
    // Both camera effects below are gated on this flag, so no animation or fetch starts before
    // onMapLoaded has fired.
    var isMapLoaded by remember { mutableStateOf(false) }
    Box(
        modifier = if (isLoading) Modifier.fillMaxSize().alpha(0.2f) else Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center, // Center the map and marker
    ) {
        // The initialiser runs only on first composition, so later changes to latLong or zoomLevel
        // do not reseed the camera and reach it only through the animate effect.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(
                LatLng(latLong.latitude, latLong.longitude), zoomLevel
            )
        }
        if (isMapLoaded) {
            // Update camera position when latLong changes
            if (latLong.latitude != 0.0 && latLong.longitude != 0.0) {
                // Keyed on the two coordinates, so a new location cancels any running animation
                // and starts a fresh one, while a change of zoomLevel alone does not re-animate.
                LaunchedEffect(latLong.latitude, latLong.longitude) {
                    cameraPositionState.animate(
                        update = CameraUpdateFactory.newCameraPosition(
                            CameraPosition(LatLng(latLong.latitude, latLong.longitude), zoomLevel, 0f, 0f)
                        ),
                        durationMs = 1000
                    )
                }
            }
            // Trigger the address fetch once a gesture-driven camera move has stopped
            LaunchedEffect(cameraPositionState.isMoving) {
                // The effect restarts on every change of isMoving, and this check makes the work
                // happen when a move stops rather than when it starts.
                if (!cameraPositionState.isMoving) {
                    // Only moves started by a user gesture lead to a fetch, so the programmatic
                    // animate call above does not produce one.
                    if (cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
                        // Fetch the address directly from the camera's center
                        changeZoomLevel(cameraPositionState.position.zoom)
                        fetchAddressFromLatLng(
                            GeoPoint(
                                latitude = cameraPositionState.position.target.latitude,
                                longitude = cameraPositionState.position.target.longitude
                            )
                        )
                    }
                }
            }
        }
        GoogleMap(
            modifier = if (isMapInteractive)
                Modifier.fillMaxSize()
            else
                Modifier.fillMaxSize().pointerInteropFilter {
                    // Returning true consumes every pointer event, so the map cannot be panned or
                    // zoomed when it is not interactive.
                    return@pointerInteropFilter true
                },
            cameraPositionState = cameraPositionState,
            onMapLoaded = {
                isMapLoaded = true
            },
        )
        // Drawn after the map, so the marker sits on top of it.
        markerUi()
    }
}
