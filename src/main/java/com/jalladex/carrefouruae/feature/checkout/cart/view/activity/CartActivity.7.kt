package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import address.bottomsheet.HorizontalAddressFragment
import app.address2.AddressViewModel2
import addupdate.AddUpdateViewModel
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import zallafen.viewmodel.ZallaFenViewModel
import app.melsaren.CartActions
import cart2.CartEntryPickerCallbacks
import cart2.CartRefreshCallbacks
import app.analytics3.CartAnalytics
import app.analytics3.DeliveryHelper
import cartviewmodels.CartViewModelFactory
import com.jalladex.carrefour.instore.util.InStoreUtils
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.cart.view.CartAddressView
import com.jalladex.carrefouruae.feature.checkout.payment.view.activity.CoachMarkView
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.OosItem
import com.jalladex.persistence.data.checkout.cart.OosShipment
import com.jalladex.persistence.data.checkout.cart.OosSubstitutionProductsRequest
import com.jalladex.persistence.data.checkout.cart.OosSubstitutionProductsResponse
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.criteo.AdtechViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.viewmodel.ApiResult
import app.country.CountryConfigManager
import deliveryslot.DeliverySlotManager
import extensions.orFalse
import featureconfig.FeatureConfig
import cart.oossubstitution.ErrorStatus
import cart.oossubstitution.LoaderStatus
import cart.oossubstitution.SuccessStatus
import paymentversion.PaymentVersionHelper
import screen.ScreenLifecycle
import app.preorder.PreorderSubstitutionSheet
import app.preorder.SubstitutionResultListener
import app.cart6.CheckoutAnalytics
import viewutils.hide
import viewutils.show
import warranty.ExtendedWarrantyCallback
import javax.inject.Inject

class CartActivity :
    BaseActivity(),
    ScreenLifecycle,
    DeliverySlotHeaderView.HeaderClickCallback,
    CartActions,
    CartEntryPickerCallbacks,
    ExtendedWarrantyCallback,
    SubstitutionResultListener,
    CartRefreshCallbacks {

    // Set once the cart items have been sent to the analytics tracker
    private var isCartTracked = false

    private var addressView: CartAddressView? = null
    private var cartRecyclerView: RecyclerView? = null
    private var cartListView: RecyclerView? = null
    private var headerTextView: MafTextView? = null

    @Inject
    lateinit var adtechViewModel: AdtechViewModel

    private var headerTextView2: MafTextView? = null

    private var cartData: CartData? = null

    private val oosResponseState: MutableState<OosSubstitutionProductsResponse?> = mutableStateOf(null)
    private val isLoadingState: MutableState<Boolean> = mutableStateOf(false)

    @Inject
    lateinit var addressViewModel: AddressViewModel2

    @Inject
    lateinit var analyticsTracker: CheckoutAnalytics

    @Inject
    lateinit var addUpdateViewModel: AddUpdateViewModel

    @Inject
    lateinit var deliverySlotManager: DeliverySlotManager

    @Inject
    lateinit var zallaFenViewModel: ZallaFenViewModel

    private var cartEntries: List<CartEntry>? = null
    private var cartBottomSheet: PreorderSubstitutionSheet? = null
    private var cartId: String = EMPTY_STRING

    private val retryCount = 0

    private var hasPendingRefresh = false

    private var cachedFlag: Boolean? = null

    val baseAddressViewModel: AddressViewModel by viewModels()

    private var composeEnabled: Boolean = false

    private var addressBottomSheet: HorizontalAddressFragment? = null

    private var isBulkOptionsEnabled: Boolean = false

    private fun hideErrorLayouts() {
        findViewById<View>(R.id.error_layout).hide()
        findViewById<View>(R.id.error_trending_layout).hide()
        findViewById<View>(R.id.error_recommendation_layout).hide()
        // scroll_main is reached with a safe call, so a layout without it is tolerated here.
        findViewById<View>(R.id.scroll_main)?.show()
        findViewById<View>(R.id.cart_recycler_view).show()
        setFooterVisibility2(View.VISIBLE)
        findViewById<View>(R.id.tv_cart_total_count).show()
    }

    private fun initCarouselViews() {
        cartRecyclerView = findViewById(R.id.rvQuickBitesRRCarousel)
        cartListView = findViewById(R.id.emptyRVQuickBitesRRCarousel)
        headerTextView = findViewById(R.id.sponsoredHeader)
        headerTextView2 = findViewById(R.id.emptySponsoredHeader)
        setupCarouselLists()
    }

    private fun setupCarouselLists() {
        setupCartList(cartRecyclerView)
        setupCartList(cartListView)
    }

    private fun applyInStoreStyling() {
        // Views that initCarouselViews has not yet assigned are null and are skipped.
        cartRecyclerView?.let { InStoreUtils.applyInStoreStyle(it) }
        cartListView?.let { InStoreUtils.applyInStoreStyle(it) }
        headerTextView2?.let { InStoreUtils.applyInStoreStyle(it) }
        headerTextView?.let { InStoreUtils.applyInStoreStyle(it) }
    }

    private fun setHeaderCallback() {
        // composeEnabled picks which header receives clicks. The Compose address view gets a
        // HeaderClickHandler, and the classic header gets this activity.
        if (composeEnabled) {
            addressView?.setHeaderClickCallback(HeaderClickHandler())
        } else {
            deliverySlotHeaderView.setHeaderClickCallback(this)
        }
    }

    private fun setFooterVisibility2(visibility: Int) {
        // The footer shown must match composeEnabled, the same switch used for the header
        // callback.
        if (composeEnabled) {
            findViewById<View>(R.id.view_cart_footer_compose).visibility = visibility
        } else {
            findViewById<View>(R.id.view_cart_footer1).visibility = visibility
        }
    }

    private fun setupProductSections() {
        setupSuggestedProducts()
        observeSuggestedProducts()
    }

    fun loadRecommendedProducts(itemCodes: String = "") {
        // Recommendations are fetched only when the toggle is on and the cart holds at least one
        // item. A null totalItems counts as zero.
        if (FeatureToggleHelperImp.isFeatureSupported(RR_RECOMMENDATION_CART_FEATURE_KEY) &&
            (cartData?.totalItems ?: 0) > 0
        ) {
            // Example: entries "A" and "B" with itemCodes "C" give "A|B|C". An empty itemCodes
            // sends only "A|B". No fetch happens when productCodes and itemCodes are both absent.
            val productCodes = cartEntries?.let { CartAnalytics.joinEntries(it, "|") }
            val updatedCodes = if (itemCodes.isNotEmpty()) "$productCodes|$itemCodes" else productCodes

            updatedCodes?.let {
                personalizationViewModelSingleSource.fetchRrPlacements(
                    pidOrList = CountryConfigManager.getCartRecommendedPlacementForSingleSource().joinToString("|"),
                    fcodes = it,
                )
            }
        }
    }

    fun showDeliverySlotsPanel() {
        findViewById<View>(R.id.tv_select_item).show()
        findViewById<View>(R.id.tv_cart_total_count).show()
        findViewById<View>(R.id.lyt_promotionAndPayment).show()
        findViewById<View>(R.id.vw_bottomSpace).hide()
    }

    private fun hasGuid(): Boolean = cartViewModel.guid.isNotEmpty()

    private fun updateAddressInCart(
        storeId: String?,
        pos: Boolean?
    ) {
        val selectedAddress = DeliveryHelper.getCachedAddress()
        // Nothing is sent unless the cached address has an id.
        if (selectedAddress != null && selectedAddress.id != null) {
            if (baseAddressViewModel.isAddressWithMapSupported) {
                // The flag is set only on the map-supported path.
                isBulkOptionsEnabled = true

                baseAddressViewModel.setAddressInCart(
                    cartViewModel.tryToGetStoreID(),
                    cartViewModel.currentLanguage,
                    selectedAddress.id,
                    cartController.currentCartCode,
                    true,
                    getCartIdOrEmpty(),
                    1,
                    pos?.toString().orEmpty(),
                    storeId,
                    FeatureToggleHelperImp.isFeatureSupported("common.cart_bundling.enabled")
                )
            } else {
                // On the older path, a null deliveryArea means the address is never set in the
                // cart.
                selectedAddress.deliveryArea?.let {
                    addressViewModel.setAddressInCart(
                        cartViewModel.tryToGetStoreID(),
                        cartViewModel.currentLanguage,
                        selectedAddress.id,
                        selectedAddress.deliveryArea.code,
                        cartController.currentCartCode,
                        true,
                        getCartIdOrEmpty(),
                        1,
                        pos?.toString().orEmpty(),
                        storeId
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
            if (!shipment.isSubstituteEligible(baseSharedPreferences.isNowOfflineHours())) {
                continue
            }

            val oosItems = mutableListOf<OosItem>()
            // A missing product or field becomes an empty string rather than dropping the item, so
            // the item count always matches the number of OOS entries.
            shipment.oosEntries?.forEach { entry ->
                val product = entry.product
                oosItems.add(
                    OosItem(
                        offerId = product?.offerId ?: "",
                        productCodeId = product?.productCodeId ?: ""
                    )
                )
            }

            oosShipments.add(
                OosShipment(
                    shipmentType = shipment.shipmentType ?: "",
                    pos = shipment.pos ?: "",
                    items = oosItems
                )
            )
        }

        return OosSubstitutionProductsRequest(shipment = oosShipments)
    }

    private fun hideCoachMark(coachMarkView: CoachMarkView) {
        coachMarkView.hide()
    }

    private fun onSubstitutionCoachMarkVisibilityChanged(show: Boolean) {
        if (show) {
            showSubstitutionCoachMark()
        } else {
            findViewById<View>(R.id.substitution_coach_mark).hide()
        }
    }

    // Sends the cart items to the analytics tracker only once
    private fun trackCartItemsOnce() {
        // isCartTracked is set only after a non-empty item list is sent. An empty or null cart
        // leaves it false, so a later call can still track.
        if (!isCartTracked) {
            cartData?.let { data ->
                val items = CartAnalytics.getCartItemsParams(data, this)
                if (items.isNotEmpty()) {
                    analyticsTracker.trackCartItems(data.cartId, items)
                    isCartTracked = true
                }
            }
        }
    }

    private fun initCartViewModelFactory() {
        cartViewModelFactory = CartViewModelFactory(cartViewModel, application)
    }

    /**
     * Observes Criteo carousel data and forwards non-empty carousels to the flagship handler.
     */
    private fun observeCriteoCarousel() {
        if (FeatureToggleHelperImp.isFeatureSupported("cart.criteo_sponsored_product.enabled")) {
            // distinctUntilChanged drops a response equal to the previous one, so an unchanged
            // carousel is not applied twice. Empty or null carousels are ignored. The toggle is
            // read once, when observing starts.
            adtechViewModel.criteoV2LiveData.distinctUntilChanged().observe(this@CartActivity) { response ->
                response?.data?.carousel?.let { carouselMap ->
                    if (carouselMap.isNotEmpty()) {
                        applyFlagshipData(carouselMap)
                    }
                }
            }
        }
    }

    private fun observeSubstitutingProducts() {
        cartController.substitutingProductsLiveData.observe(this@CartActivity) { wrapper ->
            cartController.switchState(
                wrapper,
                { substitutingProductsState.value = LoaderStatus },
                { substitutingProductsState.value = SuccessStatus },
                { substitutingProductsState.value = ErrorStatus },
            )
        }
    }

    private fun observeSubstitutionProducts() {
        // The three callbacks to switchState are loading, success and error. Loading reloads the
        // cart data.
        cartController.substitutionProductsLiveData.observe(this@CartActivity) { wrapper ->
            cartController.switchState(
                wrapper,
                { loadCartData() },
                { result ->
                    isLoadingState.value = false
                    // The response is stored before the progress dialog is dismissed. Eligible and
                    // non-eligible items are tracked separately, so one response can fire both
                    // events.
                    oosResponseState.value = result.data
                    dismissProgressDialog()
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
                    // On error the failure is tracked and the progress dialog dismissed. No
                    // response is stored.
                    oosReplacementAnalytics.trackError()
                    isLoadingState.value = true
                    dismissProgressDialog()
                },
            )
        }
    }

    private fun observeCartStatus() {
        cartStatusViewModel.cartStatusLiveData.observe(this@CartActivity) { wrapper ->
            handleCartStatus(this, wrapper)
        }
        cartController.productsLiveData.observe(this@CartActivity) { list ->
            onProductsChanged(this, list)
        }
    }

    private fun loadZallaFenIfEnabled() {
        // The bin banner is requested only when Carrefour Pay is supported.
        if (FeatureConfig.isSyreVexSupported()) {
            zallaFenViewModel.loadZallaFen()
        }
    }

    private fun observeArchVersion() {
        paymentViewModel.getPaymentVersionLiveData()
            .observe(this@CartActivity) { response ->
                when (response) {
                    is ApiResult.Loading -> {
                        // Each Loading emission triggers a cart data reload.
                        loadCartData()
                    }

                    is ApiResult.Success -> {
                        // Only a supported version dismisses the dialog and is stored as
                        // selectedStoreCode, then passed to the consent check. A missing or
                        // unsupported version, like an API error, shows the generic error.
                        if (PaymentVersionHelper.isSupportedVersion(response.data?.version)) {
                            dismissProgressDialog()
                            cartController.selectedStoreCode = response.data?.version
                            checkSustainabilityConsent(cartController.selectedStoreCode)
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
}
