/*
 * Backs a checkout cart screen: it loads the cart from one of three cart clients, checks the cart
 * before checkout, and requests out-of-stock substitutions. Results go to the screen through
 * SingleLiveEvent fields and two SharedFlows. Feature toggles, the country config and an isNow
 * flag pick the client and the response handler. Each request reads store, language, city,
 * location and area from BaseSharedPreferences when it is made. Most responses pass through
 * switchState, whose three callbacks post loading, success or error wrappers. The last cart posted
 * to cartPrice drives getCartId and hasShipments. Checks and refreshes use selectedAddress, so set
 * it first.
 */
package app.cart

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import cart.api.CartQueryApi
import cart.api.CartRxApi
import app.cart.model.CartProductRequestModel
import cart.CartUtils
import app.cart4.CartApi
import app.cart.substitution.OosSubstitutionService
import app.analytics3.CartAnalytics
import app.analytics3.DeliveryHelper
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.carrefouruae.data.model.cartapigee.cart.ValidateCartData
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.CartModification
import com.jalladex.persistence.data.checkout.cart.CheckoutOption
import com.jalladex.persistence.data.checkout.cart.CheckoutOptionCTA
import com.jalladex.persistence.data.checkout.cart.OosSubstitutionProductsRequest
import com.jalladex.persistence.data.checkout.cart.OosSubstitutionProductsResponse
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.cart.entry.OosOriginalProductDetail
import com.jalladex.persistence.data.checkout.cart.entry.OosSubstituteProductDetail
import com.jalladex.persistence.data.checkout.cart.entry.OosSubstitutingProductsRequest
import com.jalladex.persistence.data.checkout.cart.entry.OosSubstitutingProductsResponse
import com.jalladex.persistence.data.checkout.cart.entry.SubstitutionItem
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.AdtechComponent
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.model.error.ErrorState
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import app.country.CountryConfigManager
import app.base.AppComponentHolder
import app.picker.toBooleanOrFalse
import app.picker.toBooleanOrTrue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.analytics4.AreaLocationSource
import app.logging.Logger
import network.NetworkUtils
import session.AreaSyncHelper
import app.product.Product2 as SubstitutionProduct

/**
 * Each request is started through DataViewModel.execute with a loader flag, a request object and a
 * callback that receives the resulting DataWrapper. Four clients serve different calls.
 * cartServiceV3 handles new-journey cart fetches. cartServiceAPI handles classic cart fetches and
 * non-store checks. cartAPI handles refreshed, summary, packing-charge, express and store-code
 * checks. cartServiceV4 handles the two substitution calls.
 */
class CheckoutCartViewModel(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private val cartAPI: CartQueryApi,
    val baseSharedPreferences: BaseSharedPreferences,
    private val cartServiceAPI: CartRxApi,
    val areaLocationRepositoryCallback: AreaLocationSource,
    private val cartServiceV3: CartApi,
    private val cartServiceV4: OosSubstitutionService
) : DataViewModel(application, schedulerProvider) {

    /**
     * The screen stores these holder fields through setters and reads them back through getters.
     * Of the six, only selectedAddress is read by the requests and handlers below.
     */
    private var selectedStoreCode: String? = null
    private var nowFlag: Boolean? = null
    private var lastCartId: String? = null
    private var sponsoredPlacements: List<AdtechComponent>? = null
    private var placeOrderData: PlaceOrderData? = null
    private var selectedAddress: Address? = null

    /**
     * Holds the last cart posted by postCartData, processCartFetchResult or fetchSummaryCart.
     * getCartId and hasShipments read its current value, so a postValue only shows up there once
     * the main thread has applied it.
     */
    private val cartPrice = SingleLiveEvent<CartData>()
    private val outputCartData = SingleLiveEvent<DataWrapper<CartData>>()
    private val outputSummaryCartData = SingleLiveEvent<DataWrapper<CartData>>()
    private val outputAddress = SingleLiveEvent<Address?>()
    private val outputCartModificationsData =
        SingleLiveEvent<DataWrapper<List<CartModification>>>()
    /**
     * Both flows are created with no replay and no extra buffer, so an event emitted while nothing
     * is collecting is lost. Only the read-only views below are handed out.
     */
    private val loadingState = MutableSharedFlow<Boolean>()
    private val loadingEvents: SharedFlow<Boolean> = loadingState
    private val cartRefreshState = MutableSharedFlow<Boolean>()
    private val cartRefreshEvents: SharedFlow<Boolean> = cartRefreshState
    /**
     * handleCartReadiness replaces this only when blocking modifications exist. Otherwise it keeps
     * the list from an earlier check, and the getter returns this same mutable instance.
     */
    private var modifiedCartItems = ArrayList<CartModification>()
    private val cartReady = SingleLiveEvent<Boolean>()
    private val outputSubstitutionData = SingleLiveEvent<List<SubstitutionProduct>>()
    private var outputStoreCode: String = ""
    private val addressUpdateState = SingleLiveEvent<Address?>()
    private val cartContentVisible = SingleLiveEvent<Boolean>()
    /**
     * Starts as false, set at once through value, so isCartClosed is true before any state method
     * runs. Only enterErrorState sets it to true.
     */
    private val isCartOpenLiveData = SingleLiveEvent<Boolean>().apply { value = false }
    private val toolbarVisible = SingleLiveEvent<Boolean>()
    private val errorViewVisible = SingleLiveEvent<Boolean>()
    private val checkoutButtonVisible = SingleLiveEvent<Boolean>()
    private val retryButtonVisible = SingleLiveEvent<Boolean>()
    private val itemsListVisible = SingleLiveEvent<Boolean>()
    private val summaryVisible = SingleLiveEvent<Boolean>()
    private val errorShown = SingleLiveEvent<Boolean>()
    private val deliveryInfoVisible = SingleLiveEvent<Boolean>()
    private val substitutionLoadingData = SingleLiveEvent<Boolean>()
    private val cartDataAvailabilityState = SingleLiveEvent<Boolean>()
    private val substitutedProducts = SingleLiveEvent<List<CartProductRequestModel>>()
    private val updatedCartData = SingleLiveEvent<DataWrapper<CartData>>()
    private val standardCheckoutState = SingleLiveEvent<Boolean>()
    private val cartStateEvent = SingleLiveEvent<Boolean>()
    private val selectAllState = SingleLiveEvent<Boolean>()
    private val addressSelectionState = SingleLiveEvent<Boolean>()

    /**
     * The LiveData views are the same objects as the events, typed read-only for observers.
     */
    private val oosSubstitutionData = SingleLiveEvent<DataWrapper<OosSubstitutionProductsResponse>>()
    private val oosSubstitutionLiveData: LiveData<DataWrapper<OosSubstitutionProductsResponse>> =
        oosSubstitutionData
    private val oosSubstitutingData = SingleLiveEvent<DataWrapper<OosSubstitutingProductsResponse>>()
    private val oosSubstitutingLiveData: LiveData<DataWrapper<OosSubstitutingProductsResponse>> =
        oosSubstitutingData
    /**
     * Read once when the instance is built, so a later toggle change does not reach this
     * instance's cart requests.
     */
    private val isCartBundlingEnabled =
        FeatureToggleHelperImp.isFeatureSupported("common.cart_bundling.enabled")

    /**
     * Posts the cart to cartPrice and a success wrapper to outputCartData. handleCartResponse uses
     * this for every non-null cart, whichever branch it takes.
     */
    private fun postCartData(dataWrapper: DataWrapper<CartData>) {
        cartPrice.postValue(dataWrapper.data)
        outputCartData.postValue(dataWrapper.success(dataWrapper.data))
    }

    /**
     * This is the new-journey branch of fetchCart. It sends the now-delivery flag, the bundling
     * toggle and the whitelisted services joined with commas, so ["a","b"] becomes "a,b" and an
     * empty list becomes "". The result goes to processCartFetchResult, so this path has no retry
     * and no substitution step.
     */
    private fun fetchCartNow() {
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        val city = baseSharedPreferences.getUserCity()
        val location = baseSharedPreferences.getUserLocation()
        val deliveryStoreCode = baseSharedPreferences.getDeliveryStoreCode()
        // The delivery store code is sent only when it is non-blank and not locked. For example,
        // "S1" and unlocked sends "S1", while "S1" and locked, or a blank code, sends "".
        val storeCode =
            if (!deliveryStoreCode.isNullOrBlank() && !baseSharedPreferences.isStoreCodeLocked()) baseSharedPreferences.getDeliveryStoreCode() else ""
        execute(
            true,
            cartServiceV3.getCart(
                storeId,
                language,
                city,
                location,
                storeCode,
                baseSharedPreferences.isNowDelivery(),
                isCartBundlingEnabled,
                FeatureToggleHelperImp.getWhitelistedDeliveryServices().joinToString(",")
            )
        ) { dataWrapper ->
            processCartFetchResult(dataWrapper)
        }
    }

    // hideLoader skips the loading state, retryOnFailure refetches the cart once on a failed or empty response
    private fun handleCartResponse(
        responseDataWrapper: DataWrapper<CartData>,
        hideLoader: Boolean,
        retryOnFailure: Boolean,
        isNow: Boolean
    ) {
        // switchState's three lambdas handle, in order, the loading, success and error states of
        // the wrapper.
        switchState(responseDataWrapper, {
            if (!hideLoader) {
                outputCartData.postValue(responseDataWrapper.loading())
            }
        }, {
            // A success without a cart goes to the retry or error branch below, in the same way as
            // the error state.
            val cart = responseDataWrapper.data
            if (cart != null) {
                val shipments = cart.shipments
                if (shipments != null) {
                    // Substitution candidates are gathered only when the country supports
                    // pre-order substitution on the cart screen and the new-journey toggle is off.
                    // In every other case the cart is just posted.
                    if (CountryConfigManager.isPreOrderSubstitutionSupportedOnCartScreen() && !FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
                        // Out-of-stock entries of all shipments become substitution candidates
                        val oosShipments = shipments.filter { !it.oosEntries.isNullOrEmpty() }
                        // For example, shipments A with oosEntries [x, y] and B with none give
                        // oosEntries [x, y] and two substitution products. If every shipment has
                        // null or empty oosEntries, only the cart is posted.
                        if (oosShipments.isNotEmpty()) {
                            val oosEntries = ArrayList<CartEntry>()
                            for (shipment in oosShipments) {
                                shipment.oosEntries?.let { oosEntries.addAll(it) }
                            }
                            // The cart is posted before the substitution list is mapped and
                            // posted.
                            postCartData(responseDataWrapper)
                            if (oosEntries.isNotEmpty()) {
                                outputSubstitutionData.postValue(mapSubstitutionProducts(oosEntries))
                            }
                        } else {
                            postCartData(responseDataWrapper)
                        }
                    } else {
                        postCartData(responseDataWrapper)
                    }
                } else {
                    postCartData(responseDataWrapper)
                }
            } else if (retryOnFailure) {
                // The retry call leaves retryOnFailure at its default of false, so a second
                // failure posts an error instead of looping. It also rechecks the network and
                // picks a client again from isNow.
                fetchFreshCart(isNow = isNow)
            } else {
                outputCartData.postValue(responseDataWrapper.error(null, null))
            }
        }, {
            if (retryOnFailure) {
                fetchFreshCart(isNow = isNow)
            } else {
                outputCartData.postValue(responseDataWrapper.error(null, null))
            }
        })
    }

    /**
     * Sends the same request as fetchCartNow, but routes the result through handleCartResponse so
     * loader hiding, retry and substitution apply. execute always gets true here; hideLoader only
     * stops the loading wrapper on outputCartData.
     */
    private fun fetchNowJourneyCart(hideLoader: Boolean, retryOnFailure: Boolean, isNow: Boolean) {
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        val city = baseSharedPreferences.getUserCity()
        val location = baseSharedPreferences.getUserLocation()
        val deliveryStoreCode = baseSharedPreferences.getDeliveryStoreCode()
        val storeCode =
            if (!deliveryStoreCode.isNullOrBlank() && !baseSharedPreferences.isStoreCodeLocked()) baseSharedPreferences.getDeliveryStoreCode() else ""
        execute(
            true,
            cartServiceV3.getCart(
                storeId,
                language,
                city,
                location,
                storeCode,
                baseSharedPreferences.isNowDelivery(),
                isCartBundlingEnabled,
                FeatureToggleHelperImp.getWhitelistedDeliveryServices().joinToString(",")
            )
        ) { dataWrapper ->
            handleCartResponse(dataWrapper, hideLoader, retryOnFailure, isNow)
        }
    }

    /**
     * Simpler than handleCartResponse: it always posts loading, never retries, and posts
     * outputCartData before cartPrice.
     */
    private fun processCartFetchResult(dataWrapper: DataWrapper<CartData>) {
        switchState(dataWrapper, {
            outputCartData.postValue(dataWrapper.loading())
        }, {
            if (dataWrapper.data != null) {
                outputCartData.postValue(dataWrapper.success(dataWrapper.data))
                cartPrice.postValue(dataWrapper.data)
            } else {
                outputCartData.postValue(dataWrapper.error(null, null))
            }
        }, {
            outputCartData.postValue(dataWrapper.error(null, null))
        })
    }

    /**
     * The response is attached in both outcomes, so an observer of ERROR still receives the body.
     * SUCCESS needs items to be non-null and non-empty. An empty or null items list gives ERROR.
     */
    private fun postSubstitutingResult(responseData: OosSubstitutingProductsResponse) {
        val items = responseData.items
        if ((items?.isNotEmpty()).toBooleanOrFalse()) {
            oosSubstitutingData.postValue(DataWrapper(DataState(DataState.State.SUCCESS), responseData))
        } else {
            oosSubstitutingData.postValue(DataWrapper(DataState(DataState.State.ERROR), responseData))
        }
    }

    /**
     * Handles the result of both checks (validateCart and fetchCartNowData). cncStoreCode is ""
     * for express and home-delivery checks, and non-empty only for the store-code check.
     */
    private fun handleCartReadiness(dataWrapper: DataWrapper<ValidateCartData>, cncStoreCode: String) {
        switchState(dataWrapper, {
            outputCartModificationsData.postValue(getLoadingStateDataWrapper())
        }, { success ->
            val validateCartData = success.data
            // Null data or an empty modification list ends as an ERROR wrapper without data.
            if (validateCartData != null && !validateCartData.cartModifications.isNullOrEmpty()) {
                // Modifications that block the checkout
                val blockingModifications = validateCartData.cartModifications.filter {
                    // contentEquals on a null statusCode is false, so such modifications never
                    // block.
                    it.statusCode.contentEquals("unavailable")
                            || it.statusCode.contentEquals("noStock")
                            || it.statusCode.contentEquals("expressOnly")
                }.toList()
                // SUCCESS here means blocking modifications were found, and it carries the full
                // list, not just the blocking ones. For example, [unavailable, lowStock] stores
                // [unavailable] in modifiedCartItems and posts both. [lowStock] alone takes the
                // else branch.
                if (blockingModifications.isNotEmpty()) {
                    modifiedCartItems = ArrayList(blockingModifications)
                    outputCartModificationsData.postValue(
                        DataWrapper(DataState(DataState.State.SUCCESS), validateCartData.cartModifications)
                    )
                } else {
                    // With no blocking modifications, the selected address is posted and an ERROR
                    // wrapper carries the list.
                    outputAddress.postValue(selectedAddress)
                    outputCartModificationsData.postValue(
                        DataWrapper(DataState(DataState.State.ERROR), validateCartData.cartModifications)
                    )
                    // Only a store-code check triggers a refresh. refreshCart(false) saves the
                    // address and then fetches the refreshed cart with the loader hidden.
                    if (cncStoreCode.length > 0) {
                        refreshCart(false)
                    }
                }
            } else {
                outputCartModificationsData.postValue(DataWrapper<List<CartModification>>(DataState(DataState.State.ERROR)))
            }
        }, {
            outputCartModificationsData.postValue(DataWrapper<List<CartModification>>(DataState(DataState.State.ERROR)))
        })
    }

    fun resetCartOpenState() {
        isCartOpenLiveData.postValue(false)
    }

    /**
     * Until this runs, getSponsoredPlacements returns null.
     */
    fun fetchSponsoredIds() {
        sponsoredPlacements = FeatureToggleHelperImp.getCartSponsoredPlacementId()
    }

    /**
     * Saves selectedAddress and posts it to addressUpdateState before fetching. isFromStore true
     * shows the loader and takes the now path. False hides the loader and fetches the refreshed
     * cart. Neither path retries on failure.
     */
    fun refreshCart(isFromStore: Boolean) {
        DeliveryHelper.saveAddress(selectedAddress, baseSharedPreferences)
        addressUpdateState.postValue(selectedAddress)
        fetchFreshCart(hideLoader = !isFromStore, isNow = isFromStore)
    }

    /**
     * Unlike fetchFreshCart, this does no connectivity check. Both branches report through
     * processCartFetchResult.
     */
    fun fetchCart() {
        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            fetchCartNow()
        } else {
            val storeId = baseSharedPreferences.tryToGetStoreID()
            val language = baseSharedPreferences.getCurrentLanguage()
            val areaParams = areaLocationRepositoryCallback.getAreaLocationParams(
                getApplication<Application>(),
                baseSharedPreferences.getUserArea(),
                baseSharedPreferences.getUserCity(),
                baseSharedPreferences.getUserLocation(),
                true
            )
            val deliveryStoreCode = baseSharedPreferences.getDeliveryStoreCode()
            val storeCode =
                if (!deliveryStoreCode.isNullOrBlank() && !baseSharedPreferences.isStoreCodeLocked()) baseSharedPreferences.getDeliveryStoreCode() else ""
            // The classic path builds area parameters from the stored area, city and location,
            // with the last argument set to true.
            execute(true, cartServiceAPI.getCart(storeId, language, areaParams, storeCode)) { dataWrapper ->
                processCartFetchResult(dataWrapper)
            }
        }
    }

    fun setSelectedStoreCode(value: String?) {
        selectedStoreCode = value
    }

    fun setLastCartId(value: String?) {
        lastCartId = value
    }

    fun setPlaceOrderData(value: PlaceOrderData?) {
        placeOrderData = value
    }

    fun getToolbarVisible(): SingleLiveEvent<Boolean> {
        return toolbarVisible
    }

    fun setNowFlag(value: Boolean?) {
        nowFlag = value
    }

    fun getErrorShown(): SingleLiveEvent<Boolean> {
        return errorShown
    }

    /**
     * The loading wrapper is set inside the network block, just before the call. getCartId falls
     * back to "current" when no cart is held. The callback posts SUCCESS only when the resource
     * has data, and ERROR otherwise.
     */
    fun fetchCartData(forceAPICall: Boolean) {
        launchNetworkJobWithException({
            notifyLiveDataValue(getUpdatedCartData(), DataWrapper<CartData>().loading())
            cartAPI.updatePackingCharges(
                baseSharedPreferences.getStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                getCartId(),
                areaLocationRepositoryCallback.getAreaLocationParams(
                    getApplication<Application>(),
                    baseSharedPreferences.getUserArea(),
                    baseSharedPreferences.getUserCity(),
                    baseSharedPreferences.getUserLocation(),
                    true
                ),
                forceAPICall,
                CountryConfigManager.isStoreCloseServicesEnabled()
            )
        }, { resource ->
            val cartData = resource.data
            if (cartData != null) {
                notifyLiveDataValue(getUpdatedCartData(), DataWrapper(DataState(DataState.State.SUCCESS), cartData))
            } else {
                notifyLiveDataValue(getUpdatedCartData(), DataWrapper<CartData>(DataState(DataState.State.ERROR)))
            }
        })
    }

    fun getSubstitutedProducts(): SingleLiveEvent<List<CartProductRequestModel>> {
        return substitutedProducts
    }

    fun setSelectedAddress(address: Address?) {
        selectedAddress = address
    }

    fun getLastCartId(): String? {
        return lastCartId
    }

    /**
     * The flow emission runs in viewModelScope and is dropped if nothing is collecting. cartReady
     * is posted either way.
     */
    fun notifyCartReady() {
        viewModelScope.launch {
            cartRefreshState.emit(true)
        }
        cartReady.postValue(true)
    }

    fun getPlaceOrderData(): PlaceOrderData? {
        return placeOrderData
    }

    /**
     * Returns true when there are no options. Otherwise it is true only if some option's label is
     * CHECKOUT_ALL_LABEL. For example, a single NOW_ONLY-labelled option gives false.
     */
    fun shouldShowCheckoutAllCta(cartData: CartData?): Boolean {
        if (cartData != null && !cartData.checkoutOptions.isNullOrEmpty()) {
            val hasCheckoutAll = cartData.checkoutOptions
                ?.filter { it.label == CheckoutOption.CHECKOUT_ALL_LABEL }
                ?.isNotEmpty()
            return hasCheckoutAll.toBooleanOrTrue()
        }
        return true
    }

    fun getSponsoredPlacements(): List<AdtechComponent>? {
        return sponsoredPlacements
    }

    /**
     * If checkout options exist, they decide alone: the result is true only when some label is
     * NOW_ONLY_LABEL.
     */
    fun hasStandardAndNowItemOrNot(cartData: CartData?): Boolean {
        var hasStandardAndNow = false
        if (cartData != null) {
            if (!cartData.checkoutOptions.isNullOrEmpty()) {
                val checkoutOptions = cartData.checkoutOptions
                if (checkoutOptions != null) {
                    hasStandardAndNow =
                        checkoutOptions.filter { it.label == CheckoutOption.NOW_ONLY_LABEL }.isNotEmpty()
                }
                return hasStandardAndNow
            }
            // Without options, a mixed cart is inferred from counts when express checkout is
            // supported. For example, 5 items with expressCount 2 gives true, 3 with 3 gives
            // false, and 4 with 0 gives false.
            if (CountryConfigManager.isExpressCheckoutSupported() && cartData.totalItems != cartData.expressCount && cartData.expressCount >= 1) {
                hasStandardAndNow = true
            }
        }
        return hasStandardAndNow
    }

    fun getDeliveryInfoVisible(): SingleLiveEvent<Boolean> {
        return deliveryInfoVisible
    }

    /**
     * With no mapped options, this posts true. If both CTAs are present, the standard one wins
     * because it is checked first. If options map to neither, nothing is posted and observers keep
     * the last value.
     */
    fun updateCheckoutCtaForStandard(cartResponse: CartData?) {
        val checkoutActions = mapCheckoutOptions(cartResponse)
        if (!checkoutActions.isEmpty()) {
            if (checkoutActions.contains(CheckoutOptionCTA.StandardCheckoutWithStandardCTA)) {
                standardCheckoutState.postValue(true)
            } else if (checkoutActions.contains(CheckoutOptionCTA.NowCheckoutWithStandardCTA)) {
                standardCheckoutState.postValue(false)
            }
        } else standardCheckoutState.postValue(true)
    }

    fun getSubstitutionLoadingData(): SingleLiveEvent<Boolean> {
        return substitutionLoadingData
    }

    /**
     * Each call reads store and location from preferences, in the same way as the cart fetches.
     * Loading and error post a wrapper with null data. Success goes through
     * postSubstitutingResult, which decides on the items list.
     */
    fun oosSubstituiting(body: OosSubstitutingProductsRequest) {
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        val city = baseSharedPreferences.getUserCity()
        val location = baseSharedPreferences.getUserLocation()
        val deliveryStoreCode = baseSharedPreferences.getDeliveryStoreCode()
        val storeCode =
            if (!deliveryStoreCode.isNullOrBlank() && !baseSharedPreferences.isStoreCodeLocked()) baseSharedPreferences.getDeliveryStoreCode() else ""

        execute(
            true,
            cartServiceV4.substitutingProducts(
                storeId,
                language,
                city,
                location,
                storeCode,
                baseSharedPreferences.isNowDelivery(),
                body
            )
        ) { response ->
            switchState(response, {
                oosSubstitutingData.postValue(
                    DataWrapper<OosSubstitutingProductsResponse>(DataState(DataState.State.LOADING), null)
                )
            }, { success ->
                postSubstitutingResult(success.data)
            }, {
                oosSubstitutingData.postValue(
                    DataWrapper<OosSubstitutingProductsResponse>(DataState(DataState.State.ERROR), null)
                )
            })
        }
    }

    fun getAddressUpdateState(): SingleLiveEvent<Address?> {
        return addressUpdateState
    }

    /**
     * Shows the content, list, summary, delivery info and checkout button, and hides the error and
     * retry views. It also marks the cart not open, so isCartClosed becomes true, and clears the
     * substitution loader.
     */
    fun enterLoadingState() {
        cartContentVisible.postValue(true)
        isCartOpenLiveData.postValue(false)
        toolbarVisible.postValue(true)
        errorViewVisible.postValue(false)
        checkoutButtonVisible.postValue(true)
        retryButtonVisible.postValue(false)
        itemsListVisible.postValue(true)
        summaryVisible.postValue(true)
        deliveryInfoVisible.postValue(true)
        resetSubstitutionLoadingState()
    }

    fun getCartReady(): SingleLiveEvent<Boolean> {
        return cartReady
    }

    /**
     * Hides everything but the toolbar. Like enterLoadingState, it marks the cart not open and
     * clears the substitution loader.
     */
    fun enterEmptyState() {
        cartContentVisible.postValue(false)
        isCartOpenLiveData.postValue(false)
        toolbarVisible.postValue(true)
        errorViewVisible.postValue(false)
        checkoutButtonVisible.postValue(false)
        retryButtonVisible.postValue(false)
        itemsListVisible.postValue(false)
        summaryVisible.postValue(false)
        deliveryInfoVisible.postValue(false)
        resetSubstitutionLoadingState()
    }

    /**
     * The select-all box's state. Nothing posts it yet, so the screen keeps the state it sets
     * itself.
     */
    fun selectAllEvent(): SingleLiveEvent<Boolean> = selectAllState

    /**
     * A call for the address flow of the screen's address bar. Nothing posts it yet; the cart's
     * address updates (getAddressUpdateState, posted on every refresh) are not such a call.
     */
    fun addressSelectionEvent(): SingleLiveEvent<Boolean> = addressSelectionState

    fun getCartLiveData(): SingleLiveEvent<Boolean> {
        return isCartOpenLiveData
    }

    /**
     * Leaves the toolbar, summary, delivery info and substitution loader as they were. Setting the
     * open flag to true makes isCartClosed false, so updateCartBundlingState does nothing until
     * another state method runs.
     */
    fun enterErrorState() {
        itemsListVisible.postValue(false)
        cartContentVisible.postValue(false)
        isCartOpenLiveData.postValue(true)
        checkoutButtonVisible.postValue(false)
        errorViewVisible.postValue(true)
        retryButtonVisible.postValue(true)
        errorShown.postValue(true)
    }

    fun getCartDataAvailabilityState(): SingleLiveEvent<Boolean> {
        return cartDataAvailabilityState
    }

    fun hasShipments(): Boolean {
        // Reflects only the last value the main thread has applied to cartPrice. It is false when
        // no cart is held or the cart has null shipments.
        return cartPrice.value?.shipments != null
    }

    fun getOosSubstituteLiveData(): LiveData<DataWrapper<OosSubstitutionProductsResponse>> {
        return oosSubstitutionLiveData
    }

    fun resetSubstitutionLoadingState() {
        substitutionLoadingData.postValue(false)
    }

    /**
     * Keeps only entries whose product is marked substituted and whose id CartUtils.getProductId
     * can resolve. For example, three entries, two substituted and one of those with a null id,
     * give one request. It also posts the list to substitutedProducts before returning it.
     */
    fun getOosValue(cartData: CartData?): List<CartProductRequestModel> {
        val requestList = ArrayList<CartProductRequestModel>()
        cartData?.getEntries()?.let { entries ->
            for (entry in entries) {
                val product = entry.product
                if (product != null && product.isSubstituted) {
                    val productId = CartUtils.getProductId(entry)
                    if (productId != null) {
                        requestList.add(CartProductRequestModel(productId, product.offerId))
                    }
                }
            }
        }
        substitutedProducts.postValue(requestList)
        return requestList
    }

    /**
     * Mirrors oosSubstituiting, but success posts the data as it is, without checking whether it
     * has content.
     */
    fun fetchOosSubstitutionProducts(body: OosSubstitutionProductsRequest) {
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        val city = baseSharedPreferences.getUserCity()
        val location = baseSharedPreferences.getUserLocation()
        val deliveryStoreCode = baseSharedPreferences.getDeliveryStoreCode()
        val storeCode =
            if (!deliveryStoreCode.isNullOrBlank() && !baseSharedPreferences.isStoreCodeLocked()) baseSharedPreferences.getDeliveryStoreCode() else ""

        execute(
            true,
            cartServiceV4.substituteProducts(
                storeId,
                language,
                city,
                location,
                storeCode,
                baseSharedPreferences.isNowDelivery(),
                body
            )
        ) { response ->
            switchState(response, {
                oosSubstitutionData.postValue(
                    DataWrapper<OosSubstitutionProductsResponse>(DataState(DataState.State.LOADING), null)
                )
            }, { success ->
                oosSubstitutionData.postValue(DataWrapper(DataState(DataState.State.SUCCESS), success.data))
            }, {
                oosSubstitutionData.postValue(
                    DataWrapper<OosSubstitutionProductsResponse>(DataState(DataState.State.ERROR), null)
                )
            })
        }
    }

    /**
     * The area code comes from selectedAddress, not from stored preferences, and is "" when no
     * address or area is set. shouldShowLoader is passed to execute. The store code picks the
     * client and, through handleCartReadiness, whether a refresh follows.
     */
    fun fetchCartNowData(shouldShowLoader: Boolean, cncStoreCode: String = "") {
        val areaCode = selectedAddress?.deliveryArea?.code ?: ""
        if (cncStoreCode.isEmpty()) {
            val storeId = baseSharedPreferences.tryToGetStoreID()
            val language = baseSharedPreferences.getCurrentLanguage()
            val addressParams = areaLocationRepositoryCallback.getAreaLocationParams(
                getApplication<Application>(),
                areaCode,
                baseSharedPreferences.getUserCity(),
                baseSharedPreferences.getUserLocation(),
                true
            )
            // The home-delivery check builds its area parameters with true.
            execute(shouldShowLoader, cartServiceAPI.validateCart(storeId, language, addressParams)) { dataWrapper ->
                handleCartReadiness(dataWrapper, cncStoreCode)
            }
        } else {
            val storeId = baseSharedPreferences.tryToGetStoreID()
            val language = baseSharedPreferences.getCurrentLanguage()
            val addressParams = areaLocationRepositoryCallback.getAreaLocationParams(
                getApplication<Application>(),
                areaCode,
                baseSharedPreferences.getUserCity(),
                baseSharedPreferences.getUserLocation(),
                false
            )
            // The store-code check builds them with false.
            execute(shouldShowLoader, cartAPI.validateCncCart(storeId, language, addressParams, cncStoreCode)) { dataWrapper ->
                handleCartReadiness(dataWrapper, cncStoreCode)
            }
        }
    }

    fun updateCartBundlingState(cartData: CartData?) {
        // Runs only while the cart is marked not open. getOosValue also posts to
        // substitutedProducts. Any exception is logged, and then nothing is posted to the
        // availability state.
        if (isCartClosed()) {
            try {
                if (getOosValue(cartData).size > 0) {
                    cartDataAvailabilityState.postValue(true)
                } else {
                    cartDataAvailabilityState.postValue(false)
                }
            } catch (e: Exception) {
                Logger.logError(e.localizedMessage)
            }
        }
    }

    fun clearCartData() {
        // These clears use value, which LiveData requires on the main thread. After clearCartData,
        // getCartId returns "current" and hasShipments returns false.
        cartPrice.value = null
    }

    fun clearOutputCartData() {
        outputCartData.value = null
    }

    fun clearPlaceOrderData() {
        placeOrderData = null
    }

    /**
     * Area parameters come from the stored user area, not selectedAddress. Passing "" as the store
     * code means no refresh follows, whatever the outcome.
     */
    fun validateCart(isExpressCart: Boolean) {
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        val addressParams = areaLocationRepositoryCallback.getAreaLocationParams(
            getApplication<Application>(),
            baseSharedPreferences.getUserArea(),
            baseSharedPreferences.getUserCity(),
            baseSharedPreferences.getUserLocation(),
            false
        )
        execute(true, cartAPI.validateExpressCart(storeId, language, addressParams, isExpressCart)) { dataWrapper ->
            handleCartReadiness(dataWrapper, "")
        }
    }

    /**
     * Emits refresh and loading events in viewModelScope, then picks a path. Both fetch branches
     * call fetchFreshCart with hideLoader false, retryOnFailure true and isNow true. The pre-order
     * branch also posts the selected address. Otherwise only the cart check runs, with the loader
     * shown.
     */
    fun startNowFlow() {
        viewModelScope.launch {
            cartRefreshState.emit(true)
            loadingState.emit(true)
        }
        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            fetchFreshCart(false, false, true)
        } else if (CountryConfigManager.isPreOrderSubstitutionSupportedOnCartScreen()) {
            fetchFreshCart(false, false, true)
            outputAddress.postValue(selectedAddress)
        } else {
            fetchCartNowData(true)
        }
    }

    /**
     * Entries without a product are skipped. Both name fields get the same mName, or "" when it is
     * null. The price comes from basePrice and the total from totalPrice, and the single image is
     * tagged "plpThumbnail". For example, an entry with quantity 2 and no name gives a product
     * with quantity 2 and empty names.
     */
    fun mapSubstitutionProducts(cartEntries: List<CartEntry>): List<SubstitutionProduct> {
        val substitutionProducts = ArrayList<SubstitutionProduct>()
        for (entry in cartEntries) {
            val product = entry.product
            if (product != null) {
                val substitutionProduct = SubstitutionProduct()
                substitutionProduct.quantity = entry.quantity
                substitutionProduct.isExpress = entry.isExpressNow
                substitutionProduct.code = product.productCodeId
                substitutionProduct.productNameEn = product.mName ?: ""
                substitutionProduct.productNameAr = product.mName ?: ""
                substitutionProduct.totalPrice = entry.totalPrice?.getValue()
                substitutionProduct.setSubstitutionPrice(SubstitutionProduct.Price(
                    entry.basePrice?.currencyName,
                    entry.basePrice?.getValue()
                ))
                substitutionProduct.images =
                    listOf(SubstitutionProduct.ProductImage("plpThumbnail", product.thumbnailImage))
                substitutionProducts.add(substitutionProduct)
            }
        }
        return substitutionProducts
    }

    /**
     * Emits the loading event, then refreshes with isFromStore true. That saves the address, shows
     * the loader and fetches through the now path.
     */
    fun refreshCartNow() {
        viewModelScope.launch {
            loadingState.emit(true)
        }
        refreshCart(true)
    }

    fun getOosSubstituitingLiveData(): LiveData<DataWrapper<OosSubstitutingProductsResponse>> {
        return oosSubstitutingLiveData
    }

    /**
     * This is the now counterpart of updateCheckoutCtaForStandard. No mapped options posts false.
     * NowCheckoutWithNowCTA wins when both CTAs are present. Options that map to neither post
     * nothing.
     */
    fun updateCheckoutCtaForNow(cartResponse: CartData?) {
        val checkoutActions = mapCheckoutOptions(cartResponse)
        if (!checkoutActions.isEmpty()) {
            if (checkoutActions.contains(CheckoutOptionCTA.NowCheckoutWithNowCTA)) {
                standardCheckoutState.postValue(false)
            } else if (checkoutActions.contains(CheckoutOptionCTA.StandardCheckoutWithNowCTA))
                standardCheckoutState.postValue(true)
        } else {
            standardCheckoutState.postValue(false)
        }
    }

    fun getNowFlag(): Boolean? {
        return nowFlag
    }

    fun getUpdatedCartData(): SingleLiveEvent<DataWrapper<CartData>> {
        return updatedCartData
    }

    /**
     * With a saved address and area sync enabled, the stored user area is overwritten with its
     * area code, which may be null, before the address is posted. Without a saved address, null is
     * posted.
     */
    fun loadSavedAddress() {
        val address = DeliveryHelper.loadSavedAddress()
        if (address != null) {
            val savedAddress = DeliveryHelper.loadSavedAddress()
            if (!AreaSyncHelper.isAreaSyncDisabled(getApplication<Application>())) {
                val code = savedAddress?.deliveryArea?.code
                if (code != null) {
                    val userArea = AppComponentHolder.getInstance().getBaseSharedPreferences().getUserArea()
                    code.contentEquals(userArea)
                }
                AppComponentHolder.getInstance().getBaseSharedPreferences()
                    .setUserArea(savedAddress?.deliveryArea?.code)
            }
            if (savedAddress != null) {
                outputAddress.postValue(savedAddress)
            }
        } else {
            outputAddress.postValue(null)
        }
    }

    /**
     * The network check comes first. Offline, only a NO_NETWORK error is posted, and no request or
     * retry follows. isNow with the new-journey toggle uses cartServiceV3. isNow without it uses
     * cartServiceAPI with area flag true. Otherwise getRefreshedCart is used with cartId, default
     * "current", and area flag false. All three report through handleCartResponse.
     */
    fun fetchFreshCart(
        hideLoader: Boolean = false,
        retryOnFailure: Boolean = false,
        isNow: Boolean,
        cartId: String = "current"
    ) {
        val isConnected = NetworkUtils.isNetworkAvailable(getApplication<Application>())
        if (!isConnected) {
            outputCartData.postValue(
                DataWrapper<CartData>().error(ErrorEntity(ErrorState(ErrorState.NO_NETWORK), null, null, 0))
            )
        } else if (isNow) {
            if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
                fetchNowJourneyCart(hideLoader, retryOnFailure, isNow)
            } else {
                val storeId = baseSharedPreferences.tryToGetStoreID()
                val language = baseSharedPreferences.getCurrentLanguage()
                val areaParams = areaLocationRepositoryCallback.getAreaLocationParams(
                    getApplication<Application>(),
                    baseSharedPreferences.getUserArea(),
                    baseSharedPreferences.getUserCity(),
                    baseSharedPreferences.getUserLocation(),
                    true
                )
                val deliveryStoreCode = baseSharedPreferences.getDeliveryStoreCode()
                val storeCode =
                    if (!deliveryStoreCode.isNullOrBlank() && !baseSharedPreferences.isStoreCodeLocked()) baseSharedPreferences.getDeliveryStoreCode() else ""
                execute(true, cartServiceAPI.getCart(storeId, language, areaParams, storeCode)) { dataWrapper ->
                    handleCartResponse(dataWrapper, hideLoader, retryOnFailure, isNow)
                }
            }
        } else {
            val storeId = baseSharedPreferences.tryToGetStoreID()
            val language = baseSharedPreferences.getCurrentLanguage()
            val areaParams = areaLocationRepositoryCallback.getAreaLocationParams(
                getApplication<Application>(),
                baseSharedPreferences.getUserArea(),
                baseSharedPreferences.getUserCity(),
                baseSharedPreferences.getUserLocation(),
                false
            )
            // The literal "OPTIMIZEDCART" is passed unchanged, as in fetchSummaryCart.
            execute(true, cartAPI.getRefreshedCart(storeId, language, cartId, "OPTIMIZEDCART", areaParams)) { dataWrapper ->
                handleCartResponse(dataWrapper, hideLoader, retryOnFailure, isNow)
            }
        }
    }

    fun getOutputAddress(): SingleLiveEvent<Address?> {
        return outputAddress
    }

    fun getOutputCartModificationsData(): SingleLiveEvent<DataWrapper<List<CartModification>>> {
        return outputCartModificationsData
    }

    fun getRetryButtonVisible(): SingleLiveEvent<Boolean> {
        return retryButtonVisible
    }

    fun getErrorViewVisible(): SingleLiveEvent<Boolean> {
        return errorViewVisible
    }

    fun getCartPrice(): SingleLiveEvent<CartData> {
        return cartPrice
    }

    fun getCheckoutButtonVisible(): SingleLiveEvent<Boolean> {
        return checkoutButtonVisible
    }

    /**
     * Returns the held list itself, not a copy, so changes by callers show in later reads.
     */
    fun getModifiedCartItems(): ArrayList<CartModification> {
        return modifiedCartItems
    }

    fun getItemsListVisible(): SingleLiveEvent<Boolean> {
        return itemsListVisible
    }

    fun getCartId(): String {
        // Falls back to "current" when no cart is held or its code is null. That is the same
        // default fetchFreshCart uses.
        return cartPrice.value?.code ?: "current"
    }

    fun getCartContentVisible(): SingleLiveEvent<Boolean> {
        return cartContentVisible
    }

    fun getOutputSubstitutionData(): SingleLiveEvent<List<SubstitutionProduct>> {
        return outputSubstitutionData
    }

    fun getOutputCartData(): SingleLiveEvent<DataWrapper<CartData>> {
        return outputCartData
    }

    fun formatCartNumber(cartData: CartData?): String {
        return CartAnalytics.getCartNumber(cartData)
    }

    fun getSummaryVisible(): SingleLiveEvent<Boolean> {
        return summaryVisible
    }

    /**
     * Each option maps to at most one CTA from its action and label pair. Unmatched pairs are
     * dropped, duplicates are kept, and order follows the options. For example, action NOW_ONLY
     * with label CHECKOUT_ALL gives NowCheckoutWithStandardCTA, and action CHECKOUT_ALL with label
     * NOW_ONLY gives StandardCheckoutWithNowCTA.
     */
    fun mapCheckoutOptions(cartModel: CartData?): List<CheckoutOptionCTA> {
        val result = ArrayList<CheckoutOptionCTA>()
        cartModel?.checkoutOptions?.forEach {
            when {
                it.action == CheckoutOption.CHECKOUT_ALL_ACTION
                        && it.label == CheckoutOption.CHECKOUT_ALL_LABEL -> result.add(
                    CheckoutOptionCTA.StandardCheckoutWithStandardCTA
                )

                it.action == CheckoutOption.NOW_ONLY_ACTION
                        && it.label == CheckoutOption.NOW_ONLY_LABEL -> result.add(CheckoutOptionCTA.NowCheckoutWithNowCTA)

                it.action == CheckoutOption.NOW_ONLY_ACTION
                        && it.label == CheckoutOption.CHECKOUT_ALL_LABEL -> result.add(CheckoutOptionCTA.NowCheckoutWithStandardCTA)

                it.action == CheckoutOption.CHECKOUT_ALL_ACTION
                        && it.label == CheckoutOption.NOW_ONLY_LABEL -> result.add(CheckoutOptionCTA.StandardCheckoutWithNowCTA)
            }
        }
        return result
    }

    /**
     * Stays null until one of the two setters runs. setSustainabilityConsent(null) is the only way
     * back to null.
     */
    private var sustainabilityConsent: Boolean? = null

    /** The customer's answer to the single-use bags question; null until asked. */
    fun getSustainabilityConsent(): Boolean? = sustainabilityConsent

    fun setSustainabilityConsent(value: Boolean?) {
        sustainabilityConsent = value
    }

    /** Bags are required exactly when the customer refused to go without them. */
    fun setBagsRequired(required: Boolean) {
        // For example, setBagsRequired(true) makes the getter return false.
        sustainabilityConsent = !required
    }

    fun getSelectedStoreCode(): String? {
        return selectedStoreCode
    }

    fun getOutputStoreCode(): String {
        return outputStoreCode
    }

    fun getCartRefreshEvents(): SharedFlow<Boolean> {
        return cartRefreshEvents
    }

    fun getLoadingEvents(): SharedFlow<Boolean> {
        return loadingEvents
    }

    fun getOutputSummaryCartData(): SingleLiveEvent<DataWrapper<CartData>> {
        return outputSummaryCartData
    }

    /**
     * The area parameters use the four-argument form, which leaves out the flag the other calls
     * pass. A successful summary also replaces cartPrice, so getCartId and hasShipments then
     * follow this cart. Error and null data post an error wrapper on outputSummaryCartData only.
     */
    fun fetchSummaryCart(paymentArchitectureVersion: String) {
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        val areaParams = areaLocationRepositoryCallback.getAreaLocationParams(
            getApplication<Application>(),
            baseSharedPreferences.getUserArea(),
            baseSharedPreferences.getUserCity(),
            baseSharedPreferences.getUserLocation()
        )
        execute(
            true,
            cartAPI.getSummaryCart(storeId, language, areaParams, "OPTIMIZEDCART", paymentArchitectureVersion)
        ) { responseDataWrapper ->
            switchState(responseDataWrapper, {
                outputSummaryCartData.postValue(responseDataWrapper.loading())
            }, {
                if (responseDataWrapper.data != null) {
                    cartPrice.postValue(responseDataWrapper.data)
                    outputSummaryCartData.postValue(responseDataWrapper.success(responseDataWrapper.data))
                } else {
                    outputSummaryCartData.postValue(responseDataWrapper.error(null, null))
                }
            }, {
                outputSummaryCartData.postValue(responseDataWrapper.error(null, null))
            })
        }
    }

    fun isCartClosed(): Boolean {
        // True only for an explicit false. The initial value is false, so this is true until
        // enterErrorState runs. A null value would count as open.
        return isCartOpenLiveData.value == false
    }

    fun getStandardCheckoutState(): SingleLiveEvent<Boolean> {
        return standardCheckoutState
    }

    /**
     * Builds a one-item substitution request from the two entries. Missing strings become "", the
     * quantity is sent as text, only the first image is used, the intent is also sent as a
     * one-element list, and a null sold-by-weight flag becomes false. The result arrives on the
     * substituting LiveData.
     */
    fun substituteOosItem(shipmentType: String, originalOosItem: CartEntry, substitutedItem: CartEntry) {
        val originalProductDetail = OosOriginalProductDetail(
            originalOosItem.product?.offerId ?: "",
            originalOosItem.product?.productCodeId ?: "",
            originalOosItem.intent ?: ""
        )
        val substituteProductDetail = OosSubstituteProductDetail(
            substitutedItem.quantity.toString(),
            substitutedItem.product?.productCodeId ?: "",
            substitutedItem.product?.mImages?.firstOrNull()?.getImage() ?: "",
            substitutedItem.product?.offerId ?: "",
            substitutedItem.product?.mName ?: "",
            substitutedItem.intent ?: "",
            listOf(substitutedItem.intent ?: ""),
            substitutedItem.product?.mMainOffer?.shopCode ?: "",
            substitutedItem.product?.mMainOffer?.mShopName ?: "",
            substitutedItem.product?.mSoldByWeight.toBooleanOrFalse()
        )
        oosSubstituiting(
            OosSubstitutingProductsRequest(
                listOf(SubstitutionItem(originalProductDetail, substituteProductDetail))
            )
        )
    }
}
