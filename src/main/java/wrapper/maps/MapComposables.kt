/*
 * Compose helper that makes a Huawei MapView and forwards the host lifecycle's events to it.
 * remember keeps the view, and a DisposableEffect adds an observer that calls the matching MapView
 * method for each event and removes that observer when the effect leaves.
 */
package wrapper.maps

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.huawei.hms.maps.MapView

object MapComposables {

    /**
     * One MapView per composition, driven by the lifecycle of the screen that shows it.
     */
    @Composable
    fun rememberMapViewWithLifecycle(): MapView {
        val context = LocalContext.current
        val mapView = remember { MapView(context) }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on lifecycle and mapView, so a new lifecycle owner drops the old observer and
        // registers a new one.
        DisposableEffect(lifecycle, mapView) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // A fresh empty Bundle is passed, so no saved map state is restored.
                    Lifecycle.Event.ON_CREATE -> mapView.onCreate(Bundle())
                    Lifecycle.Event.ON_START -> mapView.onStart()
                    Lifecycle.Event.ON_RESUME -> mapView.onResume()
                    Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                    Lifecycle.Event.ON_STOP -> mapView.onStop()
                    Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                    else -> Unit
                }
            }
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        return mapView
    }
}
