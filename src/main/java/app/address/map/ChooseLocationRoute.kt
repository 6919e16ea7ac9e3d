/*
 * Shows a map screen where the user picks a location by dragging the map, searching places or
 * using the device fix, then confirms it into the address flow. ChooseLocationRoute reads state
 * from PlaceSearchViewModel, AddressViewModel, the permission view model and shared preferences,
 * and reacts to changes in that state through keyed LaunchedEffect blocks. It builds callbacks for
 * ChooseLocationRouteImpl, a layout that only renders uiState and forwards user actions. On
 * confirm, confirmLocation picks a navigation branch from the login, edit and address-flow flags.
 * proceedAfterConfirm then builds an Address, publishes it on AddressController's selected-address
 * event and resets the address view model.
 */
package app.address.map

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalladex.carrefouruae.address.R
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.switchcountry.Country
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.toDoubleOrZero
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import app.address3.AddressFormatter
import address.ui.stateless.SearchLocationUIState
import app.searchlocation.SearchLocationBar
import address.ui.stateless.LocationBottomBar
import address.ui.stateless.MapMarker
import app.places.PlaceSearchViewModel
import app.base.AppComponentHolder
import storage.orZero
import app.location.address.AddressMap
import dimens.AppDimens
import app.typography.TextStyleBuilderImpl
import typography.AppTypography
import app.color.Color2
import address.form.StyleSpanHolder
import wrapper.maps.GeoPoint
import app.country.CountryConfigManager
import app.impression.localizedStringResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Choose Location
 * 1. AddressViewModel - holds the address flow state.
 * 2. Address Location view model for getting predictions from Google Places.
 */
@Composable()
fun ChooseLocationRoute(
    addressViewModel: AddressViewModel,
    addressLocationViewModel: PlaceSearchViewModel,
    permissionViewModel: LocationPermissionViewModel,
    baseSharedPreferences: BaseSharedPreferences,
    isLoggedIn: Boolean,
    useDefaultLocation: Boolean,
    isEditMode: Boolean,
    isAddressFlow: Boolean,
    onBackPressed:() -> Unit,
    onCurrentLocationButtonClick : () -> Boolean,
    hideKeyboard : () -> Unit,
    showAddressBottomSheetFragment: () -> Unit,
    finish : () -> Unit
              )
{
    // Collecting with lifecycle awareness means each LaunchedEffect below that is keyed on a
    // uiState field runs again whenever that field changes while the screen is at least started.
    val uiState by addressLocationViewModel.uiState.collectAsStateWithLifecycle()

    /**
     *  Selected lat/lng, initialised from the address view model
     */
    var latLong : GeoPoint? by remember { mutableStateOf(addressViewModel.getSelectedLatLng()) }


    // current location ...
    val currentLocation by permissionViewModel.locationLiveData.observeAsState()

    // remember has no keys, so the preference coordinates are read once for this composition;
    // fetchPredictions and the map target treat a 0.0 latitude or longitude as unset.
    val defaultLatLng = remember  {
        mutableStateOf(
            GeoPoint(
                baseSharedPreferences.getDefaultLatitude().toDoubleOrZero(),
                baseSharedPreferences.getDefaultLongitude().toDoubleOrZero()
            )
        )
    }

    val context = LocalContext.current


    // Keyed on a constant, so it runs once when the screen enters composition; a null or blank
    // saved address leaves the map at the selected point.
    LaunchedEffect(true) {
        if (useDefaultLocation) {
            if (baseSharedPreferences.getSavedAddress()?.isNotBlank() == true) {

                latLong = defaultLatLng.value
                pushLatLngToViewModel(addressLocationViewModel, defaultLatLng.value)
            }
        }
    }


    // When the permission view model emits a fix, the map moves there at zoom 15 and drops any
    // stale search predictions.
    currentLocation?.let {
        // Keyed on both coordinates, so a new fix restarts the effect while an unchanged fix does
        // not.
        LaunchedEffect(it.latitude, it.longitude) {
            addressLocationViewModel.clearPredictions()
            latLong = GeoPoint(it.latitude, it.longitude)
            addressLocationViewModel.setZoomLevel(15f)
            pushLatLngToViewModel( addressLocationViewModel , GeoPoint(it.latitude, it.longitude ))
            // Clearing the LiveData makes currentLocation null, so this effect leaves composition;
            // a later fix with the same coordinates then composes a fresh effect and is applied
            // again.
            permissionViewModel.locationLiveData.value = null
        }
    }


    /* *
   * address error is not null
   * Show error state and log event
   */
    LaunchedEffect(uiState.addressError) {
        // Only a non-null error triggers the error state and the geocoder-failure event;
        // logged-out users are reported with user id "anonymous".
        uiState.addressError?.let { error ->
            addressLocationViewModel.showErrorState()
            addressViewModel.addressOnGeoCoderFailToConvert(
                "address_map",
                "address_map",
                isLoggedIn,
                StringUtils.getNonNullString(baseSharedPreferences.getCurrentLanguage()),
                if (isLoggedIn) StringUtils.getNonNullString(baseSharedPreferences.getUserId()) else "anonymous",
                StringUtils.getNonNullString(baseSharedPreferences.getCountryCode()),
                StringUtils.getNonNullString(error.message)
                                                            )
        }
    }


    // A place with no latLng is ignored; otherwise the pin moves to it and the point is sent for
    // address lookup.
    LaunchedEffect(uiState.place) {
        uiState.place?.let { place ->

            place.latLng?.let {
                latLong = GeoPoint(it.latitude, it.longitude)
                pushLatLngToViewModel(addressLocationViewModel,  GeoPoint(it.latitude, it.longitude) )
            }
        }
    }

    /* *
    * When an address is resolved, check whether the selected location is supported
    * */
    LaunchedEffect(uiState.address) {
        // Runs only once an address has resolved and a point is selected; with no selected point
        // the support check is skipped.
        if (uiState.address != null) {
            latLong?.let { selectedLatLng ->
                addressViewModel.checkLocationSupported(
                    baseSharedPreferences.tryToGetStoreID(),
                    baseSharedPreferences.getCurrentLanguage(),
                    selectedLatLng,
                    uiState.adminArea
                ) { isSupported ->
                    val isEditableStreetAddress = isEditableStreetAddressEnabled(context)
                    // Both toggles are read inside the callback, at the moment the support check
                    // answers, not when the screen was composed.
                    val isQatarAddressFields = isQatarAddressFieldsEnabled(context)
                    // The final flag needs both the backend answer and an admin area: isSupported
                    // true with an empty adminArea still passes false.
                    addressLocationViewModel.updateAddress(
                        isEditableStreetAddress,
                        isQatarAddressFields,
                        isSupported && uiState.adminArea.isNotBlank()
                    )
                    // Stores the resolved address on the address view model after the search view
                    // model has been updated with the supported flag.
                    addressViewModel.setSelectedAddressOnMap(uiState.address)
                }
            }
        }
    }


    /**
     * Load the address field feature toggles into the UI state.
     */
    LaunchedEffect(true) {
        // Runs once on first composition and writes the three toggles straight onto the current
        // uiState object.
        uiState.isFloorSupported = FeatureToggleHelperImp.isFeatureSupported("user_defined_floor")
        uiState.isBlockSupported = FeatureToggleHelperImp.isFeatureSupported("block_address_field")
        uiState.isQatarSupported = FeatureToggleHelperImp.isFeatureSupported("qatar_address_fields")
    }

    val scope = rememberCoroutineScope()

    // Builds a Places autocomplete request biased toward the best known point and limited to
    // establishments in the selected country, then logs the search.
    val fetchPredictions: (String) -> Unit = { userInput:String ->

        // Prefer the selected location, then the configured default, when their coordinates are set
        val locationLatLong = if (latLong != null && latLong?.longitude != 0.0 && latLong?.latitude != 0.0) {
            latLong
        } else if (defaultLatLng.value.longitude != 0.0 && defaultLatLng.value.latitude != 0.0) {
            defaultLatLng.value
        } else {
            latLong
        }
        val  currentCountry: Country? = CountryConfigManager.getSelectedCountry()

        val findAutoCompletePlaceRequest = FindAutocompletePredictionsRequest.builder()
            .setOrigin(LatLng(locationLatLong?.latitude.orZero(), locationLatLong?.longitude.orZero()))
            .setTypeFilter(TypeFilter.ESTABLISHMENT)
            .setCountry(StringUtils.getNonNullString(currentCountry?.code))
            .setQuery(userInput)

        if(!FeatureToggleHelperImp.isPlacesPerRequestEnabled()) {
            // Without the per-request toggle, each call gets a new session token, so every
            // keystroke query starts its own autocomplete session.
            findAutoCompletePlaceRequest.setSessionToken(AutocompleteSessionToken.newInstance())
        }

        addressLocationViewModel.fetchPredictions(findAutoCompletePlaceRequest, false)

        addressViewModel.logSearchLocationClicked(
            "address_map",
            "/addressmap",
            isLoggedIn,
            StringUtils.getNonNullString(addressViewModel.getSelectedCity()),
            StringUtils.getNonNullString(addressViewModel.getTownFromLocationAddress())
                                                 )
    }

    /**
     * Fetch address from the input lat long
     */
    val fetchAddressFromLatLng: (GeoPoint) -> Unit = { geoPoint ->
        latLong = geoPoint
        addressLocationViewModel.selectLatLng(geoPoint)
    }


    /**
     * Saves the street name, shows the loader briefly and confirms the location
     */
    val confirmButtonClick: () -> Unit = {


        addressViewModel.setStreetName(uiState.address?.thoroughfare)
        addressViewModel.addressFromData.streetName = uiState.address?.thoroughfare.orEmpty()

        // Show the loader for two seconds
        scope.launch {
            // Runs in the composition scope, so if the screen leaves composition within the two
            // seconds the loader is never turned off here.
            addressLocationViewModel.showLoader()
            // confirmLocation below runs at once; it does not wait for this delay.
            delay(2000)
            // postValue is used, so the loader turns off on the next main-thread pass, not inside
            // this coroutine step.
            addressLocationViewModel.loader.postValue(false)
        }

        confirmLocation(context, addressViewModel, uiState = uiState, zoomLevel = uiState.zoomLevel,
                        latLng = latLong, isEditMode = isEditMode, isAddressFlow = isAddressFlow,
                        isNewFlow = isLoggedIn, prefs = baseSharedPreferences, onBackPressed = onBackPressed,
                        onNavigate = showAddressBottomSheetFragment, onFinish = finish)
    }

    // Matches the dropdown text against each prediction's full text string; the first exact match
    // wins, and no match does nothing.
    val addressSelectedFromDropDown: (String) -> Unit = { selectedText ->
        uiState.autoCompletePredictions?.firstOrNull { it?.getFullText(StyleSpanHolder.getStyleSpan()).toString() ==  selectedText}?.let { prediction ->
            addressViewModel.isUserStartSearchArea = true
            // The chosen prediction's placeId is handed to selectPlace; the effect keyed on
            // uiState.place above reacts once uiState.place changes.
            addressLocationViewModel.selectPlace(prediction.placeId)
            // Picked from the search results.
            val  nextDayDelivery = true
            // nextDayDelivery is always true on this path, since the location came from search
            // results.
            addressViewModel.logSelectSearchedLocation("address_location_search", "/address_location_search", nextDayDelivery, prediction.getFullText(StyleSpanHolder.getStyleSpan()).toString())
            }
    }

            // latLong goes in as defaultConfigLatLngValue and the preference default as
            // defaultConfigLatLngVlaue; the layout prefers the first unless it is null or the
            // default is forced.
            ChooseLocationRouteImpl(addressLocationViewModel = addressLocationViewModel,
                                    latLong, defaultLatLng.value,  uiState,
                                    fetchPredictions, fetchAddressFromLatLng,
                                    confirmButtonClick = confirmButtonClick, hideKeyboard,
                                    onCurrentLocationButtonClick ,
                                    addressSelectedFromDropDown
                                  )

}

/**
 * Reads the toggle each time it is called, so the value can change between address resolutions.
 */
private fun isQatarAddressFieldsEnabled(context: Context): Boolean {
    return FeatureToggleHelperImp.isFeatureSupported("qatar_address_fields")
}

/**
 * Same per-call toggle read as above, for the editable street address field.
 */
private fun isEditableStreetAddressEnabled(context: Context): Boolean {
    return FeatureToggleHelperImp.isFeatureSupported("editable_street_address")
}


/**
 * When "confirmLocation" is clicked
 */

private fun confirmLocation(
    context: Context,
    model: AddressViewModel,
    uiState: SearchLocationUIState,
    zoomLevel : Float , latLng : GeoPoint? ,
    isEditMode: Boolean,
    isAddressFlow: Boolean,
    isNewFlow : Boolean,
    prefs: BaseSharedPreferences,
    onBackPressed:() -> Unit,
    onNavigate: () -> Unit,
    onFinish : () -> Unit
                  ) {

    // A null point falls back to the temporary selection; if both are null the model's selected
    // point stays as it was.
    if (latLng != null) {
        model.setSelectedLatLng(latLng)
    } else {
        model.getTempSelectedLatLng()?.let {
            model.setSelectedLatLng(it)
        }
    }

    // Three branches: logged-in with decoupled force location, logged-in without it, and
    // logged-out; the first two only log proceed-to-address-information, the last logs
    // confirm-location.
    if (isNewFlow && AddressFormatter.isDecoupleForceLocation(context)) {

            if (isEditMode) {
                // Editing with an existing saved address opens the address bottom sheet when the
                // user is adding a new address or has several; otherwise the point is committed
                // and the screen goes back.
                if ((prefs.getSavedAddress() != null || prefs.isAddressSaved()) && (model.isUserAddNewAddress || model.isUserHasMultipleAddress)) {
                    onNavigate()
                } else {
                    proceedAfterConfirm(prefs, model, latLng , uiState)
                    onBackPressed()
                }
            } else if (isAddressFlow) {
                // In the address flow the point is committed only when nothing is saved yet, but
                // the screen always goes back.
                if (!prefs.isAddressSaved() && prefs.getSavedAddress() == null) {
                    proceedAfterConfirm(prefs, model, latLng, uiState)
                }
                onBackPressed()
            } else {
                // Neither edit mode nor address flow: the point stays on the model and the
                // edit-address screen is opened instead of committing.
                model.setIsEditAddressFragment(true)
                model.navigateToEditAddress()
            }

            model.logProceedToAddressInformationClicked(
                "address_map", "/addressmap",
                StringUtils.getNonNullString(model.getSelectedCity()), model.getTownFromLocationAddress()
                                                       )

    } else if (isNewFlow) {
            // In this logged-in branch proceedAfterConfirm is never called, so nothing is
            // published on the selected-address event here.
            if (isEditMode) {
                onNavigate()
            } else if (isAddressFlow) {

                onBackPressed()
            } else {
                model.setIsEditAddressFragment(true)
                model.navigateToEditAddress()
            }

            model.logProceedToAddressInformationClicked(
                "address_map", "/addressmap",
                StringUtils.getNonNullString(model.getSelectedCity()), model.getTownFromLocationAddress()
                                                       )
    }
    else {
        // Logged-out users always commit the point, then the host finishes before the confirm
        // event is logged from the model.
        proceedAfterConfirm(prefs, model, latLng  , uiState)

        onFinish()
        model.logConfirmLocationClicked(
            "address_map", "/addressmap",
            StringUtils.getNonNullString(model.getSelectedCity()), StringUtils.getNonNullString(model.getTownFromLocationAddress())
                                       )
    }
}

/**
 * Builds an incomplete Address from the model's town, emirate and street name plus the chosen
 * point, then publishes it.
 */
private fun proceedAfterConfirm(prefs: BaseSharedPreferences, model: AddressViewModel,
                                latLng : GeoPoint? ,  uiState : SearchLocationUIState) {
    // Set before publishing, so anything reacting to the event already sees the edit-address flag.
    prefs.setIsEditAddress(true)
    val address = Address()
    address.setAddressCompleted(false)
    address.setTown(StringUtils.getNonNullString(model.getTownFromLocationAddress()))

    val applicationContext =  AppComponentHolder.getInstance().applicationContext

    // The emirate is filled only when the country config reports UAE; other countries leave it
    // unset.
    if (CountryConfigManager.isUae(applicationContext)) {
        address.setEmirate(StringUtils.getNonNullString(model.getEmirateValue()))
    }

    // A null point leaves latitude and longitude unset on the published address; non-null values
    // are stored as decimal strings.
    latLng?.let {
        address.setLatitude(it.latitude.toString())
        address.setLongitude(it.longitude.toString())
    }

    address.setStreetName(StringUtils.getNonNullString(model.getStreetName().toString()))

    // Emitted before the resets below, so the Address carries values read from the model before
    // they are cleared.
    AddressController.getSelectedAddressEvent().onNext(address)
    // Both resets come last because every model read above must happen first.
    model.resetValueAfterAddressAction()
    model.reset()
}


/**
 * Forwards a point to selectLatLng, used by the effects when they move the pin.
 */
private fun   pushLatLngToViewModel(viewModel : PlaceSearchViewModel  , latLong : GeoPoint)
{
    viewModel.selectLatLng(latLong)
}

/**
 * Maps the UI state and user actions to the map, search bar and confirm section
 */
@Composable
fun  ChooseLocationRouteImpl(addressLocationViewModel : PlaceSearchViewModel ,
                             defaultConfigLatLngValue: GeoPoint?,
                             defaultConfigLatLngVlaue: GeoPoint,
                             uiState : SearchLocationUIState  ,
                             fetchPredictions: (String) -> Unit,
                             fetchAddressFromLatLng: (GeoPoint) -> Unit,
                             confirmButtonClick: () -> Unit,
                             hideKeyboard : () -> Unit,
                             onCurrentLocationButtonClick : () -> Boolean,
                             addressSelectedFromDropDown : (String) ->Unit
                            )  {

    // searchText lives inside the Scaffold content, so it starts as null and is shown as an empty
    // query.
    Scaffold(modifier = Modifier) { paddingValues ->

        var searchText : String? by remember {
            mutableStateOf(null)
        }

        // Start and end insets are resolved as left and right in Ltr, and no bottom inset is
        // applied, so the bottom column sits at the screen edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(LayoutDirection.Ltr)
                )
        ) {
            Box {
                // Map drags report the new point through fetchAddressFromLatLng, and zoom changes
                // go back to the view model so uiState.zoomLevel stays in step.
                AddressMap(
                    uiState.enableMap,
                    uiState.zoomLevel,
                    uiState.showMapImage,
                    fetchAddressFromLatLng,
                    if(uiState.isDefaultConfigLatLngEnable || defaultConfigLatLngValue == null) defaultConfigLatLngVlaue else defaultConfigLatLngValue,
                    { addressLocationViewModel.setZoomLevel(it) }
                ) {
                    // The marker reads the same uiState, so locating, error and info window states
                    // appear on the pin.
                    MapMarker(uiState, uiState.showInfoWindow)
                }

                Box(
                    modifier = Modifier
                        .padding(AppDimens.spaceLarge)
                        .align(Alignment.TopCenter)
                        .clip(RoundedCornerShape(AppDimens.spaceMedium))
                ) {
                    // Query changes go to fetchPredictions and to searchText; the second callback
                    // sets the results state from the selection, focus and text.
                    SearchLocationBar(
                        searchText ?: "",
                        { addressLocationViewModel.clearSearchText() },
                        { isItemSelected: Boolean, isFocused: Boolean, text: String ->
                            if (isItemSelected) {
                                addressSelectedFromDropDown(text)
                                addressLocationViewModel.setZoomLevel(15f)
                                addressLocationViewModel.showLocating()
                                hideKeyboard()
                            } else if (text.isEmpty()) {
                                // An empty focused field shows empty results; an empty field that
                                // lost focus clears the query, returns to the results state and
                                // closes the keyboard.
                                if (isFocused) {
                                    addressLocationViewModel.showEmptyResults()
                                } else {
                                    addressLocationViewModel.clearSearchText()
                                    addressLocationViewModel.showResultsState()
                                    hideKeyboard()
                                }
                            } else {
                                if (!isFocused) {
                                    hideKeyboard()
                                }
                                // Any non-empty text shows loading results; the keyboard closes
                                // only when focus has left the field.
                                addressLocationViewModel.showLoadingResults()
                            }
                        },
                        fetchPredictions,
                        { searchText = it },
                        { addressLocationViewModel.showEmptyResults() },
                        uiState
                    )
                }
            }

            // Drawn after the map box, so it lies on top of the map, centred.
            if (uiState.showMapOverlay) {
                Image(
                    painter = painterResource(id = com.cysanex.base.R.drawable.select_a_store_image),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .align(Alignment.Center)
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // When disabled, only the confirm bar is shown at the bottom.
                if (uiState.enableCurrentLocationButton) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = AppDimens.spaceLarge),
                        contentAlignment = Alignment.Center
                    ) {
                        AddCurrentLocationButton {
                            // The search text is cleared only when the host handler returns true,
                            // so a refused location request keeps the current query.
                            if (onCurrentLocationButtonClick()) {
                                addressLocationViewModel.clearSearchText()
                                searchText = null
                            }
                        }
                    }
                }
                // Confirm runs confirmButtonClick, which saves the street name, shows the loader
                // and then navigates.
                LocationBottomBar(uiState, confirmButtonClick)
            }
        }
    }
}


/**
 * With a null onClick the chip is still clickable but does nothing.
 */
@Composable
fun  AddCurrentLocationButton(onClick: (()->Unit)? = null) {


    Box(
            modifier = Modifier
                .wrapContentWidth()
                .clip(RoundedCornerShape(AppDimens.spaceMedium))
                .background(color = Color2.palette.white)
                .clickable {
                    if ( onClick != null)
                    {
                        onClick()
                    }
                },
            contentAlignment = Alignment.Center) {

                Row(
                        modifier = Modifier
                                .wrapContentWidth()
                                .padding(horizontal = AppDimens.spaceMedium, vertical = AppDimens.spaceSmall),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icon and label both come from localizedStringResource, so they follow the
                    // app's chosen language.
                    Image(
                            painter = painterResource(id = R.drawable.current_location_icon),
                            contentDescription = localizedStringResource(R.string.cd_current_location_icon)
                         )

                    // Text style is built per composition from the shared typography and greyscale
                    // palette with medium weight.
                    Text(
                         text = localizedStringResource(R.string.label_current_location),
                         modifier = Modifier
                            .padding(start = AppDimens.spaceMedium),
                         style = TextStyleBuilderImpl()
                             .fontSize(AppTypography().body.medium)
                             .color(Color2.greyscale900)
                             .fontWeight(FontWeight.Medium)
                             .build()
                        )
                }



            }

}
