/*
 * Holds the state of a food-to-go cart, its store choice and product list, and exposes it to
 * screens through flows, channels, LiveData and plain getters. Cart calls (add, remove, socket
 * subscribe) run as cold flows that emit Loading and then a Success or Error built from the HTTP
 * response. handleCartResult turns each of these into a counter bump, an event and, on success, a
 * new cart that is also pushed to the repository. Search text goes through the debounced
 * queryState into fetchProducts, which asks the shared instance's getProducts for data and reports
 * Loading and Error through uiState. startProductListSync must run first, because it sets the
 * request, shared instance and scope that search and refetching rely on.
 */
package app.galrilia

import app.analytics.tracker.AnalyticsTracker
import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.jalladex.carrefour.instore.util.AddressUtils2
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.feature.home.ui.HomeFragmentDirections
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgOrderPreference
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.request.GarriRixListRequestModel
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgCartApiResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgStoreResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.GarriRixUiResponse
import com.jalladex.persistence.data.switchcountry.InStoreTestUsers
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.viewmodel.SingleLiveEvent2
import app.country.CountryConfigManager
import content.ContentController
import storage.orZero
import app.belrenix.FtgBaseViewModel
import wrapper.maps.GeoPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.GarriRixApiResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgAddOnResponse
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.impression.getLocalizedString
import app.instore.InstoreOrderItem
import app.ftg.cart.FtgNavigator
import state.Event
import state.ProductListUiState
import app.store.Stores
import javax.inject.Inject
import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.model.error.ErrorState
import app.ftg.cart.toErrorEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout
import app.logging.Logger2
import ordering.requests.AddItemToCartModel
import ordering.requests.CreateCartModel
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * The methods below use contentController, config and settings, but the constructor argument is
 * only handed to FtgBaseViewModel, so inside the methods these names resolve to members that are
 * not declared in this class.
 */
class FtgCartViewModel @Inject constructor(
    contentController: ContentController
) : FtgBaseViewModel(contentController) {

    /**
     * This is a rendezvous channel, so send suspends until a collector of directionFlow takes the
     * direction. Each direction goes to exactly one collector.
     */
    private val directionChannel = Channel<NavDirections>()
    val directionFlow: Flow<NavDirections> = directionChannel.receiveAsFlow()

    private var instruction: String = ""
    private var cartFetched = false
    /**
     * pickup only shapes the text from getOrderSummary. pickupSelected, set through setPickupFlag,
     * is the value getOrderPreference reports.
     */
    private var pickup = false
    private var pickupSelected = false
    private var itemQtyControllerEnabled = true
    private var promoVisible = false

    /** The landing screens' state: 0 shows their content, 1 their loading view. */
    val cartCount = MutableStateFlow(0)

    /**
     * The number itself means nothing; it only signals a change. A StateFlow drops a value equal
     * to the current one, so every change adds 1 to make sure a new value is emitted.
     */
    private val counterState = MutableStateFlow(0L)
    val counterFlow: StateFlow<Long> = counterState.asStateFlow()

    private var selectedStore: Stores? = null
    private var orderFromAnywhere = false
    private val stores = mutableListOf<Stores>()
    /**
     * These points come only from stores with non-blank coordinates, so when any store is skipped
     * the list does not line up index by index with stores.
     */
    private var storeLocations = mutableListOf<GeoPoint>()

    /**
     * fetchStores posts every resource here, Loading and Error included.
     */
    private val storeResponse = SingleLiveEvent2<Resource<FtgStoreResponse>>()
    val storeResponseSource: SingleLiveEvent2<Resource<FtgStoreResponse>> = storeResponse

    /**
     * Only loadAddOns writes this, and it writes the same value it puts into addOns. It stays null
     * until add-ons are first requested.
     */
    val productListState = MutableStateFlow<Resource<List<GarriRixItem>>?>(null)

    /** The add-ons offered in the cart, as loadAddOns last left them. */
    val addOns = MutableStateFlow<Resource<List<GarriRixItem>>>(Resource.Loading())

    /**
     * productListJob is replaced on every fetch, and componentJob on every startProductListSync.
     * The previous job is cancelled first, so at most one of each runs at a time.
     */
    private var productListJob: Job? = null
    private var componentJob: Job? = null
    private var coroutineScope: LifecycleCoroutineScope? = null
    private var productListRequest: GarriRixListRequestModel? = null
    private var sharedViewModel: FtgCartViewModel? = null

    val uiState = MutableStateFlow<ProductListUiState>(ProductListUiState.Idle)
    private var searchQuery = ""
    val componentType = MutableStateFlow(0)

    /**
     * Each value is read from config once, on first access, so later changes to config are not
     * picked up by this instance.
     */
    private val pickupAvailable by lazy { config.isCollectionOrderPreference() }
    private val deliveryAvailable by lazy { config.isDeliveryOrderPreference() }

    private var cartData: InstoreOrderItem? = null
    private var cartDetails: CartDetails? = null
    private var selectedProduct: GarriRixUiResponse? = null

    private val eventChannel = Channel<Event>()
    val eventFlow: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * replay = 1 keeps the last item list, so a collector that arrives after a cart load, such as
     * getAnalyticsItems, still receives it.
     */
    private val cartItemsState = MutableSharedFlow<List<InstoreOrderItem.Order>>(replay = 1)
    val cartItemsFlow: SharedFlow<List<InstoreOrderItem.Order>> = cartItemsState.asSharedFlow()

    private var feApiVersion = ""

    /**
     * The initial value is a marker that the init filter drops, so no search runs until a real
     * query is emitted.
     */
    private val queryState = MutableStateFlow("local_PRODUCT_LIST")

    init {
        // Debounced search: an empty query shows the empty state, any other query loads products
        queryState
            .filter { it != "local_PRODUCT_LIST" }
            .debounce(700L)
            .onEach { query ->
                searchQuery = query
                if (!checkQuery(query)) {
                    // Only the last query typed within 700 ms gets here. It triggers a fresh
                    // request that carries nothing but the search text, under the default
                    // component type.
                    fetchProducts(GarriRixListRequestModel(searchQuery = query))
                }
            }
            .launchIn(viewModelScope)
    }

    fun getOrderSummary(): String {
        val orderSummary = if (pickup) "I want to pick up my order." else "I want to dine In."
        val instruction = getInstruction()
        return orderSummary + if (instruction.isNotBlank()) " $instruction" else instruction
    }

    /**
     * Each payment option adds its type followed by its own payment options, so type "CARD" with
     * ["VISA", "MC"] yields ["CARD", "VISA", "MC"]. With no store selected, or no options, the
     * result is empty.
     */
    fun getPaymentModes(): List<String> {
        return selectedStore?.paymentModeOption?.flatMap { option ->
            listOf(option.type) + option.paymentOptions
        } ?: emptyList()
    }

    fun setPickup(pickup: Boolean) {
        this.pickup = pickup
    }

    fun isPickup(): Boolean = pickup

    fun setItemQtyControllerEnabled(enabled: Boolean) {
        itemQtyControllerEnabled = enabled
    }

    fun isItemQtyControllerEnabled(): Boolean = itemQtyControllerEnabled

    fun setPromoVisible(visible: Boolean) {
        promoVisible = visible
    }

    fun isPromoVisible(): Boolean = promoVisible

    fun clearCart() {
        cartData = null
    }

    fun setCartFetched(fetched: Boolean) {
        cartFetched = fetched
    }

    fun isCartFetched(): Boolean = cartFetched

    fun setInstruction(instruction: String) {
        this.instruction = instruction
    }

    fun getInstruction(): String = instruction

    fun clearInstruction() {
        instruction = ""
    }

    fun setCartDetails(details: CartDetails?) {
        cartDetails = details
    }

    fun getCartDetails(): CartDetails? = cartDetails

    fun setApiVersion(version: String) {
        feApiVersion = version
    }

    fun getApiVersion(): String = feApiVersion

    fun getSearchQuery(): String = searchQuery

    fun isPickupAvailable(): Boolean = pickupAvailable

    fun isDeliveryAvailable(): Boolean = deliveryAvailable

    fun isUserInput(): Boolean = productListRequest?.userInput ?: false

    fun hasSelectedProduct(): Boolean = selectedProduct != null

    fun hasSelectedStore(): Boolean = selectedStore != null

    fun getCartItems(): List<InstoreOrderItem.Order> = cartData?.items ?: emptyList()

    fun isCartEmpty(): Boolean = getCartItems().isEmpty()

    /**
     * Throws when no product has been set, or after clearSelectedProduct.
     */
    fun requireSelectedProduct(): GarriRixUiResponse {
        return selectedProduct ?: throw IllegalStateException("Product not available.")
    }

    fun getCartData(): InstoreOrderItem? = cartData

    /**
     * Throws IllegalArgumentException while cartData is null, for example before the first
     * successful cart response or after clearCart.
     */
    fun requireCart(): InstoreOrderItem {
        return requireNotNull(cartData)
    }

    fun requireSelectedStore(): Stores {
        return selectedStore ?: throw IllegalStateException("Store not available.")
    }

    fun setSelectedProduct(product: GarriRixUiResponse) {
        selectedProduct = product
    }

    fun clearSelectedProduct() {
        selectedProduct = null
    }

    /** Set when the store was picked from the full list rather than found near the user. */
    fun setOrderFromAnywhere(orderFromAnywhere: Boolean) {
        this.orderFromAnywhere = orderFromAnywhere
    }

    fun selectStore(selectedStore: Stores) {
        this.selectedStore = selectedStore
        // The store key is also written into settings.storeId, so both places change together.
        settings.storeId = selectedStore.storeKey
    }

    fun updateStores(
        storeResponseList: List<Stores>,
        isPickup: Boolean
    ) {
        // The flag is set inside a launched coroutine, so pickupSelected may not have changed yet
        // when this method returns.
        setPickupFlag(isPickup)

        stores.clear()
        stores += storeResponseList
        // The first store in the response becomes the selection. An empty list leaves the previous
        // selection in place, even though stores is now empty.
        storeResponseList.firstOrNull()?.let { selectStore(it) }

        storeLocations.clear()

        val validCoordinateStores = stores
            .filter {
                !it.storeLattitude.isNullOrBlank() && !it.storeLongitude.isNullOrBlank()
            }

        // Coordinates that are present but not numeric become 0.0. For example, latitude "abc"
        // with longitude "55.3" gives GeoPoint(0.0, 55.3).
        val locations = validCoordinateStores.map { store ->
            GeoPoint(
                store.storeLattitude?.toDoubleOrNull() ?: 0.0,
                store.storeLongitude?.toDoubleOrNull() ?: 0.0
            )
        }

        storeLocations += locations
    }

    fun getStores(): List<Stores> = stores

    fun getStoreLocations(): List<GeoPoint> = storeLocations

    /**
     * A missing or unparseable distance counts as -1, so it is never farther. For example,
     * distances "5" and "12" against 4 give true; against 10 give false. A single unknown
     * distance, or an empty list, gives false.
     */
    fun areAllStoresFartherThan(distance: Long): Boolean {
        val fartherStores = stores.filter { store ->
            val storeDistance = store.distanceFromStore?.toLongOrNull() ?: -1L
            storeDistance > -1L && storeDistance > distance
        }
        return stores.isNotEmpty() && stores.size == fartherStores.size
    }

    fun partitionStores(
        stores: List<Stores>,
        predicate: (Stores) -> Boolean
    ): Pair<List<Stores>, List<Stores>> {
        // Stores with a blank name or key are dropped before splitting, so the two lists together
        // can be shorter than the input. The parameter stores shadows the field of the same name.
        val (matchingStores, otherStores) = stores
            .filter {
                !it.storeName.isNullOrBlank() && !it.storeKey.isNullOrBlank()
            }
            .partition { predicate(it) }

        return matchingStores to otherStores
    }

    fun subscribeCartSocket(socketId: String) {
        // The socket id is passed on as the device id of the update-cart call, under a 10-second
        // timeout.
        updateCartItemFlow(true, 10000L, socketId)
            .onEach { resource -> handleCartResult(resource as Resource<FtgCartApiResponse>) }
            .launchIn(viewModelScope)
    }

    fun addToCart(garriRixItem: GarriRixItem, quantity: Int) {
        addToCart(true, 10000L, garriRixItem, quantity)
            .onEach { resource ->
                val analyticsData = LinkedHashMap<String, String>()
                // This is computed again for every emission (Loading, Error and Success) from the
                // cart total at that moment plus the item's price. For example, 40.0 + 5.5 gives
                // "45.5". handleCartResult attaches it only to Error events.
                analyticsData["basket_value"] = calculateItemTotal(garriRixItem).toString()
                handleCartResult(resource as Resource<FtgCartApiResponse>, analyticsData)
            }
            .launchIn(viewModelScope)
    }

    fun removeFromCart(product: GarriRixItem, quantity: Int) {
        // Results are handled the same way as in addToCart, with the same basket_value figure.
        CartProductFlow(true, 10000L, product, quantity)
            .onEach { resource ->
                val analyticsData = LinkedHashMap<String, String>()
                analyticsData["basket_value"] = calculateItemTotal(product).toString()
                handleCartResult(resource, analyticsData)
            }
            .launchIn(viewModelScope)
    }

    fun updateCartTotals(amountBurned: String?, grandTotal: Double) {
        cartData?.summary?.grandTotal = grandTotal
        // Does nothing when cartData or its summary is null. A null amountBurned is stored as the
        // text "null".
        cartData?.summary?.amountBurned = amountBurned.toString()
    }

    fun navigateDirection(direction: NavDirections) {
        viewModelScope.launch {
            directionChannel.send(direction)
        }
    }

    fun navigateIfNeeded(checkOnly: Boolean): Boolean {
        val pickupAvailable = isPickupAvailable()
        // The condition reduces to isDeliveryAvailable(), so whenever delivery is offered the
        // order-preference screen wins, whatever pickup allows.
        val direction = if (pickupAvailable && isDeliveryAvailable() || isDeliveryAvailable()) {
            HomeFragmentDirections.actionToOrderPreference()
        } else if (isPickupAvailable() && stores.size > 1) {
            HomeFragmentDirections.actionToStoreList(true)
        } else {
            null
        }

        val navigate = direction != null
        // With checkOnly set, the method only reports whether a navigation would happen.
        if (navigate && !checkOnly) {
            navigateDirection(direction!!)
        }

        return navigate
    }

    fun filterTestUsers(): List<InStoreTestUsers>? {
        val testUsers = FeatureToggleHelperImp.getInStoreTestUsersList()
        // Returns null when the toggle list is empty. Otherwise it returns the users whose email
        // contains the configured email as a substring, which can be an empty list. Users with a
        // null email are dropped.
        return if (testUsers.isNotEmpty()) {
            testUsers.filter { user ->
                user.userEmail?.contains(config.getEmail3()) ?: false
            }
        } else {
            null
        }
    }

    fun getOrderPreference(activity: Activity): FtgOrderPreference {
        val pickupSelected = pickupSelected
        // Delivery counts as selected whenever pickup is not, even when delivery is unavailable
        // and the delivery entry is null.
        val deliverySelected = !pickupSelected
        val pickup = if (isPickupAvailable()) {
            FtgOrderPreference.Pickup(
                stores.size > 1,
                getLocalizedString(activity, R.string.ftg_pick_up_from),
                selectedStore?.storeName ?: ""
            )
        } else {
            null
        }

        var delivery: FtgOrderPreference.Delivery? = null
        if (isDeliveryAvailable()) {
            val address = AddressUtils2.getAddress()
            var title = getLocalizedString(activity, R.string.ftg_select_location)
            val subtitle: String
            // With an address, the title becomes the address text and the subtitle adds the area
            // code and phone. Without one, the title and subtitle are both the localized "select
            // location" text.
            if (address != null) {
                title = AddressUtils2.getAddressText(activity)
                subtitle = "$title, ${CountryConfigManager.getDefaultAreaCode()} ${address.phone}"
            } else {
                subtitle = title
            }
            delivery = FtgOrderPreference.Delivery(
                address != null,
                getLocalizedString(activity, R.string.ftg_delivery_to_label),
                title,
                subtitle,
                address
            )
        }

        return FtgOrderPreference(pickupSelected, deliverySelected, pickup, delivery)
    }

    fun search(query: String) {
        // Ignored unless the current request is marked as user input, which needs
        // startProductListSync to have run.
        if (isUserInput()) {
            viewModelScope.launch {
                // The running product request is cancelled before the new query is emitted, so a
                // stale result cannot land after it. A query equal to the current one is dropped
                // by the StateFlow and does not search again.
                productListJob?.cancel()
                queryState.emit(query)
            }
        }
    }

    fun observeProducts(componentType: String): LiveData<List<GarriRixItem>> {
        return contentController.getRepository().productsStream(componentType)
    }

    fun getProducts(
        reqModel: GarriRixListRequestModel,
        componentType: String,
        coroutineScope: CoroutineScope = viewModelScope,
        callback: suspend (Resource<List<GarriRixItem>>) -> Unit = {}
    ): Job {
        // Add-ons ignore reqModel, coroutineScope and callback, and always load in viewModelScope.
        if (componentType == "ADD_ONS") {
            return loadAddOns()
        }
        return flow<Resource<GarriRixApiResponse>> { ProductListNetworkBoundFlow(true, 10000L, this@FtgCartViewModel, reqModel)(this) }
            // Products are cached per component type (the repository's streams) so observeProducts
            // can serve them; the callback gets the mapped Loading, Error and Success.
            .onEach { resource -> ProductItemsMapper(callback, this, componentType)(resource) }
            .launchIn(coroutineScope)
    }

    fun loadAddOns(): Job {
        return flow<Resource<FtgAddOnResponse>> { AddOnNetworkBoundFlow(true, 10000L, this@FtgCartViewModel)(this) }
            .onEach { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        productListState.value = Resource.Loading()
                        addOns.value = Resource.Loading()
                    }
                    is Resource.Error -> {
                        productListState.value = Resource.Error(resource.errorEntity)
                        addOns.value = Resource.Error(resource.errorEntity)
                    }
                    is Resource.Success -> {
                        // A null product list is passed on as empty, so the success path still
                        // runs and still disables the quantity controller.
                        val products = resource.data.data?.products ?: emptyList()
                        // This local name shadows the addOns property, which is why the property
                        // is written through this.addOns.
                        val addOns = contentController.getRepository().loadAddOnProducts(
                            contentController,
                            products,
                            cartData,
                            "ADD_ONS"
                        )
                        productListState.value = Resource.Success(addOns)
                        this.addOns.value = Resource.Success(addOns)
                        setItemQtyControllerEnabled(false)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun fetchStores(latitude: Double, longitude: Double, coroutineScope: CoroutineScope) {
        // Stores are cleared at once, before any response arrives, so getStores is empty until
        // updateStores is called with the results.
        stores.clear()
        // postValue lets the flow run off the main thread. If several values are posted before the
        // main thread runs, observers see only the latest.
        StoreFetchFlow(true, 10000L, latitude, longitude)
            .onEach { resource -> storeResponse.postValue(resource) }
            .launchIn(coroutineScope)
    }

    fun startProductListSync(
        productListReqModel: GarriRixListRequestModel,
        sharedViewModel: FtgCartViewModel,
        coroutineScope: LifecycleCoroutineScope,
        componentType: String
    ) {
        productListRequest = productListReqModel
        this.sharedViewModel = sharedViewModel
        this.coroutineScope = coroutineScope
        // Only one product observer is kept. Note that it observes the shared instance's stream
        // but is collected in this instance's viewModelScope, not in the scope that was passed in.
        componentJob?.cancel()
        componentJob = sharedViewModel.observeProducts(componentType).asFlow()
            .onEach { products ->
                if (products.isEmpty()) {
                    // An empty product list shows NoResults. The Success state is produced only
                    // here, never by emitProductListState.
                    uiState.emit(ProductListUiState.NoResults)
                } else {
                    uiState.emit(ProductListUiState.Success(products))
                }
            }
            .launchIn(viewModelScope)
    }

    fun refetchProductsIfNeeded(componentType: String) {
        // Nothing happens until startProductListSync has stored a request.
        val request = productListRequest ?: return
        viewModelScope.launch {
            if (!isUserInput()) {
                // A list that is not driven by user input is reloaded with a copy of the stored
                // request under the given component type.
                fetchProducts(request.copy(), componentType)
                return@launch
            }

            // A user-input list reruns the current search text under the default component type.
            // An empty text shows EmptyQuery instead.
            if (!checkQuery(getSearchQuery())) {
                fetchProducts(GarriRixListRequestModel(searchQuery = getSearchQuery()))
            }
        }
    }

    fun getAnalyticsItems(code: String): List<HashMap<String, Any>> {
        val analyticsItems = ArrayList<HashMap<String, Any>>()
        // The list is returned at once and filled once from the first items received. replay = 1
        // delivers the latest items.
        viewModelScope.launch {
            cartItemsFlow.first().mapTo(analyticsItems) { item -> HashMap(createAnalytics(item, code)) }
        }
        return analyticsItems
    }

    fun setPickupFlag(isPickup: Boolean) {
        viewModelScope.launch {
            pickupSelected = isPickup
            // The counter is bumped after the flag changes, so anything built from counterFlow
            // sees the new pickup choice.
            counterState.emit(counterState.value + 1)
        }
    }

    /** Every cart call's answer (loading included) refreshes what is built from the counter. */
    private suspend fun onApiResponse() {
        counterState.emit(counterState.value + 1)
    }

    override fun onCleared() {
        // Only the local product-list component is removed here, when the ViewModel is cleared.
        contentController.getRepository().removeComponent("local_PRODUCT_LIST")
        super.onCleared()
    }

    private fun fetchProducts(
        reqModel: GarriRixListRequestModel,
        componentType: String = "local_PRODUCT_LIST"
    ) {
        printMessage("getProducts() called with: reqModel = $reqModel")
        productListJob?.cancel()
        // The request goes through the shared instance. While sharedViewModel is null, nothing is
        // fetched and productListJob becomes null. The scope falls back to viewModelScope when
        // none was stored.
        productListJob = sharedViewModel?.getProducts(
            reqModel,
            componentType,
            coroutineScope ?: viewModelScope
        ) { resource -> emitProductListState(resource) }
    }

    /**
     * Returning true tells the caller to skip the fetch, since EmptyQuery has already been shown.
     */
    private suspend fun checkQuery(query: String): Boolean {
        if (query.isNotEmpty()) {
            return false
        }
        uiState.emit(ProductListUiState.EmptyQuery)
        return true
    }

    private suspend fun emitProductListState(resource: Resource<List<GarriRixItem>>) {
        when (resource) {
            is Resource.Loading -> {
                // While loading, four placeholder items with ids "1_index" to "4_index" are shown.
                val placeholderIds = (1..4).map { "${it}_index" }
                uiState.emit(
                    ProductListUiState.Loading(FtgNavigator.buildProductItems("local_PRODUCT_LIST", placeholderIds))
                )
            }
            is Resource.Error -> uiState.emit(ProductListUiState.Error(resource.errorEntity))
            is Resource.Success -> Unit
        }
    }

    private fun calculateItemTotal(item: GarriRixItem): Double {
        val productPrice = item.product?.price.orZero()
        // A missing cart, summary, total or price counts as 0, so an item priced 5.5 with no cart
        // gives 5.5.
        return cartData?.summary?.grandTotal.orZero() + productPrice
    }

    private fun createAnalytics(item: InstoreOrderItem.Order, code: String): Map<String, Any> {
        val analytics = HashMap<String, Any>()
        // For example, barcode 123 with code "X" gives the id "123_X".
        analytics["item_id"] = "${item.itemBarcode}_$code"
        analytics["item_name"] = AnalyticsTracker.truncateScreenName(item.itemName)
        analytics["price"] = item.perItemPrice
        analytics["quantity"] = item.itemQty.toString()
        return analytics
    }

    private fun sendCartEvent(event: Event, items: List<InstoreOrderItem.Order>? = null) {
        // The event and the items are sent in separate coroutines, so a rendezvous send that is
        // waiting for a collector does not hold up the items emission.
        viewModelScope.launch {
            eventChannel.send(event)
        }
        if (items != null) {
            viewModelScope.launch {
                cartItemsState.emit(items)
            }
        }
    }

    private suspend fun handleCartResult(
        resource: Resource<FtgCartApiResponse>,
        analyticsData: Map<String, String>? = null
    ) {
        // The counter goes up for every resource, Loading and Error included, before the event is
        // sent.
        onApiResponse()
        when (resource) {
            is Resource.Error -> sendCartEvent(Event.Error(resource.errorEntity, analyticsData))
            is Resource.Loading -> sendCartEvent(Event.Loading)
            is Resource.Success -> {
                val cartResponse: FtgCartApiResponse.Item = resource.data.data
                // A null or empty item list in the response also clears the order instruction.
                if (cartResponse.item.isNullOrEmpty()) {
                    clearInstruction()
                }
                // When no store is selected, an empty name and key are used.
                val updatedCart = settings.mapCart(
                    config.getCurrency(),
                    selectedStore?.storeName ?: "",
                    selectedStore?.storeKey ?: "",
                    cartResponse
                )
                cartData = updatedCart
                cartFetched = true
                sendCartEvent(Event.Loaded, updatedCart.items)
                // The repository is refreshed with the new cart after the Loaded event has been
                // queued.
                contentController.getRepository().refreshAll(cartData)
            }
        }
    }


    private fun addToCart(
        showLoading: Boolean,
        timeout: Long,
        item: GarriRixItem,
        quantity: Int
    ) = AddToCartFlow(showLoading, timeout, item, quantity)

    private fun updateCartItemFlow(
        showLoading: Boolean,
        timeout: Long,
        itemId: String
    ) = UpdateCartItemFlow(showLoading, timeout, itemId)

    /**
     * Drops the product-list marker in the same way as the filter in init.
     */
    private fun Flow<String>.productListFilterFlow(): Flow<String> {
        return ProductListFilterFlow(this)
    }

    /**
     * A cold flow: every collection sends one add-item request, optionally preceded by Loading.
     * The whole request runs under the timeout, in milliseconds.
     */
    private inner class AddToCartFlow(
        private val showLoading: Boolean,
        private val timeout: Long,
        private val item: GarriRixItem,
        private val quantity: Int
    ) : Flow<Resource<in FtgCartApiResponse>> {

        override suspend fun collect(
            collector: FlowCollector<Resource<in FtgCartApiResponse>>
        ) {
            try {
                if (showLoading) {
                    collector.emit(Resource.Loading())
                }
                withTimeout(timeout) {
                    // requireCart and requireSelectedStore throw when there is no cart or store.
                    // The catch below turns that into an Error emission.
                    val response = requireCart().run {
                        requireSelectedStore().run {
                            AddItemToCartModel(
                                basketId = summary.basketId,
                                cardKey = config.getCardNumber2(),
                                itemBarcode = item.barcode,
                                itemQty = quantity,
                                storeKey = storeKey.toString(),
                                username = config.getEmail3()
                            ).let {
                                contentController.cartRepository.addToCart(it)
                            }
                        }
                    }
                    collector.emitResponse(response)
                }
            } catch (e: Throwable) {
                Logger2.error("NetworkBoundResource --> exception occurred (${e.message})")
                e.printStackTrace()
                val error = e.toErrorEntity()
                collector.emit(Resource.Error(error))
                if (e is CancellationException) {
                    throw e
                }
            }
        }
    }

    /**
     * Same shape as AddToCartFlow, but it sends an update-cart call built from the user profile in
     * config and the selected store.
     */
    private inner class UpdateCartItemFlow(
        private val showLoading: Boolean,
        private val timeout: Long,
        private val itemId: String
    ) : Flow<Resource<in FtgCartApiResponse>> {

        override suspend fun collect(collector: FlowCollector<Resource<in FtgCartApiResponse>>) {
            try {
                if (showLoading) {
                    collector.emit(Resource.Loading())
                }

                withTimeout(timeout) {
                    val response = requireSelectedStore().let { storeInfo ->
                        val createCartModel = CreateCartModel(
                            cardKey = config.getCardNumber2(),
                            storeKey = storeInfo.storeKey.toString(),
                            username = config.getEmail3(),
                            firstName = config.getFirstName2(),
                            lastName = config.getLastName2(),
                            phone = config.getPhoneNumber(true)
                        )
                        // The hashed email is passed as storeId, and the flow's itemId as
                        // deviceId.
                        val shopperId = config.getHashedEmail()
                        contentController.cartRepository
                            .updateCartItem(
                                storeId = shopperId,
                                deviceId = itemId,
                                cartModel = createCartModel
                            )
                    }
                    collector.emitResponse(response)
                }
            } catch (e: Throwable) {
                Logger2.error("NetworkBoundResource --> exception occurred (${e.message})")
                e.printStackTrace()
                val error = e.toErrorEntity()
                collector.emit(Resource.Error(error))
                if (e is CancellationException) {
                    throw e
                }
            }
        }
    }

    /**
     * Wraps an upstream flow of keys and passes each one through ProductListFilterCollector.
     */
    private class ProductListFilterFlow(
        private val upstream: Flow<String>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(ProductListFilterCollector(collector))
        }
    }

    private class ProductListFilterCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<String> {
        /**
         * Passes every key on except the product list key.
         */
        override suspend fun emit(value: String) {
            if (value != "local_PRODUCT_LIST") {
                collector.emit(value)
            }
        }
    }
}

/**
 * Emits the response body as a success, or an error built from the body's meta
 * or from the HTTP status.
 */
private suspend fun FlowCollector<Resource<in FtgCartApiResponse>>.emitResponse(response: Response<*>) {
    // Retrofit returns a null body for unsuccessful responses, so those fall through to the final
    // branch.
    val body = response.body()
    // Order matters: an acceptable body counts as success before its meta is checked, and only
    // BaseResponse bodies are judged by meta.statusCode.
    when {
        body is AcceptableResponse -> emit(Resource.Success(body))
        body is IAcceptableResponse -> emit(Resource.Success(body))
        // Meta codes 200, 201 and 202 succeed. Any other code, for example 400, becomes an Error
        // carrying the meta message and code.
        body is BaseResponse<*> -> when (body.meta.statusCode) {
            200, 201, 202 -> emit(Resource.Success(body))
            else -> {
                val meta = body.meta
                val error = ErrorEntity(ErrorState(ErrorState.OTHER), null, meta.message, meta.statusCode)
                emit(Resource.Error(error))
            }
        }
        // Any other successful response with a body succeeds as it is.
        response.isSuccessful && body != null -> emit(Resource.Success(body))
        else -> {
            // For example, a 404 becomes an Error with the HTTP message and code 404.
            val error = ErrorEntity(ErrorState(ErrorState.OTHER), null, response.message(), response.code())
            emit(Resource.Error(error))
        }
    }
}
