// Stand-in for Maps Compose (com.google.maps.android:maps-compose) with no map engine: GoogleMap
// draws an empty box, reports itself loaded, and runs its content so markers keep their state;
// the camera state takes the positions it is moved or animated to, as a developer animation.
package com.google.maps.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

enum class CameraMoveStartedReason { UNKNOWN, NO_MOVEMENT_YET, GESTURE, API_ANIMATION, DEVELOPER_ANIMATION }

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)
    var isMoving: Boolean by mutableStateOf(false)
        private set
    var cameraMoveStartedReason: CameraMoveStartedReason by mutableStateOf(CameraMoveStartedReason.NO_MOVEMENT_YET)
        private set

    fun move(update: CameraUpdate) {
        cameraMoveStartedReason = CameraMoveStartedReason.DEVELOPER_ANIMATION
        position = update.cameraPosition
    }

    /**
     * Jumps at once and ignores durationMs, so isMoving never turns true, while Maps Compose moves
     * over the duration.
     */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        move(update)
    }
}

@Composable
fun rememberCameraPositionState(
    key: String? = null,
    init: CameraPositionState.() -> Unit = {}
): CameraPositionState = remember(key) { CameraPositionState().apply(init) }

data class MapProperties(
    val maxZoomPreference: Float = 21f,
    val minZoomPreference: Float = 3f
)

data class MapUiSettings(
    val mapToolbarEnabled: Boolean = true
)

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

/**
 * Draws nothing and never calls onClick, unlike Maps Compose.
 */
@Composable
fun Marker(
    state: MarkerState = remember { MarkerState() },
    icon: BitmapDescriptor? = null,
    tag: Any? = null,
    onClick: (com.google.android.gms.maps.model.Marker) -> Boolean = { false }
) {
}

/**
 * properties, uiSettings and onMapClick go unused, and onMapLoaded runs once the box is composed,
 * not when a map loads.
 */
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: (LatLng) -> Unit = {},
    onMapLoaded: () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    Box(modifier = modifier) {
        content()
    }
    LaunchedEffect(Unit) { onMapLoaded() }
}
