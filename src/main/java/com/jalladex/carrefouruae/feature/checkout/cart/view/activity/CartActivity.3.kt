package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import app.cart6.CheckoutAnalytics
import app.cart6.CheckoutAnalyticsTracker
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import cart.CartViewModel
import app.melsaren.CartActions
import cart2.CartEntryPickerCallbacks
import cart2.CartRefreshCallbacks
import app.cart.model.CartProductRequestModel
import cartutils.AddressUtils
import app.analytics3.CartAnalytics
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.carrefouruae.landeria.ErrorLayout
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.OosSubstitutedItems
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.cartv2.ui.compose.EmptyCartComposeView
import com.teldatec.models.zallafen.ZallaFenModel
import com.teldatec.models.zallafen.ZallaFenResponseModel
import country.CountryConfig
import app.deeplink.IntentRouter
import dialogs.createErrorDialog
import javax.inject.Inject
import location.AddressValidator
import cart.oossubstitution.NoneStatus
import oossubstitution.showChooseReplacementBottomSheet
import app.preorder.PreorderSubstitutionSheet
import app.preorder.SubstitutionResultListener
import screen.ScreenLifecycle
import app.stock.StockAlertViewModel
import viewext.hide
import viewext.show
import warranty.ExtendedWarrantyCallback

class CartActivity constructor() :
    BaseActivity(),
    ScreenLifecycle,
    DeliverySlotHeaderView.HeaderClickCallback,
    CartActions,
    CartEntryPickerCallbacks,
    ExtendedWarrantyCallback,
    SubstitutionResultListener,
    CartRefreshCallbacks {

    private var isAddressOpening: Boolean = false
    private var composeRewamp: Boolean = false
    private var hasPendingRefresh = false
    private var isBulkOptionsEnabled: Boolean = false
    private var cartEntries: List<CartEntry>? = null
    private var headerTextView2: MafTextView? = null
    private var cartData: CartData? = null
    private var isCartRefreshed: Boolean = false
    private var cartOfferId: String? = null
    private var hasPendingOpenShipment = false
    private var cachedCartFlow: Boolean? = null

    @Inject
    lateinit var cartController: CartViewModel

    @Inject
    lateinit var cartNavigator: StockAlertViewModel

    @Inject
    lateinit var cartOOSAnalytics: CheckoutAnalytics

    private var zallaFenResponseModel: ZallaFenResponseModel? = null
    private var cartBottomSheet: PreorderSubstitutionSheet? = null
    private var cartId: String = ""
    private val retryCount = 0
    private val cartUiState: MutableState<Any> = mutableStateOf(NoneStatus)

    private fun onItemRemovalError(result: Boolean?) {
        showErrorDialog(getString(com.teldatec.features.cart.R.string.error_delete_in_cart))
        // The cart is reloaded after the error so the list matches the server again.
        reloadCart()
    }

    private fun onActionViewClick(view: View) {
        performViewAction()
    }

    private fun onDataLoaded(it: DataWrapper<*>) {
        hideLoading()
        onCartUpdated()
    }

    private fun updateAddressAndReload() {
        val address = AddressUtils.getSelectedAddress()
        if (address != null) {
            bindAddress(address)
        } else {
            bindEmptyAddress()
        }
        // The pending refresh is consumed once: the flag is cleared before checkout restarts, so a
        // later address change only reloads the cart.
        if (hasPendingRefresh) {
            hasPendingRefresh = false
            startCheckout(cartController.selectedStoreCode, true)
        } else {
            reloadCart(forceRefresh = true)
        }
    }

    /**
     * Replaces the cart content with the error layout, either for a missing connection
     * or for a general failure.
     */
    private fun showErrorState(isNetworkError: Boolean) {
        // The scroll container is looked up as nullable, so layouts without it are tolerated.
        findViewById<View?>(R.id.scroll_main)?.hide()
        val errorView: View = findViewById(R.id.error_layout)
        errorView.show()
        setFooterVisibility2(View.GONE)
        val recyclerView: View = findViewById(R.id.cart_recycler_view)
        recyclerView.hide()
        val errorLayout = findViewById<ErrorLayout>(R.id.error_layout)
        val errorImage: ImageView = errorLayout.errorImage
        errorImage.show()
        // The same flag selects the image, title and message, so network and general errors never
        // mix.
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

    private fun loadSponsoredProducts(flagshipDataMap: Map<String, FlagshipData>) {
        val placementId = cartController.sponsoredPlacements
            ?.firstOrNull { it.adtechComponent == "cart-sponsored-product" }
            ?.placementId

        if (placementId != null) {
            showFlagshipHeaders(placementId, flagshipDataMap)
        }
    }

    private fun onDataError(it: DataWrapper<*>) {
        hideLoading()
        createErrorDialog(onRetry = { reloadCart() }).show()
    }

    private fun openProductDetail(entry: CartEntry) {
        // Track product detail page
        CheckoutAnalyticsTracker.sendItemEvent(
            this,
            "select_item",
            entry,
            CheckoutConstantValues.getDefaultEventValue()
        )

        // Open product detail page
        val productCode = entry.product?.productCodeId
        // Only the first service entry is forwarded, and an empty string stands for none. The
        // product code itself may still be null.
        val serviceProductCode = entry.serviceEntries?.firstOrNull()?.product?.productCodeId ?: ""
        // Product offer ID to pass to the PDP
        val offerId = entry.product?.mMainOffer?.code ?: ""
        if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
            startActivity(
                SearchFlutterHolderActivity.createPdpIntentWithDefaults(
                    this,
                    productCode,
                    offerId,
                    serviceProductCode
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

    private fun onRetryClick(errorLayout: ErrorLayout, view: View) {
        findViewById<View?>(R.id.scroll_main)?.show()
        errorLayout.hide()
        setFooterVisibility2(View.VISIBLE)
        val recyclerView: View = findViewById(R.id.cart_recycler_view)
        recyclerView.show()
        // The error is cleared before prepareView so the rebuilt screen does not show the error
        // state again.
        cartController.clearError()
        prepareView()
    }

    private fun handleUiStateChange(uiState: UiResult<*>) {
        if (uiState is UiResult.MessageLoading) {
            showLoading()
        } else if (uiState is UiResult.MessageSuccess) {
            onCartUpdated()
            // Bulk options are cleared on success and on error but not while loading, so they stay
            // in effect during the request.
            isBulkOptionsEnabled = false
            hideLoading()
        } else if (uiState is UiResult.MessageError) {
            isBulkOptionsEnabled = false
            hideLoading()
            createErrorDialog(onRetry = { reloadCart() }).show()
        }
    }

    /**
     * Null data only hides the loader and leaves the previous cart, id and entries on screen.
     */
    private fun onCartLoaded(data: CartData?, isRefreshed: Boolean = false, notifyChanges: Boolean) {
        hideLoading()
        if (data != null) {
            showContentView()
            cartData = data
            cartId = cartController.extractCartId(data)
            // An empty cart leaves cartEntries at its previous value, but it is still rendered and
            // the item count is still updated to zero.
            if (data.totalItems > 0) {
                cartEntries = data.entries
            } else {
                val recyclerView: View = findViewById(R.id.cart_recycler_view)
                recyclerView.hide()
                onCartEmpty()
            }
            renderCart(data, isRefreshed, notifyChanges)
            onItemCountUpdated(data.totalItems)
            updateCartViews()
        }
    }

    private fun showCartPage() {
        // The count is reset first so badges show zero while the empty view is built.
        cartViewModel.setItemCount(0)
        setFooterVisibility(View.GONE)
        findViewById<View?>(R.id.scroll_main)?.hide()

        setFooterVisibility2(View.GONE)
        val totalCountView: View = findViewById(R.id.tv_cart_total_count)
        totalCountView.hide()
        val errorRecommendationLayout = findViewById<View>(R.id.error_recommendation_layout)
        errorRecommendationLayout.show()
        val emptyCartView = findViewById<EmptyCartComposeView>(R.id.empty_cart_compose_rr)
        // The compose empty view replaces the legacy title, image, description and explore button.
        // Those are hidden rather than removed.
        if (composeRewamp) {
            emptyCartView.show()

            emptyCartView.setOnButtonClickListener {
                navigateToHomeOrCategory()
            }
            val errorImage: View = errorRecommendationLayout.findViewById(R.id.rr_error_image)
            errorImage.setGone()
            val exploreButton: View = errorRecommendationLayout.findViewById(R.id.recommendation_explore_button)
            exploreButton.setGone()
            val pageTitle: View = errorRecommendationLayout.findViewById(R.id.no_cart_page_title)
            pageTitle.setGone()
            val pageDescription: View = errorRecommendationLayout.findViewById(R.id.no_cart_page_desc)
            pageDescription.setGone()
        } else {
            emptyCartView.setGone()

            findViewById<View>(R.id.recommendation_explore_button)
                .setOnClickListener { view -> onExploreClick(view) }
        }
        val recommendedRecyclerView = findViewById<RecyclerView>(R.id.recommendedProductsRecyclerView)
        setupNoResultsView(this, recommendedRecyclerView)
        observeCartChanges()
    }

    private fun handleOosOptionsResponse(oosOptions: String?) {
        isBulkOptionsEnabled = false
        hideLoading()
        // Only these two codes show a dialog. Any other value, including null, just ends loading.
        if (oosOptions == "BS102") {
            showInvalidLocationDialog()
        } else if (oosOptions == "BS103") {
            showAddressNotExistDialog()
        }
    }

    private fun onExploreClick(view: View) {
        val intent = IntentRouter.categoryIntent(this)
        // REORDER_TO_FRONT brings an existing category screen forward instead of stacking a new
        // one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    private fun getCartIdOrEmpty(): String {
        // An empty string stands for no known cart code.
        return cartController.lastCartCode ?: ""
    }

    private fun observeZallaFen() {
        // The promotions section is only ever made visible. Errors, loading and empty banner lists
        // leave it as it was.
        zallaFenViewModel.zallaFen.observe(this) { uiState ->
            if (uiState is UiResult.MessageSuccess) {
                zallaFenResponseModel = uiState.data
                val zallaFenModel = zallaFenResponseModel
                if (zallaFenModel != null) {
                    val banners: Collection<ZallaFenModel>? = zallaFenModel.banners
                    if (!banners.isNullOrEmpty()) {
                        val promotionsLayout = findViewById<View>(R.id.layout_available_promotions)
                        promotionsLayout.visibility = View.VISIBLE
                        promotionsLayout.findViewById<ComposeView>(R.id.bin_banner_compose_view).setContent {
                            ZallaFenView(
                                zallaFenModel = zallaFenModel,
                                cartActivity = this@CartActivity
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initAddressObservers() {
        // Only the observer source for the active address mode is detached.
        if (addressViewModel.isAddressWithMapSupported()) {
            addressViewModel.addressLiveData.removeObservers(this)
        } else {
            addressPicker.liveData.removeObservers(this)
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
        cartController.showLoadingState()
    }

    private fun showOosSubstitutionDialog(
        storeCode: String?,
        oosItems: List<OosSubstitutedItems>
    ) {
        // The shared state is reset before the sheet opens, so it does not start from the previous
        // result.
        cartUiState.value = NoneStatus

        showChooseReplacementBottomSheet(
            fragmentManager = supportFragmentManager,
            cartUiStateHolder = cartUiState,
            listItems = oosItems,
            onRetryClick = { reloadCart() },
            onDismissClick = { oosReplacementAnalytics.trackDismiss() },
            selectionListener = { originalOosItem: CartEntry, selectedSubstitutedItem: CartEntry ->
                replaceEntry(storeCode, originalOosItem, selectedSubstitutedItem)
                oosReplacementAnalytics.trackSelection()
            }
        )
    }

    private fun onProgressStateChanged(isLoading: Boolean?) {
        // A null value is not accepted here: !! throws.
        if (isLoading!!) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    private fun proceedToCheckout(storeOfferId: String? = null, isHasValidCart: Boolean = false) {
        isCartRefreshed = false
        // The pending shipment is remembered only on the compose layout and only when a specific
        // store offer was passed.
        hasPendingOpenShipment = storeOfferId != null && composeRewamp
        if (composeRewamp) {
            cartOfferId = storeOfferId
        }
        val currentCart = cartData
        if (currentCart != null && !FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            cartOOSAnalytics.trackCheckoutStep1(
                currentCart,
                "checkout_all",
                CartAnalytics.buildProductList(currentCart, this)
            )
            // isCartRefreshed was reset to false at the top of this method, so this call always
            // reports it as false.
            cartOOSAnalytics.trackCartFlags(
                currentCart.cartId,
                isCartRefreshed,
                cachedCartFlow ?: false
            )
        }

        // When a refresh is required and there is no valid cart, the user is sent to login and
        // every later step is skipped.
        if (isRefreshRequired() && !cartViewModel.hasValidCart()) {
            openLoginScreen()
            return
        }
        val validCart = cartData
        // Checkout stops silently without a loaded cart, an invalid cart, or an invalid view-model
        // cart. No dialog is shown.
        if (validCart == null || !isCartValid(validCart) || !cartViewModel.hasValidCart()) {
            return
        }
        val address = AddressUtils.getSelectedAddress()
        if (address == null) {
            openAddressSelection()
            return
        }
        // Any missing mandatory address detail sends the user to the address editor
        if (addressViewModel.isAddressWithMapSupported() && AddressValidator.isMapLocationMissing(address)) {
            editAddress(address)
            return
        }
        if (addressViewModel.isCityAreaFieldSupported() && address.makani.isNullOrBlank()) {
            editAddress(address)
            return
        }
        if (CountryConfig.isUaeCountry(this) && address.emirate.isNullOrBlank()) {
            editAddress(address)
            return
        }
        // An incomplete address or one without an id always ends checkout here. The area picker
        // opens only when the delivery area is supported; otherwise nothing is shown.
        if (!address.isAddressCompleted || StringUtils.isEmpty(address.id)) {
            if (AddressValidator.isAreaSupported(this, address.deliveryArea)) {
                addressPicker.liveData.removeObservers(this)
                openDeliveryAreaSelection()
            }
            return
        }
        // A block or floor of one character or less counts as missing. For example, a floor of "3"
        // has length 1 and still opens the editor.
        if (addressViewModel.isAddressWithMapSupported() && isAddressFieldsEnabled()
            && (getBlockFieldLength(address) <= 1 || getFloorFieldLength(address) <= 1)
        ) {
            editAddress(address)
            return
        }
        if (addressViewModel.isAddressWithMapSupported() && isAddressDetailsMissing(address)) {
            editAddress(address)
            return
        }
        // The feature toggle picks the validator. International numbers are checked against the
        // region derived from the number itself; the other path uses the local repository.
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
        // The first lookup uses the offer passed in. The callback looks up again with the store
        // chosen in the dialog, so only that store's out-of-stock entries are removed.
        if (collectOosEntries(storeOfferId).size > 0) {
            showSubstituteDialog(collectOosEntries(storeOfferId), storeOfferId) { storeCode ->
                // Remove the out of stock entries before continuing with the store
                val products = ArrayList<CartProductRequestModel>()
                for (entry in collectOosEntries(storeCode)) {
                    val product = entry.product
                    // Entries without a product are skipped, and a missing product id or offer
                    // code is sent as an empty string.
                    if (product != null) {
                        val productId = product.productIdForCartService ?: ""
                        val offerCode = entry.offer?.code ?: ""
                        products.add(CartProductRequestModel(productId, offerCode))
                    }
                }
                // The removal is requested before the store is selected and the shipment opened,
                // so the shipment step starts from the reduced cart.
                cartAddUpdateViewModel.removeProducts(products, true, this)
                cartController.setSelectedStoreCode(storeCode)
                onShipmentSelected(storeCode)
            }
            return
        }
        // A null offer id is passed on as is, with no store chosen.
        cartController.setSelectedStoreCode(storeOfferId)
        onShipmentSelected(storeOfferId)
    }

    private fun onToggleStateChanged(enabled: Boolean?) {
        // A null value throws here as well.
        if (enabled!!) {
            applyEnabledState()
        } else {
            applyDisabledState()
        }
    }

    companion object
}
