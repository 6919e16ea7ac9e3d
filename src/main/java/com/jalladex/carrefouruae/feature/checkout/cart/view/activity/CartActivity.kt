/*
 * Runs the shopping cart screen. It loads the cart of a signed-in user or of a stored guest cart,
 * and draws it either through a Compose footer and content view or through the classic recycler
 * list and footer view. Most data arrives through LiveData observers registered in onCreate. Their
 * handlers write the shared fields cartData, cartId and cartEntries, and the load, update and
 * warranty handlers end in renderCartData. The composeEnabled flag, read once in onCreate from a
 * feature toggle, picks for each view helper whether the Compose address view and footer or the
 * classic header and footer are touched. Checkout runs proceedToCheckout's guards, then
 * onShipmentSelected asks for the payment channel, observeArchVersion hands the answer to the
 * sustainability consent step, updateAddressInCart sets the address on the cart, and
 * handleCartUpdateResult finally opens CheckoutActivity; onPause drops the address observers and
 * onResume registers them again before reloading.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import screen.ScreenLifecycle
import app.injection4.ActivityInjector
import app.cart.CartViewModel
import app.cart3.CartShipmentViewModel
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
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.model.error.ErrorState
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.utils.isValid
import com.cysanex.base.utils.observeOnce
import com.teldatec.models.zallafen.ZallaFenResponseModel
import io.reactivex.rxjava3.functions.Consumer
import app.address2.AddressViewModel2
import address.bottomsheet.HorizontalAddressFragment
import payment.viewmodel.PaymentViewModel
import recommendation.CollectionSection
import zallafen.viewmodel.ZallaFenViewModel
import carousel2.CarouselViewModel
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
import replacement.OosReplacementAnalytics
import app.stock.StockAlertViewModel
import app.cart7.CartViewModel as CartViewModelV4
import warranty.ExtendedWarrantyCallback
import app.recommendation.FlagshipAdapter
import app.recommendation.TrendingSearchAdapter
import app.cart.viewmodel.CartViewModel as CartViewModelV3
import app.melsaren.CartActions
import javax.inject.Inject
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.ui.binding.hide
import app.ui.binding.show
import app.cart.CartCoachMarkManager
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.feature.checkout.cart.view.customview.CartSuggestedProductsView
import com.jalladex.carrefouruae.landeria.ErrorLayout
import com.jalladex.persistence.data.checkout.cart.entry.AddExtendedWarrantyResponse
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.R as BaseR
import com.cysanex.base.utils.CurrencyFormatter
import com.cysanex.base.utils.SafeDivision
import com.teldatec.features.cart.R as CartR
import com.teldatec.features.cart.views.custom.CartFooterView
import com.teldatec.features.cartv2.ui.compose.CartFooterComposeView
import com.teldatec.features.cartv2.ui.compose.EmptyCartComposeView
import app.country.CountryConfigManager
import app.ui.feedback.AlertDialogHelper
import app.pricing.PriceFormatter
import theme.AppTheme
import app.cart6.CheckoutAnalyticsTracker
import android.widget.ImageView
import app.cart.model.CartProductRequestModel
import app.analytics3.CartAnalytics
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.persistence.data.checkout.cart.OosSubstitutedItems
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.models.zallafen.ZallaFenModel
import app.deeplink.IntentRouter
import location.AddressValidator
import cart.oossubstitution.showChooseReplacementBottomSheet
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.carrefouruae.feature.address.edit.view.activity.EditAddressActivity
import com.jalladex.persistence.data.checkout.product.CartProduct
import app.analytics3.DeliveryHelper
import kotlin.Lazy
import app.deeplink.AppUtils
import oositems.showOosItemsDialog
import cart.oossubstitution.showOosMultiItemSubstitutionBottomSheet
import checkout.view.AvailablePaymentMethodsView
import app.config3.SessionConfigurator
import app.cart.sheets.SubstitutionLearnMoreBottomSheet
import app.theme.ThemeProvider
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.config2.CartConfig
import cartevents.CartEventTracker
import cartevents.CartEventType
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import dialog.ConfirmationDialog
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import app.ui.feedback.showErrorDialog
import kotlin.math.max
import recommendation.RecommendationConfig
import scng.substitute.SubstituteProduct
import app.cart.sheets.OutOfStockBottomSheet
import analytics.AnalyticsEvents
import app.locale.LocaleHelper
import app.analytics3.LoyaltyManager
import app.picker.toDoubleOrZero
import app.address3.AddressHelper
import app.analytics.FirebaseEvents
import analytics.AnalyticsTracker
import com.jalladex.carrefouruae.feature.checkout.payment.view.activity.CoachMarkView
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.teldatec.features.cart.views.custom.SelectionFooterView
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import cartviewmodels.CartViewModelFactory
import com.jalladex.carrefour.instore.util.InStoreUtils
import com.jalladex.persistence.data.checkout.cart.OosItem
import com.jalladex.persistence.data.checkout.cart.OosShipment
import com.jalladex.persistence.data.checkout.cart.OosSubstitutionProductsRequest
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.address.AddressBroadcast
import com.cysanex.base.feature.address.viewmodel.IAddressBroadcast
import app.address.AddressIntents
import com.cysanex.base.viewmodel.ApiResult
import storage.orFalse
import app.country.CountryConfigManager.isSyreVexSupported
import cart.oossubstitution.ErrorStatus
import cart.oossubstitution.LoaderStatus
import cart.oossubstitution.SuccessStatus
import paymentversion.PaymentVersionHelper
import android.os.Bundle
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import cartsection.CartSection
import com.jalladex.persistence.data.checkout.price.CartPrice
import app.base.AppComponentHolder
import yy.DimensionUtils.dpToPx
import app.logging.Logger2
import app.dialogs.QuantityPickerFragment
import warranty.ExtendedWarrantyBottomSheet

/**
 * Cart screen activity.
 */
class CartActivity : BaseActivity(),
    ScreenLifecycle,
    DeliverySlotHeaderView.HeaderClickCallback,
    CartActions,
    CartEntryPickerCallbacks,
    ExtendedWarrantyCallback,
    SubstitutionResultListener,
    CartRefreshCallbacks,
    IAddressBroadcast {
    /**
     * When true, updateAddressAndReload starts checkout for the selected store instead of
     * reloading the cart, and a successful cart load in observeAddressChanges3 resets the
     * substitution loading state; both places set it back to false.
     */
    private var hasPendingRefresh: Boolean = false

    /**
     * Compose address bar found in onCreate. The address helpers (updateCartAddressText,
     * refreshAddressOrEmptyState, setAddressViewVisibility, setHeaderCallback) use it only when
     * composeEnabled is true; otherwise they use the classic header from getHeaderView.
     */
    private var addressView: CartAddressView? = null

    /**
     * Set in onCreate before prepareView and the other setup calls read it; decides between the
     * Compose and classic footer, address bar, empty state, content view and progress dialog
     * behaviour.
     */
    private var composeEnabled = false

    private var addressPending = false

    private var isOosSheetShown = false

    /**
     * initCarouselViews points this and the three fields below at the same recycler and header
     * views as the quick-bites carousel fields, so showFlagshipViews and setupCartList act on one
     * set of views.
     */
    private var flagshipRecyclerView: RecyclerView? = null

    private var emptyCartFlagshipRecyclerView: RecyclerView? = null

    private var flagshipHeaderView: MafTextView? = null

    /**
     * Entries of the last cart with items; loadRecommendedProducts joins their product ids into
     * the recommendation request, and stays silent without them unless extra codes are given.
     */
    private var cartEntries: List<CartEntry>? = null

    private var emptyCartFlagshipHeaderView: MafTextView? = null

    private var shipmentAdapter: ShipmentAdapter? = null

    @Inject
    lateinit var adtechViewModel: AdtechViewModel

    /**
     * Last cart kept by the load handlers: observeAddressChanges3 stores it only when the cart has
     * items, onCartLoaded stores any non-null cart. The checkout guards, collectOosEntries,
     * hasSubstitutedEntries, bulk selection and openCheckout read it; renderCartData does not
     * write it.
     */
    private var cartData: CartData? = null

    /**
     * Header name of the last flagship header key visited by showFlagshipHeaders; it goes to the
     * flagship adapters as their context string.
     */
    private var headerName: String? = null

    private var isCartLoaded = false

    private var selectedOfferId: String? = null

    private var isEditMode = false

    private var horizontalAddressFragment: HorizontalAddressFragment? = null

    private var substitutionChecked: Boolean? = null

    /**
     * Cart view model behind the cart, address, substitution and visibility LiveData that
     * observeAddressChanges3 and observeCartState subscribe to, and the target of refreshCart,
     * setSelectedStoreCode and substituteOosItem.
     */
    @Inject
    lateinit var cartViewModel: CheckoutCartViewModel

    lateinit var cartScreenViewModel: CartShipmentViewModel

    @Inject
    lateinit var substitutionViewModel: SubstitutionViewModel

    /**
     * Performs entry changes: quantity updates, deletions through addEntriesByIndex, bulk deletes
     * and the warranty add; observeCartViewModel subscribes to each of its result LiveData.
     */
    @Inject
    lateinit var cartAddUpdateViewModel: CartViewModel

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

    /**
     * Passed to the local phone validator; the main checkout uses it when the
     * international_number_support toggle is off, the now-only checkout always.
     */
    @Inject
    lateinit var phoneNumberRepo: Labeled

    /**
     * Its ui() scheduler moves the address-change subject's events onto the main thread before
     * observeAddressSource's consumer updates views.
     */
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

    /**
     * Id of the last cart stored from loaded data; validateMinimumOrder compares it with "FOOD",
     * ignoring case, to pick the food threshold message.
     */
    private var cartId = ""

    private val disposableContainer: CompositeDisposable = CompositeDisposable()

    /**
     * Request code for address screens started for a result; pickAddressRequestCode and
     * cartRequestCode are set to this same value, so onActivityResult treats every address screen
     * started with it alike.
     */
    private val addressRequestCode: Int = 1001

    /**
     * Request code for the map-based address editor; PICK_LOCATION_REQUEST_CODE holds the same
     * value, and onActivityResult refetches the address on RESULT_OK only when map addresses are
     * supported.
     */
    private val editAddressRequestCode = 1002

    private val retryCount = 2

    /**
     * Created on first use; observeAddressChanges, observeAddressSource and updateAddressInCart
     * all go through this single instance, so the set-address events observed come from the same
     * object that updateAddressInCart calls.
     */
    private val lazyHelper = lazy {
        AddressViewModelProvider()
    }

    /**
     * Holds only the address-change subscription made by observeAddressSource; onPause clears it
     * in the map flow so that onResume can subscribe again without two live subscriptions.
     */
    private val addressDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Set in onPause. onResume registers the address observers again only when it is true, so the
     * first onResume after onCreate, which already registered them, does not register a second
     * set.
     */
    private var addressObserversRemoved = false

    /**
     * Hears the address events (an address picked in SelectAddressBottomSheet, the user's addresses
     * fetched): it caches the address and announces the change that observeAddressChanges hears.
     */
    private val addressBroadcast by lazy { AddressBroadcast(this, this, sharedPreferences) }

    /**
     * One sheet instance reused across checkout attempts; it is built the first time
     * checkSustainabilityConsent needs to ask for bag consent.
     */
    private val bagLessCheckoutBottomSheet: BagLessCheckoutBottomSheet by lazy {
        BagLessCheckoutBottomSheet()
    }

    private var isFirstLoad = true

    /**
     * A constant true; showEmptyCartState tests it first, so an empty cart always goes to
     * showCartPage.
     */
    private val isCartEnabled = true

    /**
     * Latest recommendation section posted by onSuggestedProductsChanged;
     * setupSuggestedProductsViews hands this same LiveData to each suggestions view it sets up.
     */
    private val cartLiveData: MutableLiveData<CollectionSection> = MutableLiveData()

    /**
     * Read from the is_bottom_navigation_entry intent extra in onCreate, true when the extra is
     * absent; hasBottomNavigation returns it.
     */
    private var isBottomNavigationEntry: Boolean = true

    /**
     * Compose state with the last out-of-stock substitution response; loadSubstituteShipments
     * clears it before a new request and the success callback in observeSubstitutionProducts fills
     * it.
     */
    internal val oosResponseState = mutableStateOf<OosSubstitutionProductsResponse?>(null)

    /**
     * Set false by loadSubstituteShipments and both substitution response callbacks; while it is
     * true, a successful cart load in observeAddressChanges3 leaves the loader on screen.
     */
    internal val isLoadingState = mutableStateOf(false)

    /**
     * Replacement status shared with the choose-replacement sheet; showOosSubstitutionDialog
     * resets it to NoneStatus and observeSubstitutingProducts moves it to LoaderStatus,
     * SuccessStatus or ErrorStatus.
     */
    private val cartUiState = mutableStateOf<Any?>(NoneStatus)

    private fun loadAdtechCarousel() {
        if (FeatureToggleHelperImp.isFeatureSupported("cart.criteo_sponsored_product.enabled")) {
            adtechViewModel.getAdtechCartCarousel("adtech-cart")
        }
    }

    /**
     * Returns true only when the qatar_address_fields toggle is on and the address's makani value
     * passes isValid; both checkout paths then open the address editor in the map flow.
     */
    private fun shouldShowMakani(address: Address): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("qatar_address_fields") &&
                address.makani.isValid()
    }

    /**
     * Maps a substitution request's state to the loader. Success in Compose mode also refetches
     * the cart without forcing; a null wrapper or status changes nothing.
     */
    private fun onSubstitutionStateChanged(wrapper: DataWrapper<*>?) {
        val status = wrapper?.status
        if (status != null) {
            when (status.currentState) {
                DataState.State.LOADING -> showLoading()
                DataState.State.SUCCESS -> {
                    hideLoading()
                    if (composeEnabled) {
                        refreshCartState(false)
                    }
                }
                DataState.State.ERROR -> {
                    hideLoading()
                    // Reverts the checkbox to the opposite of the last requested value
                    setSubstitutionChecked(substitutionChecked == false)
                }
            }
        }
    }

    /** Shows the sponsored (flagship) lists and their headers, of the cart and of the empty cart. */
    private fun showFlagshipViews() {
        flagshipRecyclerView?.show()
        flagshipHeaderView?.show()
        emptyCartFlagshipRecyclerView?.show()
        emptyCartFlagshipHeaderView?.show()
    }

    /**
     * Does nothing unless the map holds the placement key. Every header key of every entry
     * overwrites both header texts and headerName, so the last one visited wins: entries A with
     * [h1] and B with [h2, h3] leave h3. A null headerName stores "" in headerName but sets a null
     * text on the views.
     */
    private fun showFlagshipHeaders(key: String, flagshipMap: Map<String, FlagshipData>?) {
        // A null map gives a null Boolean here, which toBooleanOrFalse turns into false.
        if (flagshipMap?.containsKey(key).toBooleanOrFalse()) {
            showFlagshipViews()
            if (flagshipMap != null) {
                for (entry in flagshipMap.entries) {
                    val headerKeys = entry.value.headerKey
                    if (headerKeys != null) {
                        for (headerKey in headerKeys) {
                            headerName = headerKey.headerName ?: ""
                            flagshipHeaderView?.text = headerKey.headerName
                            emptyCartFlagshipHeaderView?.text = headerKey.headerName
                        }
                    }
                }
            }
            // The headers and headerName are set before the adapters get the map, so the adapters
            // receive the final header name.
            if (!flagshipMap.isNullOrEmpty()) {
                updateFlagshipData(flagshipMap, headerName)
            }
        }
    }

    /**
     * Records the login source in preferences before starting the login screen; nothing waits for
     * a result, and the cart reloads in onResume when the user comes back.
     */
    private fun openLoginScreen() {
        cartPreferences.setLoginSource(8)
        val loginIntent = Intent(this, LoginActivityV2.getActivityClass())
        startActivity(loginIntent)
    }

    /**
     * Hands the confirmed product ids straight to the substitution view model; nothing on screen
     * changes here.
     */
    override fun onSubstitutionsConfirmed(list: List<String>) {
        substitutionViewModel.setSelectedItems(list)
    }

    private fun setupTrendingResults(
        mContext: Context,
        rvTrendingResults: RecyclerView,
        list: List<TrendingSearchResults>
    ) {
        rvTrendingResults.layoutManager = GridLayoutManager(mContext, 2)
        rvTrendingResults.adapter = TrendingSearchAdapter(mContext, list)
    }

    /**
     * Redraws the address from the view's own state rather than from a given address: the Compose
     * address view in Compose mode, the classic header otherwise.
     */
    private fun refreshAddressOrEmptyState() {
        if (composeEnabled) {
            addressView?.showDeliveryAddress()
        } else {
            getHeaderView().refreshAddressText()
        }
    }

    /**
     * The !! means activity_cart must contain trendingResults or onCreate throws; each trending
     * response goes to onTrendingResults with this view.
     */
    private fun observeTrendingResults(mContext: Context) {
        val rvTrendingResults = findViewById<RecyclerView>(R.id.trendingResults)!!
        searchViewModelProvider.getTrendingLiveData().observe(this) { response ->
            onTrendingResults(mContext, rvTrendingResults, response)
        }
    }

    private fun setupNoResultsView(mContext: Context, rvTrendingResults: RecyclerView) {
        rvTrendingResults.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val adapter = PageAdapter("cart_no_result_page", "cart_no_result")
        adapter.setTrackingTag(Screen.CartScreen.getScreenName())
        rvTrendingResults.adapter = adapter
    }

    /**
     * Registered through observeOnce each time showCartPage runs; the value reaches
     * onCartReloaded, which ignores it and rebuilds the screen.
     */
    private fun observeCartChanges() {
        cartDataViewModel.getMainCartUpdated().observeOnce(this) { isCartLoaded ->
            onCartReloaded(isCartLoaded)
        }
    }

    /**
     * A null response or an empty result list leaves the list untouched, so an earlier list stays;
     * the !! relies on observeTrendingResults passing a found view.
     */
    private fun onTrendingResults(
        mContext: Context,
        rvTrendingResults: RecyclerView?,
        response: SearchTrendingResponse?
    ) {
        if (response != null && response.trendingSearchResults.isNotEmpty()) {
            setupTrendingResults(mContext, rvTrendingResults!!, response.trendingSearchResults)
        }
    }

    /**
     * Each carousel gets its own FlagshipAdapter with context "cart"; applyFlagshipData later
     * updates only recyclers whose adapter is a FlagshipAdapter, so a null recycler stays without
     * data.
     */
    private fun setupCartList(cartListView: RecyclerView?) {
        cartListView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        cartListView?.adapter = FlagshipAdapter("cart")
    }

    /**
     * Ignores the flag: hides progress, builds a new adapter through prepareView and refetches the
     * cart; the signed-in fetch asks for updateAdapter, so the new adapter gets attached to the
     * list.
     */
    private fun onCartReloaded(isCartLoaded: Boolean?) {
        hideProgress()
        prepareView()
        refreshCartState(false, true)
    }

    /**
     * Routes each output of cartAddUpdateViewModel to one handler. errorFlag shows the delete
     * error and reloads whatever value it carries, and quantityLimitMessage only hides the loader.
     */
    private fun observeCartViewModel() {
        cartAddUpdateViewModel.quantityLimitMessage.observe(this) { message ->
            onCartUpdateComplete(message)
        }
        cartAddUpdateViewModel.errorMessage.observe(this) { message ->
            onCartMessage(message)
        }

        cartAddUpdateViewModel.addExtendedWarrantyResult.observe(this) { response ->
            onWarrantyAdded(this, response)
        }
        cartAddUpdateViewModel.loadingState.observe(this) { wrapper ->
            onCartLoading(this, wrapper)
        }
        // The full cart result renders forced without reattaching the adapter, while the silent
        // update below renders unforced and reattaches it.
        cartAddUpdateViewModel.cartResult.observe(this) { data ->
            onCartDataLoaded(this, data)
        }
        cartAddUpdateViewModel.cartUpdateResult.observe(this) { data ->
            onCartUpdatedSilently(this, data)
        }
        cartAddUpdateViewModel.cartLiveData.observe(this) { data ->
            onSubstitutionCartLoaded(this, data)
        }
        // Any errorFlag value, true, false or null, leads to the delete-error dialog and a cart
        // reload.
        cartAddUpdateViewModel.errorFlag.observe(this) { isCartLoaded ->
            onItemRemovalError(isCartLoaded)
        }
    }

    /**
     * Registers the address-source observers first, then the selected-address, slot and
     * set-address observers. The set-address events come from the lazyHelper instance that
     * updateAddressInCart drives, so a successful set-address leads to openCheckout and an error
     * code to the matching dialog.
     */
    private fun observeAddressChanges() {
        observeAddressSource()
        cartViewModel.getAddressUpdateState().observe(this) { address ->
            onAddressSelected(this, address)
        }
        addressStateViewModel.getSlotUpdateLiveData().observe(this) { wrapper ->
            observeCartState(this, wrapper)
        }
        // Set-address results of updateAddressInCart: success opens checkout, error refetches the
        // cart forcibly.
        lazyHelper.value.getEventSetAddressInCartLiveData().observe(this) { cartStatus ->
            handleCartUpdateResult(cartStatus)
        }
        lazyHelper.value.getSetAddressErrorLiveData().observe(this) { result ->
            handleOosOptionsResponse(result)
        }
    }

    /**
     * Only hides the loader; the quantity-limit message itself is not shown.
     */
    private fun onCartUpdateComplete(message: String?) {
        hideLoading()
    }

    /**
     * switchState receives three callbacks for the address list: the first shows the loader, the
     * second hides it and refreshes the cart, the third hides it and redraws address and cart.
     */
    private fun onAddressState(wrapper: DataWrapper<*>?) {
        addressStateViewModel.switchState(
            wrapper,
            { onRefreshDataWrapper(this, it) },
            { onCartLoadError(this, it) },
            { onAddressCleared(this, it) }
        )
    }

    private fun onCartMessage(message: String?) {
        hideLoading()
        showErrorDialog(message)
    }

    /**
     * Last state of the substitution switch, set by onSubstitutionToggled; the now-only checkout
     * passes it to trackCartFlags, with null sent as false.
     */
    private var cachedFlag: Boolean? = null

    @Inject
    lateinit var cartOOSAnalytics: CheckoutAnalytics

    @Inject
    lateinit var oosReplacementAnalytics: OosReplacementAnalytics

    /**
     * Draws a cart; a null cart does nothing. The cart count and entries go to preferences and the
     * quantity view model first, even for an empty cart. Footer and count text change only when
     * totalItems > 0, while checkout tracking, cartEntries, applyCart, the substitution switch and
     * the bundling check run for empty carts too; updateAdapter also reattaches
     * cartShipmentsAdapter and shows the slot panel.
     */
    private fun renderCartData(data: CartData?, forceUpdate: Boolean = false, updateAdapter: Boolean) {
        data?.let { cartData ->
            sharedPreferences.setCartCount(cartData.totalItems)
            productQuantityViewModel.processCartEntries(cartData.getEntries())
            if (cartData.totalItems > 0) {
                hideErrorLayouts()
                if (composeEnabled) {
                    val cartFooter =
                        findViewById<CartFooterComposeView>(R.id.view_cart_footer_compose)!!
                    val canCheckout = this.isMinimumOrderMet(cartData)
                    // The configured currency rate; a rate that does not parse becomes 0.0, which
                    // turns the approximate USD line off.
                    val lebaneseRate =
                        CountryConfigManager.getCurrencyRate().toDoubleOrNull() ?: 0.0
                    // A USD line only for Lebanon with a positive rate: a subtotal of 100.0 and a
                    // rate of 2.5 are multiplied to 250.0 and formatted with the USD label;
                    // everywhere else it is empty.
                    val usdPriceString = if (lebaneseRate > 0 &&
                        CountryConfigManager.isLebanon(this)
                    ) {
                        CurrencyFormatter.formatPriceWithDecimals(
                            this,
                            CurrencyFormatter.multiply(cartData.subTotal?.value ?: 0.0, lebaneseRate),
                            getString(BaseR.string.currency_usd),
                        )
                    } else {
                        ""
                    }
                    // hideSummary takes the same value as checkOutBtnStatus, so a cart that meets
                    // its minimum gets an enabled button and a hidden summary, and one below it
                    // the reverse.
                    cartFooter.updateFooter(
                        subtotal = PriceFormatter.formatPriceDefault(
                            this,
                            cartData.subTotal?.value,
                            cartData.subTotal?.currencyName,
                        ),
                        approxSubTotal = usdPriceString,
                        checkOutBtnStatus = canCheckout,
                        hideSummary = canCheckout,
                        minimumSpendText = run {
                            // The cart-wide threshold comes first: a threshold of 150 against a
                            // subtotal of 90 shows the formatted 150. Without that, a lone
                            // shipment whose movMet is false shows its own minThreshold; any other
                            // cart gives null and no minimum-spend text.
                            val minOrderThreshold = cartData.minOrderThreshold
                            if (minOrderThreshold != null && minOrderThreshold > (cartData.subTotal?.value ?: 0.0)) {
                                PriceFormatter.formatPriceDefault(
                                    this,
                                    minOrderThreshold,
                                    cartData.subTotal?.currencyName,
                                )
                            } else if (
                                (cartData.shipments?.size ?: 0) == 1 &&
                                cartData.shipments?.get(0)?.movMet == false
                            ) {
                                PriceFormatter.formatPriceDefault(
                                    this,
                                    cartData.shipments?.get(0)?.minThreshold,
                                    cartData.subTotal?.currencyName,
                                )
                            } else {
                                null
                            }
                        },
                        checkoutAll = (cartData.shipments?.size ?: 0) > 1,
                        progressValue = run {
                            // Same branch order as the minimum-spend text, as a ratio: 90 against
                            // 150 gives 0.6. The lone-shipment case divides that shipment's
                            // subtotal by its minThreshold, with 0.0 passed when the threshold is
                            // missing; other carts give null.
                            val minOrderThreshold = cartData.minOrderThreshold
                            if (minOrderThreshold != null && minOrderThreshold > (cartData.subTotal?.value ?: 0.0)) {
                                SafeDivision.divideSafely(
                                    cartData.subTotal?.value ?: 0.0,
                                    minOrderThreshold,
                                )
                            } else {
                                if ((cartData.shipments?.size ?: 0) == 1 && cartData.shipments?.get(0)?.movMet == false) {
                                    SafeDivision.divideSafely(
                                        cartData.shipments?.get(0)?.subTotal?.value ?: 0.0,
                                        (cartData.shipments?.get(0)?.minThreshold ?: 0.0).toDouble(),
                                    )
                                } else {
                                    null
                                }
                            }
                        },
                    )
                    // In Compose mode the recycler list stays hidden and the whole cart is drawn
                    // inside cart_composable.
                    findViewById<View>(R.id.cart_recycler_view)!!.setGone()
                    findViewById<ComposeView>(R.id.cart_composable)!!.setContent {
                        // remember keeps this state across recompositions of the content. Its
                        // start value comes from hasSubstitutedEntries, which reads the cartData
                        // field, not this call's data parameter.
                        val cartStateProvider = remember {
                            mutableStateOf(hasSubstitutedEntries())
                        }
                        AppTheme {
                            CartContentComposable(this, cartData, cartStateProvider)()
                        }
                    }
                } else {
                    // Classic footer: hasStandardAndNowItemOrNot and shouldShowCheckoutAllCta
                    // decide the two button states bound with the cart and its formatted subtotal.
                    val cartFooter = findViewById<CartFooterView>(com.jalladex.carrefouruae.R.id.view_cart_footer1)!!
                    val shouldEnableNow = cartController.hasStandardAndNowItemOrNot(cartData)
                    val shouldEnableCheckout = cartController.shouldShowCheckoutAllCta(cartData)
                    cartFooter.bindCartData(
                        cartData,
                        shouldEnableNow,
                        shouldEnableCheckout,
                        PriceFormatter.formatPriceDefault(
                            this,
                            cartData.subTotal?.value,
                            cartData.subTotal?.currencyName,
                        ),
                    )
                }
                // Only more than one item gets a count line: 3 items give the total label, a colon
                // and the items_count text with its parentheses removed; a single item gives an
                // empty text.
                findViewById<AppCompatTextView>(com.jalladex.carrefouruae.R.id.tv_cart_total_count)!!.text =
                    if (cartData.totalItems > 1) {
                        getString(LandeRiaR.string.total) + ": " + String.format(
                            getString(CartR.string.items_count),
                            cartData.totalItems,
                        ).replace("(", "").replace(")", "")
                    } else {
                        ""
                    }

                if (updateAdapter) {
                    this.showDeliverySlotsPanel()
                }
            }
            // Runs for every non-null cart, empty ones included, each time a cart renders.
            cartOOSAnalytics.trackCheckoutStart(cartController.hasStandardAndNowItemOrNot(cartData))
            cartEntries = ArrayList()
            cartEntries = cartData.getEntries()
            // The adapter is set on the list only when updateAdapter is true; otherwise applyCart
            // works on whatever adapter the list already holds.
            if (updateAdapter) {
                findViewById<RecyclerView>(com.jalladex.carrefouruae.R.id.cart_recycler_view)!!.adapter =
                    cartShipmentsAdapter
            }

            cartShipmentsAdapter.applyCart(cartData, true, forceUpdate, updateAdapter)
            // The switch or banner follows the cartData field; onWarrantyAdded, onCartDataLoaded
            // and onCartUpdatedSilently render without writing that field first.
            this.setSubstitutionChecked(this.hasSubstitutedEntries())
            // The first argument is a callback that updates the bundling state for this cart; the
            // others pass whether the cart is open, its data availability (null as false), whether
            // it has shipments, and the Compose flag.
            cartAnalytics.checkCartDalmeDex(
                {
                    cartController.updateCartBundlingState(cartData)
                },
                !cartController.isCartClosed(),
                cartController.getCartDataAvailabilityState().value ?: false,
                cartController.hasShipments(),
                composeEnabled,
            )
        }
    }

    /**
     * Reloads the cart of a signed-in user or of the stored guest cart, else shows the empty state.
     */

    private fun refreshCartState(forceUpdate: Boolean = false, updateAdapter: Boolean = false) {
        if (sharedPreferences.isUserLoggedIn()) {
            // Signed-in users fetch with the caller's forceUpdate and updateAdapter flags.
            cartController.fetchFreshCart(forceUpdate, updateAdapter, true)
        } else {
            if (!TextUtils.isEmpty(sharedPreferences.getGuestCartId())) {
                // The guest fetch passes only isNow false and the stored guest cart id, so the
                // caller's forceUpdate and updateAdapter do not reach it.
                cartController.fetchFreshCart(isNow = false, cartId = sharedPreferences.getGuestCartId())
            } else {
                showEmptyCartState()
            }
        }
    }

    private fun onRefreshDataWrapper(activity: CartActivity, it: DataWrapper<*>) {
        activity.showLoader()
    }

    private fun onWarrantyAdded(activity: CartActivity,
                                response: AddExtendedWarrantyResponse) {
        activity.renderCartData(response.cartData, true, true)
        activity.trackCartData(response.cartData)
    }

    /**
     * Hides the loader and refreshes the cart through loadCartData, which calls
     * refreshCart(false).
     */
    private fun onCartLoadError(activity: CartActivity, it: DataWrapper<*>) {
        activity.hideLoader()
        activity.loadCartData()
    }

    /**
     * Local shorthand that forwards each value to a plain lambda or function reference;
     * observeCartState uses it for the visibility LiveData.
     */
    private fun <T> LiveData<T>.observeData(owner: LifecycleOwner, handler: (T) -> Unit) =
        observe(owner) { handler(it) }

    private fun onCartLoading(activity: CartActivity, wrapper: DataWrapper<*>) {
        activity.showLoader()
    }

    /**
     * Shown for the BS102 set-address code. Retry marks addressPending, hides the error layouts
     * and refetches the address for the current store and language; cancel only closes the dialog.
     */
    private fun showInvalidLocationDialog() {
        AlertDialogHelper.createDialog(
            this,
            message = getString(CartR.string.error_address_invalid_lat_long),
            positive = getString(LandeRiaR.string.retry_text),
            negative = getString(R.string.string_cancel),
            onPositiveClick = {
                addressPending = true
                hideErrorLayouts()
                addressViewModel.fetchAddress(
                    sharedPreferences.tryToGetStoreID(),
                    sharedPreferences.getCurrentLanguage(),
                )
            },
        ).show()
    }

    private fun onAddressCleared(activity: CartActivity, it: DataWrapper<*>) {
        activity.hideLoader()
        activity.refreshAddressOrEmptyState()
        activity.refreshCartState(false, true)
    }

    /**
     * Shown for the BS103 set-address code; the positive button starts the Compose address bar's
     * own flow and does nothing while addressView is null.
     */
    private fun showAddressNotExistDialog() {
        AlertDialogHelper.createDialog(
            this,
            message = getString(CartR.string.error_address_not_exist),
            positive = getString(R.string.update_address),
            negative = getString(R.string.string_cancel),
            onPositiveClick = {
                addressView?.onAddressBarClick()
            },
        ).show()
    }

    /**
     * Renders forced without reattaching the adapter, then tracks. renderCartData skips a null
     * cart, but the !! on tracking requires a non-null one.
     */
    private fun onCartDataLoaded(activity: CartActivity, data: CartData?) {
        activity.renderCartData(data, true, false)
        activity.trackCartData(data!!)
    }

    private fun showDisclaimer(logMessage: String) {
        val disclaimerView = findViewById<TextView>(com.jalladex.carrefouruae.R.id.cart_disclaimer_message)!!
        disclaimerView.text = logMessage
        disclaimerView.show()
    }

    /**
     * A selected address redraws the address text and refetches the cart with updateAdapter.
     */
    private fun onAddressSelected(activity: CartActivity, address: Address?): Unit = address?.let {
        activity.updateCartAddressText(it)
        activity.refreshCartState(false, true)
    } ?: run {
        // No address: a signed-in user gets the loader and a refetch of addresses, the map flow
        // through addressViewModel and the other flow through addressStateViewModel; a guest just
        // refetches the cart.
        if (activity.sharedPreferences.isUserLoggedIn()) {
            activity.showLoader()
            if (activity.addressViewModel.isAddressWithMapSupported()) {
                activity.addressViewModel.fetchAddress(
                    activity.sharedPreferences.tryToGetStoreID(),
                    activity.sharedPreferences.getCurrentLanguage(),
                )
            } else {
                activity.addressStateViewModel.fetchAddresses(
                    activity.sharedPreferences.tryToGetStoreID(),
                    activity.sharedPreferences.getCurrentLanguage(),
                )
            }
        } else {
            activity.refreshCartState(false, true)
        }
    }

    /**
     * Unforced render that reattaches the adapter, then hides the disclaimer container; like
     * onCartDataLoaded it requires a non-null cart for tracking.
     */
    private fun onCartUpdatedSilently(activity: CartActivity, data: CartData?) {
        activity.renderCartData(data, false, true)
        activity.hideDisclaimerTextView()
        activity.trackCartData(data!!)
    }

    // Maps a shelf placement id to the suggestions view that shows it.
    private fun getSuggestedProductsView(
        shelfPlacementId: String,
    ): CartSuggestedProductsView? {
        // Placements other than these three ranks map to null, and setupSuggestedProductsViews
        // skips them.
        return when (shelfPlacementId) {
            "cart_page.app_rank1" -> findViewById(R.id.cart_suggested_items_layout_placement1)
            "cart_page.app_rank2" -> findViewById(R.id.cart_suggested_items_layout_placement2)
            "cart_page.app_rank3" -> findViewById(R.id.cart_suggested_items_layout_placement3)
            else -> null
        }
    }

    /**
     * Slot-update states use the same callbacks as onAddressState, with onAddressLoading for the
     * first, which also only shows the loader.
     */
    private fun observeCartState(
        activity: CartActivity,
        cartDataWrapper: DataWrapper<*>,
    ) {
        activity.addressStateViewModel.switchState(
            cartDataWrapper,
            { wrapper -> onAddressLoading(activity, wrapper) },
            { wrapper -> onCartLoadError(activity, wrapper) },
            { wrapper -> onAddressCleared(activity, wrapper) },
        )
    }

    /**
     * Requires a non-null cart: the !! throws on a null value from cartLiveData.
     */
    private fun onSubstitutionCartLoaded(activity: CartActivity, data: CartData?) {
        activity.loadSubstituteShipments(data!!)
    }

    /**
     * With isCartEnabled constant true, every call ends in showCartPage; the trending-search and
     * error-layout branches follow only that test.
     */
    private fun showEmptyCartState() {
        if (isCartEnabled) {
            this.showCartPage()
        } else if (FeatureToggleHelperImp.isFeatureSupported("trending_search")) {
            this.showTrendingSearchEmptyState()
        } else {
            // Zeroes the stored count and hides content, footer and count. Compose mode shows
            // EmptyCartComposeView with a home button; the classic branch fills error_layout with
            // the empty-cart image, two messages and a button whose click runs onRetryClick.
            sharedPreferences.setCartCount(0)
            setFooterVisibility(View.GONE)
            findViewById<View>(R.id.scroll_main)?.hide()
            setFooterVisibility(View.GONE)
            findViewById<View>(R.id.tv_cart_total_count)!!.hide()
            val emptyStateComposeView: EmptyCartComposeView =
                findViewById<EmptyCartComposeView>(R.id.empty_cart_Compose_view)!!
            if (composeEnabled) {
                emptyStateComposeView.show()
                emptyStateComposeView.setOnButtonClickListener {
                    navigateToHome()
                }
            } else {
                emptyStateComposeView.setGone()

                val errorLayout = findViewById<ErrorLayout>(com.jalladex.carrefouruae.R.id.error_layout)!!
                errorLayout.show()
                errorLayout.errorImage.setImageResource(CartR.drawable.emptystate_cart)
                ((errorLayout.binding.root) as LinearLayout).gravity = Gravity.CENTER
                errorLayout.errorMsgText.show()
                errorLayout.errorMsgTwoText.show()
                errorLayout.errorButton.show()
                errorLayout.errorMsgText.setText(CartR.string.empty_cart_message_one)
                errorLayout.errorMsgTwoText.setText(R.string.empty_cart_message_two)
                errorLayout.errorButton.setText(CartR.string.start_shopping_text_button)
                errorLayout.errorButton.setOnClickListener {
                    onRetryClick(errorLayout, it)
                }
            }
        }
    }

    private fun onAddressLoading(activity: CartActivity, it: DataWrapper<*>) {
        activity.showLoader()
    }

    /**
     * Created in prepareView, which onCreate calls before anything else uses it. Each prepareView
     * call builds a new one, so renderCartData reattaches it only when updateAdapter is true;
     * setSubstitutionChecked tests isInitialized first.
     */
    private lateinit var cartShipmentsAdapter: ShipmentAdapter

    @Inject
    lateinit var zallaFenViewModel: ZallaFenViewModel

    private var isAddressOpening: Boolean = false

    /**
     * Only read in this class, so it keeps its false start value: showCartPage takes its classic
     * branch and proceedToCheckout sets no shipment checkout.
     */
    private var composeRewamp: Boolean = false

    private var isBulkOptionsEnabled: Boolean = false

    private var emptySponsoredHeaderView: MafTextView? = null

    private var isCartRefreshed: Boolean = false

    private var cartOfferId: String? = null

    /**
     * True when proceedToCheckout got a store id in composeRewamp mode; openCheckout then sends
     * shipment_checkout true with cartOfferId as the shipment_checkout_type extra.
     */
    private var hasPendingOpenShipment = false

    private var cachedCartFlow: Boolean? = null

    /**
     * Same type as cartViewModel but a separate injected field; the store code, consent, sponsored
     * placements, cart-closed state and the substitution LiveData are read through it.
     */
    @Inject
    lateinit var cartController: CheckoutCartViewModel

    @Inject
    lateinit var cartNavigator: StockAlertViewModel

    /**
     * Last banner response from observeZallaFen; openCheckout passes it in the
     * bin_promotion_banner extra, null before any success.
     */
    private var zallaFenResponseModel: ZallaFenResponseModel? = null

    /**
     * Current preorder substitution sheet; showBottomSheet checks isAdded on it so a second sheet
     * is not shown over the first.
     */
    private var cartBottomSheet: PreorderSubstitutionSheet? = null

    /**
     * The result value is ignored: any errorFlag emission shows the delete error and reloads the
     * cart.
     */
    private fun onItemRemovalError(result: Boolean?) {
        showErrorDialog(getString(com.teldatec.features.cart.R.string.error_delete_in_cart))
        reloadCart()
    }

    private fun onActionViewClick(view: View) {
        onExploreClick(view)
    }

    /**
     * observeCartStatus sends every state but ERROR here, loading included, so loading also hides
     * the loader and calls onCartUpdated().
     */
    private fun onDataLoaded(it: DataWrapper<*>) {
        hideLoading()
        onCartUpdated()
    }

    /**
     * Called from onResume after loadCartData. Draws the cached address, or lets the view redraw
     * its own state when none is cached.
     */
    private fun updateAddressAndReload() {
        val address = DeliveryHelper.getCachedAddress()
        if (address != null) {
            updateCartAddressText(address)
        } else {
            refreshAddressOrEmptyState()
        }
        // A pending refresh starts the main checkout for the selected store instead of reloading;
        // with none pending the cart is requested through refreshCart(false) a second time in the
        // same onResume.
        if (hasPendingRefresh) {
            hasPendingRefresh = false
            proceedToCheckout(cartController.getSelectedStoreCode(), true)
        } else {
            reloadCart()
        }
    }

    /**
     * Replaces the cart content with the error layout, either for a missing connection
     * or for a general failure.
     */
    private fun showErrorState(isNetworkError: Boolean) {
        // Hides content, footer and list, then fills error_layout with image, two texts and a
        // retry button.
        findViewById<View?>(R.id.scroll_main)?.hide()
        val errorView: View = findViewById<View>(R.id.error_layout)!!
        errorView.show()
        setFooterVisibility(View.GONE)
        val recyclerView: View = findViewById<View>(R.id.cart_recycler_view)!!
        recyclerView.hide()
        val errorLayout = findViewById<ErrorLayout>(R.id.error_layout)!!
        val errorImage: ImageView = errorLayout.errorImage
        errorImage.show()
        // A NO_NETWORK error picks the internet image and texts; any other error shows the system
        // error image with the address error texts.
        errorImage.setImageResource(
            if (isNetworkError) com.jalladex.carrefouruae.landeria.R.drawable.emptystate_internet_connection
            else com.cysanex.base.R.drawable.system_error
        )
        errorLayout.errorMsgText.show()
        errorLayout.errorMsgText.text =
            if (isNetworkError) getString(com.jalladex.carrefouruae.landeria.R.string.no_internet_title)
            else getString(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text)
        errorLayout.errorMsgTwoText.show()
        errorLayout.errorMsgTwoText.text =
            if (isNetworkError) getString(com.jalladex.carrefouruae.landeria.R.string.no_internet_msg)
            else getString(com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text)
        errorLayout.errorButton.show()
        errorLayout.errorButton.text = getString(com.jalladex.carrefouruae.landeria.R.string.retry_text)
        errorLayout.errorButton.setOnClickListener { view -> onRetryClick(errorLayout, view) }
    }

    /**
     * Takes the placement of the first sponsored placement whose adtechComponent is
     * cart-sponsored-product; without one, or without placements, the carousel data is dropped.
     */
    private fun loadSponsoredProducts(flagshipDataMap: Map<String, FlagshipData>) {
        val placementId = cartController.getSponsoredPlacements()
            ?.firstOrNull { it.adtechComponent == "cart-sponsored-product" }
            ?.placementId

        if (placementId != null) {
            showFlagshipHeaders(placementId, flagshipDataMap)
        }
    }

    /**
     * Hides the loader and shows an error dialog whose retry reloads the cart.
     */
    private fun onDataError(it: DataWrapper<*>) {
        hideLoading()
        showErrorDialog(onRetryClick = { reloadCart() }).show()
    }

    /**
     * Tracks select_item, then opens the product page for the entry with its main offer code.
     */
    internal fun openProductDetail(entry: CartEntry) {
        // Track product detail page
        CheckoutAnalyticsTracker.sendItemEvent(
            this,
            "select_item",
            entry,
            sharedPreferences.getCurrentLanguage()
        )

        // Open product detail page
        val productCode = entry.product?.productCodeId
        // The first service entry's product code goes with the product; a missing one becomes an
        // empty string.
        val serviceProductCode = entry.serviceEntries?.firstOrNull()?.product?.productCodeId ?: ""
        // Product offer ID to pass to the PDP
        val offerId = entry.product?.mMainOffer?.code ?: ""
        // The revamp toggle picks the screen; the revamp intent gets an empty product code for
        // null, the classic one receives productCode as it is.
        if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
            startActivity(
                SearchFlutterHolderActivity.createPdpIntent(
                    this,
                    productCode.orEmpty(),
                    offerId = offerId,
                    serviceProductId = serviceProductCode
                )
            )
        } else {
            startActivity(
                ProductDetailActivity.createServiceIntent(
                    this,
                    productCode,
                    serviceProductCode,
                    offerId,
                    null
                )
            )
        }
    }

    /**
     * Undoes showErrorState's hiding, clears the controller's error flag and builds a new adapter
     * through prepareView; it does not fetch the cart itself.
     */
    private fun onRetryClick(errorLayout: ErrorLayout, view: View) {
        findViewById<View?>(R.id.scroll_main)?.show()
        errorLayout.hide()
        setFooterVisibility(View.VISIBLE)
        val recyclerView: View = findViewById<View>(R.id.cart_recycler_view)!!
        recyclerView.show()
        cartController.getErrorShown().value = false
        prepareView()
    }

    /**
     * Handles address results. Loading shows the loader; success calls onCartUpdated(); success
     * and error both clear isBulkOptionsEnabled, and error adds a dialog whose retry reloads the
     * cart. Other UiResult kinds are ignored.
     */
    private fun handleUiStateChange(uiState: UiResult<*>) {
        if (uiState is UiResult.MessageLoading) {
            showLoading()
        } else if (uiState is UiResult.MessageSuccess) {
            onCartUpdated()
            isBulkOptionsEnabled = false
            hideLoading()
        } else if (uiState is UiResult.MessageError) {
            isBulkOptionsEnabled = false
            hideLoading()
            showErrorDialog(onRetryClick = { reloadCart() }).show()
        }
    }

    private fun onCartLoaded(data: CartData?, isRefreshed: Boolean = false, notifyChanges: Boolean) {
        hideLoading()
        if (data != null) {
            hideErrorLayouts()
            cartData = data
            cartId = data.getCartId()
            if (data.totalItems > 0) {
                cartEntries = data.getEntries()
            } else {
                val recyclerView: View = findViewById<View>(R.id.cart_recycler_view)!!
                recyclerView.hide()
                showEmptyCartState()
            }
            renderCartData(data, isRefreshed, notifyChanges)
            onItemCountUpdated(data.totalItems)
            refreshAddressOrEmptyState()
        }
    }

    /**
     * Empty-cart page with recommendations: zeroes the stored count, hides content, footer and
     * count, and shows error_recommendation_layout. It finishes by setting up the no-result
     * recommendation list and one-shot observing the main cart update.
     */
    private fun showCartPage() {
        sharedPreferences.setCartCount(0)
        setFooterVisibility(View.GONE)
        findViewById<View?>(R.id.scroll_main)?.hide()

        setFooterVisibility(View.GONE)
        val totalCountView: View = findViewById<View>(R.id.tv_cart_total_count)!!
        totalCountView.hide()
        val errorRecommendationLayout = findViewById<View>(R.id.error_recommendation_layout)!!
        errorRecommendationLayout.show()
        val emptyCartView = findViewById<EmptyCartComposeView>(R.id.empty_cart_compose_rr)!!
        // With composeRewamp the Compose empty view replaces the layout's own image, explore
        // button, title and description; otherwise the explore button opens categories.
        if (composeRewamp) {
            emptyCartView.show()

            emptyCartView.setOnButtonClickListener {
                navigateToHome()
            }
            val errorImage: View = errorRecommendationLayout.findViewById<View>(R.id.rr_error_image)!!
            errorImage.setGone()
            val exploreButton: View = errorRecommendationLayout.findViewById<View>(R.id.recommendation_explore_button)!!
            exploreButton.setGone()
            val pageTitle: View = errorRecommendationLayout.findViewById<View>(R.id.no_cart_page_title)!!
            pageTitle.setGone()
            val pageDescription: View = errorRecommendationLayout.findViewById<View>(R.id.no_cart_page_desc)!!
            pageDescription.setGone()
        } else {
            emptyCartView.setGone()

            findViewById<View>(R.id.recommendation_explore_button)!!
                .setOnClickListener { view -> onExploreClick(view) }
        }
        val recommendedRecyclerView = findViewById<RecyclerView>(R.id.recommendedProductsRecyclerView)!!
        setupNoResultsView(this, recommendedRecyclerView)
        observeCartChanges()
    }

    /**
     * Set-address error codes: BS102 opens the invalid-location dialog, BS103 the address-missing
     * dialog; any other value, null included, only clears the bulk flag and hides the loader.
     */
    private fun handleOosOptionsResponse(oosOptions: String?) {
        isBulkOptionsEnabled = false
        hideLoading()
        if (oosOptions == "BS102") {
            showInvalidLocationDialog()
        } else if (oosOptions == "BS103") {
            showAddressNotExistDialog()
        }
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running category screen to the front
     * instead of starting another; navigateToHome does the same for home.
     */
    private fun onExploreClick(view: View) {
        val intent = IntentRouter.categoryIntent(this)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    private fun getCartIdOrEmpty(): String {
        return cartController.getLastCartId() ?: ""
    }

    /**
     * Only a success with a non-empty banner list shows the promotions layout and draws the
     * banners; other results leave the layout as it was, so an earlier banner stays visible.
     */
    private fun observeZallaFen() {
        zallaFenViewModel.zallaFen.observe(this) { uiState ->
            if (uiState is UiResult.MessageSuccess) {
                zallaFenResponseModel = uiState.data
                val zallaFenModel = zallaFenResponseModel
                if (zallaFenModel != null) {
                    val banners: Collection<ZallaFenModel>? = zallaFenModel.banners
                    if (!banners.isNullOrEmpty()) {
                        val promotionsLayout = findViewById<View>(R.id.layout_available_promotions)!!
                        promotionsLayout.visibility = View.VISIBLE
                        promotionsLayout.findViewById<ComposeView>(R.id.bin_banner_compose_view)!!.setContent {
                            ZallaFenComposable(zallaFenModel, this@CartActivity)()
                        }
                    }
                }
            }
        }
    }

    private fun initAddressObservers() {
        if (addressViewModel.isAddressWithMapSupported()) {
            addressViewModel.getAddressLiveData().removeObservers(this)
        } else {
            addressStateViewModel.getAddressesLiveData().removeObservers(this)
        }
        cartOOSAnalytics.addressSelected("cart")
    }

    private fun showErrorDialog(msg: String?) {
        AlertDialogUtils.showDialog(
            this, msg, "ERROR", getString(com.jalladex.carrefouruae.landeria.R.string.ok),
            null, null
        )
    }

    private fun fetchCart() {
        cartController.enterLoadingState()
    }

    /**
     * Resets the replacement status to NoneStatus before the sheet opens. Skip reloads the cart,
     * dismiss is tracked, and add-to-cart swaps the entry under the store code (null as empty) and
     * tracks the choice.
     */
    private fun showOosSubstitutionDialog(
        storeCode: String?,
        oosItems: List<OosSubstitutedItems>
    ) {
        cartUiState.value = NoneStatus

        showChooseReplacementBottomSheet(
            fragmentManager = supportFragmentManager,
            oosSubstitutingProductStatusState = cartUiState,
            oosItems = oosItems,
            onSkipClicked = { reloadCart() },
            onDismissRequest = { oosReplacementAnalytics.trackDismiss() },
            onAddToCartButtonClick = { originalOosItem: CartEntry, selectedSubstitutedItem: CartEntry ->
                replaceCartEntry(storeCode.orEmpty(), originalOosItem, selectedSubstitutedItem)
                oosReplacementAnalytics.trackSelection()
            }
        )
    }

    private fun onProgressStateChanged(isLoading: Boolean?) {
        if (isLoading!!) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    /**
     * Main checkout, from the footer's checkout button and updateAddressAndReload. It tracks the
     * step, then stops at the first failing guard: sign-in, minimum order with shipments, a cached
     * address, the address rules, the phone. Out-of-stock entries then open the dialog; a clean
     * cart goes to onShipmentSelected.
     */
    internal fun proceedToCheckout(storeOfferId: String? = null, isHasValidCart: Boolean = false) {
        // cartRefreshed false marks the full checkout, so openCheckout sends express_checkout
        // false and no CART_ID.
        isCartRefreshed = false
        cartRefreshed = false
        // Only composeRewamp with a store id flags a shipment checkout for openCheckout.
        hasPendingOpenShipment = storeOfferId != null && composeRewamp
        if (composeRewamp) {
            cartOfferId = storeOfferId
        }
        val currentCart = cartData
        // Checkout tracking runs only while the new journey toggle is off, and before the sign-in
        // check, so a guest is tracked too.
        if (currentCart != null && !FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            cartOOSAnalytics.trackCheckoutStep1(
                currentCart,
                "checkout_all",
                CartAnalytics.cartDataToMapList(currentCart, this)
            )
            cartOOSAnalytics.trackCartFlags(
                currentCart.getCartId(),
                isCartRefreshed,
                cachedCartFlow ?: false
            )
        }

        if (!sharedPreferences.isUserLoggedIn()) {
            openLoginScreen()
            return
        }
        val validCart = cartData
        // Below the minimum, with no cart or no shipments the checkout stops without a message,
        // unlike the now-only path.
        if (validCart == null || !isMinimumOrderMet(validCart) || !cartViewModel.hasShipments()) {
            return
        }
        val address = DeliveryHelper.getCachedAddress()
        if (address == null) {
            openAddressSelection()
            return
        }
        // Any missing mandatory address detail sends the user to the address editor
        if (addressViewModel.isAddressWithMapSupported() && AddressValidator.isMapLocationMissing(address)) {
            openEditAddress(address)
            return
        }
        // Each address rule opens the editor; openEditAddress only acts in the map flow, so in the
        // other flow a failing rule just ends the checkout.
        if (addressViewModel.isCityAreaFieldSupported() && address.makani.isNullOrBlank()) {
            openEditAddress(address)
            return
        }
        // In the UAE an empty emirate sends the user to the editor.
        if (CountryConfigManager.isUae(this) && address.emirate.isNullOrBlank()) {
            openEditAddress(address)
            return
        }
        // An incomplete or id-less address reopens address selection only when AddressValidator
        // accepts its delivery area; otherwise checkout stops.
        if (!address.isAddressCompleted || StringUtils.isEmpty(address.id)) {
            if (AddressValidator.isAreaSupported(this, address.deliveryArea)) {
                addressStateViewModel.getAddressesLiveData().removeObservers(this)
                openAddressSelection()
            }
            return
        }
        // Block or floor fields that split into one part or none open the editor; both lengths
        // default to 3 when their toggle is off or their field is empty.
        if (addressViewModel.isAddressWithMapSupported() && isCustomAddressFieldEnabled()
            && (getBlockFieldLength(address) <= 1 || getFloorFieldLength(address) <= 1)
        ) {
            openEditAddress(address)
            return
        }
        if (addressViewModel.isAddressWithMapSupported() && shouldShowMakani(address)) {
            openEditAddress(address)
            return
        }
        // With international support the number is checked for the region taken from its own
        // prefix; otherwise the local validator with phoneNumberRepo decides.
        val isPhoneValid = if (FeatureToggleHelperImp.isFeatureSupported("international_number_support")) {
            PhoneNumberUtils.isValidPhoneNumberForCountry(
                StringUtils.getNonNullString(address.phone),
                StringUtils.getNonNullString(PhoneNumberUtils.getRegionCode(address.phone))
            )
        } else {
            PhoneNumberUtils.isValidPhoneNumber(
                StringUtils.getNonNullString(address.phone),
                this, phoneNumberRepo
            )
        }
        if (!isPhoneValid) {
            showInvalidPhoneDialog(address)
            return
        }
        // Out-of-stock entries of the given store, or of all shipments for a null, empty or
        // DEFAULT id, open the dialog instead of continuing.
        if (collectOosEntries(storeOfferId).size > 0) {
            showSubstituteDialog(collectOosEntries(storeOfferId), storeOfferId.orEmpty()) { storeCode ->
                // Remove the out of stock entries before continuing with the store
                val products = ArrayList<CartProductRequestModel>()
                // Entries are collected again for the store code the dialog returns; entries
                // without a product are skipped, and missing ids or offer codes go as empty
                // strings.
                for (entry in collectOosEntries(storeCode)) {
                    val product = entry.product
                    if (product != null) {
                        val productId = product.productIdForCartService ?: ""
                        val offerCode = entry.offer?.code ?: ""
                        products.add(CartProductRequestModel(productId, offerCode))
                    }
                }
                // The same call onDeleteSelectedClick uses for the selected entries; the store
                // code is then set here and again inside onShipmentSelected.
                cartAddUpdateViewModel.addEntriesByIndex(products, true, this)
                cartController.setSelectedStoreCode(storeCode)
                onShipmentSelected(storeCode)
            }
            return
        }
        cartController.setSelectedStoreCode(storeOfferId)
        onShipmentSelected(storeOfferId)
    }

    private fun onToggleStateChanged(enabled: Boolean?) {
        if (enabled!!) {
            onSubstitutionEnabledChanged(true)
        } else {
            onSubstitutionEnabledChanged(false)
        }
    }

    private var quickBitesCarouselView: RecyclerView? = null

    private var selectCartRecyclerView: RecyclerView? = null

    private var footerTextView: MafTextView? = null

    /**
     * Set true by the now-only checkout, before its sign-in check; openCheckout then sends
     * express_checkout true with the cart code as CART_ID.
     */
    private var cartRefreshed = false

    @JvmField
    @Inject
    var cartGTM: CartAnalytics? = null

    private val cartSections: Lazy<*> = lazy { cartLiveData }

    private var shouldShowBulkShipmentsBanner = false

    private fun onSelectAllShipments(isSelected: Boolean) {
        if (isSelected) {
            cartShipmentsAdapter.selectAll()
        } else {
            cartShipmentsAdapter.resetSelection()
        }
    }

    /**
     * Now-only checkout from the classic footer's now button. It checks the express minimum
     * through validateMinimumOrder(…, false), which shows its own message, and folds the address
     * rules into one condition chain.
     */
    private fun proceedToCheckout() {
        val cartData = cartData
        if (cartData != null && !FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            cartOOSAnalytics.trackCheckoutStep1(cartData, "now_only", CartAnalytics.cartDataToMapList(cartData, this))
            val cartId = cartData.getCartId()
            cartOOSAnalytics.trackCartFlags(cartId, true, cachedFlag ?: false)
        }
        // Set before the sign-in check, so a user sent to login still has it set for a later
        // openCheckout.
        cartRefreshed = true
        if (!sharedPreferences.isUserLoggedIn()) {
            openLoginScreen()
        } else if (sharedPreferences.isUserLoggedIn()) {
            // validateMinimumOrder shows the under-threshold message itself before this returns.
            if (cartData == null || !validateMinimumOrder(cartData, false)) return
            val address = DeliveryHelper.getCachedAddress()
            if (address == null) {
                openAddressSelection()
            } else if (!StringUtils.isEmpty(address.id) &&
                address.isAddressCompleted &&
                !(CountryConfigManager.isUae(this) && address.emirate.isNullOrBlank()) &&
                !(addressViewModel.isCityAreaFieldSupported() && address.makani.isNullOrBlank())
            ) {
                // Reached when the address has an id, is complete, has an emirate for the UAE and
                // a makani value when city-area fields are supported. The phone is always checked
                // with the local validator here.
                if (!PhoneNumberUtils.isValidPhoneNumber(StringUtils.nullToEmpty(address.phone), this, phoneNumberRepo)) {
                    showInvalidPhoneDialog(address)
                } else {
                    val isNowOfflineHours = sharedPreferences.isNowOfflineHours()
                    // During Now offline hours, or while ThemeProvider.typography.isEnabled() is
                    // true, out-of-stock entries of all shipments go to the dialog; otherwise the
                    // cart is validated with validateCart(true).
                    if (isNowOfflineHours || ThemeProvider.typography.isEnabled()) {
                        val oosEntries = collectOosEntries("DEFAULT")
                        showSubstituteDialog(
                            oosEntries,
                            "DEFAULT",
                            onSubmit = { selectedShipmentId ->
                                val previousItems = collectOosEntries(selectedShipmentId)
                                val expressOrder = mutableListOf<CartProductRequestModel>()
                                previousItems.forEach { entry ->
                                    entry.product?.let {
                                        expressOrder.add(
                                            CartProductRequestModel(
                                                it.productIdForCartService ?: "",
                                                entry.offer?.code ?: ""
                                            )
                                        )
                                    }
                                }
                                cartAddUpdateViewModel.addEntriesByIndex(ArrayList(expressOrder), true, this@CartActivity)
                                cartViewModel.setSelectedStoreCode(selectedShipmentId)

                                onShipmentSelected(selectedShipmentId)
                            }
                        )
                    } else
                        cartViewModel.validateCart(true)
                }
            } else if (addressViewModel.isAddressWithMapSupported() && isCustomAddressFieldEnabled() &&
                (getBlockFieldLength(address) <= 1 || getFloorFieldLength(address) <= 1)
            ) {
                // Address failing the rules: block or floor parts and makani open the editor in
                // the map flow; anything else reopens address selection.
                openEditAddress(address)
            } else if (addressViewModel.isAddressWithMapSupported() && shouldShowMakani(address)) {
                openEditAddress(address)
            } else {
                openAddressSelection()
            }
        }
    }

    /**
     * Trending-search empty state: the same hiding as showCartPage, then the trending layout with
     * the empty-cart image. Compose mode swaps image, button, title and description for the
     * Compose empty view; both end with search marked inactive.
     */
    private fun showTrendingSearchEmptyState() {
        sharedPreferences.setCartCount(0)
        setFooterVisibility(View.GONE)
        findViewById<View?>(R.id.scroll_main)?.hide()
        setFooterVisibility(View.GONE)
        findViewById<View>(R.id.tv_cart_total_count)!!.hide()
        findViewById<View>(R.id.error_trending_layout)!!.show()
        val imageView = findViewById<ImageView>(R.id.trending_error_image)!!.also { it.show() }
        imageView.setImageResource(CartR.drawable.emptystate_cart)
        val trendingErrorButton = findViewById<Button>(R.id.trending_error_button)!!
        val emptyCartComposeView = findViewById<EmptyCartComposeView>(R.id.empty_cart_compose_view_trending)!!

        if (composeEnabled) {
            emptyCartComposeView.show()
            emptyCartComposeView.setOnButtonClickListener { navigateToHome() }
            imageView.setGone()
            trendingErrorButton.setGone()
            findViewById<View>(R.id.no_cart_page_title)!!.setGone()
            findViewById<View>(R.id.no_cart_page_desc)!!.setGone()
        } else {
            emptyCartComposeView.setGone()
            trendingErrorButton.show()
            trendingErrorButton.setText(CartR.string.start_shopping_text_button)
            trendingErrorButton.setOnClickListener { navigateToHome() }
        }
        clearCartView()
    }

    /**
     * Compose mode never shows the dialog for loading, but the dialog is hidden whenever loading
     * ends.
     */
    private fun onSubstitutionLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            if (!composeEnabled) {
                showProgressDialog()
            }
        } else {
            hideProgressDialog()
        }
    }

    /**
     * reloadCart, onResume, onExtendedWarrantyChanged and onCartLoadError reach the cart through
     * this refreshCart(false).
     */
    private fun loadCartData() {
        cartViewModel.refreshCart(false)
    }

    /**
     * Opened from the substitution info link and from onRefresh; it only explains substitution and
     * changes no setting.
     */
    internal fun showSubstitutionBottomSheet() {
        val substitutionLearnMoreBottomSheet = SubstitutionLearnMoreBottomSheet()
        substitutionLearnMoreBottomSheet.setTitleText(getString(CartR.string.allow_substitution))
        substitutionLearnMoreBottomSheet.setDescriptionText(getString(CartR.string.substitution_bottom_sheet))
        substitutionLearnMoreBottomSheet.setDismissText(getString(LanderiaR.string.done2))
        substitutionLearnMoreBottomSheet.show(supportFragmentManager, "substitution bottom sheet")
    }

    /**
     * Stores the selected shipment ID on the cart view model and sets the Carrefour payment type.
     */
    private fun onShipmentSelected(shipmentId: String? = null) {
        cartViewModel.setSelectedStoreCode(shipmentId)
        // The channel answer arrives in observeArchVersion, which continues checkout with the
        // sustainability consent step.
        paymentViewModel.fetchChannelDetails("CARREFOUR")
    }

    override fun onExtendedWarrantyChanged() {
        loadCartData()
    }

    /**
     * One product goes straight to the replacement sheet; several open the multi-item sheet, whose
     * selection opens the replacement sheet with the chosen items. An empty list only tracks that
     * substitutes were shown.
     */
    internal fun handleOosSubstitutes(shipmentId: String, products: List<OosSubstitutedItems>) {
        oosReplacementAnalytics.trackSubstitutesShown()
        if (products.size == 1) {
            showOosSubstitutionDialog(shipmentId, products)
        } else if (products.size > 1) {
            showOosMultiItemSubstitutionBottomSheet(supportFragmentManager, products) {
                oosReplacementAnalytics.trackSubstituteSelected()
                showOosSubstitutionDialog(shipmentId, it)
            }
        }
    }

    /**
     * Resets the Compose substitution state first, so an old response never shows with a new cart.
     */
    internal fun loadSubstituteShipments(cartData: CartData) {
        oosResponseState.value = null
        isLoadingState.value = false

        // Keeps shipments that are substitute-eligible under the current Now offline-hours flag
        // and have out-of-stock entries.
        val eligibleShipments = cartData.shipments?.mapNotNull { shipment ->
            if (shipment.isSubstituteEligible(sharedPreferences.isNowOfflineHours()) && shipment.oosEntries?.isNotEmpty() == true) shipment else null
        }?.takeIf { it.isNotEmpty() }

        // With none, it returns without showing the container; otherwise the container shows and
        // substitutes are requested, eligibility being checked again in buildOosShipmentsRequest.
        if (eligibleShipments.isNullOrEmpty()) return
        showSubstitutionContainer()

        cartViewModel.fetchOosSubstitutionProducts(buildOosShipmentsRequest(eligibleShipments))
    }

    private fun onOosRefreshRequested() {
        cartData?.let { loadSubstituteShipments(it) }
    }

    private fun showSubstitutionContainer() {
        findViewById<View>(R.id.substitution_container)!!.show()
    }

    private fun hideSubstitutionContainer() {
        findViewById<View>(R.id.substitution_container)!!.hide()
    }

    private fun clearCartView() {
        searchViewModel.setSearchActive(false)
    }

    /**
     * Sends a quantity update for the entry keyed by its product code and offer id, with its
     * current quantity, piece or kg quantity, bundle id and the out-of-stock product's id.
     */
    internal fun trackEntryAction(productName: String, entry: CartEntry, oosProduct: CartProduct) {
        cartAddUpdateViewModel.updateEntryQuantity(
            productName,
            entry.product?.productCodeId ?: "",
            entry.product?.offerId ?: "",
            true,
            entry.quantity.toString(),
            this,
            null,
            null,
            null,
            null,
            oosProduct.productId,
            entry.getQuantityInPieceOrKg(),
            entry.bundleId
        )
    }

    /**
     * Sets the box with its listener attached, so the listener also selects or clears every
     * adapter entry; setSelectAllChecked detaches it first.
     */
    private fun updateSelectAllCheckbox(isChecked: Boolean) {
        val checkBox = findViewById<CheckBox>(R.id.bulk_shipments_selectall_checkbox)!!
        checkBox.isChecked = isChecked
    }

    /**
     * Saves the allow-substitution preference.
     */
    internal fun updateSubstitutionPreference(isChecked: Boolean) {
        SessionConfigurator.refreshConfig(isChecked, sharedPreferences)
        substitutionViewModel.setSubstitutionAllowed(isChecked)
    }

    /**
     * Addresses without an id get no dialog, so checkout just stops. The dialog cannot be
     * cancelled by back or by an outside touch; its one button opens the address editor.
     */
    private fun showInvalidPhoneDialog(address: Address) {
        if (StringUtils.isEmpty(address.id)) return

        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(CartR.string.cart_phone_number_invalid))
        builder.setCancelable(false)
        builder.setPositiveButton(getString(LanderiaR.string.login_connection_error_ok_message)) { _, _ ->
            openAddressEditor(address)
        }

        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    private fun showNoItemSelectedMessage() {
        AppUtils.showShortToast(this, getString(CartR.string.bulk_no_item_selected))
    }

    /**
     * The map flow opens AddressActivity without the address, the other flow the edit screen with
     * it; both use addressRequestCode, so onActivityResult refetches addresses on success.
     */
    private fun openAddressEditor(address: Address) {
        if (addressViewModel.isAddressWithMapSupported()) {
            startActivityForResult(
                AddressActivity.createIntent(
                    this,
                    sharedPreferences.isUserLoggedIn(),
                    fromScreenType = "cart",
                    fromScreenName = "cart"
                ),
                addressRequestCode
            )
        } else {
            startActivityForResult(EditAddressActivity.createIntent(this, address), addressRequestCode)
        }
    }

    /** checks all shipments for OOS entries or for a particular shipment */
    private fun collectOosEntries(shipmentId: String?): ArrayList<CartEntry> = arrayListOf<CartEntry>().apply {
        // DEFAULT, null and empty mean all shipments: shipments A with 2 out-of-stock entries and
        // B with 1 give 3 for DEFAULT and 2 for A. An unknown id, or no cart, gives an empty list.
        if (!shipmentId.isNullOrEmpty() && shipmentId != "DEFAULT") {
            val shipment = cartData?.shipments?.find { it.identifier == shipmentId }
            shipment?.oosEntries?.let { addAll(it) }
        } else {
            cartData?.shipments?.let {
                it.forEach { shipment ->
                    shipment.oosEntries?.let { oosEntries -> addAll(oosEntries) }
                }
            }
        }
    }

    private fun updateCartAddressText(address: Address) {
        if (composeEnabled) {
            addressView?.setCartAddressText(address)
        } else {
            getHeaderView().setCartAddressText(address)
        }
    }

    /**
     * From cartRefreshResult: an empty cart clears the view model's cart data, the selection
     * resets and the cart renders with the adapter reattached.
     */
    private fun onCartUpdated(data: CartData) {
        if (data.totalItems == 0) {
            cartViewModel.clearCartData()
        }
        cartShipmentsAdapter.resetSelection()
        renderCartData(data, updateAdapter = true)
    }

    private fun showSubstituteDialog(oosEntries: ArrayList<CartEntry>, shipmentId: String, onSubmit: (String) -> Unit) {
        showOosItemsDialog(this, oosEntries, shipmentId, {}, onSubmit)
    }

    private fun applyFlagshipData(
        recycler: RecyclerView?,
        flagshipDataMap: Map<String, FlagshipData>,
        context: String?
    ) {
        val holder = recycler?.adapter
        if (holder is FlagshipAdapter) {
            holder.updateFlagships(flagshipDataMap, context)
        }
    }

    private fun updateFlagshipData(flagshipDataMap: Map<String, FlagshipData>, context: String?) {
        applyFlagshipData(quickBitesCarouselView, flagshipDataMap, context)
        applyFlagshipData(selectCartRecyclerView, flagshipDataMap, context)
    }

    private fun setupAvailablePaymentMethods() {
        findViewById<ComposeView>(R.id.view_available_payment_methods)!!.setContent { AvailablePaymentMethodsView() }
    }

    private var hasPendingSelection: Boolean = false

    private var addressBottomSheet: HorizontalAddressFragment? = null

    private val bag: CompositeDisposable = CompositeDisposable()

    /**
     * The tracker is obtained on first access, as the screen's other analytics calls obtain it.
     */
    private val trackerRef: Any by lazy {
        AnalyticsTracker.getInstance(this)
    }

    /**
     * Last checkout step, reached when the set-address call succeeds. Writing the cart price
     * LiveData first also reaches the getCartPrice observer, which renders that cart again.
     */
    private fun openCheckout() {
        cartViewModel.getCartPrice().value = cartData


        val intent = Intent(this, CheckoutActivity::class.java).apply {
            // The selected store code here is the payment version that observeArchVersion stored
            // before the consent step.
            putExtra(
                "payment_architecture_version",
                cartController.getSelectedStoreCode()
            )
            putExtra("bin_promotion_banner", zallaFenResponseModel)
            putExtra("express_checkout", cartRefreshed)

            if (cartRefreshed) {
                putExtra("CART_ID", cartData?.code)
            }

            putExtra("shipment_checkout", hasPendingOpenShipment)

            if (hasPendingOpenShipment) {
                putExtra("shipment_checkout_type", cartOfferId)
            }
        }

        startActivity(intent)
    }

    // Shows the under-threshold message and returns false when the cart is below its minimum order.
    private fun validateMinimumOrder(cartData: CartData, isExpress: Boolean = true): Boolean {

        // The FOOD comparison ignores case and uses the stored cartId, not the passed cart's id.
        val foodCart = cartId.equals("FOOD", ignoreCase = true)

        // Food cart: the message quotes the larger of the food and overall thresholds, so 50 and
        // 80 give 80; other carts quote the food threshold alone.
        val foodMsg = if (foodCart) {
            String.format(
                getString(com.teldatec.features.cart.R.string.food_under_threshold),
                max(cartData.minFoodOrderThreshold, cartData.minOrderThreshold ?: 0.0),
                cartData.subTotal?.currencyName
            )
        } else {
            String.format(
                getString(com.teldatec.features.cart.R.string.food_under_threshold),
                cartData.minFoodOrderThreshold,
                cartData.subTotal?.currencyName
            )
        }

        val genericMsg = String.format(
            getString(com.teldatec.features.cart.R.string.generic_under_threshold),
            cartData.minOrderThreshold,
            cartData.subTotal?.currencyName
        )

        // Express, the default, gets its message from CartAnalytics.minOrderMessage. The now-only
        // call compares the subtotal with minExpressOnlyOrderThreshold: 40 against 60 gives the
        // generic message with 60, 70 gives an empty message.
        val msg = if (isExpress) {
            CartAnalytics.minOrderMessage(cartData, cartId, foodMsg, genericMsg)
        } else {
            if ((cartData.subTotal?.value ?: 0.0) < cartData.minExpressOnlyOrderThreshold) {
                String.format(
                    getString(com.teldatec.features.cart.R.string.generic_under_threshold),
                    cartData.minExpressOnlyOrderThreshold,
                    cartData.subTotal?.currencyName
                )
            } else {
                ""
            }
        }

        if (!TextUtils.isEmpty(msg)) {
            // Food-total tracking fires only when the chosen message contains the food message
            // text.
            if (msg.contains(foodMsg)) {
                cartOOSAnalytics.trackCartTotal(cartData.subtotalFood?.value)
            }

            ConfirmationDialog.newInstance(
                "",
                msg,
                getString(com.jalladex.carrefouruae.landeria.R.string.ok),
                ""
            ).showDialog(this@CartActivity)

            return false
        }

        return true
    }

    private fun onReloadCartChanged(cartActivity: CartActivity, reload: Boolean) {
        if (reload) {
            cartActivity.reloadCart()
        }
    }

    /**
     * Clears the bulk selection before asking the view model to swap the out-of-stock entry for
     * the chosen replacement.
     */
    private fun replaceCartEntry(code: String, entry: CartEntry, replacementEntry: CartEntry) {
        cartShipmentsAdapter.resetSelection()
        cartViewModel.substituteOosItem(code, entry, replacementEntry)
    }

    private fun checkAddressAndNavigate() {
        if (!isFinishing && !isDestroyed) {
            if (addressViewModel.isAddressWithMapSupported()) {
                val cachedAddress = DeliveryHelper.getCachedAddress()
                if (cachedAddress != null && cachedAddress.isAddressCompleted() && !(CountryConfigManager.isUae(this) && cachedAddress.emirate.isNullOrBlank())) {
                    val storeId = sharedPreferences.tryToGetStoreID()
                    val language = sharedPreferences.currentLanguage
                    addressViewModel.fetchAddress(storeId, language)
                } else {
                    addressViewModel.reset()
                    startActivityForResult(
                        AddressActivity.createIntent(this, sharedPreferences.isUserLoggedIn(), false, "cart", "cart", false),
                        addressRequestCode
                    )
                }
            } else {
                if (addressBottomSheet == null) {
                    addressBottomSheet = HorizontalAddressFragment.newInstance("cart", "cart")
                }
                val sheet = addressBottomSheet
                if (sheet != null && !sheet.isAdded) {
                    sheet.isCancelable = true
                    sheet.show(supportFragmentManager, "Address_BottomSheet_Fragment")
                }
            }
        }
    }

    private fun observeRecommendations() {
        personalizationViewModelSingleSource.placements.observe(this, Observer {
            onSuggestedProductsChanged(this, it)
        })
        personalizationViewModelSingleSource.loading.observe(this, Observer {
            onLoadingFinished(this, it)
        })
    }

    /**
     * Address results go through handleUiStateChange, so a successful address load also calls
     * onCartUpdated().
     */
    private fun observeAddressLiveData() {
        addressViewModel.getAddressLiveData().observe(
            this
        ) {
            handleUiStateChange(it)

        }
    }

    /** Registers the address observers and subscription that onPause removes; onResume registers them again. */
    private fun observeAddressSource() {
        if (lazyHelper.value.isAddressWithMapSupported()) {
            observeAddressLiveData()
            addressDisposables.add(
                AddressController.addressHasChangedPublishSubject
                    .observeOn(schedulerProvider.ui())
                    .subscribe(object : Consumer<Boolean> {
                        // The emitted flag is ignored: each event redraws the cached address,
                        // tracks the change, stores the address in the view model and fetches the
                        // cart.
                        override fun accept(isChanged: Boolean) {
                            val selectedAddress = DeliveryHelper.getCachedAddress()
                            if (selectedAddress != null) {
                                updateCartAddressText(selectedAddress)
                            } else {
                                refreshAddressOrEmptyState()
                            }
                            analyticsTracker.addressChange("cart", "cart")
                            cartViewModel.setSelectedAddress(selectedAddress)
                            cartViewModel.fetchCart()
                        }
                    })
            )
        } else {
            // Non-map flow: addresses go to onAddressState and no subscription is made, so
            // addressDisposables stays empty.
            addressStateViewModel.getAddressesLiveData().observe(this) { wrapper ->
                onAddressState(wrapper)
            }
        }
    }

    private fun trackCartData(cartData: CartData) {
        CartEventTracker.track(CartEventType.CART_UPDATED, cartData)
    }

    /**
     * Only zero items change anything: disclaimer, summary and bulk selection are hidden, and
     * hideBulkSelection(true) keeps the footer hidden.
     */
    private fun onItemCountUpdated(quantity: Int) {
        if (quantity == 0) {
            hideDisclaimerTextView()

            hideOrderSummary()
            hideBulkSelection(true)
        }
    }

    private fun hideDisclaimerTextView() {
        val view = findViewById<View>(R.id.cart_disclaimer_container)!!
        hide(view)
    }

    private fun isCustomAddressFieldEnabled(): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("block_address_field") ||
            FeatureToggleHelperImp.isFeatureSupported("user_defined_floor")
    }

    /**
     * For each configured placement with a view, four callbacks: a product code reloads
     * recommendations with it and refetches the cart, a refresh redraws the adapter on the UI
     * thread, a loading flag toggles the loader, and a list opens the preorder sheet in new mode.
     */
    private fun setupSuggestedProductsViews() {
        val placements = RecommendationConfig.getCartRecommendedPlacementForSingleSource()
        for (placement in placements) {
            val layout = getSuggestedProductsView(placement) ?: continue
            layout.setPlacement(placement)
            layout.observePlacement(
                cartLiveData,
                { productCode ->
                    loadRecommendedProducts(productCode)
                    refreshCartState(false)
                },
                { runOnUiThread { layout.refreshAdapter() } },

                { isLoading ->
                    if (isLoading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                },
                { showBottomSheet(it, false) }
            )
        }
    }

    private fun navigateToHome() {
        val intent = IntentRouter.homeIntent(this)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    /**
     * True hides the three suggestion placements, false shows them.
     */
    private fun onLoadingStateChanged(cartActivity: CartActivity, postPicklist: Boolean) {
        if (postPicklist) {
            cartActivity.hideSuggestedItems()
            return
        }
        cartActivity.showSuggestedItems()
    }

    /**
     * Shows the placements whatever loading value arrives.
     */
    private fun onLoadingFinished(cartActivity: CartActivity, isFromBinPickedSameDay: Boolean?) {
        cartActivity.showSuggestedItems()
    }

    /**
     * Registers the main cart observers and starts the first fetch through refreshCartState; all
     * of them run in onCreate, and LiveData hands its latest value to an observer when it becomes
     * active at onStart.
     */
    private fun observeAddressChanges3() {
        // When the address bar is not visible the request only resets address state; otherwise the
        // bar launches its own address flow.
        cartViewModel.addressSelectionEvent().observe(this, Observer {
            if (addressView?.visibility != View.VISIBLE) {
                addressViewModel.reset()
            } else {
                val view = addressView
                view?.launchAddressFlow()
            }
        })

        cartViewModel.getOutputAddress().observe(this, Observer {
            applySelectedAddress(this, it)
        })

        // The cart's validation (the footer's Now checkout starts it): blocking items show the out-of-stock sheet
        cartViewModel.getOutputCartModificationsData().observe(this, Observer { handleOutOfStockCheck(it) })

        // Collected in lifecycleScope, which cancels the collection when the activity is
        // destroyed.
        lifecycleScope.launch {
            cartViewModel.getLoadingEvents().collect { onLoadingStateChanged(this@CartActivity, it) }
        }

        // First cart fetch, without force or adapter update.
        refreshCartState()

        cartViewModel.getOutputCartData().observe(this, Observer { wrapper: DataWrapper<CartData>? ->
            if (wrapper != null && wrapper.status != null) {
                // 0: loading, 1: loaded, 2: error
                when (wrapper.status.currentState) {
                    DataState.State.LOADING -> showLoading()

                    DataState.State.SUCCESS -> {
                        // A substitution load that set isLoadingState keeps the loader up after
                        // the cart arrives.
                        if (!isLoadingState.value) {
                            hideLoading()
                        }

                        wrapper.data?.let { data ->
                            if (data.totalItems > 0) {
                                cartData = data
                                showDeliverySlotsPanel()
                                cartId = data.getCartId()
                                renderCartData(data, updateAdapter = true)
                                trackCartData(data)
                                hideErrorLayouts()

                                if (hasPendingRefresh) {
                                    cartViewModel.resetSubstitutionLoadingState()
                                    hasPendingRefresh = false
                                }

                                trackOutOfStockEntries(data)
                                logViewCart(data)

                                if (FeatureToggleHelperImp.isFeatureSupported(
                                        "cart.oos_replacement.enabled"
                                    )
                                ) {
                                    loadSubstituteShipments(data)
                                }
                            } else {
                                // An empty cart clears the quantities and shows the empty state,
                                // leaving cartData as it was.
                                productQuantityViewModel.clearAll()
                                hide(findViewById(R.id.cart_recycler_view))
                                showEmptyCartState()
                            }

                            // Runs for both branches; zero items hide summary, disclaimer and bulk
                            // selection.
                            wrapper.data?.let { loaded -> onItemCountUpdated(loaded.totalItems) }
                        }
                    }

                    DataState.State.ERROR -> {
                        hideLoading()
                        // Only NO_NETWORK picks the network error layout; other errors show the
                        // general one.
                        showErrorState(wrapper.errorEntity?.errorState?.errorState == ErrorState.NO_NETWORK)
                    }
                }
            }
        })

        // Substitute products go to showBottomSheet in new mode.
        cartViewModel.getOutputSubstitutionData().observe(this, Observer { sections ->
            onShipmentsLoaded(sections)
        })

        // The cart is cleared to null when its last item goes (onCartUpdated): the empty cart shows.
        cartViewModel.getCartPrice().observe(this, Observer<CartData?> { data ->
            if (data != null) {
                onCartDataLoaded(this, data)
            } else {
                hide(findViewById(R.id.cart_recycler_view))
                showEmptyCartState()
            }
        })

        cartViewModel.selectAllEvent().observe(this, Observer {
            updateSelectAllCheckbox(it)
        })
    }

    /**
     * Without per-shipment substitution the global switch is set; with it the adapter's banner
     * follows, skipped before prepareView has built the adapter.
     */
    private fun setSubstitutionChecked(value: Boolean) {
        if (!CartConfig.isSubstitutionOnCartShipment) {
            findViewById<Switch>(R.id.switch_substitution)!!.isChecked = value
        } else if (::cartShipmentsAdapter.isInitialized) {
            cartShipmentsAdapter.setBannerVisible(value)
        }
    }

    private fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) cartShipmentsAdapter.selectAll() else cartShipmentsAdapter.resetSelection()
        }
    }

    /**
     * A null or empty list changes nothing; sections without a placement are skipped.
     */
    private fun onSuggestedProductsChanged(
        cartActivity: CartActivity,
        placements: List<CollectionSection>?
    ) {
        if (placements.isNullOrEmpty()) return

        for (r in placements) {
            val placement = r.placement ?: continue

            // With the toggle on, the view shows; a section without products hides it again, so it
            // ends hidden whatever the toggle.
            if (FeatureToggleHelperImp.isFeatureSupported(RR_RECOMMENDATION_CART_FEATURE_KEY)) {

                cartActivity.getSuggestedProductsView(placement)?.let { show(it) }
            }

            if (r.singleSourceProducts.isNullOrEmpty()) {
                cartActivity.getSuggestedProductsView(placement)?.setGone()
            }

            // Every section is posted in turn, so cartLiveData keeps the last one as its value.
            cartActivity.cartLiveData.value = r
        }
    }

    private fun applySelectedAddress(cartActivity: CartActivity, address: Address?) {
        address?.let { cartActivity.updateCartAddressText(it) }
    }

    /**
     * Hides the loader and shows the generic error; its retry requests the payment channel again.
     */
    private fun showGenericError() {
        hideLoading()
        showErrorDialog(
            getString(com.cysanex.base.R.string.something_wrong_error_message),
            { paymentViewModel.fetchChannelDetails("CARREFOUR") }
        ).show()
    }

    private fun showBuyAgainSuccess() {
        if (intent.getBooleanExtra("SUCCESS_BUY_AGAIN_BULK_ADD", false)) {
            ToastHelper.show(
                ToastType.Success,
                this,
                getString(R.string.buy_again_bulk_add_success),
                Toast.LENGTH_LONG,
                0,
                Gravity.TOP
            )
        }
    }

    /**
     * Returns 3 unless the apartment is filled and user_defined_floor is on; then it counts the
     * parts StringUtils.split gives for floorApartmentName after each | becomes :, so "12|4" is
     * split as "12:4".
     */
    private fun getFloorFieldLength(address: Address): Int {
        var length: Int
        length = 3
        if (!StringUtils.isEmpty(address.apartment) && FeatureToggleHelperImp.isFeatureSupported("user_defined_floor")) {
            length = StringUtils.split(address.floorApartmentName.replace("|", ":"), ":").size
        }
        return length
    }

    /**
     * Returns 3 unless the building is filled and block_address_field is on; then it counts the
     * parts of blockBuildingName split the same way, and checkout treats one part or none as
     * incomplete.
     */
    private fun getBlockFieldLength(address: Address): Int {
        var length: Int
        length = 3
        if (!StringUtils.isEmpty(address.building) && FeatureToggleHelperImp.isFeatureSupported("block_address_field")) {
            length = StringUtils.split(address.blockBuildingName.replace("|", ":"), ":").size
        }
        return length
    }

    /**
     * Reads the switch's checked state at click time, caches it for checkout tracking and saves it
     * as the substitution preference.
     */
    private fun onSubstitutionToggled(cartActivity: CartActivity, view: View) {
        cartActivity.cachedFlag = (view as Switch).isChecked
        cartActivity.cachedFlag?.let { cartActivity.updateSubstitutionPreference(it) }
    }

    /**
     * Detaches the listener while setting the box, so unchecking it after one entry is deselected
     * does not clear the whole selection.
     */
    private fun setSelectAllChecked(value: Boolean) {
        findViewById<CheckBox>(R.id.bulk_shipments_selectall_checkbox)!!.apply {
            setOnCheckedChangeListener(null)
            isChecked = value
            setOnCheckedChangeListener(createCheckedChangeListener())
        }
    }

    private fun onCartRefreshed2(cartActivity: CartActivity, cartRefreshed: Boolean?) {
        cartActivity.hideBulkSelection(false)
    }

    /**
     * Creates a new sheet for the products with source "cart", the cart view model and this
     * activity as listener; isUpdate true comes only from the merge-cart path.
     */
    private fun showBottomSheet(list: List<SubstituteProduct>, isUpdate: Boolean) {
        /**  Show bottomsheet only when not already visible  */
        if (cartBottomSheet?.isAdded == true) return

        cartBottomSheet = PreorderSubstitutionSheet.newInstance(
            list,
            "cart",
            cartDataViewModel,
            isUpdate,
            this
        )

        cartBottomSheet!!.show(
            supportFragmentManager,
            PreorderSubstitutionSheet.getSourceKey()
        )
    }

    @Inject
    lateinit var cartAnalytics: CartCoachMarkManager

    private val cartRequestCode: Int = addressRequestCode

    // Current state: 0 loading, 1 success, 2 error.
    private fun handleOutOfStockCheck(wrapper: DataWrapper<*>?) {
        val status = wrapper?.status ?: return
        when (status.currentState) {
            DataState.State.LOADING -> showLoading()
            DataState.State.SUCCESS -> {
                hideLoading()
                // A passed check opens a sheet that cannot be dismissed; its action continues
                // through onCheckoutClick to the main checkout.
                val outOfStockSheet = OutOfStockBottomSheet { onCheckoutClick() }
                outOfStockSheet.isCancelable = false
                outOfStockSheet.show(supportFragmentManager, "oosbottomsheet")
            }
            DataState.State.ERROR -> hideLoading()
        }
    }

    private fun handleCartUpdateResult(result: UiResult<*>?) {
        when (result) {
            is UiResult.MessageLoading -> showLoading()
            is UiResult.MessageSuccess -> {
                // The address is set in the cart, the last step before checkout.
                hideLoading()
                openCheckout()
            }
            is UiResult.MessageError -> {
                // Error hides loader and error layouts and forces a fresh cart fetch, so checkout
                // does not open; a null result is ignored.
                hideLoading()
                hideErrorLayouts()
                refreshCartState(forceUpdate = true)

            }
            else -> Unit
        }
    }

    /**
     * A null cart or entry list counts as no substituted entries.
     */
    private fun hasSubstitutedEntries(): Boolean {
        return cartData?.getEntries()?.any { it.isSubstituted } ?: false
    }

    /**
     * The Compose footer has one checkout button; the classic footer splits the now-only path
     * (proceedToCheckout()) and the full checkout (onCheckoutClick). The rest serve bulk
     * selection, substitution info and the coach mark.
     */
    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.button_close_delete_tutorial)!!.setOnClickListener { onTutorialCloseClick() }
        if (composeEnabled) {
            findViewById<CartFooterComposeView>(R.id.view_cart_footer_compose)!!.setOnButtonClickListener {
                onCheckoutClick()
            }
        } else {
            val cartFooterView = findViewById<CartFooterView>(R.id.view_cart_footer1)!!
            cartFooterView.binding.buttonNowCheckout.setOnClickListener { proceedToCheckout() }
            cartFooterView.binding.buttonProceedCheckout.setOnClickListener { onCheckoutClick() }
        }
        val selectionFooterView = findViewById<SelectionFooterView>(R.id.view_section_footer)!!
        selectionFooterView.binding.deleteButton.setOnClickListener { onDeleteSelectedClick() }
        selectionFooterView.binding.dismissButton.setOnClickListener { hideBulkSelection(false) }
        findViewById<View>(R.id.info_substitution_tnc)!!.setOnClickListener { showSubstitutionBottomSheet() }
        findViewById<View>(R.id.tv_select_item)!!.setOnClickListener { showBulkSelection() }
        findViewById<CheckBox>(R.id.bulk_shipments_selectall_checkbox)!!
            .setOnCheckedChangeListener(createCheckedChangeListener())
        val coachMarkView = findViewById<CoachMarkView>(R.id.substitution_coach_mark)
        coachMarkView?.setOnClickListener { hideCoachMark(coachMarkView) }
    }

    private fun onShipmentsLoaded(items: List<SubstituteProduct>) {
        showBottomSheet(items, false)
    }

    /**
     * Two selected entries give the bulk text with "2" and the plural form the resources choose
     * for 2.
     */
    private fun updateSelectionTotal() {
        val selectedItemsCount = cartShipmentsAdapter.countSelectedItems()
        val selectionFooterView = findViewById<SelectionFooterView>(R.id.view_section_footer)!!
        val textSelectedItem = String.format(
            getString(com.teldatec.features.cart.R.string.bulk_delete_total_selected),
            selectedItemsCount.toString(),
            resources.getQuantityString(
                com.teldatec.common.checkout.R.plurals.plurals_shipment_items,
                selectedItemsCount
            )
        )
        selectionFooterView.setCountText(textSelectedItem)
    }

    /**
     * Only when started with is_merge_cart: maps guestCheckoutViewModel's out-of-stock entries to
     * substitute products and opens the sheet in update mode.
     */
    private fun restoreMergeCart() {
        if (intent.getBooleanExtra("is_merge_cart", false)) {
            showBottomSheet(
                cartController.mapSubstitutionProducts(guestCheckoutViewModel.outOfStockEntries),
                true
            )
        }
    }

    private fun onTutorialCloseClick() {
        hide(findViewById<View>(R.id.container_delete_item_tutorial))
    }

    // Current state: 0 loading, 1 success, 2 error.
    private fun handleAddressUpdateResult(wrapper: DataWrapper<CartData>?) {
        val status = wrapper?.status ?: return
        when (status.currentState) {
            DataState.State.LOADING -> showLoading()
            DataState.State.SUCCESS -> {
                hideLoading()
                val data = wrapper.data
                if (data != null) {
                    if (data.totalItems > 0) {
                        cartData = data
                        cartId = data.getCartId()
                        if (LoyaltyManager.getLoyaltyInfo() != null) {
                            loadCartData()
                        }
                    }
                } else {
                    showErrorDialog(getString(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text))
                }
            }
            DataState.State.ERROR -> {
                hideLoading()
                showErrorDialog(getString(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text))
            }
        }
    }

    private fun trackCartItemSelection(entryCode: String) {
        AnalyticsTracker.getInstance(this).trackEvent(
            CheckoutAnalyticsTracker.buildUserEngagementEvent("select_item", entryCode)
        )
    }

    private fun readBottomNavigationEntry() {
        isBottomNavigationEntry = intent.getBooleanExtra("is_bottom_navigation_entry", true)
    }

    private fun onRemoveClick() {
        onDeleteSelectedClick()
    }

    private fun onCartModeResult(isDefaultMode: Boolean) {
        if (isDefaultMode) {
            cartController.setSelectedStoreCode("DEFAULT")
            hideBulkSelection(false)
        } else {
            showBulkSelection()
        }
    }

    // Logs the quantity difference against the matching entry of the given shipments.
    internal fun trackQuantityChange(entry: CartEntry, shipments: List<Shipment>) {
        val matchingEntry = shipments
            .flatMap { it.entries ?: emptyList() }
            .firstOrNull { it.product?.productIdForAnalytics == entry.product?.productIdForAnalytics }
        val matchingQuantity = matchingEntry?.quantity.toDoubleOrZero()
        // Entry 2 against a match of 5 sends add_to_cart with 3; entry 5 against 2 sends
        // remove_from_cart with 3; equal quantities send remove_from_cart with 0. Without a match
        // nothing is sent.
        if (entry.quantity < matchingQuantity) {
            if (matchingEntry != null) {
                CheckoutAnalyticsTracker.sendItemValueEvent(
                    this, "add_to_cart", matchingEntry, matchingQuantity - entry.quantity
                )
            }
        } else if (matchingEntry != null) {
            CheckoutAnalyticsTracker.sendItemValueEvent(
                this, "remove_from_cart", matchingEntry, entry.quantity - matchingQuantity
            )
        }
    }

    /**
     * An empty cart never qualifies. With a cart threshold the subtotal must reach it, so 100
     * against 100 passes.
     */
    private fun isMinimumOrderMet(data: CartData): Boolean {
        if (data.totalItems <= 0) {
            return false
        }
        // Without a threshold each shipment must meet its own minimum, through
        // areShipmentsEligible.
        val minOrderThreshold = data.minOrderThreshold ?: return areShipmentsEligible(data)
        return (data.subTotal?.value ?: 0.0) >= minOrderThreshold
    }

    private fun onCheckoutClick() {
        proceedToCheckout(cartController.getSelectedStoreCode(), true)
    }

    private fun observeCartCoachMarkEvents() {
        cartAnalytics.shouldShowDeleteTutorial.observe(this) { shouldShow ->
            toggleDeleteTutorial(shouldShow)
        }
        cartAnalytics.toastMessage.observe(this) { message ->
            AppUtils.showShortToast(this, message)
        }
        cartAnalytics.substitutionRefresh.observe(this) {
            cartData?.let { loadSubstituteShipments(it) }
        }
        substitutionViewModel.getSubstitutionAllowed().observe(this) { isEnabled ->
            onSubstitutionEnabledChanged(isEnabled)
        }
        cartAnalytics.coachMarkVisibility.observe(this) { isVisible ->
            onSubstitutionCoachMarkVisibilityChanged(isVisible)
        }
    }

    private fun logViewCart(data: CartData) {
        // The cart_page event carries the language and the selected country's currency.
        AnalyticsTracker.getInstance(this).trackEvent(
            FirebaseEvents.cartPageEvent(
                sharedPreferences.getCurrentLanguage(),
                CountryConfigManager.getDefaultCurrencyCode(),
                true
            )
        )
    }

    /**
     * Installs the toolbar and switch click, then builds a new ShipmentAdapter; lists keep the
     * previous adapter until renderCartData reattaches this one.
     */
    private fun prepareView() {
        setupToolbar(toolbar, null)
        findViewById<View>(R.id.switch_substitution)!!.setOnClickListener { onSubstitutionToggled(this, it) }
        findViewById<RecyclerView>(R.id.cart_recycler_view)!!.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The first callback unchecks select-all without clearing the selection when one entry is
        // deselected; the second recounts the selection footer.
        cartShipmentsAdapter = ShipmentAdapter(
            this,
            { isSelected ->
                if (!isSelected) {
                    setSelectAllChecked(false)
                }
            },
            { updateSelectionTotal() },
            CartConfig.isSubstitutionOnCartShipment
        )
        cartShipmentsAdapter.setSelectionListener(this)
        cartShipmentsAdapter.setSubstitutionListener(this)
        updateSelectionTotal()
        setAddressViewVisibility(View.VISIBLE)
    }

    // Express shipments count as met while the store is in offline hours.
    private fun areShipmentsEligible(data: CartData): Boolean {
        // Requires a shipments list; every shipment must have met its minimum, or be express while
        // the store is in offline hours.
        val allShipmentsMet = data.shipments!!.all { shipment ->
            shipment.movMet || (shipment.isShipmentExpress() && sharedPreferences.isNowOfflineHours())
        }
        // A zero or missing subtotal fails even when every shipment passes; one shipment with
        // movMet true and subtotal 30 passes.
        return if ((data.subTotal?.value ?: 0.0) <= 0.0) false else allShipmentsMet
    }

    /**
     * Sends the adapter's selected entries through addEntriesByIndex and tracks their product ids
     * joined with ", ".
     */
    private fun onDeleteSelectedClick() {
        val selectedEntries = cartShipmentsAdapter.getSelectedEntries()
        cartAddUpdateViewModel.addEntriesByIndex(selectedEntries, true, this)
        val titleList = selectedEntries.joinToString { it.getProductId() }
        cartOOSAnalytics.trackDeleteAllCartItems(titleList, "cart")
    }

    private fun toggleDeleteTutorial(visible: Boolean) {
        val tutorialContainer = findViewById<View>(R.id.container_delete_item_tutorial)!!
        if (visible) {
            show(tutorialContainer)
        } else {
            hide(tutorialContainer)
        }
    }

    private fun trackSubstitutionPreference() {
        val analyticsTracker = AnalyticsTracker.getInstance(this)
        analyticsTracker.trackEvent(
            FirebaseEvents.substitutionToggleEvent(true, null, CountryConfigManager.getDefaultCurrencyCode())
        )
        AnalyticsTracker.getInstance(this).trackEvent(
            FirebaseEvents.substitutionToggleEvent(false, null, CountryConfigManager.getDefaultCurrencyCode())
        )
    }

    private fun checkBulkOptions() {
        if (FeatureToggleHelperImp.isFeatureSupported("cart_bulk_options")) {
            showBulkSelection()
        }
    }

    // Express shipments are skipped while the store is in offline hours.
    private fun trackOutOfStockEntries(data: CartData) {
        data.shipments?.forEach { shipment ->
            if (shipment.isShipmentExpress() && sharedPreferences.isNowOfflineHours()) {
                return@forEach
            }
            // One event per out-of-stock entry that has a product id.
            shipment.oosEntries?.forEach { entry ->
                entry.product?.productId?.let { productId ->
                    cartOOSAnalytics.trackOutOfStock("cart", productId)
                }
            }
        }
    }

    /**
     * When AddressHelper allows adding, address state is reset and AddressActivity opens for the
     * stored address id; otherwise the add-address dialog is shown.
     */
    private fun openAddressSelection() {
        if (AddressHelper.canAddAddress(this)) {
            addressViewModel.reset()
            startActivityForResult(
                AddressActivity.getIntent(
                    this, sharedPreferences.getAddressId(), source = "cart", screenName = "cart"
                ),
                addressRequestCode
            )
        } else {
            ConfirmationDialog.newInstance(
                getString(com.teldatec.features.cart.R.string.add_address_dialog_title),
                getString(com.teldatec.features.cart.R.string.add_address_dialog_content),
                getString(com.jalladex.carrefouruae.landeria.R.string.ok),
                ""
            ).showDialog(this)
        }
    }

    private fun setAddressViewVisibility(visibility: Int) {
        if (composeEnabled) {
            addressView?.visibility = visibility
        } else {
            getHeaderView().visibility = visibility
        }
    }

    /**
     * Map flow only: the address is loaded as an edit, not a new one, and AddressActivity opens
     * with editAddressRequestCode; in the other flow nothing happens.
     */
    private fun openEditAddress(address: Address) {
        if (addressViewModel.isAddressWithMapSupported()) {
            addressViewModel.reset()
            addressViewModel.isNewAddressRequest = false
            addressViewModel.loadAddress(address)
            startActivityForResult(
                AddressActivity.getIntent(
                    this, sharedPreferences.getAddressId(), source = "cart", screenName = "cart"
                ),
                editAddressRequestCode
            )
        }
    }

    /**
     * Without per-shipment substitution the substitution container and info link follow the flag;
     * with it, the adapter's badge does.
     */
    private fun onSubstitutionEnabledChanged(isEnabled: Boolean) {
        if (!CartConfig.isSubstitutionOnCartShipment) {
            if (isEnabled) {
                show(findViewById<View>(R.id.substitution_container))
                show(findViewById<View>(R.id.info_substitution_tnc))
            } else {
                hide(findViewById<View>(R.id.substitution_container))
                hide(findViewById<View>(R.id.info_substitution_tnc))
            }
        } else {
            cartShipmentsAdapter.setBadgeVisible(isEnabled)
        }
    }

    /**
     * Picks the consent sent with the address: the controller's value from the consent sheet; none
     * when single-use bags are unsupported or the cart does not require consent; the stored answer
     * when caching is supported and one exists; otherwise the bag-less sheet asks.
     */
    private fun checkSustainabilityConsent(storeCode: String, isFromConsent: Boolean) {
        when {
            isFromConsent -> {
                updateAddressInCart(storeCode, cartController.getSustainabilityConsent())
            }
            !CountryConfigManager.isSingleUseBagsSupported() || cartData?.isSustainabilityConsentRequired != true -> {
                updateAddressInCart(storeCode, null)
            }
            CountryConfigManager.isSingleUseBagsCacheSupported() && sharedPreferences.hasSustainabilityConsentStored() -> {
                cartController.setSustainabilityConsent(sharedPreferences.getSavedSustainabilityConsent())
                updateAddressInCart(storeCode, sharedPreferences.getSavedSustainabilityConsent())
            }
            else -> {
                bagLessCheckoutBottomSheet.configure(
                    false, true, false,
                    com.jalladex.carrefouruae.landeria.R.string.continue_to_checkout_text,
                    false,
                    false
                ) { isConsented ->
                    cartController.setSustainabilityConsent(isConsented)
                    updateAddressInCart(storeCode, isConsented)
                    cartController.setBagsRequired(!isConsented)

                    sharedPreferences.saveSustainabilityConsent(isConsented)
                }
                bagLessCheckoutBottomSheet.show(supportFragmentManager, BagLessCheckoutBottomSheet.TAG)
            }
        }
    }

    // Set once the cart items have been sent to the analytics tracker
    private var isCartTracked = false

    private var emptyQuickBitesCarouselView: RecyclerView? = null

    private var headerTextView: MafTextView? = null

    @Inject
    lateinit var addressViewModel: AddressViewModel

    @Inject
    lateinit var addUpdateViewModel: CartViewModel

    val baseAddressViewModel: AddressViewModel by viewModels()

    /**
     * Hides all three error layouts and shows content, list, footer and count; the Compose empty
     * views keep their state.
     */
    private fun hideErrorLayouts() {
        findViewById<View>(R.id.error_layout)!!.hide()
        findViewById<View>(R.id.error_trending_layout)!!.hide()
        findViewById<View>(R.id.error_recommendation_layout)!!.hide()
        findViewById<View>(R.id.scroll_main)?.show()
        findViewById<View>(R.id.cart_recycler_view)!!.show()
        setFooterVisibility(View.VISIBLE)
        findViewById<View>(R.id.tv_cart_total_count)!!.show()
    }

    /**
     * The flagship fields point at these same views, so flagship updates and showFlagshipViews
     * reach the carousels set up here.
     */
    private fun initCarouselViews() {
        quickBitesCarouselView = findViewById(R.id.rvQuickBitesRRCarousel)
        emptyQuickBitesCarouselView = findViewById(R.id.emptyRVQuickBitesRRCarousel)
        headerTextView = findViewById(R.id.sponsoredHeader)
        emptySponsoredHeaderView = findViewById(R.id.emptySponsoredHeader)
        flagshipRecyclerView = quickBitesCarouselView
        emptyCartFlagshipRecyclerView = emptyQuickBitesCarouselView
        flagshipHeaderView = headerTextView
        emptyCartFlagshipHeaderView = emptySponsoredHeaderView
        setupCarouselLists()
    }

    private fun setupCarouselLists() {
        setupCartList(quickBitesCarouselView)
        setupCartList(emptyQuickBitesCarouselView)
    }

    private fun applyInStoreStyling() {
        quickBitesCarouselView?.let { InStoreUtils.applyInStoreStyle(it) }
        emptyQuickBitesCarouselView?.let { InStoreUtils.applyInStoreStyle(it) }
        emptySponsoredHeaderView?.let { InStoreUtils.applyInStoreStyle(it) }
        headerTextView?.let { InStoreUtils.applyInStoreStyle(it) }
    }

    /**
     * The Compose address view gets a HeaderClickHandler wrapping this activity; the classic
     * header calls onHeaderClick directly.
     */
    private fun setHeaderCallback() {
        if (composeEnabled) {
            addressView?.setHeaderClickCallback(HeaderClickHandler(this))
        } else {
            getHeaderView().setHeaderClickCallback(this)
        }
    }

    private fun setFooterVisibility(visibility: Int) {
        if (composeEnabled) {
            findViewById<View>(R.id.view_cart_footer_compose)!!.visibility = visibility
        } else {
            findViewById<View>(R.id.view_cart_footer1)!!.visibility = visibility
        }
    }

    private fun setupProductSections() {
        setupSuggestedProductsViews()
        observeRecommendations()
    }

    /**
     * Needs the recommendations toggle and a cart with items.
     */
    fun loadRecommendedProducts(itemCodes: String = "") {
        if (FeatureToggleHelperImp.isFeatureSupported(RR_RECOMMENDATION_CART_FEATURE_KEY) &&
            (cartData?.totalItems ?: 0) > 0
        ) {
            val productCodes = cartEntries?.let { CartAnalytics.joinProductIds(it, "|") }
            // Extra codes are appended after a |: a joined "P1|P2" and itemCodes "P9" give
            // "P1|P2|P9". Without cartEntries and without extra codes the request is skipped.
            val updatedCodes = if (itemCodes.isNotEmpty()) "$productCodes|$itemCodes" else productCodes

            updatedCodes?.let {
                personalizationViewModelSingleSource.fetchProductPlacements(
                    placements = RecommendationConfig.getCartRecommendedPlacementForSingleSource().joinToString("|"),
                    productId = it,
                )
            }
        }
    }

    /**
     * The reverse of hideOrderSummary: select-item, count and promotion rows show, the bottom
     * spacer hides.
     */
    fun showDeliverySlotsPanel() {
        findViewById<View>(R.id.tv_select_item)!!.show()
        findViewById<View>(R.id.tv_cart_total_count)!!.show()
        findViewById<View>(R.id.lyt_promotionAndPayment)!!.show()
        findViewById<View>(R.id.vw_bottomSpace)!!.hide()
    }

    private fun hasGuid(): Boolean = sharedPreferences.getGuestCartId().orEmpty().isNotEmpty()


    /**
     * Needs a cached address with an id, else nothing is sent and checkout stops. The map flow
     * always sends; the other flow only with a delivery area. Consent goes as "true", "false" or
     * empty, and storeId is the payment version picked before.
     */
    private fun updateAddressInCart(
        storeId: String?,
        sustainabilityConsent: Boolean?
    ) {
        val selectedAddress = DeliveryHelper.getCachedAddress()
        if (selectedAddress != null && selectedAddress.id != null) {
            // Set through the view model whose set-address events observeAddressChanges observes.
            if (lazyHelper.value.isAddressWithMapSupported()) {
                isBulkOptionsEnabled = true

                lazyHelper.value.setAddressInCart(
                    sharedPreferences.tryToGetStoreID(),
                    sharedPreferences.currentLanguage,
                    selectedAddress.id,
                    cartController.getCartId(),
                    true,
                    getCartIdOrEmpty(),
                    1,
                    sustainabilityConsent?.toString().orEmpty(),
                    storeId,
                    FeatureToggleHelperImp.isFeatureSupported("common.cart_bundling.enabled")
                )
            } else {
                selectedAddress.deliveryArea?.let {
                    lazyHelper.value.setAddressInCart(
                        sharedPreferences.tryToGetStoreID(),
                        sharedPreferences.currentLanguage,
                        selectedAddress.id,
                        cartController.getCartId(),
                        true,
                        getCartIdOrEmpty(),
                        1,
                        sustainabilityConsent?.toString().orEmpty(),
                        storeId,
                        FeatureToggleHelperImp.isFeatureSupported("common.cart_bundling.enabled")
                    )
                }
            }
        }
    }

    /**
     * Builds the OOS substitution request from the shipments that are eligible for substitution.
     */
    private fun buildOosShipmentsRequest(shipments: List<Shipment>): OosSubstitutionProductsRequest {
        val oosShipments = mutableListOf<OosShipment>()

        for (shipment in shipments) {
            if (!shipment.isSubstituteEligible(sharedPreferences.isNowOfflineHours())) {
                continue
            }

            val oosItems = mutableListOf<OosItem>()
            // Every out-of-stock entry becomes an item, missing ids as empty strings, so entries
            // without a product are sent too.
            shipment.oosEntries?.forEach { entry ->
                val product = entry.product
                oosItems.add(
                    OosItem(
                        offerId = product?.offerId ?: "",
                        productId = product?.productCodeId ?: ""
                    )
                )
            }

            oosShipments.add(
                OosShipment(
                    shipmentType = shipment.shipmentType ?: "",
                    pos = shipment.pos ?: "",
                    oosItems = oosItems
                )
            )
        }

        return OosSubstitutionProductsRequest(oosShipments = oosShipments)
    }

    private fun hideCoachMark(coachMarkView: CoachMarkView) {
        coachMarkView.hide()
    }

    private fun onSubstitutionCoachMarkVisibilityChanged(show: Boolean) {
        if (show) {
            showSubstitutionCoachMark()
        } else {
            findViewById<View>(R.id.substitution_coach_mark)!!.hide()
        }
    }

    // Sends the cart items to the analytics tracker only once
    private fun trackCartItemsOnce() {
        if (!isCartTracked) {
            cartData?.let { data ->
                val items = CartAnalytics.cartDataToMapList(data, this)
                if (items.isNotEmpty()) {
                    analyticsTracker.trackCartProducts(data.getCartId(), items)
                    isCartTracked = true
                }
            }
        }
    }

    private var cartViewModelFactory: CartViewModelFactory? = null

    private fun initCartViewModelFactory() {
        cartViewModelFactory = CartViewModelFactory(cartViewModel, application)
    }

    /**
     * Observes Criteo carousel data and forwards non-empty carousels to the flagship handler.
     */
    private fun observeCriteoCarousel() {
        if (FeatureToggleHelperImp.isFeatureSupported("cart.criteo_sponsored_product.enabled")) {
            // distinctUntilChanged drops a response equal to the previous one, so the same
            // carousel is not applied twice.
            adtechViewModel.criteoV2LiveData.distinctUntilChanged().observe(this@CartActivity) { response ->
                response?.data?.carousel?.let { carouselMap ->
                    if (carouselMap.isNotEmpty()) {
                        loadSponsoredProducts(carouselMap)
                    }
                }
            }
        }
    }

    /**
     * The three callbacks set the replacement sheet's status to loader, success or error.
     */
    private fun observeSubstitutingProducts() {
        cartController.getOosSubstituitingLiveData().observe(this@CartActivity) { wrapper ->
            cartController.switchState(
                wrapper,
                { cartUiState.value = LoaderStatus },
                { cartUiState.value = SuccessStatus },
                { cartUiState.value = ErrorStatus },
            )
        }
    }

    private fun observeSubstitutionProducts() {
        // The three callbacks to switchState are loading, success and error. Loading shows the
        // progress dialog.
        cartController.getOosSubstituteLiveData().observe(this@CartActivity) { wrapper ->
            cartController.switchState(
                wrapper,
                { showProgressDialog() },
                { result ->
                    isLoadingState.value = false
                    oosResponseState.value = result.data
                    hideProgressDialog()
                    // Eligibility tracking fires once per response when any shipment has eligible
                    // items, and separately when any has non-eligible ones.
                    val hasEligibleItems = (result.data as OosSubstitutionProductsResponse?)
                        ?.shipment
                        ?.any { !it.eligibleItems.isNullOrEmpty() }
                    if (hasEligibleItems.orFalse()) {
                        oosReplacementAnalytics.trackEligibleItems()
                    }
                    val hasNonEligibleItems = (result.data as OosSubstitutionProductsResponse?)
                        ?.shipment
                        ?.any { !it.nonEligibleItems.isNullOrEmpty() }
                    if (hasNonEligibleItems.orFalse()) {
                        oosReplacementAnalytics.trackNonEligibleItems()
                    }
                },
                {
                    oosReplacementAnalytics.trackError()
                    isLoadingState.value = false
                    hideProgressDialog()
                },
            )
        }
    }

    private fun observeCartStatus() {
        cartController.getUpdatedCartData().observe(this@CartActivity) { wrapper ->
            // 2: error; the other states are handled as loaded.
            if (wrapper.status?.currentState == DataState.State.ERROR) onDataError(wrapper) else onDataLoaded(wrapper)
        }
    }

    private fun loadZallaFenIfEnabled() {
        if (isSyreVexSupported()) {
            zallaFenViewModel.loadZallaFen()
        }
    }

    /**
     * Second checkout step after onShipmentSelected. A supported version becomes the selected
     * store code and starts the consent step.
     */
    private fun observeArchVersion() {
        paymentViewModel.channelLiveData
            .observe(this@CartActivity) { response ->
                when (response) {
                    is ApiResult.Loading -> {
                        // Each Loading emission shows the progress dialog.
                        showProgressDialog()
                    }

                    is ApiResult.Success -> {
                        // An unsupported version or an error shows the generic error, whose retry
                        // requests the channel again; only the supported case hides the progress
                        // dialog here.
                        if (PaymentVersionHelper.isSupportedVersion(response.data?.version)) {
                            hideProgressDialog()
                            cartController.setSelectedStoreCode(response.data?.version)
                            checkSustainabilityConsent(cartController.getSelectedStoreCode().orEmpty(), false)
                        } else {
                            showGenericError()
                        }
                    }

                    is ApiResult.Error -> {
                        showGenericError()
                    }
                }
            }
    }

    companion object {
        private const val EMPTY_STRING = ""
        private const val RR_RECOMMENDATION_CART_FEATURE_KEY = "cart_recommended_products"
    }

    private var cartSection: CartSection? = null

    private var isCheckoutStarted = false

    private var selectionState: Boolean? = null

    @Inject
    lateinit var sustainabilityViewModel: StockAlertViewModel

    @Inject
    lateinit var searchViewModel: SearchViewModel

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var personalizationViewModelSingleSource: CarouselViewModel

    @Inject
    lateinit var guestCheckoutViewModel: CartViewModelV3

    @Inject
    lateinit var paymentViewModel: PaymentViewModel

    private val pickAddressRequestCode: Int = addressRequestCode

    private val PICK_LOCATION_REQUEST_CODE: Int = editAddressRequestCode

    /**
     * A refresh request opens the substitution info sheet rather than reloading the cart.
     */
    override fun onRefresh() {
        showSubstitutionBottomSheet()
    }

    /**
     * Hands the current cart to the adapter and hides the checkout footer while selecting;
     * hideBulkSelection undoes both.
     */
    fun showBulkSelection() {
        findViewById<View>(R.id.bulk_selection_view)!!.show()
        findViewById<View>(R.id.view_section_footer)!!.show()
        cartShipmentsAdapter.replaceCart(cartData)
        setFooterVisibility(View.GONE)
    }

    /**
     * Keeps the flag and saves it as the substitution preference.
     */
    override fun onLoadingChanged(isSelected: Boolean) {
        selectionState = isSelected
        updateSubstitutionPreference(isSelected)
    }

    /**
     * Both headers (DeliverySlotHeaderView, and CartAddressView through HeaderClickHandler) open
     * the address flow themselves right after this call, so the cart opens none of its own: it
     * only resets the address state that the flow starts from, as openAddressSelection does.
     */
    override fun onHeaderClick() {
        addressViewModel.reset()
    }

    /**
     * The title view is ignored; the toolbar is installed as the action bar without its own title,
     * so toolbar_title is the one title.
     */
    override fun setupToolbar(toolbar: Toolbar?, title: TextView?) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    fun observeCartState() {
        // The view model's screen states (loading, empty, error) are applied to the views they name.
        val visibilityOf: (Boolean) -> Int = { if (it) View.VISIBLE else View.GONE }
        cartViewModel.getCartContentVisible().observeData(this) { findViewById<View>(R.id.scroll_main)?.visibility = visibilityOf(it) }
        cartViewModel.getToolbarVisible().observeData(this) { toolbar?.visibility = visibilityOf(it) }
        cartViewModel.getErrorViewVisible().observeData(this) { findViewById<View>(R.id.error_layout)?.visibility = visibilityOf(it) }
        cartViewModel.getCheckoutButtonVisible().observeData(this) { setFooterVisibility(visibilityOf(it)) }
        cartViewModel.getItemsListVisible().observeData(this) { findViewById<View>(R.id.cart_recycler_view)?.visibility = visibilityOf(it) }
        cartViewModel.getSummaryVisible().observeData(this) { findViewById<View>(R.id.tv_cart_total_count)?.visibility = visibilityOf(it) }
        cartViewModel.getDeliveryInfoVisible().observeData(this) { setAddressViewVisibility(visibilityOf(it)) }
        cartViewModel.getSubstitutionLoadingData().observeData(this, ::onSubstitutionLoadingChanged)
        // emptyListFlag means a bulk action ran with nothing selected; cartRefreshResult goes to
        // onCartUpdated(data).
        cartAddUpdateViewModel.emptyListFlag.observeData(this) { showNoItemSelectedMessage() }
        cartAddUpdateViewModel.cartRefreshResult.observeData(this, ::onCartUpdated)
    }

    override fun openSelector(
        productID: String?,
        productQty: String?,
        productCode: String?,
        entryNumber: String,
        cartEntry: CartEntry,
        offerId: String,
        previousQuantity: String,
        updateQuantity: String,
        updateCartQuantity: (CartEntry) -> Unit,
        onProductItemUpdatedInCart: (List<CartEntry>, CartPrice?, Double?) -> Unit,
        position: Int,
        listSize: Int,
        showOldPrice: Boolean?
    ) {
        // The entry callback runs only for a non-null entry; product code, entry number and offer
        // id key the update.
        cartAddUpdateViewModel.updateEntryQuantity(
            productCode,
            entryNumber,
            offerId,
            false,
            updateQuantity,
            this,
            { it?.let(updateCartQuantity) },
            onProductItemUpdatedInCart,
            position,
            listSize,
            isSeller = null,
            couponCode = null
        )
        // Quantities are compared as numbers when both parse, so "9" -> "10" counts as an increase
        val previous = previousQuantity.toDoubleOrNull()
        val updated = updateQuantity.toDoubleOrNull()
        val isIncrease = if (previous != null && updated != null) previous < updated
        else previousQuantity.compareTo(updateQuantity) < 0
        // Equal quantities count as a decrease and send remove_from_cart.
        if (isIncrease) {
            CheckoutAnalyticsTracker.sendItemEvent(
                this,
                "add_to_cart",
                cartEntry,
                sharedPreferences.getCurrentLanguage(),
                listSize.toString()
            )
        } else {
            CheckoutAnalyticsTracker.sendItemEvent(
                this,
                "remove_from_cart",
                cartEntry,
                sharedPreferences.getCurrentLanguage(),
                listSize.toString()
            )
        }
        // The label is "previous-updated,productId", e.g. "2-3,P1" for a rise from 2 to 3.
        cartOOSAnalytics.trackDeleteEvent("$previousQuantity-$updateQuantity,${cartEntry.product?.productIdForCartService}")
        if (showOldPrice == true) {
            cartOOSAnalytics.decrementQuantity(
                label3 = true,
                entries = mutableListOf(cartEntry)
            )
        }
    }

    /**
     * Shows the container with its texts, then the coach mark after the next layout pass.
     */
    fun showSubstitutionCoachMark() {
        val container = findViewById<RelativeLayout>(R.id.substitution_inner_container)!!
        container.show()
        val coachMarkView = findViewById<CoachMarkView>(R.id.substitution_coach_mark)
        coachMarkView?.setTitle(container.context.getString(CartR.string.cart_coach_mark_title))
        coachMarkView?.setDescription(container.context.getString(CartR.string.cart_coach_mark_description))
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the coach mark is shown once per call.
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                coachMarkView?.show()
            }
        })
    }

    override fun hasBottomNavigation(): Boolean {
        return isBottomNavigationEntry
    }

    fun showSuggestedItems() {
        findViewById<View>(R.id.cart_suggested_items_layout_placement1)!!.show()
        findViewById<View>(R.id.cart_suggested_items_layout_placement2)!!.show()
        findViewById<View>(R.id.cart_suggested_items_layout_placement3)!!.show()
    }

    /**
     * Hands the product codes to the view model's addProductsByCode.
     */
    fun deleteProducts(productsToDelete: List<String>) {
        cartAddUpdateViewModel.addProductsByCode(productsToDelete)
    }

    /**
     * Logs the replacement or removal choice, sends the entry through addEntriesByIndex, and
     * tracks remove_from_cart with its whole quantity.
     */
    override fun applyEntryChange(
        productCode: String?,
        cartEntry: CartEntry,
        offerId: String,
        isReplacementSelected: Boolean,
        isRemovalSelected: Boolean,
        position: Int
    ) {
        cartOOSAnalytics.decrementQuantity(
            label = isReplacementSelected,
            label2 = isRemovalSelected,
            entries = mutableListOf(cartEntry)
        )
        val productId = cartEntry.product?.productId
        // A missing product id is sent as an empty string. The entry is deleted by product and
        // offer, as the cart view model deletes entries.
        cartAddUpdateViewModel.addEntriesByIndex(
            arrayListOf(CartProductRequestModel(productId ?: "", offerId)),
            true,
            this
        )
        CheckoutAnalyticsTracker.sendItemValueEvent(this, "remove_from_cart", cartEntry, cartEntry.quantity)
    }

    fun hideOrderSummary() {
        findViewById<View>(R.id.tv_select_item)!!.hide()
        findViewById<View>(R.id.tv_cart_total_count)!!.hide()
        findViewById<View>(R.id.lyt_promotionAndPayment)!!.hide()
        findViewById<View>(R.id.vw_bottomSpace)!!.show()
    }

    /**
     * The footer returns only when isNotNowMode is false and the cart has items and shipments.
     */
    fun hideBulkSelection(isNotNowMode: Boolean) {
        findViewById<View>(R.id.bulk_selection_view)!!.hide()
        findViewById<View>(R.id.view_section_footer)!!.hide()
        cartShipmentsAdapter.updateCart(cartData)
        cartData?.let { cartData ->
            if (!isNotNowMode && cartData.totalItems > 0 && !cartData.shipments.isNullOrEmpty())
                setFooterVisibility(View.VISIBLE)
        }
    }

    fun reloadCart() {
        loadCartData()
    }

    fun hideSuggestedItems() {
        setGone(findViewById(R.id.cart_suggested_items_layout_placement1))
        setGone(findViewById(R.id.cart_suggested_items_layout_placement2))
        setGone(findViewById(R.id.cart_suggested_items_layout_placement3))
    }

    override fun logScreenOpenEvent() {
    }

    /**
     * A sheet closed without a choice fetches the cart data with true.
     */
    override fun onDismissedWithoutResult() {
        cartViewModel.fetchCartData(true)
    }

    /**
     * pickAddressRequestCode equals addressRequestCode: success refetches the address list, cancel
     * logs the cached address id, a logging failure is caught. In the map flow the edit code
     * refetches the address on RESULT_OK.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickAddressRequestCode) {
            if (resultCode == RESULT_OK) {
                addressStateViewModel.fetchAddresses(
                    storeId = sharedPreferences.tryToGetStoreID(),
                    languageCode = sharedPreferences.getCurrentLanguage()
                )
            } else {
                try {
                    val address = DeliveryHelper.getCachedAddress()
                    Logger2.info("Address updated cancelled from cart - Address Id: " + address?.id)
                } catch (e: Exception) {
                    Logger2.error(e)
                }
            }
        } else if (addressViewModel.isAddressWithMapSupported()) {

            if (requestCode == PICK_LOCATION_REQUEST_CODE || requestCode == retryCount) {
                if (resultCode == RESULT_OK) {
                    addressViewModel.fetchAddress(
                        storeId = sharedPreferences.tryToGetStoreID(),
                        languageCode = sharedPreferences.getCurrentLanguage()
                    )
                }
            }
        }
    }

    /**
     * Injection precedes super.onCreate so the injected fields are set before the base class runs;
     * composeEnabled is read before prepareView and the other setup that depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.inject(this)
        super.onCreate(savedInstanceState)
        readBottomNavigationEntry()
        setContentView(R.layout.activity_cart)
        composeEnabled = FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()
        findViewById<View>(R.id.cart_toolbbar_options)!!.show()
        toolbar!!.titleMarginStart = dpToPx(this, 16).toInt()
        addressView = findViewById(R.id.cart_address_view)
        prepareView()
        initCarouselViews()
        setupClickListeners()
        if (!sharedPreferences.getUserName().isNullOrEmpty())
            findViewById<TextView>(R.id.toolbar_title)!!.text =
                getString(CartR.string.s_Basket, sharedPreferences.getUserName())

        // Compose mode hides the recycler list and the select-item row; the classic header gets
        // the tracking info instead.
        if (composeEnabled) {
            addressView?.setScreenInfo("cart", "cart")
            setGone(findViewById(R.id.cart_recycler_view))
            setGone(findViewById(R.id.select_item_layout))
        } else
            getHeaderView().setTrackingInfo("cart", "cart")
        observeCartCoachMarkEvents()
        observeCartViewModel()
        // Registers the main cart observers and starts the first cart fetch; observeAddressChanges
        // follows with the address observers.
        observeAddressChanges3()

        observeAddressChanges()
        addressBroadcast.handleBroadcast()
        loadZallaFenIfEnabled()
        setHeaderCallback()
        observeCartState()
        restoreMergeCart()
        observeZallaFen()
        // First address fetch for the current store and language.
        addressViewModel.fetchAddress(
            sharedPreferences.tryToGetStoreID(),
            sharedPreferences.getCurrentLanguage(),
        )
        observeArchVersion()
        setupProductSections()
        if (FeatureToggleHelperImp.isFeatureSupported("cart.criteo_sponsored_product.enabled")) {
            cartViewModel.fetchSponsoredIds()
            observeCriteoCarousel()
        }
        observeSubstitutingProducts()

        observeSubstitutionProducts()
        observeTrendingResults(this)
    }

    /**
     * Clears the two disposable containers and resets the substitution loading state;
     * addressDisposables is cleared only in onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposableContainer.clear()
        addressBroadcast.compositeDisposable.clear()
        cartViewModel.resetSubstitutionLoadingState()
    }

    override fun callActivitiesRouter() {
        openAddressSelection()
    }

    override fun setDeliveryHeader() {
        refreshAddressOrEmptyState()
    }

    /**
     * Uses addressRequestCode, so a success refetches the address list.
     */
    override fun startAddressActivity(checkCountry: Boolean, backToPDP: Boolean, isFromSmartList: Boolean) {
        startActivityForResult(
            AddressIntents.createAddressIntent(this, checkCountry, backToPDP, "cart", "cart", isFromSmartList),
            addressRequestCode
        )
    }

    /**
     * Puts the view model into its loading state, then drops the address observers and, in the map
     * flow, the change subscription; addressObserversRemoved tells onResume to add them back.
     */
    override fun onPause() {
        super.onPause()
        cartViewModel.enterLoadingState()
        addressObserversRemoved = true
        if (addressViewModel.isAddressWithMapSupported()) {
            addressViewModel.getAddressLiveData().removeObservers(this)
            addressDisposables.clear()
        } else
            addressStateViewModel.getAddressesLiveData().removeObservers(this)
    }

    /**
     * Re-adds the address observers if removed, hides the error layouts, then reloads cart,
     * address, recommendations and the saved address before tracking the screen.
     */
    override fun onResume() {
        super.onResume()
        if (addressObserversRemoved) {
            addressObserversRemoved = false
            observeAddressSource()
        }
        findViewById<View>(R.id.error_layout)!!.hide()
        findViewById<View>(R.id.error_trending_layout)!!.hide()
        findViewById<View>(R.id.error_recommendation_layout)!!.hide()
        loadCartData()
        updateAddressAndReload()
        loadRecommendedProducts()
        cartViewModel.loadSavedAddress()

        cartOOSAnalytics.trackScreenEvent("cart")
    }

    /**
     * Marks the entry selected, then opens the quantity picker with the price, entry and shipment
     * callbacks attached before show.
     */
    override fun openPicker(
        productID: String?,
        cartEntry: CartEntry,
        numberOfItems: Int,
        quantity: String,
        callback: ((List<CartEntry>, CartPrice?, Double?) -> Unit)?,
        position: Int,
        entryCallback: ((CartEntry?) -> Unit)?,
        deliveryModeCallback: ((List<Shipment>) -> Unit)?
    ) {
        cartAddUpdateViewModel.selectCartEntry(cartEntry)
        val quantityPicker =
            QuantityPickerFragment.newInstance(numberOfItems, quantity, position, productID)

        quantityPicker.run {
            priceCallback = callback
            this.entryCallback = entryCallback
            shipmentCallback = deliveryModeCallback
            show(supportFragmentManager, "Cart Quantity")
        }
    }

    /**
     * Tracks select_item and opens the product page, the revamp screen when its toggle is on;
     * number and skuId become the product and service codes.
     */
    override fun updateEntry(
        number: String?,
        skuId: String?,
        offerId: String,
        cartEntry: CartEntry?,
        listSize: Int
    ) {
        CheckoutAnalyticsTracker.sendItemEvent(
            this,
            "select_item",
            cartEntry,
            sharedPreferences.getCurrentLanguage(),
            listSize.toString()
        )
        if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
            startActivity(
                SearchFlutterHolderActivity.createPdpIntent(
                    this,
                    number.orEmpty(),
                    offerId = offerId,
                    serviceProductId = skuId.orEmpty()
                )
            )
        } else {
            startActivity(
                ProductDetailActivity.createServiceIntent(
                    this,
                    number,
                    skuId,
                    offerId,
                    null
                )
            )
        }


    }

    /**
     * Closes the keyboard for the focused view before going back, and reports the up event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val view = currentFocus
        if (view != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * A null product list does nothing; otherwise the view model takes the products, totals,
     * messages, promo code, entry and sync flag, and the warranty sheet opens.
     */
    override fun showProductList(
        cartProduct: List<CartProduct>?,
        isAllowed: Boolean,
        promoCode: String?,
        basketOrderTotal: Double?,
        specialInstruction: String?,
        giftMessage: String?,
        offerId: String,
        cartEntry: CartEntry,
        isCartSync: Boolean
    ) {
        cartProduct?.apply {
            cartAddUpdateViewModel.run {
                cartProducts = this@apply
                orderTotal = basketOrderTotal
                this.giftMessage = giftMessage
                this.selectedEntryId = offerId
                this.promoCode = promoCode
                cartReadyFlag = isAllowed
                deliveryNote = specialInstruction
                lastUpdatedEntry = cartEntry
                cartSyncFlag = isCartSync
            }
            ExtendedWarrantyBottomSheet.create()
                .show(supportFragmentManager, "extended_warranty")
        }
    }

    /** The classic delivery header of the base layout, which the Compose address view replaces. */
    fun getHeaderView(): DeliverySlotHeaderView = findViewById<DeliverySlotHeaderView>(R.id.layout_delivery_slot_header)!!

    override fun getActionItemId(): Int {
        return R.id.cart_action_item
    }
}
