/*
 * Holds the state behind the address flow: picking a point on a map, filling the address form,
 * saving it to the server and choosing the address used for a cart. The form fields are plain
 * properties. buildDataToLoad turns them into an AddressFormData, and
 * createAddUpdateAddressAPIRequest turns that form back into a string map through
 * prepareAddressRequest before calling the add or edit endpoint. Network calls run in
 * viewModelScope on the IO dispatcher or through the base class's execute, and results reach the
 * UI through single-shot LiveData events or the uiState flow. Cached address lists, the selected
 * address and login phone data live in BaseSharedPreferences, which updateCache rewrites after a
 * save. Phone verification starts in observePhoneNoChange, which compares the typed number with
 * the initial number, the login number, cached verified addresses and finally a remote status
 * check.
 */
package com.cysanex.base.feature.address.viewmodel

import android.app.Application

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.jalladex.persistence.data.address.AddAddressResponse
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.AddressResponse
import com.jalladex.persistence.data.address.DeleteAddressResponse
import com.jalladex.persistence.data.address.DeliveryArea
import com.jalladex.persistence.data.address.EditAddressResponse
import com.jalladex.persistence.data.address.PhoneNumberStatusRequest
import com.jalladex.persistence.data.address.PhoneNumberStatusResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cms.myclub.HomeMyClubSummaryData
import com.jalladex.persistence.data.switchcountry.CountryConfigData
import com.cysanex.base.feature.address.analytics.IAddressAnalytics
import com.cysanex.base.feature.address.model.AddressFormData
import com.cysanex.base.feature.address.remote.AddressApi
import com.cysanex.base.feature.address.remote.CheckPhoneNumberStatusAPI
import com.cysanex.base.feature.address.remote.LocationApi
import com.cysanex.base.feature.address.remote.LoyaltyApi
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.StringUtils.getNonNullString
import com.cysanex.base.utils.StringUtils.getTrimmedString
import com.cysanex.base.utils.StringUtils.isInvalid
import com.cysanex.base.utils.StringUtils.isValid
import com.cysanex.base.utils.TextUtils2
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.google.gson.Gson

import apicall.safeApiCall
import app.base.AppComponentHolder
import countrycode.CountryCode
import app.country.CountryConfigManager
import app.country2.GuestCountry as CountryPhoneCode
import app.location.address.AddressModel
import wrapper.maps.GeoPoint
import network.NetworkUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The constructor takes the remote APIs, the analytics sink and the shared preferences store. The
 * application and scheduler go to ScopedDisposableViewModel, whose execute and switchState drive
 * the loyalty and phone-status calls below.
 */
class AddressViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val addressApi: AddressApi,
    private val locationApi: LocationApi,
    private val addressAnalytics: IAddressAnalytics,
    private val sharedPreferences: BaseSharedPreferences,
    private val checkPhoneNumberStatusAPI: CheckPhoneNumberStatusAPI,
    private val loyaltyApi: LoyaltyApi,

    ) : ScopedDisposableViewModel(application, schedulerProvider) {
    /**
     * Holds the keys of the string map that prepareAddressRequest builds, plus the error codes an
     * address call may return. The map keys are sent exactly as written, so renaming one changes
     * what the server receives.
     */
    companion object {
        const val PHONE = "phone"

        const val ADDRESS_LABEL = "addressLabel"
        const val LONGITUDE = "longitude"
        const val LATITUDE = "latitude"
        const val COUNTRY_ISO_CODE = "country.isocode"
        const val REGION_ISO_CODE = "region.isocode"
        const val TOWN = "town"
        const val DEFAULT_ADDRESS = "defaultAddress"
        const val SHIPPING_ADDRESS = "shippingAddress"
        const val BILLING_ADDRESS = "billingAddress"
        const val SSOTYPE = "ssoType"
        const val LINE_1 = "line1"
        const val STREET_NAME = "streetName"
        const val LANDMARK = "landmark"
        const val APARTMENT = "appartment"
        const val BUILDING = "building"
        const val DELIVERY_INSTRUCTIONS = "deliveryInstructions"
        const val EMIRATE = "emirate"

        const val TITLE = "titleCode"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val MAKANI = "makani"

        // Error codes the API can return for an address that needs to be handled
        const val ADDRESS_INVALID_LAT_LONG = "BS102"
        const val ADDRESS_NOT_EXIST = "BS103"

        /**
         * Groups both address error codes so a caller can test a returned code with one contains
         * check.
         */
        val SET_ADDRESS_ERROR_LIST: List<String> =
            listOf(ADDRESS_INVALID_LAT_LONG, ADDRESS_NOT_EXIST)

    }

    /**
     * Backing flow for city, area and zone values and lists, click flags and phone error flags.
     * Every update goes through copy on the current value, so fields not named in an update keep
     * their values.
     */
    private val _uiState = MutableStateFlow(AddressFormUIData())

    val uiState: StateFlow<AddressFormUIData> = _uiState

    /**
     * Must be set by buildDataToLoad or reset(true) before loadAddress, the phone checks or
     * createAddUpdateAddressAPIRequest run. Each of them reads it, and reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var addressFromData: AddressFormData

    /**
     * Coordinates that createAddress and the save request use. tempSelectedLatLng below is a
     * separate point that only its own getter reads; resetValueAfterAddressAction clears both.
     */
    private var selectedLatLng: GeoPoint? = null
    private var tempSelectedLatLng: GeoPoint? = null
    var isDefaultAddress = false
    private var town: String? = null
    private var streetName: String? = null
    private var selectedAddressOnMap: AddressModel? = null
    private var landmark: String? = null
    /**
     * An empty value counts as not chosen; createAddUpdateAddressAPIRequest then fills it from the
     * map result through getEmirateValue.
     */
    private var emirate: String = ""
    var isChangeClick: Boolean = false
    var isBlockSupported: Boolean = false
    var isFloorSupported: Boolean = false
    var isEditableStreetNameFieldSupported: Boolean = false
    /**
     * The number the form is compared against in observePhoneNoChange. When it is empty, new
     * addresses take the simpler validation path through checkIfCurrentPhoneIsEmpty.
     */
    private var initialPhoneNumber: String = ""
    var isPhoneVerified = false

    /**
     * Both save-button flows are handed out as objects. The setters further down swap the whole
     * flow instance, so anything already collecting the earlier instance stops receiving changes.
     */
    private var enableSaveButton: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private var forceDisableSaveButton: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var isCountrySupportInternationalPhoneNumber = false

    /**
     * True sends the form through addAddress; false sends it through updateAddress, but only while
     * an address id is set. reset puts it back to true.
     */
    var isNewAddressRequest: Boolean = true
    /**
     * Map zoom kept across screens; reset and loadAddress restore the same 17f default.
     */
    private var mapZoomLevel = 17f
    private var makani: String? = null
    private var isEditAddressFragmentOpen: Boolean = false
    var isUserAddNewAddress: Boolean = false
    var isQatarAddressFieldSupported: Boolean = false
    var isAddressAddedFromMore : Boolean = false

    /**
     * These form values mirror the last loaded address or the user's edits. createAddress and
     * buildDataToLoad read them, and reset sets them back to null.
     */
    private var addressId: String? = null
    private var addressLabel: String? = null
    private var ssoType: String? = null
    private var receiverPhoneNumber: String? = null
    private var lastName: String? = null
    private var firstName: String? = null
    private var floor: String? = null
    private var buildingName: String? = null
    private var blockBuildingName: String? = null
    private var apartmentNumber: String? = null
    private var deliveryInstruction: String? = null
    var isFormDirty: Boolean = false
    /**
     * These SingleLiveEvent2 holders deliver one-shot events to the screens. Most are private and
     * exposed through the getter methods further down.
     */
    private val navigateToEditAddressEvent: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    private val navigateToModifyLocation: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    private val addressesLiveData = SingleLiveEvent2<UiResult<AddressResponse>>()
    private val addAddressesLiveData = SingleLiveEvent2<UiResult<AddAddressResponse>>()
    private val editAddressesLiveData = SingleLiveEvent2<UiResult<EditAddressResponse>>()
    private val loaderEvent = SingleLiveEvent2<Boolean>()
    private val addLoaderEvent = SingleLiveEvent2<Boolean>()
    private val deleteAddressLiveData = SingleLiveEvent2<UiResult<DeleteAddressResponse>>()
    private val loyaltyLiveData =
        SingleLiveEvent2<DataWrapper<BaseResponse<HomeMyClubSummaryData>>>()
    private val navigatedBackOnFallbackLiveData = SingleLiveEvent2<Boolean>()
    var isUserStartSearchArea: Boolean = false
    /**
     * Carries only loading, success(true) or error for setAddressInCart; the response body is not
     * passed on.
     */
    private val setAddressInCartLiveData = SingleLiveEvent2<UiResult<Boolean>>()
    private val _setAddressErrorLiveData = SingleLiveEvent2<String>()
    private val setAddressErrorLiveData: LiveData<String> = _setAddressErrorLiveData

    private val locationUpdatedLiveData = SingleLiveEvent2<Boolean>()
    private val error = SingleLiveEvent2<ErrorEntity>()
    /**
     * Holds the phone country list that getCountryPhoneNumberList fills.
     */
    private val countries = MutableLiveData<List<CountryPhoneCode?>?>()

    /**
     * Prefixes that createAddUpdateAddressAPIRequest writes into the composite block, floor/flat
     * and zone strings. buildDataToLoad strips them again after splitting the stored strings.
     */
    val BLOCK = "Block#"
    val FLOOR = "Floor#"
    val FLAT = "Flat#"
    val ZONE = "Zone#"
    val AREA = "Area:"
    val CITY = "City:"
    val STREET_NO = "Street#"

    /**
     * Receives LOADING, SUCCESS with the response data, or ERROR from checkPhoneNumberStatus.
     * Nothing in this class reads it back, so a remote result changes phoneVerificationStatus only
     * through whoever observes it.
     */
    var checkPhoneNumberStatusLiveData: SingleLiveEvent2<DataWrapper<PhoneNumberStatusResponse>> =
        SingleLiveEvent2()

    var isUserEnableLocation = true
    /**
     * onFetchAddress sets this to false when the fetched list is empty or the fetch failed, and to
     * true otherwise, which includes a list with a single address. While it is false,
     * createAddUpdateAddressAPIRequest sends the next address as the default.
     */
    var isUserHasMultipleAddress = true

    /**
     * Writes the whole response to preferences; onFetchAddress calls it only for non-empty lists.
     */
    private fun cacheAddress(data: AddressResponse) {
        sharedPreferences.saveAddressResponse(data)
    }

    /**
     * Prefers the map result's admin area and falls back to its locality. With no map selection
     * both are null, and the result is whatever getNonNullString returns for null.
     */
    fun getEmirateValue(): String =
        when {
            !StringUtils.isNullOrEmpty(selectedAddressOnMap?.adminArea) -> getNonNullString(
                selectedAddressOnMap?.adminArea
            )

            else -> getNonNullString(selectedAddressOnMap?.locality)
        }


    /**
     * Trims the text before passing it to StringUtils.isInvalid, so surrounding whitespace does
     * not affect the check; a null input stays null.
     */
    fun isInvalidString(stringValue: String?, nullCheckOnly: Boolean = false): Boolean {
        return isInvalid(stringValue?.trim(), nullCheckOnly)
    }

    /**
     * Returns the trimmed text, or an empty string when isInvalidString rejects the value or it is
     * null. The address-line builders rely on this to join parts without stray spaces.
     */
    fun formatString(stringValue: String?): String {
        return if (isInvalidString(stringValue, false) ||
            stringValue == null
        ) {
            ""
        } else {
            stringValue.trim()
        }
    }

    /**
     * This and the other log methods that follow pass their arguments unchanged to
     * IAddressAnalytics. createAddUpdateAddressAPIRequest calls the add and update variants with
     * the chosen city as the search keyword.
     */
    fun logAddressClicked(
        screenType: String,
        screenName: String,
        isSearchResult: Boolean,
        searchKeyword: String? = null,
        searchResultCount: String? = null
    ) {
        addressAnalytics.onAddressClicked(
            screenType,
            screenName,
            isSearchResult,
            searchKeyword,
            searchResultCount
        )
    }

    fun logSearchLocationClicked(
        screenType: String,
        screenName: String,
        isSearchResult: Boolean,
        searchKeyword: String?,
        searchResultCount: String?
    ) {
        addressAnalytics.onSearchLocation(
            screenType,
            screenName,
            isSearchResult,
            searchKeyword,
            searchResultCount
        )
    }

    fun logSelectExistingAddress(
        screenType: String,
        screenName: String,
        searchKeyword: String? = null,
        locationPin: String? = null
    ) {
        addressAnalytics.onExistingAddressSelected(
            screenType,
            screenName,
            searchKeyword,
            locationPin
        )
    }

    fun logSelectSearchedLocation(
        screenType: String,
        screenName: String,
        isSearchResult: Boolean,
        selectedLocationAddress: String,
        searchKeyword: String? = null,
        locationPin: String? = null
    ) {
        addressAnalytics.onSearchedLocationSelected(
            screenType,
            screenName,
            isSearchResult,
            selectedLocationAddress,
            searchKeyword,
            locationPin
        )
    }

    fun logConfirmLocationClicked(
        screenType: String,
        screenName: String,
        searchKeyword: String?,
        locationPin: String?
    ) {
        addressAnalytics.onLocationConfirmed(
            screenType,
            screenName,
            searchKeyword,
            locationPin
        )
    }

    fun logProceedToAddressInformationClicked(
        screenType: String,
        screenName: String,
        searchKeyword: String?,
        locationPin: String?
    ) {
        addressAnalytics.onProceedToAddressInformationClicked(
            screenType,
            screenName,
            searchKeyword,
            locationPin
        )
    }

    fun logAddAddressClicked(
        screenType: String,
        screenName: String,
        searchKeyword: String?,
        locationPin: String?
    ) {
        addressAnalytics.onAddAddressClicked(
            screenType,
            screenName,
            searchKeyword,
            locationPin
        )

    }

    fun logUpdateAddressClicked(
        screenType: String,
        screenName: String,
        searchKeyword: String?,
        locationPin: String?
    ) {
        addressAnalytics.onUpdateAddressClicked(
            screenType,
            screenName,
            searchKeyword,
            locationPin
        )

    }

    fun logAddNewAddress(
        screenType: String,
        screenName: String,
    ) {
        addressAnalytics.onAddNewAddressClicked(
            screenType,
            screenName,
        )
    }

    /**
     * Also passes straight through to the analytics interface; the caller supplies the language,
     * email, market and error text.
     */
    fun addressOnGeoCoderFailToConvert(
        screenType: String,
        screenName: String,
        isSearchResult: Boolean,
        language: String,
        email: String,
        market: String,
        errorMessage: String
    ) {
        addressAnalytics.onGeoCoderFailToConvert(
            screenType,
            screenName,
            isSearchResult,
            language,
            email,
            market,
            errorMessage
        )
    }

    /**
     * Posts to the fallback navigation event that navigateBackOnErrorFallbackEvent exposes.
     */
    private fun naviagtedBackOnErrorFallback() {
        navigatedBackOnFallbackLiveData.postValue(true)
    }

    /**
     * True only when a cached response exists and its address list is non-empty. getAddress uses
     * this to decide whether cached data can be shown before the refresh.
     */
    fun hasCachedDataList(): Boolean =
        sharedPreferences.cachedAddressResponse != null && sharedPreferences.cachedAddressResponse?.addresses
            ?.isNotEmpty() == true


    fun clearCachedDataList() {
        sharedPreferences.clearCachedAddressList()
    }


    /**
     * Builds the flat string map sent to the add and edit endpoints. The shipping and billing
     * flags are always "true", and the coordinates are turned into text with toString. When
     * isPhoneVerified is true the number is sent as given; otherwise it goes through
     * PhoneNumberUtils.normalizePhoneNumber. createAddUpdateAddressAPIRequest passes the
     * international-number flag here, so international numbers keep their dial code untouched.
     */
    fun prepareAddressRequest(
        ssoType: String,
        locationLatLng: GeoPoint?,
        apartmentNumber: String,
        landmark: String,
        deliveryInstruction: String,
        address: String,
        isDefaultAddress: Boolean,
        title: String,
        receiverName: String,
        mobileNumber: String,
        countryIsoCode: String,
        town: String,
        emirate: String,
        addressLabel: String,
        building: String,
        makani: String,
        isPhoneVerified: Boolean = false
    ): HashMap<String, String> {

        val billingAddressData = hashMapOf<String, String>()
        billingAddressData[FIRST_NAME] = receiverName
        billingAddressData[SHIPPING_ADDRESS] = "true"
        billingAddressData[DEFAULT_ADDRESS] = isDefaultAddress.toString()
        billingAddressData[BILLING_ADDRESS] = "true"
        billingAddressData[APARTMENT] = apartmentNumber
        billingAddressData[LANDMARK] = landmark
        billingAddressData[TITLE] = title
        billingAddressData[STREET_NAME] = address
        billingAddressData[PHONE] =
            if (isPhoneVerified) mobileNumber else PhoneNumberUtils.normalizePhoneNumber(mobileNumber)
        billingAddressData[LONGITUDE] = getNonNullString(locationLatLng?.longitude.toString())
        billingAddressData[LATITUDE] = getNonNullString(locationLatLng?.latitude.toString())
        billingAddressData[COUNTRY_ISO_CODE] = countryIsoCode
        billingAddressData[DELIVERY_INSTRUCTIONS] = getNonNullString(deliveryInstruction)
        billingAddressData[TOWN] = town

        // ssoType and addressLabel are left out of the map when empty instead of being sent as
        // empty strings.
        if (!StringUtils.isNullOrEmpty(ssoType)) {
            billingAddressData[SSOTYPE] = getNonNullString(ssoType)
        }
        if (!StringUtils.isNullOrEmpty(addressLabel)) {
            billingAddressData[ADDRESS_LABEL] = addressLabel
        }

        // Only UAE stores receive the emirate key; for other countries the emirate argument is
        // ignored.
        if (CountryConfigManager.isUae(AppComponentHolder.get().applicationContext)) {
            billingAddressData[EMIRATE] = emirate
        }

        billingAddressData[BUILDING] = building
        // Unlike the isNullOrEmpty checks above, isNotBlank also drops a value made only of
        // spaces, such as the empty zone text sent when the zone toggle is off.
        if (makani.isNotBlank()) {
            billingAddressData[MAKANI] = makani
        }
        return billingAddressData

    }

    /**
     * Handles both outcomes of the address fetch. An empty list marks the user as having no
     * addresses and clears the cache. In that case, when sharedPreferences.isNoAddressStored() is
     * false and the feature toggle is on, it also emits on the no-address subject. A non-empty
     * list is cached. Every non-null response is posted to AddressController's fetched event and
     * to addressesLiveData. A null response, which fetchAddress passes on error, clears the cache
     * and posts MessageError.
     */
    private fun onFetchAddress(response: AddressResponse?) {
        if (response != null) {
            if (response.addresses.isEmpty()) {
                isUserHasMultipleAddress = false
                clearCachedDataList()
                if (!sharedPreferences.isNoAddressStored()
                    && FeatureToggleHelperImp.isFeatureSupported("decoupled_force_locationcx")
                ) {
                    AddressController.ifUserHasNoAddressEvent().onNext(true)
                }
            } else {
                isUserHasMultipleAddress = true
                cacheAddress(response)
            }
            AddressController.getAddressesFetchedEvent().postValue(response)
            addressesLiveData.postValue(UiResult.MessageSuccess(response))
        } else {
            isUserHasMultipleAddress = false
            clearCachedDataList()
            addressesLiveData.postValue(UiResult.MessageError())
        }
    }

    //Fetch Address API function
    fun fetchAddress(storeId: String, languageCode: String, isCheckout: Boolean = true) {
        // Runs on the IO dispatcher and collects every state that safeApiCall emits. The third
        // argument is true when the first toggle checked here is on and null otherwise, never
        // false. The loader is shown on loading only when isCheckout is true, but it is hidden on
        // both success and error. getCurrentSessionAddress passes false, so the cached list stays
        // on screen without a loader while the refresh runs.
        viewModelScope.launch(Dispatchers.IO) {
            safeApiCall {
                addressApi.getAddress(
                    storeId,
                    languageCode,
                    if (FeatureToggleHelperImp.isFeatureSupported("flutter.address_revamp.enabled")) true else null,
                    FeatureToggleHelperImp.isAddressesWithMapSupported(getApplication<Application>())
                )
            }.collect { result ->
                when (result) {
                    is UiResult.MessageLoading -> if (isCheckout) loaderEvent.postValue(true)

                    is UiResult.MessageSuccess -> {
                        loaderEvent.postValue(false)
                        onFetchAddress(result.data)
                    }

                    is UiResult.MessageError -> {
                        loaderEvent.postValue(false)
                        onFetchAddress(null)
                    }

                    else -> Unit
                }
            }

        }
    }

    /**
     * Forwards every delete state, loading included, to deleteAddressLiveData and keeps the loader
     * on only while the state is loading. Preferences are not changed here.
     */
    fun deleteAddress(storeId: String, languageCode: String, addressId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            safeApiCall {
                addressApi.deleteAddress(storeId, languageCode, addressId)
            }.collect { result ->
                loaderEvent.postValue(result is UiResult.MessageLoading)
                deleteAddressLiveData.postValue(result)
            }

        }
    }

    //Update Address API function
    fun updateAddress(
        storeId: String,
        languageCode: String,
        addressMap: Map<String, String>,
        addressId: String
    ) {
        // Uses the add/edit loader rather than the list loader. On success with an address in the
        // response, updateCache runs before the result is posted. Observers of
        // editAddressesLiveData therefore see preferences already updated and the per-address
        // fields already cleared.
        viewModelScope.launch(Dispatchers.IO) {
            safeApiCall {
                addressApi.editAddress(storeId, languageCode, addressId, addressMap)
            }.collect { result ->
                addLoaderEvent.postValue(result is UiResult.MessageLoading)
                if (result is UiResult.MessageSuccess) {
                    result.data?.response?.let { address ->
                        updateCache(address)
                    }
                }
                editAddressesLiveData.postValue(result)
            }

        }
    }

    //Add Address API function
    fun addAddress(
        storeId: String,
        languageCode: String,
        newAddress: Map<String, String>
    ) {
        // Follows the same order as updateAddress: the cache update on success happens before
        // addAddressesLiveData receives the result.
        viewModelScope.launch(Dispatchers.IO) {
            safeApiCall {
                addressApi.addAddress(storeId, languageCode, newAddress)
            }.collect { result ->
                addLoaderEvent.postValue(result is UiResult.MessageLoading)
                if (result is UiResult.MessageSuccess) {
                    result.data?.response?.let { address ->
                        updateCache(address)
                    }
                }
                addAddressesLiveData.postValue(result)
            }

        }
    }

    /**
     * Calls onSuccess with true only for a successful response whose isSupported is true. An error
     * gives false, and loading states are ignored. The callback runs inside the IO-dispatched
     * coroutine, so callers must switch to the main thread before touching views.
     */
    fun checkLocationSupported(
        storeId: String,
        language: String,
        latLng: GeoPoint,
        adminArea: String,
        onSuccess: (Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            safeApiCall {
                locationApi.getIsLocationSupported(storeId, language, latLng.longitude, latLng.latitude)
            }.collect { result ->
                when (result) {
                    is UiResult.MessageSuccess -> onSuccess(result.data?.isSupported == true)
                    is UiResult.MessageError -> onSuccess(false)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Posts loading itself before the call, then turns the call's success into
     * MessageSuccess(true) and its error into MessageError. The response body and any loading
     * state from the flow are dropped. Location parameters come from the default area code and the
     * coordinates stored in preferences, not from selectedLatLng. shipmentId reaches the API only
     * when the toggle checked on that line is on; otherwise null is sent.
     */
    fun setAddressInCart(
        storeId: String,
        languageCode: String,
        addressId: String,
        cartId: String,
        isNewCartService: Boolean,
        paymentArchitectureVersion: String = "",
        retryCount: Int = 0,
        sustainabilityConsent: String = "",
        shipmentId: String? = null,
        isCartBundlingFeatureSupported: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            setAddressInCartLiveData.postValue(UiResult.MessageLoading())
            safeApiCall {
                addressApi.setAddress(
                    storeId,
                    languageCode,
                    cartId,
                    addressId,
                    AndroidUtils.buildLocationParams(
                        getApplication(),
                        StringUtils.formatAreaCode(CountryConfigManager.getDefaultAreaCode()),
                        sharedPreferences.getLatitude(),
                        sharedPreferences.getLongitude(),
                        false
                    ),
                    isNewCartService,
                    paymentArchitectureVersion,
                    sustainabilityConsent,
                    if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) shipmentId else null,
                    isCartBundlingFeatureSupported
                )
            }.collect { result ->
                when (result) {
                    is UiResult.MessageSuccess -> setAddressInCartLiveData.postValue(UiResult.MessageSuccess(true))
                    is UiResult.MessageError -> setAddressInCartLiveData.postValue(UiResult.MessageError())
                    else -> Unit
                }
            }
        }
    }

    //utility to update the cache at the time of address modification
    fun updateCache(address: Address) {
        // Runs after a successful add or edit. The saved address is marked selected in two cases:
        // it is the currently selected address, or isMadeDefault is true while isDefaultAddress,
        // as loaded, was false. When marked, it is written to preferences as both the selected and
        // the current address JSON, its coordinates are copied into the stored lat/lng, and
        // address-change listeners are notified. Only the second case also emits it on the
        // selected-address subject. Afterwards the per-address fields are cleared and
        // AddressController is asked to refetch all addresses.
        val selectedCacheAddress =
            sharedPreferences.selectedAddress
        val cachedAddressResponse = sharedPreferences.cachedAddressResponse

        if (selectedCacheAddress != null && address.getId() == selectedCacheAddress.getId()) {
            address.setAddressSelected(true)
            val newAddress = Gson().toJson(address)
            sharedPreferences.saveSelectedAddressJson(newAddress)
            sharedPreferences.saveAddressJson(newAddress)
            // Reads the address back from preferences so the stored coordinates match the JSON
            // just saved.
            sharedPreferences.selectedAddress?.let { selectedAddress ->
                sharedPreferences.saveSelectedLatLng(
                    selectedAddress.getLatitude(),
                    selectedAddress.getLongitude()
                )
            }
            AddressController.addressHasChangedPublishSubject.onNext(true)
        } else {
            // Covers an address that has just been made default; it becomes the selected address
            // as well.
            if (isMadeDefault && isMadeDefault != isDefaultAddress) {
                address.setAddressSelected(true)
                val newAddress = Gson().toJson(address)
                sharedPreferences.saveSelectedAddressJson(newAddress)
                sharedPreferences.saveAddressJson(newAddress)
                sharedPreferences.selectedAddress?.let { selectedAddress ->
                    sharedPreferences.saveSelectedLatLng(
                        selectedAddress.getLatitude(),
                        selectedAddress.getLongitude()
                    )
                }
                AddressController.getSelectedAddressEvent().onNext(address)
                AddressController.addressHasChangedPublishSubject.onNext(true)
            }
        }
        if (cachedAddressResponse != null && cachedAddressResponse.addresses?.isNotEmpty() == true) {
            val list = cachedAddressResponse.addresses
            var index = -1
            for ((i, addr) in list.withIndex()) {
                if (addr.getId() == selectedCacheAddress?.getId()) {
                    index = i
                    break
                }
            }
            if (index >= 0) {
                val ml = list.toMutableList()
                ml[index] = selectedCacheAddress!!
                cachedAddressResponse.addresses = ml
                sharedPreferences.saveAddressResponse(cachedAddressResponse)
            }
        }
        //Now empty all address related data
        resetValueAfterAddressAction()
        //set key so that latest address should be fetched
        AddressController.fetchAllAddresses().postValue(true)
    }

    /**
     * Clears the map and street state after a save. Town becomes an empty string, which
     * createAddress and createAddUpdateAddressAPIRequest treat like null by falling back to the
     * map result. Names, phone and the other form fields are left for reset.
     */
    fun resetValueAfterAddressAction() {
        streetName = null
        emirate = ""
        town = ""
        selectedLatLng = null
        tempSelectedLatLng = null

        isChangeClick = false
    }

    fun getNavigateToEditAddressEvent(): SingleLiveEvent2<Boolean> = navigateToEditAddressEvent

    fun getNavigateToModifyLocationEvent(): SingleLiveEvent2<Boolean> =
        navigateToModifyLocation

    fun getDeleteAddressEvent(): SingleLiveEvent2<UiResult<DeleteAddressResponse>> =
        deleteAddressLiveData

    fun getAddAddressEvent(): SingleLiveEvent2<UiResult<AddAddressResponse>> =
        addAddressesLiveData

    fun getEditAddressEvent(): SingleLiveEvent2<UiResult<EditAddressResponse>> =
        editAddressesLiveData

    /**
     * With isCheckout set and a non-empty cache, the cache is shown first and refreshed quietly.
     * Otherwise fetchAddress runs with its default isCheckout of true, so the loader appears even
     * when this method was called with false.
     */
    fun getAddress(storeId: String, languageCode: String, isCheckout: Boolean = false) {
        if (isCheckout && hasCachedDataList()) {
            getCurrentSessionAddress(storeId, languageCode)
        } else {
            fetchAddress(storeId, languageCode)
        }
    }

    /**
     * Posts the cache at once as a success, then refreshes without the loader. If the cache has
     * disappeared since the caller checked, a normal fetch with the loader runs instead. Both the
     * cached success and the fresh one reach addressesLiveData, so observers must handle two
     * deliveries.
     */
    fun getCurrentSessionAddress(storeId: String, languageCode: String) {

        sharedPreferences.cachedAddressResponse?.apply {
            addressesLiveData.postValue(UiResult.MessageSuccess(this))
            fetchAddress(storeId, languageCode, false)
        } ?: run {
            fetchAddress(storeId, languageCode)
        }
    }

    fun getAddressLiveData(): SingleLiveEvent2<UiResult<AddressResponse>> = addressesLiveData

    fun getLoader(): SingleLiveEvent2<Boolean> = loaderEvent

    fun getAddLoader(): SingleLiveEvent2<Boolean> = addLoaderEvent

    fun getLocationUpdatedEvent(): SingleLiveEvent2<Boolean> = locationUpdatedLiveData

    fun navigateBackOnErrorFallbackEvent(): SingleLiveEvent2<Boolean> = navigatedBackOnFallbackLiveData

    fun getCountries(): MutableLiveData<List<CountryPhoneCode?>?> = countries

    public fun getIsEditAddressFragmentOpen(): Boolean = isEditAddressFragmentOpen

    /**
     * Parses the selected-address JSON from preferences; empty JSON or any parse exception gives
     * null.
     */
    fun getSelectedCacheAddress(): Address? =
        if (StringUtils.isNullOrEmpty(sharedPreferences.selectedCacheAddressJson))
            null
        else {
            try {
                Gson().fromJson(
                    sharedPreferences.selectedCacheAddressJson,
                    Address::class.java
                )
            } catch (e: Exception) {
                null
            }
        }

    fun getEnableSaveButton(): MutableStateFlow<Boolean> = enableSaveButton

    fun setEnableSaveButton(enableSaveButton: MutableStateFlow<Boolean>) {
        this.enableSaveButton = enableSaveButton
    }

    fun getForceDisableSaveButton(): MutableStateFlow<Boolean> = forceDisableSaveButton

    fun setForceDisableSaveButton(forceDisableSaveButton: MutableStateFlow<Boolean>) {
        this.forceDisableSaveButton = forceDisableSaveButton
    }

    fun setMapZoomLevel(mapZoomLevel: Float) {
        this.mapZoomLevel = mapZoomLevel
    }

    fun getMapZoomLevel(): Float = this.mapZoomLevel

    fun getEmirate(): String = emirate

    fun setEmirate(emirate: String) {
        this.emirate = emirate
    }

    fun setSsoType(ssoType: String?) {
        this.ssoType = ssoType
    }

    fun getSsoType(): String? = this.ssoType

    /**
     * Both coordinate setters post locationUpdatedLiveData, including when loadAddress restores
     * saved coordinates.
     */
    fun setSelectedLatLng(latLng: GeoPoint) {
        this.selectedLatLng = latLng
        locationUpdatedLiveData.postValue(true)
    }

    fun setTempSelectedLatLng(latLng: GeoPoint) {
        this.tempSelectedLatLng = latLng
        locationUpdatedLiveData.postValue(true)
    }

    fun getTempSelectedLatLng(): GeoPoint? = tempSelectedLatLng

    fun setAddressLabel(label: String?) {
        this.addressLabel = label
    }

    fun setReceiverPhoneNumber(phonenumber: String?) {
        this.receiverPhoneNumber = phonenumber
    }

    fun getReceiverPhoneNumber(): String? = this.receiverPhoneNumber

    fun getAddressLabel(): String? = this.addressLabel

    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    fun getFirstName(): String? = this.firstName

    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }

    fun getLastName(): String? = this.lastName

    fun setTown(town: String?) {
        this.town = town
    }

    fun getTown(): String? = this.town

    fun setFloor(floor: String?) {
        this.floor = floor
    }

    fun getFloor(): String? = this.floor

    fun setBlockBuildingName(name: String?) {
        this.blockBuildingName = name
    }

    fun getBlockBuildingName(): String? = this.blockBuildingName

    fun setBuildingName(buildingName: String?) {
        this.buildingName = buildingName
    }

    fun getBuildingName(): String? = this.buildingName

    fun setApartmentNumber(apartmentNumber: String?) {
        this.apartmentNumber = apartmentNumber
    }

    fun getApartmentNumber(): String? = this.apartmentNumber

    fun setLandmark(landmark: String?) {
        this.landmark = landmark
    }

    fun getLandmark(): String? = this.landmark

    fun setDeliveryInstruction(deliveryInstruction: String?) {
        this.deliveryInstruction = deliveryInstruction
    }

    fun getDeliveryInstruction(): String? = this.deliveryInstruction

    fun setStreetName(streetName: String?) {
        this.streetName = streetName
    }

    fun getStreetName(): String? = this.streetName

    fun getSelectedAddressOnMap(): AddressModel? = selectedAddressOnMap

    fun setSelectedAddressOnMap(address: AddressModel?) {
        this.selectedAddressOnMap = address
    }

    fun setMakani(makaniCode: String?) {
        this.makani = makaniCode
    }

    fun getMakani(): String? = this.makani

    fun getSelectedCity(): String? = selectedAddressOnMap?.locality

    /**
     * Reads the default area from the current country config; a missing config or area gives the
     * getNonNullString result.
     */
    fun getDefaultArea(): String {
        val countryConfigData: CountryConfigData? = CountryConfigManager.getCountryConfig()
        return getNonNullString(countryConfigData?.defaultArea)
    }

    /**
     * Does nothing when offline, so no loading or error event is posted in that case. Otherwise
     * the base class's execute runs the summary call and switchState sends its states to the three
     * callbacks. Each callback posts a DataWrapper whose state is LOADING, SUCCESS with the
     * response data, or ERROR.
     */
    fun getLoyaltyData() {
        if (NetworkUtils.isConnected(AppComponentHolder.get())) {
            execute(
                true,
                loyaltyApi.getMyClubCardSummary(
                    getNonNullString(sharedPreferences.getStoreID()),
                    getNonNullString(sharedPreferences.currentLanguage)
                )
            ) { dataState ->
                switchState(
                    dataState,
                    {
                        loyaltyLiveData.postValue(DataWrapper(DataState(DataState.State.LOADING), null))
                    },
                    { response ->
                        loyaltyLiveData.postValue(DataWrapper(DataState(DataState.State.SUCCESS), response.data))
                    },
                    {
                        loyaltyLiveData.postValue(DataWrapper(DataState(DataState.State.ERROR), null))
                    }
                )
            }
        }
    }

    fun getLoyaltyLiveDataEvent(): SingleLiveEvent2<DataWrapper<BaseResponse<HomeMyClubSummaryData>>> =
        loyaltyLiveData

    public fun setIsEditAddressFragment(isEdited: Boolean) {
        isEditAddressFragmentOpen = isEdited
    }

    fun isAddressWithMapSupported(): Boolean {
        return FeatureToggleHelperImp.isAddressesWithMapSupported(AppComponentHolder.get())
    }

    fun getSetAddressErrorLiveData(): LiveData<String> = setAddressErrorLiveData

    fun getEventSetAddressInCartLiveData(): SingleLiveEvent2<UiResult<Boolean>> {
        return setAddressInCartLiveData
    }

    fun navigateToEditAddress() {
        navigateToEditAddressEvent.postValue(true)
    }

    fun navigateToModifyLocation() {
        navigateToModifyLocation.postValue(true)
    }

    /**
     * Clears the OTP, address-detail and phone-number flags in uiState and keeps everything else.
     */
    fun resetErrors() {
        _uiState.value = _uiState.value.copy(
            phoneOtpValidation = false,
            showAddressDetail = false,
            phoneNoError = false,
        )
    }

    /**
     * Turns on only the OTP validation flag and clears the other two, so this method leaves just
     * one of the three set.
     */
    fun showOTPError() {
        _uiState.value = _uiState.value.copy(
            phoneOtpValidation = true,
            showAddressDetail = false,
            phoneNoError = false,
        )
    }

    /**
     * Runs the checks only while the form number is not yet marked verified. It first compares the
     * typed number, ignoring case, with the login number minus its dial code, and accepts it when
     * the login number is verified. Failing that, checkPhoneNumberVerifiedInAnyPrevAddedAddress
     * checks cached addresses and may start a remote check. For example, a verified login number
     * "+<code>123456" with "123456" typed marks the form verified without a network call.
     */
    private fun checkPhoneNumberIsVerifiedOrNot(validatePhoneNo: (phoneNumber: String) -> Boolean, formattedPhoneNumber: (String) -> String?) {

        if (!addressFromData.phoneVerificationStatus.value) {
            /*Here checking if phone number is already verified or used otp login number (primary check) to allow to save address*/
            if (isCountrySupportInternationalPhoneNumber) {
                // replaceFirst removes only the first occurrence of the detected country code text
                // from the login number.
                if (addressFromData.phoneNumber.value.equals(
                        sharedPreferences.phoneNumber.replaceFirst(
                            getNonNullString(PhoneNumberUtils.getCountryCode(sharedPreferences.phoneNumber)),
                            ""
                        ),
                        true
                    ) && sharedPreferences.isPhoneNumberVerified
                ) {
                    addressFromData.phoneVerificationStatus.value = true
                } else {
                    /*Here checking if user has already added address and already verified the phone number for that*/
                    checkPhoneNumberVerifiedInAnyPrevAddedAddress(validatePhoneNo,formattedPhoneNumber)
                }
            } else if (addressFromData.phoneNumber.value.equals(
                    sharedPreferences.phoneNumber.replace(
                        CountryConfigManager.getPhoneCountryCodeNonNull(),
                        ""
                    ),
                    true
                )
                && sharedPreferences.isPhoneNumberVerified
            ) {
                addressFromData.phoneVerificationStatus.value = true
            } else {
                /*Here checking if user has already added address and already verified the phone number for that*/
                checkPhoneNumberVerifiedInAnyPrevAddedAddress(validatePhoneNo,formattedPhoneNumber)
            }
        }
        // Always runs, whether or not the number was already verified, so the invalid-number text
        // follows each change.
        setPhoneVerifyText(validatePhoneNo)
    }

    /**
     * Returns the cached addresses whose isPhoneVerified is true; gives null when nothing is
     * cached.
     */
    private fun getPhoneVerifyAddressList(): List<Address>? {
        val cachedAddressList = sharedPreferences.cachedAddressResponse?.addresses
        return cachedAddressList?.filter { it.isPhoneVerified() }
    }

    /**
     * Uses an exact, case-sensitive match against the phone of each verified cached address. The
     * caller must therefore pass the stored format, here dial code plus number. No cache gives
     * false.
     */
    fun getPhoneNumberStatusFromAddressList(phoneNumber: String): Boolean {
        val phoneNoStatusList = getPhoneVerifyAddressList()
        return phoneNoStatusList?.any { phoneNumber == it.getPhone() } ?: false
    }

    /**
     * Checks locally first: a cached verified address with the same dial code plus number marks
     * the form verified. Otherwise a remote status check starts only for a number that passes
     * validation. International numbers are validated by their own region; other numbers go
     * through the caller's validatePhoneNo with the configured dial code in front. The remote
     * result only goes to checkPhoneNumberStatusLiveData; this method does not set
     * phoneVerificationStatus from it.
     */
    private fun checkPhoneNumberVerifiedInAnyPrevAddedAddress(validatePhoneNo: (phoneNumber: String) -> Boolean, formattedPhoneNumber: (String) -> String?) {
        val phoneNumber = getNonNullString(addressFromData.phoneNumber.value)
        val countryCode = getNonNullString(addressFromData.code)
        if (getPhoneNumberStatusFromAddressList(countryCode + phoneNumber)) {
            addressFromData.phoneVerificationStatus.value = true
        } else {
            if (isCountrySupportInternationalPhoneNumber) {
                if (checkInternationalPhoneNumberIsValid(countryCode + phoneNumber)) {
                    checkPhoneNumberStatus(countryCode + phoneNumber)
                }
            } else {
                val phoneNumberFormatted = getNonNullString(
                    getNonNullString(CountryConfigManager.getPhoneCountryCodeNonNull()) + addressFromData.phoneNumber.value
                )
                if (validatePhoneNo(phoneNumberFormatted)) {
                    // The local value shadows the formatter parameter, but the call on the right
                    // still uses the parameter. The formatted text is what the status request
                    // sends.
                    val formattedPhoneNumber = getNonNullString(formattedPhoneNumber(addressFromData.phoneNumber.value))
                    checkPhoneNumberStatus(formattedPhoneNumber)
                }
            }
        }
    }

    /**
     * Sends the number to the status endpoint through execute. It posts LOADING, SUCCESS with the
     * response data, or ERROR to checkPhoneNumberStatusLiveData. Callers pass dial code plus
     * number for international numbers and the formatter's output otherwise.
     */
    fun checkPhoneNumberStatus(phone: String) {
        val phoneNumberStatusRequest = PhoneNumberStatusRequest(phone)
        execute(
            true,
            checkPhoneNumberStatusAPI.checkPhoneNumberStatus(
                sharedPreferences.storeID,
                sharedPreferences.currentLanguage,
                phoneNumberStatusRequest
            )
        ) { dataWrapper ->
            switchState(
                dataWrapper,
                {
                    checkPhoneNumberStatusLiveData.postValue(DataWrapper(DataState(DataState.State.LOADING), null))
                }, { success ->
                    checkPhoneNumberStatusLiveData.postValue(DataWrapper(DataState(DataState.State.SUCCESS), success.data))
                }, {
                    checkPhoneNumberStatusLiveData.postValue(DataWrapper(DataState(DataState.State.ERROR), null))
                }
            )
        }
    }

    /**
     * Loading is ignored. On success the countries are posted, and sortedBy places null entries
     * and null names first. A null success payload posts nothing, and a failure posts its
     * errorEntity to the private error event.
     */
    fun getCountryPhoneNumberList() {
        execute(
            true,
            checkPhoneNumberStatusAPI.getCountryPhoneNumberCodeList()
        ) { dataWrapper ->
            switchState(
                dataWrapper,
                {
                },
                { success ->
                    success.data?.let { response ->
                        // The list is posted sorted by name
                        countries.postValue(response.data?.sortedBy { it?.name })
                    }
                },
                { failure ->
                    error.postValue(failure.errorEntity)
                }
            )
        }
    }

    /**
     * When true, createAddUpdateAddressAPIRequest sends the address as default. Together with
     * isDefaultAddress being false, it also makes updateCache select the saved address. reset
     * clears it.
     */
    var isMadeDefault = false

    /**
     * Entry point for phone verification after each number change. For a new address with no
     * initial number, it only refreshes the message and runs checkIfCurrentPhoneIsEmpty. In the
     * other cases local rules based on the initial number set the status first, and
     * checkPhoneNumberIsVerifiedOrNot may then mark it verified through the login number, cached
     * addresses or a remote check. The two callbacks are the caller's local validator and
     * formatter, used only when international numbers are not supported.
     */
    fun observePhoneNoChange(validatePhoneNo: (phoneNumber: String) -> Boolean, phoneNumberFormatter: (String) -> String?) {

        if (isNewAddressRequest) {

            if(initialPhoneNumber.isEmpty()) {
                setPhoneVerifyText(validatePhoneNo)
                checkIfCurrentPhoneIsEmpty(validatePhoneNo, phoneNumberFormatter)
            } else {
                // && binds tighter than ||, so this reads: length > 2, and (the login number is
                // verified, or (the number differs from the initial one and (it does not start
                // with '0', or it still differs once every '0' is removed))). Unless the login
                // number is verified, a number that is the initial one with leading zeros added
                // skips this block.
                if (addressFromData.phoneNumber.value.length > 2
                        && (sharedPreferences.isPhoneNumberVerified || addressFromData.phoneNumber.value != initialPhoneNumber
                                && (addressFromData.phoneNumber.value[0] != '0' ||
                                        !addressFromData.phoneNumber.value.replace(
                                        Regex("0"),
                                        ""
                                    ).equals(initialPhoneNumber, true)))
                    ) {
                        // Starts from exact equality with the initial number, then adjusts. Within
                        // this block two leading zeros always mean unverified. A single leading
                        // zero counts as verified when removing every '0' gives the initial
                        // number. An initial number starting with '0' counts as verified when its
                        // zero-free form equals the typed one. Example: initial "0512" and typed
                        // "512" end as true through the last rule.
                        addressFromData.phoneVerificationStatus.value =
                            addressFromData.phoneNumber.value == initialPhoneNumber

                        if (addressFromData.phoneNumber.value.length > 2) {
                            if (addressFromData.phoneNumber.value[0] == '0' && addressFromData.phoneNumber.value[1] == '0') {
                                addressFromData.phoneVerificationStatus.value = false
                            } else {
                                if (addressFromData.phoneNumber.value[0] == '0') {
                                    if (addressFromData.phoneNumber.value.replace(
                                            Regex("0"),
                                            ""
                                        ).equals(initialPhoneNumber, true)
                                    )
                                        addressFromData.phoneVerificationStatus.value = true
                                }
                            }

                            if (initialPhoneNumber.startsWith("0")) {
                                if (initialPhoneNumber.replace(
                                        Regex("0"),
                                        ""
                                    ).equals(addressFromData.phoneNumber.value, true)
                                )
                                    addressFromData.phoneVerificationStatus.value = true
                            }
                        }
                }
                // Runs after the local rules so the login, cached-address and remote checks can
                // still mark the number verified. If the rules above already did, it only
                // refreshes the message.
                checkPhoneNumberIsVerifiedOrNot(validatePhoneNo, phoneNumberFormatter)
            }
        } else {
            // For an existing address, a verified login number that equals the typed one once the
            // configured dial code is removed is accepted straight away.
            if (sharedPreferences.isPhoneNumberVerified
                && addressFromData.phoneNumber.value.equals(
                    sharedPreferences.phoneNumber.replace(
                        CountryConfigManager.getPhoneCountryCodeNonNull(),
                        ""
                    ),
                    true
                )
            ) {
                addressFromData.phoneVerificationStatus.value = true
                setPhoneVerifyText(validatePhoneNo)
            } else if (addressFromData.phoneNumber.value.length > 2) {
                // When the saved address was not verified, an unchanged number, or the initial one
                // with a leading zero added, only gets its message refreshed, so the status from
                // buildDataToLoad stays. Any other case reruns the same adjustment rules as the
                // new-address path.
                if (!isPhoneVerified && (addressFromData.phoneNumber.value == initialPhoneNumber
                            || addressFromData.phoneNumber.value[0] == '0' &&
                            addressFromData.phoneNumber.value.replace(
                                Regex("0"),
                                ""
                            ).equals(initialPhoneNumber, true))
                ) {
                    setPhoneVerifyText(validatePhoneNo)
                } else {
                    addressFromData.phoneVerificationStatus.value =
                        addressFromData.phoneNumber.value == initialPhoneNumber

                    if (addressFromData.phoneNumber.value[0] == '0' && addressFromData.phoneNumber.value[1] == '0') {
                        addressFromData.phoneVerificationStatus.value = false
                    } else {
                        if (addressFromData.phoneNumber.value[0] == '0') {
                            if (addressFromData.phoneNumber.value.replace(
                                    Regex("0"),
                                    ""
                                ).equals(initialPhoneNumber, true)
                            )
                                addressFromData.phoneVerificationStatus.value = true
                        }
                    }

                    if (initialPhoneNumber.startsWith("0")) {
                        if (initialPhoneNumber.replace(
                                Regex("0"),
                                ""
                            ).equals(addressFromData.phoneNumber.value, true)
                        )
                            addressFromData.phoneVerificationStatus.value = true
                    }
                }
            }
            // Runs for every edit-path outcome; when the number is already accepted it only
            // refreshes the message.
            checkPhoneNumberIsVerifiedOrNot(validatePhoneNo, phoneNumberFormatter)
        }
    }

    /**
     * Used for a new address while no initial number exists. An invalid number is marked
     * unverified without further checks, and a valid one goes on to the login, cache and remote
     * checks. International numbers are validated with the form's dial code in front; other
     * numbers go through validatePhoneNo as typed.
     */
    private fun checkIfCurrentPhoneIsEmpty(
        validatePhoneNo: (phoneNumber: String) -> Boolean,
        formatedPhoneNumber: (String) -> String?
    ) {
        if (isCountrySupportInternationalPhoneNumber) {
            val countryCode = getNonNullString(addressFromData.code)
            val phoneNo = getNonNullString(addressFromData.phoneNumber.value)
            val phoneWithCountryCode = countryCode + phoneNo
            if (checkInternationalPhoneNumberIsValid(phoneWithCountryCode)) {
                checkPhoneNumberIsVerifiedOrNot(validatePhoneNo, formatedPhoneNumber)
            } else {
                addressFromData.phoneVerificationStatus.value = false
            }
        } else {
            if (validatePhoneNo(addressFromData.phoneNumber.value)) {
                checkPhoneNumberIsVerifiedOrNot(validatePhoneNo, formatedPhoneNumber)
            } else {
                addressFromData.phoneVerificationStatus.value = false
            }
        }
    }

    /**
     * Sets phoneVerificationMsg to empty for a valid number and to the fixed "Invalid Phone No"
     * text otherwise. International numbers are checked with the dial code in front, others
     * through validatePhoneNo as typed. It never changes phoneVerificationStatus.
     */
    fun setPhoneVerifyText(validatePhoneNo: (phoneNumber: String) -> Boolean) {
        if (isCountrySupportInternationalPhoneNumber) {
            //First Merge country code with number and then validate it
            val enteredPhoneNo = addressFromData.phoneNumber.value
            val dialCode = addressFromData.code

            val phoneWithCountryCode = getNonNullString(dialCode) + getNonNullString(enteredPhoneNo)
            if (checkInternationalPhoneNumberIsValid(phoneWithCountryCode)) {
                addressFromData.phoneVerificationMsg.value = ""
            } else {
                addressFromData.phoneVerificationMsg.value = "Invalid Phone No"
            }
        } else {
            if (!validatePhoneNo(addressFromData.phoneNumber.value)) {
                addressFromData.phoneVerificationMsg.value = "Invalid Phone No"
            } else {
                addressFromData.phoneVerificationMsg.value = ""
            }
        }
    }

    fun getAddressId(): String? = addressId

    fun setAddressId(addressId: String?) {
        this.addressId = addressId
    }

    /**
     * Builds an Address from the in-memory fields without reading the form object. Town falls back
     * to the map result when blank, and a default address is also marked selected. The phone is
     * the stored receiver number, not the number currently typed in the form.
     */
    fun createAddress(): Address {
        val address = Address()
        address.setId(addressId)
        address.setLatitude(getSelectedLatLng()?.latitude.toString())
        address.setLongitude(getSelectedLatLng()?.longitude.toString())
        address.setStreetName(streetName)
        address.setPhone(receiverPhoneNumber)
        address.setTown(
            if (town.isNullOrBlank()) getTownFromLocationAddress() else town
        )
        address.setFirstName(firstName)
        address.setLastName(getNonNullString(lastName))
        address.setApartment(apartmentNumber)
        address.setLandMarkData(landmark)
        address.setBuilding(buildingName)
        address.setInstructions(deliveryInstruction)
        address.setAddressLabel(addressLabel)
        address.setDefaultAddress(isDefaultAddress)
        address.setSsoType(ssoType)
        address.setEmirate(emirate)
        if (isDefaultAddress) {
            address.setAddressSelected(true)
        }
        return address
    }

    /**
     * Copies a server address into the fields, ready for buildDataToLoad to build the form. The
     * street name is replaced only when the current one fails isInvalid's null-only check, so a
     * street already picked on the map survives. Town prefers the delivery area's name. The form
     * code gets the country's isocode, or empty without a country, so addressFromData must already
     * exist. Coordinates are restored only when both are present, which also posts
     * locationUpdatedLiveData and resets the zoom.
     */
    fun loadAddress(address: Address) {
        addressId = address.getId()
        if (isInvalid(streetName, true)) {
            streetName = address.getStreetName()
        }
        receiverPhoneNumber = address.getPhone()
        val deliveryArea: DeliveryArea? = address.getDeliveryArea()
        town = if (deliveryArea != null) {
            (if (StringUtils.isNullOrEmpty(deliveryArea.getName())) {
                address.getTown()
            } else {
                getNonNullString(deliveryArea.getName())
            }) ?: address.getTown()
        } else {
            address.getTown()
        }
        firstName = address.getFirstName()
        lastName = getNonNullString(address.getLastName())
        addressFromData.code = if (address.getCountry() != null) {
            address.getCountry().getIsocode()
        } else {
            ""
        }
        apartmentNumber = address.getFloorApartmentName()
        landmark = address.getLandMarkData()
        buildingName = address.getBuilding()
        emirate = address.getEmirate()
        blockBuildingName = address.getBlockBuildingName()
        deliveryInstruction = address.getInstructions()
        addressLabel = address.getAddressLabel()
        isDefaultAddress = address.getDefaultAddress()
        ssoType = address.getSsoType()
        isPhoneVerified = address.isPhoneVerified()
        makani = address.getMakani()
        if (!isInvalid(address.getLongitude(), true) && !isInvalid(address.getLatitude(), true)) {
            setSelectedLatLng(
                GeoPoint(
                    address.getLatitude().toDouble(),
                    address.getLongitude().toDouble()
                )
            )
            mapZoomLevel = 17f
        }
    }

    /**
     * Picks the most specific non-empty map component: sub-locality, then locality, then admin
     * area. With no map selection every branch reads null, and the result comes from
     * getNonNullString.
     */
    fun getTownFromLocationAddress(): String {
        return if (!StringUtils.isNullOrEmpty(selectedAddressOnMap?.subLocality)) {
            getNonNullString(selectedAddressOnMap?.subLocality)
        } else if (!StringUtils.isNullOrEmpty(selectedAddressOnMap?.locality)) {
            getNonNullString(selectedAddressOnMap?.locality)
        } else if (!StringUtils.isNullOrEmpty(
                selectedAddressOnMap?.adminArea
            )
        ) {
            getNonNullString(selectedAddressOnMap?.adminArea)
        } else {
            getNonNullString(selectedAddressOnMap?.adminArea)
        }
    }

    /**
     * Creates a fresh AddressFormData from the fields, preferences and flags, stores it in
     * addressFromData and returns it, discarding earlier form edits. The receiver name comes from
     * the fields, falling back to the login name. The phone comes from the login number when
     * editable, and from the saved receiver number for international or displayed-receiver cases.
     * Failing those, it is the login number when mobile display is checked, and empty otherwise.
     * Composite block, floor/flat and zone strings are split back into separate fields.
     */
    fun buildDataToLoad(
        isPhoneNumberEditable: Boolean,
        isCountrySupportInternationalPhoneNumber: Boolean,
        isReceiverPhoneNumberDisplayed: Boolean,
        isMobileNumberDisplayChecked: Boolean,
        isBlockNumberSupported: Boolean,
        isAPTNumber: Boolean,
        isFromNewAddress: Boolean,
        isCityAreaFieldSupported: Boolean,
        isCorrectAddressValidationEnabled: Boolean,
        getCountryISO: () -> String,
        addressTypeLabelOther: String,
    ): AddressFormData {
        addressFromData = AddressFormData()

        if (!isInvalid(this.firstName, true) || !isInvalid(this.lastName, true)) {
            addressFromData.receiverName =
                setReceiverName(getNonNullString(firstName), getNonNullString(this.lastName))
        } else if (!isInvalid(sharedPreferences.firstName, true) || !isInvalid(
                sharedPreferences.lastName,
                true
            )
        ) {
            addressFromData.receiverName =
                setReceiverName(sharedPreferences.firstName, sharedPreferences.lastName)
        }
        // For an editable phone, the login number and its verification state are loaded.
        // International numbers are first split into dial code and local part.
        if (isPhoneNumberEditable) {
            if (isCountrySupportInternationalPhoneNumber) {
                val phoneNumber = getNonNullString(sharedPreferences.phoneNumber)
                val countryCodeWithPhoneNo = getCountryCodeForInternationalNumber(
                    phoneNumber, getCountryISO
                )
                addressFromData.phoneVerificationStatus.value = sharedPreferences.isPhoneNumberVerified

                addressFromData.code = countryCodeWithPhoneNo.first
                addressFromData.phoneNumber.value = countryCodeWithPhoneNo.second

            } else {
                if (isMobileNumberDisplayChecked) {
                    addressFromData.phoneNumber.value =
                        PhoneNumberUtils.normalizePhoneNumber(getNonNullString(sharedPreferences.phoneNumber))
                    addressFromData.phoneVerificationStatus.value = sharedPreferences.isPhoneNumberVerified
                } else {
                    addressFromData.phoneNumber.value = ""
                    addressFromData.phoneVerificationStatus.value = false
                }
                addressFromData.code = CountryConfigManager.getPhoneCountryCodeNonNull()
            }
        } else if (isCountrySupportInternationalPhoneNumber) {
            // A saved number starting with a space gets "+" in its place, and one without a
            // leading "+" gets the configured dial code in front, so the split below sees an
            // international form.
            var phoneNumber = receiverPhoneNumber ?: ""
            if (phoneNumber.startsWith(" ")) {
                phoneNumber = "+" + phoneNumber.trim()
            } else if (!phoneNumber.startsWith("+")) {
                phoneNumber = CountryConfigManager.getPhoneCountryCode() + phoneNumber
            }
            val countryCodeWithPhoneNo =  getCountryCodeForInternationalNumber(
                phoneNumber,getCountryISO
            )
            addressFromData.phoneVerificationStatus.value = isPhoneVerified
            addressFromData.code = countryCodeWithPhoneNo.first
            addressFromData.phoneNumber.value = countryCodeWithPhoneNo.second
        } else if (!StringUtils.isNullOrEmpty(receiverPhoneNumber) && isReceiverPhoneNumberDisplayed) {
            // Numbers saved with the configured dial code are normalized for display; others are
            // shown as stored.
            if (getNonNullString(receiverPhoneNumber).startsWith(CountryConfigManager.getPhoneCountryCodeNonNull())) {
                addressFromData.phoneNumber.value =
                    PhoneNumberUtils.normalizePhoneNumber(
                        getNonNullString(
                            receiverPhoneNumber
                        )
                    )
            } else {
                addressFromData.phoneNumber.value =
                    getNonNullString(
                        receiverPhoneNumber
                    )
            }
            addressFromData.phoneVerificationStatus.value = isPhoneVerified
        } else if (!StringUtils.isNullOrEmpty(sharedPreferences.phoneNumber) && isMobileNumberDisplayChecked) {
            addressFromData.phoneNumber.value =
                PhoneNumberUtils.normalizePhoneNumber(getNonNullString(sharedPreferences.phoneNumber))
            addressFromData.phoneVerificationStatus.value = sharedPreferences.isPhoneNumberVerified
        } else {
            addressFromData.phoneNumber.value = ""
            addressFromData.phoneVerificationStatus.value = false
        }

        addressFromData.landmark = landmark ?: ""
        // Reverses the building text that createAddUpdateAddressAPIRequest builds. "Tower
        // A|Block#12" becomes ":"-separated; with at least two parts, the first is the building
        // name and the second, without "Block#", is the block number "12". Fewer parts leave both
        // form fields untouched.
        if (isBlockNumberSupported) {
            val blockBuildingNumber = getNonNullString(this.blockBuildingName)
            val result = StringUtils.split(blockBuildingNumber.replace("|", ":"), ":")
            if (result != null && result.size >= 2) {
                addressFromData.buildingName =
                    result[0].trim()
                addressFromData.buildingNumber =
                    result[1].replace(BLOCK, "").trim()
            }
        } else {
            addressFromData.buildingName = buildingName ?: ""
        }
        // Handles floor and flat the same way: "Floor#3|Flat#12" gives floor "3" and apartment
        // "12". A value that does not split into two parts is used whole as the apartment number.
        if (isAPTNumber) {
            val result = StringUtils.split(formatString(this.apartmentNumber).replace("|", ":"), ":")
            if (result != null && result.size >= 2) {
                addressFromData.floor = result[0].replace(FLOOR, "").trim()
                addressFromData.apartmentNumber =
                    result[1].replace(FLAT, "").trim()
            } else {
                addressFromData.apartmentNumber = apartmentNumber ?: ""
            }
        } else {
            addressFromData.apartmentNumber = apartmentNumber ?: ""
        }

        addressFromData.deliveryInstruction = deliveryInstruction ?: ""
        addressFromData.defaultAddress = isDefaultAddress
        // The street shown in the form is the stored street passed through
        // TextUtils2.formatAddress with the map's country and admin area; no stored street gives
        // an empty string.
        addressFromData.streetName = getStreetName()?.let { streetName ->
            TextUtils2.formatAddress(
                streetName,
                isCorrectAddressValidationEnabled,
                isCityAreaFieldSupported,
                selectedAddressOnMap?.countryName ?: "",
                selectedAddressOnMap?.adminArea ?: ""
            )
        } ?: ""
        // In city-area mode the line comes from setAddressLineTextForZone, which also writes the
        // building and apartment back into the fields; makani is parsed afterwards.
        if (isCityAreaFieldSupported) {
            addressFromData.addressLine = setAddressLineTextForZone(
               addressFromData.buildingName,
               addressFromData.apartmentNumber,
                isCorrectAddressValidationEnabled,
                isCityAreaFieldSupported
            )

            //For city area and zone values
            val result = StringUtils.split(getNonNullString(makani).replace("|", "!"), "!")
            // makani holds the zone text that createAddUpdateAddressAPIRequest builds. "Zone#5 |
            // Area:X | City:Y | Street#9" splits on "|" into zone "5", area "X", city "Y" and
            // street number "9" once prefixes and spaces are removed. Fewer than four parts leave
            // uiState and the street number untouched.
            if (result != null && result.size >= 4) {
                val city = result[2].replace(CITY, "").trim()
                val area = result[1].replace(AREA, "").trim()
                val zone = result[0].replace(ZONE, "").trim()
                setCityAreaZone(city, area, zone)
                addressFromData.streetNumber =
                    result[3].replace(STREET_NO, "").trim()
            }
        } else
            addressFromData.addressLine =
                setAddressLineText(addressFromData.buildingName, addressFromData.apartmentNumber, isCorrectAddressValidationEnabled, isCityAreaFieldSupported)

        // Home and Office, in any letter case, are used directly as the selected type. Any other
        // label selects the caller's "other" text and fills the custom label field.
        if (!isInvalid(this.addressLabel, true)) {
            this.addressLabel?.let { label ->
                if (!label.equals(
                        "Home",
                        true
                    ) && !label.equals(
                        "Office",
                        true
                    )
                ) {
                    addressFromData.selectedAreaType = addressTypeLabelOther
                    addressFromData.isShowCustomLabelField = true
                    addressFromData.customAddressLabel = label
                } else {
                    addressFromData.selectedAreaType = label
                }
            }
        }

        return addressFromData
    }

    /**
     * Joins the first and last name with a space and trims the result, so a missing last name
     * leaves no trailing space.
     */
    private fun setReceiverName(firstName: String, lastName: String): String  =
        getTrimmedString(getNonNullString(firstName) + " " + getNonNullString(lastName))

    /**
     * Returns "apartment, building, street", skipping empty parts, and returns an empty string
     * when the formatted street is blank. The formatted street only decides that; the appended
     * street is the raw field, trimmed. Example: apartment "12", building "" and street "Main St"
     * give "12, Main St".
     */
    private fun setAddressLineText(building: String, apartment: String, isSelectedAddress: Boolean, isAptNumberSupported: Boolean): String {

        val streetName = getStreetName()?.let { streetName ->
            TextUtils2.formatAddress(
                streetName,
                isSelectedAddress,
                isAptNumberSupported,
                selectedAddressOnMap?.countryName ?: "",
                selectedAddressOnMap?.adminArea ?: ""
            )
        }

        if (streetName.isNullOrBlank()) {
            return ""
        }

        return StringBuilder().apply {
            if (!isInvalidString(apartment, false)) {
                append(formatString(apartment))
            }
            if (!isInvalidString(building, false)) {
                if (!isInvalidString(toString(), false)) append(", ")
                append(formatString(building))
            }
            if (!isInvalidString(toString(), false)) append(", ")
            append(formatString(this@AddressViewModel.streetName))
        }.toString()
    }

    /**
     * Gives the same output as setAddressLineText. When the street is present, it first stores the
     * given building and apartment into buildingName and apartmentNumber.
     */
    private fun setAddressLineTextForZone(
        building: String,
        apartment: String,
        isSelectedAddress: Boolean,
        isAptNumberSupported: Boolean
    ): String {

        val streetName = getStreetName()?.let { streetName ->
            TextUtils2.formatAddress(
                streetName,
                isSelectedAddress,
                isAptNumberSupported,
                selectedAddressOnMap?.countryName ?: "",
                selectedAddressOnMap?.adminArea ?: ""
            )
        }

        if (streetName.isNullOrBlank()) {
            return ""
        }


        this.buildingName = building
        this.apartmentNumber = apartment
       return StringBuilder().apply {

            if (!isInvalidString(apartment, false)) {
                append(formatString(apartment))
            }
            if (!isInvalidString(building, false)) {
                if (!isInvalidString(toString(), false)) append(", ")
                append(formatString(building))
            }

            if (!isInvalidString(toString(), false)) append(", ")

            append(formatString(this@AddressViewModel.streetName))
        }.toString()
    }

    /**
     * Rebuilds the address line from the current form rather than the fields. When the form's
     * street is empty, the existing address line stands in as the street.
     */
    fun onChangeText(): String {
        val formData = addressFromData
        val street = if (isInvalidString(formData.streetName)) {
            formatString(formData.addressLine)
        } else {
            formatString(formData.streetName)
        }
        val builder = StringBuilder()
        if (!isInvalidString(formData.apartmentNumber)) {
            builder.append(formatString(formData.apartmentNumber))
        }
        if (!isInvalidString(formData.buildingName)) {
            if (!isInvalidString(builder.toString())) builder.append(", ")
            builder.append(formatString(formData.buildingName))
        }
        if (!isInvalidString(builder.toString())) builder.append(", ")
        return builder.append(street).toString()
    }

    fun isCityAreaFieldSupported(): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("user_defined_city_area")
    }

    private fun isCityFieldSupported(): Boolean =
        FeatureToggleHelperImp.isFeatureSupported("user_defined_city")

    /**
     * Turns the form into a request and sends it as an add or an update. The save button is forced
     * off before any other step. The floor/flat, block and zone texts are built in the
     * "|"-separated formats that buildDataToLoad parses.
     */
    fun createAddUpdateAddressAPIRequest(formattedPhoneNumber: (String) -> String?) {
        forceDisableSaveButton.value = true
        // The value named apartment holds the building name plus block number, and building holds
        // floor plus flat, for example "Tower A|Block#12" and "Floor#3|Flat#12". isBlockSupported
        // and isFloorSupported below decide which of them is sent.
        val apartment = this.addressFromData.buildingName + "|" +
                BLOCK + this.addressFromData.buildingNumber
        val building =
            FLOOR + this.addressFromData.floor + "|" +
                    FLAT + this.addressFromData.apartmentNumber

        // Zone, area and city come from uiState and the street number from the form, giving for
        // example "Zone#5 | Area:X | City:Y | Street#9". With the toggle off an empty string is
        // used, which prepareAddressRequest leaves out.
        val streetNumber =
            if (FeatureToggleHelperImp.isFeatureSupported("qatar_address_fields"))
                ZONE + _uiState.value.zone + " | " +
                        AREA + _uiState.value.area + " | " +
                        CITY + _uiState.value.city + " | " +
                        STREET_NO + this.addressFromData.streetNumber
            else
                ""

        if (emirate.isBlank()) {
            emirate = getEmirateValue()
        }

        // International numbers are sent as dial code plus number. Other numbers have control and
        // space characters trimmed and go through the caller's formatter, with a null result
        // becoming empty.
        val phoneNumberToSend = if(!isCountrySupportInternationalPhoneNumber) formattedPhoneNumber(addressFromData.phoneNumber.value.trim { it <= ' ' }) ?: ""
            else addressFromData.code + addressFromData.phoneNumber.value

        // The city comes first from uiState when the city toggle is on, then from the town field,
        // then from the map result.
        val city = if (isCityFieldSupported() && !_uiState.value.city.isNullOrBlank()) {
            _uiState.value.city ?: ""
        } else if (town.isNullOrBlank()) {
            getTownFromLocationAddress()
        } else {
            getNonNullString(town)
        }
        // Stops only when both the phone and the city are empty; either one alone is still sent.
        if (phoneNumberToSend.isBlank() && city.isBlank()) return

        val ssoType = getNonNullString(ssoType)
        val latLng = getSelectedLatLng()
        val street = getNonNullString(this.addressFromData.streetName)
        val apt =
            if (isFloorSupported)
                building
            else this.addressFromData.apartmentNumber

        // The address goes out as default when the user has no addresses yet or isMadeDefault is
        // set. isPhoneVerified here carries the international flag, so prepareAddressRequest
        // leaves international numbers as built.
        val prepareAddressRequestBody = prepareAddressRequest(
            ssoType = ssoType,
            locationLatLng = latLng,
            apartmentNumber = apt,
            landmark = addressFromData.landmark,
            deliveryInstruction = addressFromData.deliveryInstruction,
            address = street,
            isDefaultAddress = if (!isUserHasMultipleAddress || isMadeDefault) true else isDefaultAddress,
            title = "mr",
            receiverName = addressFromData.receiverName,
            mobileNumber = phoneNumberToSend,
            countryIsoCode = getCountryISOCode(),
            town = city,
            emirate = emirate,
            addressLabel = addressFromData.customAddressLabel,
            building = if (isBlockSupported) apartment else addressFromData.buildingName,
            makani = streetNumber,
            isPhoneVerified = isCountrySupportInternationalPhoneNumber
        )
        // A missing address id also leads to adding, so an edit without an id creates a new
        // address.
        if (isNewAddressRequest || getAddressId() == null) {
            addAddress(
                sharedPreferences.tryToGetStoreID(),
                sharedPreferences.currentLanguage,
                prepareAddressRequestBody
            )
            logAddAddressClicked(
                "address_information_form",
                "/address_information_form",
                getNonNullString(_uiState.value.city),
                if (!StringUtils.isNullOrEmpty(_uiState.value.city)) getNonNullString(_uiState.value.city) else
                    getTownFromLocationAddress()
            )

        } else { // update address
            updateAddress(
                sharedPreferences.tryToGetStoreID(),
                sharedPreferences.currentLanguage,
                prepareAddressRequestBody,
                getNonNullString(getAddressId())
            )
            logUpdateAddressClicked(
                "address_information_form",
                "/address_information_form",
                getNonNullString(_uiState.value.city),
                if (!StringUtils.isNullOrEmpty(_uiState.value.city)) getNonNullString(_uiState.value.city) else
                    getTownFromLocationAddress()
            )
        }
    }

    fun getSelectedLatLng(): GeoPoint? = selectedLatLng

    /**
     * Prepares the view model for a new address by clearing the form fields, flags, map result,
     * zone values and phone country list. Coordinates, street, town and emirate are cleared
     * separately by resetValueAfterAddressAction. Pass false to keep the current AddressFormData
     * object.
     */
    fun reset(resetFormData: Boolean = true) {
        isNewAddressRequest = true
        mapZoomLevel = 17f
        addressId = null
        setCityAreaZone()
        apartmentNumber = null
        landmark = null
        buildingName = null
        blockBuildingName = null
        deliveryInstruction = null
        firstName = null
        lastName = null
        receiverPhoneNumber = null
        addressLabel = null
        isDefaultAddress = false
        isMadeDefault = false
        ssoType = null
        isFormDirty = false
        isUserStartSearchArea = false
        makani = null
        selectedAddressOnMap = null
        if (resetFormData) {
            addressFromData = AddressFormData()
        }
        countryList.clear()
    }

    /**
     * Maps resetError to changeClick, resetList to saveClick and resetFindingLocation to
     * findingLocation, and clears all three phone error flags.
     */
    fun resetData(resetError: Boolean, resetList: Boolean, resetFindingLocation: Boolean) {
        _uiState.value = _uiState.value.copy(
            changeClick = resetError,
            saveClick = resetList,
            findingLocation = resetFindingLocation,
            phoneOtpValidation = false,
            showAddressDetail = false,
            phoneNoError = false
        )
    }

    /**
     * reset calls this with no arguments, which clears all three values.
     */
    fun setCityAreaZone(city: String? = null, area: String? = null, zone: String? = null) {
        _uiState.value = _uiState.value.copy(
            city = city,
            area = area,
            zone = zone
        )

    }

    fun setCityAreaZoneList(
        city: List<String>? = null,
        area: List<String>? = null,
        zone: List<String>? = null
    ) {
        _uiState.value = _uiState.value.copy(
            cityList = city,
            areaList = area,
            zoneList = zone
        )
    }

    private var countryList: SnapshotStateList<CountryCode> = mutableStateListOf()

    fun getCountryList(): SnapshotStateList<CountryCode> {
        return countryList
    }

    fun setCountryList(list: SnapshotStateList<CountryCode>) {
        countryList = list
    }

    /**
     * Returns the first entry whose code matches, ignoring case, or else the first entry. An empty
     * list gives a new CountryCode built from defaultFlag and the configured dial code.
     */
    fun getSelectedCountry(
        code: String,
        countryCodeList : List<CountryCode>,
        defaultFlag: Int?
    ): CountryCode {
        if (countryCodeList.isNotEmpty())
            return countryCodeList.firstOrNull {
                it.code.equals(
                    code, ignoreCase = true
                )
            } ?: countryCodeList[0]
        else return CountryCode(defaultFlag, CountryConfigManager.getPhoneCountryCode())
    }



    /**
     * Derives the region from the number itself and validates the number against it. When no
     * region is found, whatever getNonNullString makes of null is passed as the region.
     */
    fun checkInternationalPhoneNumberIsValid(phoneNumber: String): Boolean {
        val countryRegionCode = getCountryRegionCode(
            phoneNumber
        )
        return PhoneNumberUtils.isValidPhoneNumberForCountry(
            phoneNumber, countryRegionCode
        )
    }

    private fun getCountryRegionCode(phoneNumber: String): String = getNonNullString(
        PhoneNumberUtils.getRegionCode(
            phoneNumber
        )
    )

    /**
     * Returns the dial code and the local part. The local part is the number with every occurrence
     * of countryCode removed. It stays empty when the number is not valid for its detected region,
     * or, with no detected region, for the caller's selected country. With no detected region, the
     * dial code is also replaced by the configured one whenever CountryConfigManager has a
     * selected country.
     */
    private fun setCountryCodeAndFlagForInternationalNumber(
        countryCode: String,
        phoneNumber: String,
        selectedCountryCode: () -> String
    ): Pair<String, String> {
        var countryCodeLocal = countryCode
        val countryRegionCodeRes =  PhoneNumberUtils.getRegionCode(
            phoneNumber
        )

        var correctLoginPhoneNumber = ""
        if (countryRegionCodeRes != null) {
            if (PhoneNumberUtils.isValidPhoneNumberForCountry(
                    phoneNumber, countryRegionCodeRes
                )) {
                correctLoginPhoneNumber = phoneNumber.replace(countryCode, "")
            }
        } else {
            if (PhoneNumberUtils.isValidPhoneNumberForCountry(
                    phoneNumber, selectedCountryCode.invoke()
                )
            ) {
                correctLoginPhoneNumber = phoneNumber.replace(countryCode, "")
            }
            if (CountryConfigManager.getSelectedCountry() != null) {
                countryCodeLocal = CountryConfigManager.getPhoneCountryCodeNonNull()
            }
        }

        return Pair(countryCodeLocal, correctLoginPhoneNumber)
    }

    /**
     * Uses the dial code detected in the number, prefixed with "+", or the configured dial code
     * when none is detected. Both values go to setCountryCodeAndFlagForInternationalNumber.
     */
    private fun getCountryCodeForInternationalNumber(phoneNumber: String, selectedCountryCode: () -> String): Pair<String, String> {
        val countryCode = PhoneNumberUtils.getCountryCode(phoneNumber)
        return if (countryCode != null) {
            setCountryCodeAndFlagForInternationalNumber(
                "+$countryCode",
                phoneNumber, selectedCountryCode
            )
        } else {
            setCountryCodeAndFlagForInternationalNumber(
                CountryConfigManager.getPhoneCountryCodeNonNull(),
                phoneNumber, selectedCountryCode
            )
        }
    }

    /**
     * Picks the country ISO code for the request: the map result's country code when present and
     * valid, then the form's code field, then the code of the country loaded from
     * CountryConfigManager.
     */
    private fun getCountryISOCode(): String {
        var countryISOCode = TextUtils2.toSafeString(selectedAddressOnMap?.countryCode)
        val isvalidCountryISOCode = isValid(countryISOCode)

        val selectedCountryCode = TextUtils2.toSafeString(addressFromData.code)
        val isvalidselectedCountryCode = isValid(selectedCountryCode)

        countryISOCode =
            if (countryISOCode.isBlank() || !isvalidCountryISOCode) {
                if (selectedCountryCode.isNotBlank() && isvalidselectedCountryCode) {
                    selectedCountryCode
                } else {
                    CountryConfigManager.loadSelectedCountry(getApplication<Application>().applicationContext).code
                }

            } else {
                countryISOCode
            }

        return countryISOCode
    }

}
