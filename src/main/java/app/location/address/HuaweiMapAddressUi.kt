/*
 * Huawei counterpart of the Google map screen with the same parameters, hosting a MapView through
 * AndroidView and bridging its listener callbacks into Compose state. getMapAsync stores the
 * HuaweiMap in mapState and installs camera move-started and idle listeners. An idle event that
 * follows a move whose reason was 1 raises a flag, and a LaunchedEffect turns that flag into
 * changeZoomLevel and fetchAddressFromLatLng calls using the camera target. The effects exist only
 * once mapState is set, so a location given earlier is animated to as soon as the map arrives.
 * While loading, a half-transparent white Surface covers the map and marker.
 */
package app.location.address

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.input.pointer.pointerInteropFilter
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import app.logging.Logger
import wrapper.maps.GeoPoint
import wrapper.maps.MapComposables

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun showHuaweiMap(
    isMapInteractive: Boolean,
    zoomLevel: Float,
    isLoading: Boolean,
    fetchAddressFromLatLng: (location: GeoPoint) -> Unit,
    latLong: GeoPoint,
    changeZoomLevel: (Float) -> Unit,
    markerUi: @Composable () -> Unit
) {
    val mapView: MapView = MapComposables.rememberMapViewWithLifecycle()
    // This stays null until the getMapAsync callback runs; because composition reads it, setting
    // it triggers a recomposition that creates the effects below.
    val mapState = remember { mutableStateOf<HuaweiMap?>(null) }

    // Holds the last reason passed to the move-started listener, and is reset to 0 after it has
    // been matched on idle.
    val isMapMoveReason = remember { mutableStateOf(0) }
    val isMapGestureMovementEnd = remember { mutableStateOf(false) }

    mapState.value?.let { map ->
        // Update camera position when latLong changes
        if (latLong.latitude != 0.0 && latLong.longitude != 0.0) {
            LaunchedEffect(latLong.latitude, latLong.longitude) {
                Logger.log("HuaweiMap ${latLong.latitude}, ${latLong.longitude}")
                animateToLocation(latLong, zoomLevel, map)
            }
        }

        // The effect is keyed on the flag and clears it itself, so the next matching idle event
        // can set it to true again and restart the effect; the restart caused by clearing it does
        // nothing.
        LaunchedEffect(isMapGestureMovementEnd.value) {
            if (isMapGestureMovementEnd.value) {
                isMapGestureMovementEnd.value = false
                // Zoom and target are read from the live map when the effect runs, not from
                // latLong.
                changeZoomLevel(map.cameraPosition.zoom)
                fetchAddressFromLatLng(
                    GeoPoint(
                        latitude = map.cameraPosition.target.latitude,
                        longitude = map.cameraPosition.target.longitude
                    )
                )
            }
        }
    }

    // The factory returns the remembered mapView, so AndroidView reuses that one instance.
    AndroidView(
        modifier = if (isMapInteractive)
            Modifier.fillMaxSize()
        else
            Modifier.fillMaxSize().pointerInteropFilter { return@pointerInteropFilter true },
        factory = { mapView },
        update = { huaweiMap -> huaweiMap.getMapAsync { map ->
            map.uiSettings.isZoomControlsEnabled = false
            // The update block can run again on recomposition; assigning the same map object again
            // does not count as a state change, while the listeners are set again each time.
            mapState.value = map
            // Set camera move started listener
            map.setOnCameraMoveStartedListener { reason ->
                Logger.log("HuaweiMap Move started through = $reason")
                isMapMoveReason.value = reason
            }

            // Set camera idle listener
            map.setOnCameraIdleListener {
                Logger.log("HuaweiMap Move ideal ")
                // Only a move whose recorded reason equals 1 ends in a fetch; for any other reason
                // the stored value is left as it is.
                if (isMapMoveReason.value == 1) {
                    isMapGestureMovementEnd.value = true
                    isMapMoveReason.value = 0
                }
            }
        } }
    )

    markerUi()

    // Drawn last, so the overlay covers both the map and the marker.
    if (isLoading) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.White.copy(alpha = 0.5f)
        ) {
        }
    }
}

/**
 * Flies the camera to latLong at zoomLevel over 1000 ms with bearing and tilt reset to 0; the
 * callback only logs when the animation finishes and ignores a cancel.
 */
fun animateToLocation(
    latLong: GeoPoint,
    zoomLevel: Float,
    map: HuaweiMap
) {
    map.animateCamera(
        CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder()
                .target(
                    LatLng(
                        latLong.latitude,
                        latLong.longitude
                    )
                )
                .zoom(zoomLevel)
                .bearing(0f) // Orientation during this flight
                .tilt(0f).build()
        ), 1000,
        object : HuaweiMap.CancelableCallback {
            override fun onFinish() {
                Logger.log("HuaweiMap CancelableCallback onFinish")
            }

            override fun onCancel() {
            }
        })
}
