/*
 * Holds a location-search screen's state in one object: Places autocomplete predictions, the
 * resolved place and address with their errors, address text fields, map and button visibility
 * flags, zoom level and coordinates.
 */
package address.ui.stateless

import app.location.address.AddressModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import wrapper.maps.GeoPoint

/**
 * The defaults describe the opening screen: the map image and overlay are shown, the
 * current-location button is on, the map and bottom button are off, and zoom is 15. Every property
 * is a `var`, so a holder can change fields in place or use `copy()`. Equality compares all
 * fields, including the exceptions and lists.
 */
data class SearchLocationUIState(
    var isFloorSupported: Boolean = false,
    var isBlockSupported: Boolean = false,
    var isQatarSupported: Boolean = false,
    var autoCompletePredictions: List<AutocompletePrediction?>? = null,
    var address: AddressModel? = null,
    var isSearchError: Boolean = false,
    var place: Place? = null,
    var predictionError: Exception? = null,
    var addressError: Exception? = null,
    var addressString: String = "",
    var adminArea: String = "",
    var emirate: String = "",
    var isInvalidAddress: Boolean = false,
    var showMapImage: Boolean = true,
    var showMapOverlay: Boolean = true,
    var showClearSearchButton: Boolean = false,
    var showDeliveryAddress: Boolean = false,
    var showInfoWindow: Boolean = false,
    var enableMap: Boolean = false,
    var enableCurrentLocationButton: Boolean = true,
    var enabledBottomButton: Boolean = false,
    var isDefaultConfigLatLngEnable: Boolean = true,
    var zoomLevel: Float = 15f,
    var latLong: GeoPoint? = null,
    var defaultConfigLatLngVlaue: GeoPoint? = null
)
