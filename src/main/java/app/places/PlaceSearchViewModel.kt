/*
 * Keeps a location-search screen's state as one SearchLocationUIState in a StateFlow and changes
 * it by writing modified copies. The show methods set the visibility and enable flags for one
 * screen mode, and other methods record zoom, coordinates and address text. Places searches go
 * through a Google Places client: fetchPredictions either stores autocomplete predictions or
 * passes the first one's ID to selectPlace, which fetches that place's details into the state.
 * selectLatLng resolves a map point to an address through AddressResolver, and updateAddress later
 * formats whatever address was stored last. Places requests post loader true when they start and
 * false when they succeed or fail.
 */
package app.places

import android.app.Application
import androidx.lifecycle.viewModelScope
import address.ui.stateless.SearchLocationUIState
import app.location.address.AddressModel
import app.location.address.AddressResolver
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.TextUtils2
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import wrapper.maps.GeoPoint

class PlaceSearchViewModel(
    application: Application, private val schedulerProvider: DataSourceProvider,
    private val fetchLatLngAddress: AddressResolver,
) : ScopedDisposableViewModel(
    application, schedulerProvider
) {

    /**
     * Places requests post true here before calling the client and false in both their success and
     * failure listeners.
     */
    val loader = SingleLiveEvent2<Boolean>()
    private val addressListEmptyMessage = "Address List Empty "

    /**
     * Each writer reads the current value and stores a copy, so any field not named in a copy call
     * keeps its earlier value and the screen flags build up across calls.
     */
    private val mutableUiState = MutableStateFlow(
        SearchLocationUIState()
    )
    /**
     * Returns the same flow object, typed read-only so callers cannot assign to it.
     */
    val uiState: StateFlow<SearchLocationUIState>
        get() = mutableUiState

    private lateinit var placesClient: PlacesClient

    // The Places client is created lazily on first use.
    private fun ensureClient() {
        // Places.createClient needs Places to have been initialized first; the application context
        // is used, so the client is not tied to an activity.
        if (!::placesClient.isInitialized) {
            placesClient = Places.createClient(getApplication())
        }
    }

    /**
     * Shows the overlay and clear button, disables the map and the bottom button, and hides the
     * delivery address and info window.
     */
    fun showEmptyResults() {
        mutableUiState.value = mutableUiState.value.copy(
            showMapImage = false,
            showMapOverlay = true,
            showClearSearchButton = true,
            showDeliveryAddress = false,
            showInfoWindow = false,
            enableMap = false,
            enableCurrentLocationButton = true,
            enabledBottomButton = false,
            isDefaultConfigLatLngEnable = false
        )
    }

    /**
     * Matches the empty-results flags except that the map image is shown and the clear button is
     * hidden.
     */
    fun showLoadingResults() {
        mutableUiState.value = mutableUiState.value.copy(
            showMapImage = true,
            showMapOverlay = true,
            showClearSearchButton = false,
            showDeliveryAddress = false,
            showInfoWindow = false,
            enableMap = false,
            enableCurrentLocationButton = true,
            enabledBottomButton = false,
            isDefaultConfigLatLngEnable = false
        )
    }

    /**
     * Hides only the map image and overlay; the map, the delivery address, the info window and the
     * bottom button are all turned on.
     */
    fun showErrorState() {
        mutableUiState.value = mutableUiState.value.copy(
            showMapImage = false,
            showMapOverlay = false,
            showClearSearchButton = true,
            showDeliveryAddress = true,
            showInfoWindow = true,
            enableMap = true,
            enableCurrentLocationButton = true,
            enabledBottomButton = true,
            isDefaultConfigLatLngEnable = false
        )
    }

    /**
     * Blanks the text, marks it invalid and disables the bottom button; the map flags stay as they
     * were.
     */
    fun clearSearchText() {
        mutableUiState.value = mutableUiState.value.copy(
            addressString = "",
            isInvalidAddress = true,
            showDeliveryAddress = false,
            enableCurrentLocationButton = true,
            enabledBottomButton = false
        )
    }


    fun showLoader() {
        loader.postValue(true)
    }

    /**
     * Like the error state, but the clear button and the delivery address are hidden.
     */
    fun showResultsState() {
        mutableUiState.value = mutableUiState.value.copy(
            showMapImage = false,
            showMapOverlay = false,
            showClearSearchButton = false,
            showDeliveryAddress = false,
            showInfoWindow = true,
            enableMap = true,
            enableCurrentLocationButton = true,
            enabledBottomButton = true,
            isDefaultConfigLatLngEnable = false
        )
    }

    fun setZoomLevel(zoomLevel: Float) {
        mutableUiState.value = mutableUiState.value.copy(zoomLevel = zoomLevel)
    }

    /**
     * isSearchError is left unchanged, so an earlier empty-search flag survives the clear.
     */
    fun clearPredictions() {
        mutableUiState.value = mutableUiState.value.copy(autoCompletePredictions = ArrayList())
    }

    /**
     * Only enabledBottomButton changes here and in setRetryVisible.
     */
    fun resetState() {
        mutableUiState.value = mutableUiState.value.copy(enabledBottomButton = false)
    }

    fun setRetryVisible() {
        mutableUiState.value = mutableUiState.value.copy(enabledBottomButton = true)
    }


    // Prefers the sub-locality, then the locality, then the admin area.
    private fun buildAddressText(address: AddressModel?): String {
        // Example: subLocality "" and locality " Springfield " give "Springfield"; a subLocality
        // of spaces is not empty, so it is picked and trims to ""; a null address, or a null
        // adminArea reached last, gives "".
        return address?.let {
            when {
                !StringUtils.isNullOrEmpty(it.subLocality) -> it.subLocality
                !StringUtils.isNullOrEmpty(it.locality) -> it.locality
                else -> it.adminArea
            }?.trim()
        } ?: ""
    }

    fun selectLatLng(latLng: GeoPoint) {
        // Flags and latLong are set before the lookup starts, so latLong holds the new point even
        // if the lookup fails; the current-location button stays off until a later call turns it
        // back on.
        mutableUiState.value = mutableUiState.value.copy(
            showMapImage = false,
            showMapOverlay = false,
            showDeliveryAddress = false,
            showInfoWindow = true,
            enableMap = true,
            enableCurrentLocationButton = false,
            enabledBottomButton = false,
            isDefaultConfigLatLngEnable = false,
            latLong = latLng
        )

        viewModelScope.launch {
            try {
                // Success stores the address and its derived area text; the error callback wraps
                // its value in an Exception; the catch covers exceptions thrown by the call itself
                // rather than through that callback.
                fetchLatLngAddress.lookupAddress(
                    latLng,
                    { address ->
                        mutableUiState.value = mutableUiState.value.copy(
                            address = address,
                            adminArea = buildAddressText(address)
                        )
                    },
                    { error ->
                        mutableUiState.value =
                            mutableUiState.value.copy(addressError = Exception(error))
                    }
                )
            } catch (ex: Exception) {
                mutableUiState.value = mutableUiState.value.copy(addressError = ex)
            }
        }
    }

    fun selectPlace(placeId: String) {
        viewModelScope.launch {
            loader.postValue(true)
            ensureClient()
            // Only these four fields are requested, so the returned Place carries no other data.
            val fetchPlaceRequest = FetchPlaceRequest.builder(
                placeId, listOf(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.LAT_LNG,
                    Place.Field.ADDRESS_COMPONENTS
                )
            ).build()
            // The Task listeners have no executor, so they run on the main thread, where the state
            // is written.
            placesClient
                .fetchPlace(fetchPlaceRequest)
                .addOnSuccessListener {
                    loader.postValue(false)
                    // Only place changes; no display flags are touched.
                    mutableUiState.value = mutableUiState.value.copy(place = it.place)
                }
                .addOnFailureListener {
                    loader.postValue(false)
                    // Uses the same addressError field as the map-point lookup, so the last
                    // failure of either kind wins.
                    mutableUiState.value = mutableUiState.value.copy(addressError = it)
                }
        }
    }

    /**
     * The caller configures the request builder; it is built here, after the client exists.
     */
    fun fetchPredictions(
        findAutocompletePredictionsRequestBuilder: FindAutocompletePredictionsRequest.Builder,
        shouldSelectPlace: Boolean,
    ) {
        viewModelScope.launch {
            loader.postValue(true)
            ensureClient()
            placesClient.findAutocompletePredictions(
                findAutocompletePredictionsRequestBuilder.build()
            )
                .addOnSuccessListener {
                    loader.postValue(false)
                    // In this branch the predictions are not stored; the loader goes false and
                    // then true again inside selectPlace; with zero predictions nothing further
                    // happens and the state is untouched.
                    if (shouldSelectPlace) {
                        // Selects the first of the returned predictions, if any.
                        it.autocompletePredictions.firstOrNull().let { firstPrediction ->
                            firstPrediction?.placeId?.let { placeId ->
                                selectPlace(
                                    placeId
                                )
                            }
                        }
                    } else {
                        // Example: zero predictions store an empty list with isSearchError true;
                        // three predictions set it false.
                        mutableUiState.value = mutableUiState.value.copy(
                            autoCompletePredictions = it.autocompletePredictions,
                            isSearchError = it.autocompletePredictions.isEmpty()
                        )
                    }
                }
                .addOnFailureListener {
                    loader.postValue(false)
                    mutableUiState.value = mutableUiState.value.copy(addressError = it)
                }
        }
    }

    fun updateAddress(
        customAddress: Boolean,
        showCountryName: Boolean,
        addressInvalidCheck: Boolean
    ) {
        var formattedAddress: String? = null
        val addressFull: String? = mutableUiState.value.address?.addressLine
        // formattedAddress stays null when no address or address line has been stored.
        if (mutableUiState.value.address != null && addressFull != null) {
            val countryName = mutableUiState.value.address?.countryName ?: ""
            val adminArea = mutableUiState.value.address?.adminArea ?: ""
            formattedAddress = TextUtils2.formatAddress(
                addressFull,
                showCountryName,
                customAddress,
                countryName,
                adminArea
            )
        }
        val deliveryAddress: String =
            TextUtils2.removeLineBreaks(formattedAddress)

        // With the check, "12 Main St" gives isInvalidAddress false and turns the bottom button
        // on, while "" gives true; without the check the address is always marked invalid and the
        // button is turned off.
        mutableUiState.value = if (addressInvalidCheck) {
            mutableUiState.value.copy(
                addressString = deliveryAddress,
                isInvalidAddress = deliveryAddress.isEmpty(),
                showDeliveryAddress = true,
                enableCurrentLocationButton = true,
                enabledBottomButton = true
            )
        } else
            mutableUiState.value.copy(
                addressString = deliveryAddress,
                isInvalidAddress = true,
                showDeliveryAddress = true,
                enableCurrentLocationButton = true,
                enabledBottomButton = false
            )
    }

    /**
     * Same flags as the empty-results state except that the clear button is hidden.
     */
    fun showLocating() {
        mutableUiState.value = mutableUiState.value.copy(
            showMapImage = false,
            showMapOverlay = true,
            showClearSearchButton = false,
            showDeliveryAddress = false,
            showInfoWindow = false,
            enableMap = false,
            enableCurrentLocationButton = true,
            enabledBottomButton = false,
            isDefaultConfigLatLngEnable = false
        )
    }

    /**
     * Unlike the other show methods, this leaves the map image, the clear button and
     * isDefaultConfigLatLngEnable as they were.
     */
    fun showMapLoading() {
        mutableUiState.value = mutableUiState.value.copy(
            showMapOverlay = true,
            showDeliveryAddress = false,
            showInfoWindow = false,
            enableMap = false,
            enableCurrentLocationButton = true,
            enabledBottomButton = false
        )
    }
}
