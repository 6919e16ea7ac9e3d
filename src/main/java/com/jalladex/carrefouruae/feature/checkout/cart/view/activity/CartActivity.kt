package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aq0.b_2
import b80.ScreenLifecycle
import app.cart.CartAddUpdateViewModel
import app.cart.CartScreenViewModel
import app.cart.CheckoutCartViewModel
import app.cart.SubstitutionViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.data.model.search.autosearch.SearchTrendingResponse
import com.jalladex.carrefouruae.data.model.search.autosearch.TrendingSearchResults
import com.jalladex.carrefouruae.feature.cart.view.CartAddressView
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.OosSubstitutionProductsResponse
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.cysanex.base.feature.criteo.AdtechViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.utils.isValid
import com.cysanex.base.utils.observeOnce
import com.teldatec.models.zallafen.ZallaFenResponseModel
import cq0.f_2
import app.address2.AddressViewModel2
import address.bottomsheet.HorizontalAddressFragment
import payment.viewmodel.PaymentViewModel
import fu.CollectionSection
import zallafen.viewmodel.ZallaFenViewModel
import carousel2.CarouselViewModel
import app.analytics3.getSelectedAddress
import app.cart.quantity.ShipmentAdapter
import app.picker.toBooleanOrFalse
import app.checkout.bagless.BagLessCheckoutBottomSheet
import cart2.CartEntryPickerCallbacks
import cart2.CartRefreshCallbacks
import app.plp.ProductListingViewModel
import page.tracking.PageAdapter
import page.tracking.Screen
import app.searchstate.SearchViewModel
import app.cart6.CheckoutAnalytics
import app.preorder.PreorderSubstitutionSheet
import app.preorder.SubstitutionResultListener
import cart.oossubstitution.NoneStatus
import vg.OosReplacementAnalytics
import app.stock.StockAlertViewModel
import app.cart7.CartViewModel as CartViewModelV4
import warranty.ExtendedWarrantyCallback
import app.recommendation.FlagshipAdapter
import app.recommendation.TrendingSearchAdapter
import app.cart.viewmodel.CartViewModel as CartViewModelV3
import app.melsaren.CartActions
import javax.inject.Inject

class CartActivity : BaseActivity(),
    ScreenLifecycle,
    DeliverySlotHeaderView.HeaderClickCallback,
    CartActions,
    CartEntryPickerCallbacks,
    ExtendedWarrantyCallback,
    SubstitutionResultListener,
    CartRefreshCallbacks {

    private var hasPendingRefresh: Boolean = false
    private var addressView: CartAddressView? = null
    private var composeEnabled = false
    private var addressPending = false
    private var isOosSheetShown = false
    private var flagshipRecyclerView: RecyclerView? = null
    private var emptyCartFlagshipRecyclerView: RecyclerView? = null
    private var flagshipHeaderView: MafTextView? = null
    private var cartEntries: List<CartEntry>? = null
    private var emptyCartFlagshipHeaderView: MafTextView? = null
    private var shipmentAdapter: ShipmentAdapter? = null

    @Inject
    lateinit var adtechViewModel: AdtechViewModel
    private var cartData: CartData? = null
    private var headerName: String? = null
    private var isCartLoaded = false
    private var selectedOfferId: String? = null
    private var isEditMode = false
    private var horizontalAddressFragment: HorizontalAddressFragment? = null
    private var substitutionChecked: Boolean? = null

    @Inject
    lateinit var cartViewModel: CheckoutCartViewModel

    lateinit var cartScreenViewModel: CartScreenViewModel

    @Inject
    lateinit var substitutionViewModel: SubstitutionViewModel

    @Inject
    lateinit var cartAddUpdateViewModel: CartAddUpdateViewModel

    @Inject
    lateinit var cartOOSAnalyticsTracker: StockAlertViewModel

    @Inject
    lateinit var addressStateViewModel: AddressViewModel2

    @Inject
    lateinit var searchViewModelProvider: SearchViewModel

    @Inject
    lateinit var cartPreferences: BaseSharedPreferences

    @Inject
    lateinit var analyticsTracker: CheckoutAnalytics

    @Inject
    lateinit var cartPromotionHelper: CarouselViewModel

    @Inject
    lateinit var cartNavigationHelper: ProductListingViewModel

    @Inject
    lateinit var cartDataViewModel: CartViewModelV4

    @Inject
    lateinit var phoneNumberRepo: Labeled

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var deliverySlotManager: CartViewModelV3

    @Inject
    lateinit var zallaFenViewModelProvider: ZallaFenViewModel

    @Inject
    lateinit var productQuantityViewModel: ProductQuantityViewModel

    @Inject
    lateinit var cartProductHelper: PaymentViewModel

    @Inject
    lateinit var offerHelper: OosReplacementAnalytics

    private var zallaFenResponse: ZallaFenResponseModel? = null
    private var preorderSubstitutionSheet: PreorderSubstitutionSheet? = null
    private var cartId = ""

    private val disposableContainer: b_2 = b_2()
    private val addressRequestCode: Int = 1001
    private val addressRequestCode2 = 1002
    private val retryCount = 2
    private val lazyHelper = lazy {
        AddressViewModelProvider()
    }
    private val addressDisposables: b_2 = b_2()
    private val bagLessCheckoutBottomSheet: BagLessCheckoutBottomSheet by lazy {
        BagLessCheckoutBottomSheet()
    }

    private var isFirstLoad = true

    private val isCartEnabled = true
    private val cartLiveData: MutableLiveData<CollectionSection> = MutableLiveData()
    private var isBottomNavigationEntry: Boolean = true

    private val oosResponseState = mutableStateOf<OosSubstitutionProductsResponse?>(null)

    private val isLoadingState = mutableStateOf(false)

    private val cartUiState = mutableStateOf<Any>(NoneStatus)

    private fun loadAdtechCarousel() {
        if (FeatureToggleHelperImp.isFeatureSupported("cart.criteo_sponsored_product.enabled")) {
            adtechViewModel.getAdtechCartCarousel("adtech-cart")
        }
    }

    private fun shouldShowMakani(address: Address): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("qatar_address_fields") &&
                address.makani.isValid()
    }

    private fun onSubstitutionStateChanged(wrapper: DataWrapper?) {
        val status = wrapper?.status
        if (status != null) {
            // 0 shows the loader, 1 and 2 both hide it, and any other state is ignored. A null
            // wrapper or status does nothing at all.
            when (status.currentState) {
                0 -> showLoading()
                1 -> {
                    hideLoading()
                    // After success the cart is re-read only on the Compose path. The view-based
                    // path keeps its current display.
                    if (composeEnabled) {
                        refreshCartState(false)
                    }
                }
                2 -> {
                    hideLoading()
                    // Reverts the checkbox to the opposite of the last requested value
                    setSubstitutionChecked(substitutionChecked == false)
                }
            }
        }
    }

    private fun showFlagshipHeaders(key: String, flagshipMap: Map<String, FlagshipData>?) {
        // toBooleanOrFalse turns a null map into false, so nothing is shown unless the map exists
        // and contains the key.
        if (flagshipMap?.containsKey(key).toBooleanOrFalse()) {
            showFlagshipViews()
            if (flagshipMap != null) {
                // Every header of every entry is written in turn, so the last header name in map
                // order is the one that stays on both views. If no entry has header keys,
                // headerName keeps its earlier value.
                for (entry in flagshipMap.entries) {
                    val headerKeys = entry.value.headerKey
                    if (headerKeys != null) {
                        for (headerKey in headerKeys) {
                            // The stored name falls back to "", but the two views receive the raw
                            // value, which may be null.
                            headerName = headerKey.headerName ?: ""
                            flagshipHeaderView?.text = headerKey.headerName
                            emptyCartFlagshipHeaderView?.text = headerKey.headerName
                        }
                    }
                }
            }
            // This is reached only when the key was found. It passes whatever headerName ended up
            // with after the loop.
            if (!flagshipMap.isNullOrEmpty()) {
                applyFlagshipToRecyclers(flagshipMap, headerName)
            }
        }
    }

    private fun openLoginScreen() {
        // The login source is stored before the login screen starts, so the value is already in
        // preferences when that screen opens.
        cartPreferences.setLoginSource(8)
        val loginIntent = Intent(this, LoginActivityV2.getActivityClass())
        startActivity(loginIntent)
    }

    private fun onSelectedItemsChanged(list: List<String>?) {
        substitutionViewModel.setSelectedItems(list)
    }

    private fun setupTrendingResults(
        mContext: Context,
        rvTrendingResults: RecyclerView,
        list: List<TrendingSearchResults>
    ) {
        // Trending searches are laid out in two columns.
        rvTrendingResults.layoutManager = GridLayoutManager(mContext, 2)
        rvTrendingResults.adapter = TrendingSearchAdapter(mContext, list)
    }

    private fun refreshAddressOrEmptyState() {
        // Only the view for the active rendering mode is updated. On the Compose path nothing
        // happens while addressView is still null.
        if (composeEnabled) {
            addressView?.showNoAddress()
        } else {
            addressHeaderView.showNoAddress()
        }
    }

    private fun observeTrendingResults(mContext: Context) {
        val rvTrendingResults = findViewById<RecyclerView>(R.id.trendingResults)
        searchViewModelProvider.getTrendingLiveData().observe(this) { response ->
            onTrendingResults(mContext, rvTrendingResults, response)
        }
    }

    private fun setupNoResultsView(mContext: Context, rvTrendingResults: RecyclerView) {
        rvTrendingResults.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val adapter = PageAdapter("cart_no_result_page", "cart_no_result")
        adapter.setTrackingTag(Screen.CartScreen.screenName)
        rvTrendingResults.adapter = adapter
    }

    private fun observeCartChanges() {
        // observeOnce delivers a single reload event. This method has to be called again to react
        // to a later reload.
        cartDataViewModel.getReloadCartEvent().observeOnce(this) { isCartLoaded ->
            onCartReloaded(isCartLoaded)
        }
    }

    private fun onTrendingResults(
        mContext: Context,
        rvTrendingResults: RecyclerView?,
        response: SearchTrendingResponse?
    ) {
        // A null response or an empty result list leaves the list's existing layout and adapter in
        // place.
        if (response != null && response.trendingSearchResults.isNotEmpty()) {
            setupTrendingResults(mContext, rvTrendingResults!!, response.trendingSearchResults)
        }
    }

    private fun setupCartList(cartListView: RecyclerView?) {
        cartListView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        cartListView?.adapter = FlagshipAdapter("cart")
    }

    private fun onCartReloaded(isCartLoaded: Boolean?) {
        // The flag passed in is not read. Every reload hides progress, rebuilds the view and then
        // refreshes with the second flag set.
        hideProgress()
        prepareView()
        refreshCartState(false, true)
    }

    private fun observeCartViewModel() {
        cartAddUpdateViewModel.getUpdateCompleteLiveData().observe(this) { message ->
            onCartUpdateComplete(message)
        }
        cartAddUpdateViewModel.getErrorLiveData().observe(this) { message ->
            onCartMessage(message)
        }

        cartAddUpdateViewModel.getAddExtendedWarrantyLiveData().observe(this) { response ->
            onWarrantyAdded(response)
        }
        cartAddUpdateViewModel.getCartRefreshLiveData().observe(this) { wrapper ->
            onCartRefreshed(wrapper)
        }
        cartAddUpdateViewModel.getCartDataLiveData().observe(this) { data ->
            onCartDataLoaded(data)
        }
        cartAddUpdateViewModel.getSilentCartUpdateLiveData().observe(this) { data ->
            onCartUpdatedSilently(data)
        }
        cartAddUpdateViewModel.getReceivedCartDataLiveData().observe(this) { data ->
            onCartDataReceived(data)
        }
        cartAddUpdateViewModel.getDeleteFailedLiveData().observe(this) { isCartLoaded ->
            onDeleteFailed(isCartLoaded)
        }
    }

    private fun observeAddressChanges() {
        // Only one address source drives the screen. Map-based addresses come from the shared
        // RxJava subject, and all others come from LiveData. The observers registered below run in
        // both cases.
        if (getAddressViewModel().isAddressWithMapSupported()) {
            observeAddressChanges2()
            // The subscription is kept in addressDisposables, so clearing that container stops
            // these callbacks.
            addressDisposables.b(
                AddressController.addressHasChangedPublishSubject
                    .observeOn(schedulerProvider.ui())
                    .subscribe(object : f_2<Boolean> {
                        override fun accept(isChanged: Boolean) {
                            // The emitted flag is not read. Every emission re-reads the selected
                            // address.
                            val selectedAddress = getSelectedAddress()
                            if (selectedAddress != null) {
                                startAddressPromotionAnalysis(selectedAddress)
                            } else {
                                refreshAddressOrEmptyState()
                            }
                            // Tracking, setting the address and fetching the cart run even when no
                            // address is selected, so the cart view model receives a null address
                            // in that case.
                            analyticsTracker.trackEvent("cart", "cart")
                            cartViewModel.setAddress(selectedAddress)
                            cartViewModel.fetchCart()
                        }
                    })
            )
        } else {
            addressStateViewModel.getAddressStateLiveData().observe(this) { wrapper ->
                onAddressState(wrapper)
            }
        }
        cartViewModel.getAddressLiveData().observe(this) { address ->
            onAddressSelected(address)
        }
        addressStateViewModel.getAddressUpdateLiveData().observe(this) { wrapper ->
            observeCartState(wrapper)
        }
        getAddressViewModel().eventSetAddressInCartLiveData.observe(this) { cartStatus ->
            onCartStateChanged(cartStatus)
        }
        getAddressViewModel().setAddressErrorLiveData.observe(this) { result ->
            onOosResponse(result)
        }
    }

    private fun onCartUpdateComplete(message: String?) {
        // The message is not read. Completion only ends the loading state.
        hideLoading()
    }

    private fun onAddressState(wrapper: DataWrapper?) {
        // switchState routes the wrapper to one of three handlers: data refresh, load error, or
        // address cleared.
        addressStateViewModel.switchState(
            wrapper,
            { onRefreshDataWrapper(it) },
            { onCartLoadError(it) },
            { onAddressCleared(it) }
        )
    }

    private fun onCartMessage(message: String?) {
        // The loader is hidden before the dialog opens, so the error never appears on top of a
        // spinner.
        hideLoading()
        showErrorDialog(message)
    }

    companion object
}
