/*
 * Renders the address-picking map with the map implementation that matches the device's mobile
 * services. Every argument is passed unchanged to showGoogleMap or showHuaweiMap, so both must
 * accept the same parameters in the same order.
 */
package app.location.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import wrapper.maps.DeviceType
import wrapper.maps.GeoPoint
import wrapper.maps.MobileServicesDetector

@Composable
fun AddressMap(
    showMyLocation: Boolean,
    zoomLevel: Float,
    isMyLocationEnabled: Boolean,
    fetchAddressFromLatLng: (GeoPoint) -> Unit,
    latLong: GeoPoint,
    changeZoomLevel: (Float) -> Unit,
    markerUi: @Composable () -> Unit,
) {


    val mContext = LocalContext.current
    // Detection runs again on each recomposition. A device type that matches no branch draws
    // nothing.
    when (MobileServicesDetector.instance.detectDevice(mContext)) {
        DeviceType.GmsDevice -> {
            showGoogleMap(
                showMyLocation,
                zoomLevel,
                isMyLocationEnabled,
                fetchAddressFromLatLng,
                latLong,
                changeZoomLevel,
                markerUi,
            )
        }

        DeviceType.HmsDevice -> {
            showHuaweiMap(
                showMyLocation,
                zoomLevel,
                isMyLocationEnabled,
                fetchAddressFromLatLng,
                latLong,
                changeZoomLevel,
                markerUi,
            )
        }

        // This branch leaves the slot empty, so the caller shows no map here.
        DeviceType.UnknownDevice -> {
            // Ui for devices which don't have GMS or HMS
        }

        else -> {

        }
    }
}
