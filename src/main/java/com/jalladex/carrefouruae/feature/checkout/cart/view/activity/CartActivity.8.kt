package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.address2.AddressViewModel2
import app.ui.callbacks.AssistantViewCallbacks
import zallafen.viewmodel.ZallaFenViewModel
import app.cart6.CheckoutAnalytics
import app.cart6.CheckoutAnalyticsTracker
import cart2.CartEntryPickerCallbacks
import cart2.CartRefreshCallbacks
import cartsection.CartSection
import app.cart.CartCoachMarkManager
import cartviewmodels.CartViewModel
import app.cart.CheckoutCartViewModel
import app.cart.SubstitutionViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.feature.cart.view.CartAddressView
import com.jalladex.carrefouruae.feature.checkout.payment.view.activity.CoachMarkView
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.SchedulerProvider
import com.teldatec.features.cart.R as CartR
import app.base.AppComponentHolder
import app.analytics3.DeliveryHelper
import dimension.dpToPx
import disposables.DisposableBag
import extensions.toBooleanOrFalse
import guestcheckout.CartViewModel as DeliveryCartViewModel
import app.logging.Logger2
import oosreplacement.OosReplacementAnalytics
import payment.viewmodel.PaymentViewModel
import carousel2.CarouselViewModel
import app.dialogs.QuantityPickerFragment
import screen.ScreenLifecycle
import app.searchstate.SearchViewModel
import app.preorder.SubstitutionResultListener
import app.stock.StockAlertViewModel
import viewutils.hide
import viewutils.show
import warranty.ExtendedWarrantyBottomSheet
import warranty.ExtendedWarrantyCallback
import javax.inject.Inject

class CartActivity : BaseActivity(),
    ScreenLifecycle,
    DeliverySlotHeaderView.HeaderClickCallback,
    AssistantViewCallbacks,
    CartEntryPickerCallbacks,
    ExtendedWarrantyCallback,
    SubstitutionResultListener, CartRefreshCallbacks {

    private var isCartLoaded = false

    private var addressView: CartAddressView? = null

    private var composeEnabled = false

    private var cartSection: CartSection? = null

    private var cartData: CartData? = null

    private var isCheckoutStarted = false

    private var selectionState: Boolean? = null

    @Inject
    lateinit var cartViewModel: CheckoutCartViewModel

    lateinit var cartTutorialsViewModel: CartCoachMarkManager

    @Inject
    lateinit var substitutionViewModel: SubstitutionViewModel

    @Inject
    lateinit var cartAddUpdateViewModel: CartViewModel

    @Inject
    lateinit var sustainabilityViewModel: StockAlertViewModel

    @Inject
    lateinit var addressStateViewModel: AddressViewModel2

    @Inject
    lateinit var searchViewModel: SearchViewModel

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var cartOOSAnalytics: CheckoutAnalytics

    @Inject
    lateinit var personalizationViewModelSingleSource: CarouselViewModel

    @Inject
    lateinit var phoneNumberRepo: Labeled

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var guestCheckoutViewModel: DeliveryCartViewModel

    @Inject
    lateinit var zallaFenViewModel: ZallaFenViewModel

    @Inject
    lateinit var productQuantityViewModel: ProductQuantityViewModel

    @Inject
    lateinit var paymentViewModel: PaymentViewModel

    @Inject
    lateinit var oosReplacementAnalytics: OosReplacementAnalytics

    private var cartId = ""

    private val disposableContainer = DisposableBag()

    private val pickAddressRequestCode: Int

    private val retryCount: Int

    private val PICK_LOCATION_REQUEST_CODE: Int

    private val addressDisposables: DisposableBag

    private var isBottomNavigationEntry = false



    companion object
    /**
     * A refresh opens the substitution bottom sheet; reloadCart is what reloads the cart data.
     */
    override fun onRefresh() {
        showSubstitutionBottomSheet()
    }

    fun showBulkSelection() {
        findViewById<View>(R.id.bulk_selection_view).show()
        findViewById<View>(R.id.view_section_footer).show()
        // The footer is hidden while bulk selection is shown. hideBulkSelection restores it only
        // when the cart state allows.
        setFooterVisibility(View.GONE)
    }

    override fun onSelectionStateChanged(isSelected: Boolean) {
        // selectionState stays null until the first selection callback.
        selectionState = isSelected
        applySelectionState(isSelected)
    }

    override fun onChangeAddressClicked() {
        observeAddress()
    }

    /**
     * The title view is ignored; only the toolbar is installed as the action bar.
     */
    override fun setUpToolbar(toolbar: Toolbar?, title: TextView?) {
        setSupportActionBar(toolbar)
    }

    fun observeCartState() {
        cartViewModel.getCartOpenLiveData().observeData(this, ::onCartOpenChanged)
        cartViewModel.getNowSelectedLiveData().observeData(this, ::onNowSelectedChanged)
        cartViewModel.getCartEnabledLiveData().observeData(this, ::onCartEnabledChanged)
        cartViewModel.getDeliveryOptionLiveData().observeData(this, ::onDeliveryOptionChanged)
        cartViewModel.getNowJourneyLiveData().observeData(this, ::onNowJourneyChanged)
        cartViewModel.getExpressLiveData().observeData(this, ::onExpressChanged)
        cartViewModel.getSubstitutionVisibleLiveData().observeData(this, ::onSubstitutionVisibleChanged)
        cartViewModel.getSubstitutionFlagLiveData().observeData(this, ::onSubstitutionFlagChanged)
        cartViewModel.getCheckoutOptionLiveData().observeData(this, ::onCheckoutOptionChanged)
        cartViewModel.getCncLiveData().observeData(this, ::onCncChanged)
        cartViewModel.getSubstitutionLoadingLiveData().observeData(this, ::onSubstitutionLoadingChanged)
        cartAddUpdateViewModel.emptyListFlag.observeData(this, ::onEmptyListChanged)
        cartAddUpdateViewModel.getCartRefreshResult().observeData(this, ::onCartRefreshed)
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
        cartAddUpdateViewModel.addBundledEntry(
            productCode,
            entryNumber,
            offerId,
            false,
            updateQuantity,
            this,
            updateCartQuantity,
            onProductItemUpdatedInCart,
            position,
            listSize,
            quantityUnit = cartEntry.quantityInPieceOrKg,
            bundleId = cartEntry.bundleId
        )
        // Quantities are compared as numbers when both parse, so "9" -> "10" counts as an increase
        val previous = previousQuantity.toDoubleOrNull()
        val updated = updateQuantity.toDoubleOrNull()
        // When either quantity fails to parse, the strings are compared character by character, so
        // "9" against "10" would then count as a decrease.
        val isIncrease = if (previous != null && updated != null) previous < updated
        else previousQuantity.compareTo(updateQuantity) < 0
        // Equal quantities take the else branch and are reported as remove_from_cart.
        if (isIncrease) {
            CheckoutAnalyticsTracker.sendItemEvent(
                this,
                "add_to_cart",
                cartEntry,
                basePreferences.getCurrentLanguage(),
                listSize.toString()
            )
        } else {
            CheckoutAnalyticsTracker.sendItemEvent(
                this,
                "remove_from_cart",
                cartEntry,
                basePreferences.getCurrentLanguage(),
                listSize.toString()
            )
        }
        // The label has the form "previous-updated,productId", for example "2-3,<id>". A missing
        // product shows up as the text "null".
        sendAnalyticsEvent("$previousQuantity-$updateQuantity,${cartEntry.product?.productIdForCartService}")
        // Only an explicit true records the decrement; null and false skip it.
        if (showOldPrice == true) {
            cartOOSAnalytics.decrementQuantity(
                showOldPrice = true,
                productDetailsItem = mutableListOf(cartEntry)
            )
        }
    }

    fun showSubstitutionCoachMark() {
        val container = findViewById<RelativeLayout>(R.id.substitution_inner_container)
        container.show()
        val coachMarkView = findViewById<CoachMarkView>(R.id.substitution_coach_mark)
        coachMarkView?.setTitle(container.context.getString(CartR.string.cart_coach_mark_title))
        coachMarkView?.setDescription(container.context.getString(CartR.string.cart_coach_mark_description))
        // The coach mark is shown only after the container has been laid out. The listener removes
        // itself on the first pass, so later layout passes do not show it again.
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                coachMarkView?.show()
            }
        })
    }

    override fun isBottomNavigationScreen(): Boolean {
        return isBottomNavigationEntry
    }

    fun showSuggestedItems() {
        findViewById<View>(R.id.cart_suggested_items_layout_placement1).show()
        findViewById<View>(R.id.cart_suggested_items_layout_placement2).show()
        findViewById<View>(R.id.cart_suggested_items_layout_placement3).show()
    }

    override fun deleteProducts(productsToDelete: List<String>) {
        cartAddUpdateViewModel.removeProducts(productsToDelete)
    }

    override fun removeEntry(
        productCode: String?,
        cartEntry: CartEntry,
        offerId: String,
        isReplacementSelected: Boolean,
        isRemovalSelected: Boolean,
        position: Int
    ) {
        // Out-of-stock analytics are recorded before the removal request is made.
        cartOOSAnalytics.decrementQuantity(
            isReplacementSelected = isReplacementSelected,
            isRemovalSelected = isRemovalSelected,
            productDetailsItem = mutableListOf(cartEntry)
        )
        val productId = cartEntry.product?.productId
        // A missing product id is sent as an empty string, and a null outOfStock is treated as
        // false.
        cartAddUpdateViewModel.removeItem(
            productId ?: "",
            offerId,
            true,
            productCode,
            cartEntry.product?.isExpressProduct.toBooleanOrFalse(),
            cartEntry.quantityInPieceOrKg,
            cartEntry.bundleId,
            cartEntry.outOfStock == true
        )
        // The remove event reports the entry's current quantity.
        CheckoutAnalyticsTracker.sendRemoveEvent(this, "remove_from_cart", cartEntry, cartEntry.quantity)
    }

    fun hideOrderSummary() {
        findViewById<View>(R.id.tv_select_item).hide()
        findViewById<View>(R.id.tv_cart_total_count).hide()
        findViewById<View>(R.id.lyt_promotionAndPayment).hide()
        findViewById<View>(R.id.vw_bottomSpace).show()
    }

    fun hideBulkSelection(isNotNowMode: Boolean) {
        findViewById<View>(R.id.bulk_selection_view).hide()
        findViewById<View>(R.id.view_section_footer).hide()
        // The footer comes back only outside "not now" mode, with at least one item and at least
        // one shipment. With no cart data, the footer is left as it was.
        cartData?.let { cartData ->
            if (!isNotNowMode && cartData.totalItems > 0 && !cartData.shipments.isNullOrEmpty())
                setFooterVisibility(View.VISIBLE)
        }
    }

    override fun reloadCart() {
        loadCartData()
    }

    fun hideSuggestedItems() {
        setGone(findViewById(R.id.cart_suggested_items_layout_placement1))
        setGone(findViewById(R.id.cart_suggested_items_layout_placement2))
        setGone(findViewById(R.id.cart_suggested_items_layout_placement3))
    }

    /**
     * No event is sent here; the screen event comes from trackScreenEvent in onResume.
     */
    override fun logScreenOpenEvent() {
    }

    override fun onDismissedWithoutResult() {
        // The cart is refetched without updating the marquee or preloading the bin.
        cartViewModel.fetchCartData(updateMarquee = false, preLoadBin = false, true)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The address-picker code is checked first. A result carrying that code never reaches the
        // map branch below.
        if (requestCode == pickAddressRequestCode) {
            if (resultCode == RESULT_OK) {
                addressStateViewModel.fetchAddresses(
                    storeId = sharedPreferences.tryToGetStoreID(),
                    language = sharedPreferences.getCurrentLanguage()
                )
            } else {
                // A cancelled pick only logs the cached address id. Any exception from reading the
                // cache is logged and swallowed.
                try {
                    val address = DeliveryHelper.getCachedAddress()
                    Logger2.info("Address updated cancelled from cart - Address Id: " + address?.id)
                } catch (e: Exception) {
                    Logger2.error(e)
                }
            }
        } else if (addressViewModel.isAddressWithMapSupported) {

            // retryCount is matched as a request code here. These results are handled only when
            // map addresses are supported, and only RESULT_OK triggers a fetch.
            if (requestCode == PICK_LOCATION_REQUEST_CODE || requestCode == retryCount) {
                if (resultCode == RESULT_OK) {
                    addressViewModel.fetchAddress(
                        storeId = sharedPreferences.tryToGetStoreID(),
                        language = sharedPreferences.getCurrentLanguage()
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerLocalReceivers()
        // The layout must be set before any findViewById call below, including the toolbar margin.
        setContentView(R.layout.activity_cart)
        // The toggle is read once here and decides between the compose address view and the
        // classic header.
        composeEnabled = FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()
        findViewById<View>(R.id.cart_toolbbar_options).show()
        // A 16dp start margin is converted to pixels for the current density.
        requireToolbar().titleMarginStart = dpToPx(this, 16).toInt()
        addressView = findViewById(R.id.cart_address_view)
        prepareView()
        initCartList()
        setUpClickListeners()
        // The toolbar title is personalised only when the session has a non-empty user name;
        // otherwise it keeps the layout text.
        if (!AppComponentHolder.component().session().getUserName().isNullOrEmpty())
            findViewById<TextView>(R.id.toolbar_title).text =
                getString(CartR.string.s_Basket, basePreferences.getUserName())

        // In compose mode the list and select-item row are hidden, and the address view gets
        // screen info instead of the classic header.
        if (composeEnabled) {
            addressView?.setScreenInfo("cart", "cart")
            setGone(findViewById(R.id.cart_recycler_view))
            setGone(findViewById(R.id.select_item_layout))
        } else
            initAddressHeader("cart", "cart")
        initSubstitutionSection()
        observeCartData()
        observeCartUpdates()
        observeDeliverySlots()
        observePromotions()
        setUpDalmeDex(this)
        observeCartState()
        observeGuestCheckout()
        observeZallaFen()
        addressViewModel.addressLiveData.refresh()
        observePayment()
        observePersonalization()
        // Sponsored placements are both loaded and observed only while this toggle is on.
        if (FeatureToggleHelperImp.isFeatureSupported("cart.criteo_sponsored_product.enabled")) {
            cartViewModel.loadSponsoredPlacements()
            observeSponsoredProducts()
        }
        observeSustainability()
        observeOosReplacement()
        observeSearch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposables are cleared on every destroy, including configuration changes, and the
        // substitution flag is reset with them.
        disposableContainer.clear()
        cartViewModel.resetSubstitutionFlag()
    }

    override fun onPause() {
        super.onPause()
        // Each pause puts the cart into its loading state and drops the address observers for
        // whichever address mode is active.
        cartViewModel.showLoadingState()
        if (addressViewModel.isAddressWithMapSupported) {
            addressViewModel.addressLiveData.removeObservers(this)
            // In map mode the address subscriptions are disposed as well as the LiveData
            // observers.
            addressDisposables.clear()
        } else
            addressStateViewModel.addressesLiveData.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // Error layouts are hidden before the refreshes, so a stale error does not remain visible
        // after returning.
        findViewById<View>(R.id.error_layout).hide()
        findViewById<View>(R.id.error_trending_layout).hide()
        findViewById<View>(R.id.error_recommendation_layout).hide()
        refreshCart()
        refreshAddress()
        refreshSuggestedItems()
        cartViewModel.syncSelectedAddress()

        // The cart screen event is sent on every resume, not only on first open.
        cartOOSAnalytics.trackScreenEvent("cart")
    }

    override fun openPicker(
        productID: String?,
        cartEntry: CartEntry,
        numberOfItems: Int,
        quantity: String,
        callback: ((List<CartEntry>, CartPrice?, Double?) -> Unit)?,
        position: Int,
        entryCallback: ((CartEntry) -> Unit)?,
        deliveryModeCallback: ((List<Shipment>) -> Unit)?
    ) {
        // The entry is stored on the view model before the picker is created and shown.
        cartAddUpdateViewModel.selectedCartEntry = cartEntry
        val quantityPicker =
            QuantityPickerFragment.newInstance(numberOfItems, quantity, position, productID)

        quantityPicker.run {
            setPriceCallback(callback)
            setEntryCallback(entryCallback)
            setShipmentCallback(deliveryModeCallback)
            show(supportFragmentManager, "Cart Quantity")
        }
    }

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
            basePreferences.getCurrentLanguage(),
            listSize.toString()
        )
        // The two intent builders take offerId and skuId in opposite positions, so argument order
        // matters when switching between them.
        if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
            startActivity(
                SearchFlutterHolderActivity.createPdpIntent(
                    this,
                    number,
                    offerId,
                    skuId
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

    override fun onSupportNavigateUp(): Boolean {
        val view = currentFocus
        // The soft keyboard is hidden before navigating back so it does not stay open over the
        // previous screen.
        if (view != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        onBackPressedDispatcher.onBackPressed()
        // Returning true marks the up navigation as handled.
        return true
    }

    override fun onExtendedWarrantyChanged(
        cartProduct: MutableList<CartProduct>?,
        isAllowed: Boolean,
        promoCode: String?,
        basketOrderTotal: Double?,
        specialInstruction: String?,
        giftMessage: String?,
        offerId: String,
        cartEntry: CartEntry,
        isCartSync: Boolean
    ) {
        // A null product list leaves the view model untouched and shows no warranty sheet.
        cartProduct?.apply {
            cartAddUpdateViewModel.run {
                // Inside run, `this` is the view model, so the list is reached through this@apply.
                // giftMessage on the right-hand side is the parameter.
                cartProducts = this@apply
                orderTotal = basketOrderTotal
                this.giftMessage = giftMessage
                this.selectedEntryId = offerId
                promotionCode = promoCode
                cartReadyFlag = isAllowed
                deliveryNote = specialInstruction
                lastUpdatedEntry = cartEntry
                cartSyncFlag = isCartSync
            }
            ExtendedWarrantyBottomSheet.newInstance()
                .show(supportFragmentManager, "extended_warranty")
        }
    }

    override fun getActionItemId(): Int {
        return R.id.cart_action_item
    }

}
