/*
 * Picks the map implementation from the detected mobile services. Huawei services get the Huawei
 * map, Google services get the Google map, and any other result renders nothing.
 */
package app.talrodor.instore

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import wrapper.maps.DeviceType
import wrapper.maps.GeoPoint
import wrapper.maps.MobileServicesDetector

@Composable
fun InstoreComposeMapUI(onMapClick: (GeoPoint) -> Unit, modifier: Modifier, latLng: List<GeoPoint>, markerIcon: Int, onMapMarkerClicked: (Int) -> Unit) {
    val localContext = LocalContext.current
    when (MobileServicesDetector.instance.detectDevice(localContext)) {
        DeviceType.HmsDevice -> InstoreComposeHuaweiMap(modifier, latLng, localContext, markerIcon, onMapMarkerClicked, onMapClick)
        DeviceType.GmsDevice -> InstoreComposeGoogleMap(modifier, latLng, localContext, markerIcon, onMapMarkerClicked, onMapClick)
        else -> {}
    }
}
