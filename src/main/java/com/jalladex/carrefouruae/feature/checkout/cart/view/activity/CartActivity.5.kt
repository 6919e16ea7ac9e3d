package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import address.bottomsheet.HorizontalAddressFragment
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import zallafen.viewmodel.ZallaFenViewModel
import app.melsaren.CartActions
import cartanalytics.CartOOSAnalytics
import cart2.CartEntryPickerCallbacks
import cart2.CartRefreshCallbacks
import app.config2.CartConfig
import cartevents.CartEventTracker
import cartevents.CartEventType
import app.analytics3.CartAnalytics
import app.analytics3.DeliveryHelper
import app.cart6.CheckoutAnalytics
import collection.CollectionSection
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.carrefouruae.app.base.BaseCarrefourActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.StringUtils
import com.teldatec.models.zallafen.ZallaFenResponseModel
import app.deeplink.IntentRouter
import disposables.DisposableBag
import feedback.MessageDialog
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import feedback.showErrorDialog
import javax.inject.Inject
import kotlin.math.max
import app.preorder.PreorderSubstitutionSheet
import app.preorder.SubstitutionResultListener
import recommendation.RecommendationConfig
import screen.ScreenLifecycle
import app.country.CountryConfigManager
import app.cart.quantity.ShipmentAdapter
import scng.substitute.SubstituteProduct
import viewutils.hide
import viewutils.show
import warranty.ExtendedWarrantyCallback

class CartActivity : BaseCarrefourActivity(), ScreenLifecycle, DeliverySlotHeaderView.HeaderClickCallback, CartActions, CartEntryPickerCallbacks, ExtendedWarrantyCallback, SubstitutionResultListener, CartRefreshCallbacks {

    private var cartBottomSheet: PreorderSubstitutionSheet? = null
    private lateinit var cartShipmentsAdapter: ShipmentAdapter
    private var cartEntries: List<CartEntry>? = null
    private var hasPendingSelection: Boolean = false
    private var cartOfferId: String? = null
    private var hasPendingRefresh: Boolean = false
    private var cartData: CartData? = null
    private var cartRefreshed: Boolean = false
    /**
     * This stays empty until a cart loads, so the FOOD comparison fails before then.
     */
    private var cartId: String = ""
    private var addressBottomSheet: HorizontalAddressFragment? = null
    private var cachedFlag: Boolean? = null

    @Inject
    lateinit var analyticsTracker: CheckoutAnalytics

    @Inject
    lateinit var cartOOSAnalytics: CartOOSAnalytics

    @Inject
    lateinit var zallaFenViewModel: ZallaFenViewModel

    private var zallaFenResponse: ZallaFenResponseModel? = null

    private val addressRequestCode: Int
    private val bag: DisposableBag = DisposableBag()
    /**
     * The tracker is chosen by the toggle on first access only, so later toggle changes are not
     * picked up.
     */
    private val trackerRef: Any by lazy {
        if (com.cysanex.base.FeatureToggleHelper.isWarrantyTracker()) {
            org.koin.java.KoinJavaComponent.getKoin().get<analytics.warranty.WarrantyTracker>(org.koin.core.qualifier.named("mafWarrantyTracker"), null, null)
        } else {
            org.koin.java.KoinJavaComponent.getKoin().get<analytics.warranty.WarrantyTracker>(org.koin.core.qualifier.named("piWarrantyTracker"), null, null)
        }
    }
    private val cartLiveData = MutableLiveData<CollectionSection>()

    companion object

    private fun openCheckout() {
        // The current cart is published before CheckoutActivity starts.
        cartViewModel.cartSelectionEvent().value = cartData

        val intent = Intent(this, CheckoutActivity::class.java).apply {
            putExtra(
                "payment_architecture_version",
                cartViewModel.paymentArchitectureVersion()
            )
            putExtra("bin_promotion_banner", zallaFenResponse)
            putExtra("express_checkout", cartRefreshed)

            // CART_ID is sent only for a refreshed cart, and the receiver finds the key absent
            // otherwise.
            if (cartRefreshed) {
                putExtra("CART_ID", cartData?.code)
            }

            putExtra("shipment_checkout", hasPendingSelection)

            // The shipment type is sent only when a selection is pending, even though
            // shipment_checkout is always sent.
            if (hasPendingSelection) {
                putExtra("shipment_checkout_type", cartOfferId)
            }
        }

        startActivity(intent)
    }

    // Shows the under-threshold message and returns false when the cart is below its minimum order.
    private fun validateMinimumOrder(cartData1: CartData, isExpress: Boolean = true): Boolean {

        // The comparison ignores case, so "food" and "Food" also count as a food cart.
        val foodCart = cartId.equals("FOOD", ignoreCase = true)

        // A food cart shows the larger of the food and general thresholds, with a null general
        // threshold counted as 0. For example, food 50.0 and general 75.0 gives 75.0; food 50.0
        // and general null gives 50.0.
        val foodMsg = if (foodCart) {
            String.format(
                getString(com.teldatec.features.cart.R.string.food_under_threshold),
                max(cartData1.minFoodOrderThreshold, cartData1.minOrderThreshold ?: 0.0),
                cartData1.subTotal?.currencyName
            )
        } else {
            String.format(
                getString(com.teldatec.features.cart.R.string.food_under_threshold),
                cartData1.minFoodOrderThreshold,
                cartData1.subTotal?.currencyName
            )
        }

        val genericMsg = String.format(
            getString(com.teldatec.features.cart.R.string.generic_under_threshold),
            cartData1.minOrderThreshold,
            cartData1.subTotal?.currencyName
        )

        val msg = if (isExpress) {
            CartAnalytics.getThresholdMessage(cartData1, cartId, foodMsg, genericMsg)
        } else {
            // Outside express, only the express-only threshold is checked. A null subtotal counts
            // as 0, so any positive threshold blocks it, and an empty string means the cart
            // passes.
            if ((cartData1.subTotal?.value ?: 0.0) < cartData1.minExpressOnlyOrderThreshold) {
                String.format(
                    getString(com.teldatec.features.cart.R.string.generic_under_threshold),
                    cartData1.minExpressOnlyOrderThreshold,
                    cartData1.subTotal?.currencyName
                )
            } else {
                ""
            }
        }

        if (!TextUtils.isEmpty(msg)) {
            // The food subtotal is tracked only when the chosen message contains the food text.
            if (msg.contains(foodMsg)) {
                cartOOSAnalytics.trackCartTotal(cartData1.subtotalFood?.value)
            }

            MessageDialog.newInstance(
                "",
                msg,
                getString(com.jalladex.carrefouruae.landeria.R.string.ok),
                ""
            ).show(this@CartActivity)

            return false
        }

        return true
    }

    private fun onReloadCartChanged(cartActivity: CartActivity, reload: Boolean) {
        if (reload) {
            cartActivity.reloadCart()
        }
    }

    private fun replaceCartEntry(code: String, entry: CartEntry, replacementEntry: CartEntry) {
        clearSelectionState()
        cartViewModel.replaceEntry(code, entry, replacementEntry)
    }

    private fun checkAddressAndNavigate() {
        // Nothing is shown once the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            if (addressViewModel.isAddressWithMapSupported()) {
                val cachedAddress = DeliveryHelper.getCachedAddress()
                // Cached address data is used only if it is complete and, for the UAE, has a
                // non-blank emirate. Otherwise the address state is reset and the full address
                // flow opens for a result.
                if (cachedAddress != null && cachedAddress.isAddressCompleted() && !(CountryConfigManager.isUae(this) && cachedAddress.emirate.isNullOrBlank())) {
                    val storeId = baseSharedPreferences.tryToGetStoreID()
                    val language = baseSharedPreferences.currentLanguage
                    addressViewModel.fetchAddress(storeId, language)
                } else {
                    addressViewModel.reset()
                    startActivityForResult(
                        AddressActivity.createIntent(this, baseSharedPreferences.getAddressFlowArgument(), null, "cart", "cart", false),
                        addressRequestCode
                    )
                }
            } else {
                // One sheet instance is reused, and it is shown only while it is not already added
                // to the fragment manager.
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
        personalizationViewModel.placementsLiveData().observe(this, Observer {
            onSuggestedProductsChanged(this, it)
        })
        personalizationViewModel.loadingFinishedEvent().observe(this, Observer {
            onLoadingFinished(this, it)
        })
    }

    private fun observeAddressChanges2() {
        addressViewModel.addressLiveData.observe(
            this
        ) {
            onCartEventChanged(this, it)
        }
    }

    private fun trackCartData(cartData: CartData) {
        CartEventTracker.track(CartEventType.CART_UPDATED, cartData)
    }

    private fun onItemCountUpdated(quantity: Int) {
        if (quantity == 0) {
            hideEmptyState()
            toggleCartFooterViews()
            toggleBulkSelectionView(true)
        }
    }

    private fun hideDisclaimerTextView() {
        val view = findViewById<View>(R.id.cart_disclaimer_container)
        hide(view)
    }

    private fun isCustomAddressFieldEnabled(): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("block_address_field") ||
            FeatureToggleHelperImp.isFeatureSupported("user_defined_floor")
    }

    private fun setupSuggestedProductsViews() {
        val placements = RecommendationConfig.getCartRecommendedPlacementForSingleSource()
        for (placement in placements) {
            // A placement with no matching view is skipped.
            val layout = getSuggestedProductsView(placement) ?: continue
            layout.setPlacement(placement)
            layout.bind(
                cartLiveData,
                { productCode ->
                    onSuggestedProductAdded(productCode)
                    // After a suggested product is added, the cart is reloaded.
                    loadCart(false)
                },
                { runOnUiThread { layout.reset() } },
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
        // Assigning flags replaces any flags the router set on the intent; it does not add to
        // them.
        intent.flags = 131072
        startActivity(intent)
    }

    private fun onLoadingStateChanged(cartActivity: CartActivity, postPicklist: Boolean) {
        if (postPicklist) {
            cartActivity.hideSuggestedItemsPlacements()
            return
        }
        cartActivity.showSuggestedItemsPlacements()
    }

    private fun onLoadingFinished(cartActivity: CartActivity, isFromBinPickedSameDay: Boolean?) {
        cartActivity.showSuggestedItemsPlacements()
    }

    private fun observeAddressChanges3() {
        cartViewModel.addressSelectionEvent().observe(this, Observer {
            // When the address bar is hidden, the navigation helper is reset instead of launching
            // the address flow.
            if (!isAddressBarVisible()) {
                navigationHelper.reset()
            } else {
                val view = getAddressView()
                view?.launchAddressFlow()
            }
        })

        cartViewModel.selectedAddress().observe(this, Observer {
            onAddressSelected(this, it)
        })

        cartViewModel.loadingState().observe(this, Observer {
            onOosStatusChanged(this, it)
        })

        cartViewModel.refreshCartState()

        cartViewModel.cartDataState().observe(this, Observer { wrapper: DataWrapper<CartData>? ->
            if (wrapper != null && wrapper.status != null) {
                // 0: loading, 1: loaded, 2: error
                when (wrapper.status.currentState) {
                    0 -> showLoading()

                    1 -> {
                        if (!isLoadingShown()) {
                            hideLoading()
                        }

                        wrapper.data?.let { data ->
                            if (data.totalItems > 0) {
                                cartData = data
                                updateTotals()
                                // cartId is resolved after cartData is assigned, because it is
                                // derived from the new value.
                                cartId = cartViewModel.resolveCartId(cartData)
                                refreshCartEntries(cartData, isUpdateCartEntry = true)
                                onCartDataUpdated(data)
                                refreshCartViews()

                                // A pending refresh resets substitution state once, on the first
                                // non-empty load after it was requested.
                                if (hasPendingRefresh) {
                                    resetSubstitutionState()
                                    hasPendingRefresh = false
                                }

                                onCartData(data)
                                applyCartDataStatic(data)

                                // OOS replacement applies only when its feature toggle is on.
                                if (FeatureToggleHelperImp.isFeatureSupported(
                                        "cart.oos_replacement.enabled"
                                    )
                                ) {
                                    applyOosReplacement(data)
                                }
                            } else {
                                productQuantityViewModel.clearAll()
                                hide(findViewById(R.id.cart_recycler_view))
                                refreshCheckout()
                            }

                            // This runs for empty and non-empty carts; only a count of 0 changes
                            // the footer and bulk selection views.
                            wrapper.data?.let { loaded -> onItemCountUpdated(loaded.totalItems) }
                        }
                    }

                    2 -> {
                        hideLoading()
                        // bindCartLoading gets true only when the nested error state is 0; a null
                        // error entity gives false.
                        bindCartLoading(wrapper.errorEntity?.errorState?.errorState == 0)
                    }
                }
            }
        })

        cartViewModel.shipmentsLiveData().observe(this, Observer { sections ->
            onShipmentsLoaded(this, sections)
        })

        cartViewModel.cartDataLoadedEvent().observe(this, Observer {
            onCartDataLoaded(this, it)
        })

        cartViewModel.selectAllEvent().observe(this, Observer {
            onSelectAllChanged(this, it)
        })
    }

    private fun setSubstitutionChecked(value: Boolean) {
        // With the shipment adapter off, the switch holds the value. Otherwise the adapter banner
        // holds it, and calls made before the adapter is set up are dropped.
        if (!CartConfig.isShipmentAdapterEnabled2()) {
            findViewById<Switch>(R.id.switch_substitution).isChecked = value
        } else if (::cartShipmentsAdapter.isInitialized) {
            cartShipmentsAdapter.setBannerVisible(value)
        }
    }

    private fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        // This needs cartShipmentsAdapter to be initialized before the box is first toggled;
        // reading an unset lateinit property throws.
        return CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) cartShipmentsAdapter.selectAll() else cartShipmentsAdapter.resetSelection()
        }
    }

    private fun onSuggestedProductsChanged(
        cartActivity: CartActivity,
        placements: List<CollectionSection>?
    ) {
        // A null or empty list leaves every suggestion view unchanged.
        if (placements.isNullOrEmpty()) return

        for (r in placements) {
            val placement = r.placement ?: continue

            if (cartActivity.cartViewModel.isSuggestionsEnabled()) {
                cartActivity.getSuggestedProductsView(placement)?.let { show(it) }
            }

            // A placement with no products is hidden even if it was just shown above.
            if (r.singleSourceProducts.isNullOrEmpty()) {
                cartActivity.getSuggestedProductsView(placement)?.setGone()
            }

            // Every placement is pushed through the one cartLiveData that all suggestion views are
            // bound to.
            cartActivity.cartLiveData.value = r
        }
    }

    private fun onAddressSelected(cartActivity: CartActivity, address: Address?) {
        address?.let { cartActivity.applyAddress(it) }
    }

    private fun showGenericError2() {
        hideLoading()
        showErrorDialog(
            this,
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

    private fun getFloorFieldLength(address: Address): Int {
        var length: Int
        length = 3
        if (!StringUtils.isEmpty(address.apartment) && FeatureToggleHelperImp.isFeatureSupported("user_defined_floor")) {
            // "|" is treated as the same separator as ":", so "2|A" and "2:A" give the same count.
            // Without the toggle, or with an empty apartment, the length stays 3.
            length = StringUtils.split(address.floorApartmentName.replace("|", ":"), ":").size
        }
        return length
    }

    private fun getBlockFieldLength(address: Address): Int {
        var length: Int
        length = 3
        if (!StringUtils.isEmpty(address.building) && FeatureToggleHelperImp.isFeatureSupported("block_address_field")) {
            // Same rule as the floor field: the default is 3 unless the building is set and the
            // block toggle is on.
            length = StringUtils.split(address.blockBuildingName.replace("|", ":"), ":").size
        }
        return length
    }

    private fun onSubstitutionToggled(cartActivity: CartActivity, view: View) {
        // The view must be a Switch, or the cast throws. The value is kept in cachedFlag and then
        // saved as the select-all state.
        cartActivity.cachedFlag = (view as Switch).isChecked
        cartActivity.cachedFlag?.let { cartActivity.saveSelectAllState(it) }
    }

    private fun setSelectAllChecked(value: Boolean) {
        findViewById<CheckBox>(R.id.bulk_shipments_selectall_checkbox).apply {
            // The listener is detached while the box is set in code, so restoring its state does
            // not run selectAll() or resetSelection() on the adapter; it is reattached afterwards.
            setOnCheckedChangeListener(null)
            isChecked = value
            setOnCheckedChangeListener(createCheckedChangeListener())
        }
    }

    private fun onCartRefreshed2(cartActivity: CartActivity, cartRefreshed: Boolean?) {
        cartActivity.toggleBulkSelectionView(false)
    }

    private fun showBottomSheet(list: List<SubstituteProduct>, isUpdate: Boolean) {
        /**  Show bottomsheet only when not already visible  */
        if (cartBottomSheet?.isAdded == true) return

        cartBottomSheet = PreorderSubstitutionSheet.newInstance(
            list,
            "cart",
            substitutionHelper,
            isUpdate,
            this
        )

        // The sheet was assigned just above, so it is non-null here.
        cartBottomSheet!!.show(
            supportFragmentManager,
            PreorderSubstitutionSheet.getFragmentTag()
        )
    }

}
