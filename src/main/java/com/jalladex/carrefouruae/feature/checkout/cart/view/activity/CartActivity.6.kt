package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.compose.runtime.q1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.country.CountryConfigManager
import app.cart.sheets.OutOfStockBottomSheet
import b80.ScreenLifecycle
import app.cart.CartCoachMarkManager
import app.cart.CartViewModel
import app.ui.feedback.InfoDialogFragment
import app.analytics.AnalyticsEvents
import g90.LocaleHelper
import zallafen.viewmodel.ZallaFenViewModel
import app.analytics3.LoyaltyManager
import app.cart.quantity.ShipmentAdapter
import app.picker.toDoubleOrZero
import app.checkout.bagless.BagLessCheckoutBottomSheet
import scng.substitute.SubstituteProduct
import cart2.CartEntryPickerCallbacks
import cart2.CartRefreshCallbacks
import app.config2.SubstitutionConfig
import app.ui.binding.hide
import app.ui.binding.show
import app.address3.AddressHelper
import app.analytics.FirebaseEvents
import app.preorder.PreorderSubstitutionSheet
import app.preorder.SubstitutionResultListener
import vd.AnalyticsTracker
import warranty.ExtendedWarrantyCallback
import app.melsaren.ZallaFenHost

import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.cart.view.CartAddressView
import com.jalladex.carrefouruae.feature.checkout.payment.view.activity.CoachMarkView
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.cart.views.custom.CartFooterView
import com.teldatec.features.cart.views.custom.SelectionFooterView
import com.teldatec.features.cartv2.ui.compose.CartFooterComposeView
import com.teldatec.models.zallafen.ZallaFenResponseModel

import javax.inject.Inject

/**
 * Cart screen activity.
 */
class CartActivity : BaseActivity(), ScreenLifecycle, DeliverySlotHeaderView.HeaderClickListener, ZallaFenHost,
    CartEntryPickerCallbacks, ExtendedWarrantyCallback, SubstitutionResultListener, CartRefreshCallbacks {
    private var hasPendingRefresh = false
    private var addressView: CartAddressView? = null
    private var composeEnabled: Boolean = false
    private var isFirstLoad = false
    private var cartRecyclerView: RecyclerView? = null
    private lateinit var cartShipmentsAdapter: ShipmentAdapter
    private var cartData: CartData? = null
    private var headerName: String? = null
    private var cachedFlag: Boolean? = null

    lateinit var cartAnalytics: CartCoachMarkManager

    @Inject
    lateinit var cartAddUpdateViewModel: CartViewModel

    @Inject
    lateinit var zallaFenViewModel: ZallaFenViewModel

    private var zallaFenResponse: ZallaFenResponseModel? = null

    private var cartBottomSheet: PreorderSubstitutionSheet? = null

    private var cartId = ""
    private val cartRequestCode: Int
    private val addressRequestCode: Int
    private val addressRequestCode2: Int
    private var isBulkOptionsEnabled: Boolean = false
    private var isBottomNavigationEntry: Boolean = false
    private val cartUiState: q1_2<Any>

    companion object

    // Current state: 0 loading, 1 success, 2 error.
    private fun handleOutOfStockCheck(wrapper: DataWrapper<*>?) {
        // A missing wrapper or status is ignored without touching the loader.
        val status = wrapper?.status ?: return
        when (status.currentState) {
            0 -> showLoading()
            1 -> {
                hideLoading()
                val outOfStockSheet = OutOfStockBottomSheet { onCheckoutClick() }
                // Not cancelable, so it leaves only through its own action, which continues to
                // checkout.
                outOfStockSheet.isCancelable = false
                outOfStockSheet.show(supportFragmentManager, "oosbottomsheet")
            }
            2 -> hideLoading()
        }
    }

    private fun handleCartUpdateResult(result: UiResult?) {
        // A null result matches no branch and leaves the loading state untouched.
        when (result) {
            is UiResult.MessageLoading -> showLoading()
            is UiResult.MessageSuccess -> {
                onCartUpdateSuccess()
                hideLoading()
            }
            is UiResult.MessageError -> {
                // On failure the views are restored before the cart is refreshed with the overlay
                // allowed.
                hideLoading()
                restoreCartViews()
                refreshCartDefaults(allowOverlay = true)
            }
            else -> Unit
        }
    }

    private fun hasSubstitutedEntries(): Boolean {
        // A missing cart or entry list counts as having no substitutions.
        return cartData?.entries?.any { it.isSubstituted } ?: false
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.button_close_delete_tutorial).setOnClickListener { onTutorialCloseClick() }
        // Only one footer is wired, matching the layout chosen by composeEnabled.
        if (composeEnabled) {
            findViewById<CartFooterComposeView>(R.id.view_cart_footer_compose).setOnButtonClickListener {
                onCheckoutClick()
            }
        } else {
            val cartFooterView = findViewById<CartFooterView>(R.id.view_cart_footer1)
            cartFooterView.binding.buttonRemove.setOnClickListener { onRemoveClick() }
            cartFooterView.binding.buttonCheckout.setOnClickListener { onCheckoutClick() }
        }
        val selectionFooterView = findViewById<SelectionFooterView>(R.id.view_section_footer)
        selectionFooterView.binding.buttonDelete.setOnClickListener { onDeleteSelectedClick() }
        selectionFooterView.binding.buttonCancel.setOnClickListener { exitSelectionMode() }
        findViewById<View>(R.id.info_substitution_tnc).setOnClickListener { onSubstitutionInfoClick() }
        findViewById<View>(R.id.tv_select_item).setOnClickListener { onSelectItemClick() }
        findViewById<CheckBox>(R.id.bulk_shipments_selectall_checkbox)
            .setOnCheckedChangeListener(createSelectAllListener())
        val coachMarkView = findViewById<CoachMarkView>(R.id.substitution_coach_mark)
        // The coach mark view may be absent from the layout, hence the safe call.
        coachMarkView?.setOnClickListener { onSubstitutionCoachMarkClick(coachMarkView, it) }
    }

    private fun onShipmentsLoaded(items: List<SubstituteProduct>) {
        showBottomSheet(items, false)
    }

    private fun updateSelectionTotal() {
        val selectedItemsCount = cartShipmentsAdapter.getSelectedCount()
        val selectionFooterView = findViewById<SelectionFooterView>(R.id.view_section_footer)
        // The count is used both as the number and to pick the plural form. For example, 1 selects
        // the singular wording.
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

    private fun restoreMergeCart() {
        // Runs only when the caller set the extra. It defaults to false.
        if (intent.getBooleanExtra("is_merge_cart", false)) {
            showBottomSheet(
                cartController.mergeEntries(guestCheckoutViewModel.getCartEntries()),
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
            0 -> showLoading()
            1 -> {
                hideLoading()
                val data = wrapper.data
                if (data != null) {
                    // A cart with zero items keeps the previous cartData and cartId, and the cart
                    // is refreshed only when loyalty info is present.
                    if (data.totalItems > 0) {
                        cartData = data
                        cartId = cartController.getCartIdFor(cartData)
                        if (LoyaltyManager.getLoyaltyInfo() != null) {
                            refreshCart()
                        }
                    }
                } else {
                    // Success without data is handled like a failed update.
                    showErrorDialog(getString(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text))
                }
            }
            2 -> {
                hideLoading()
                showErrorDialog(getString(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text))
            }
        }
    }

    private fun trackCartItemSelection(entryCode: String) {
        cartTracker.trackItemSelection(entryCode)
    }

    private fun readBottomNavigationEntry() {
        // Defaults to true when the caller does not pass the extra.
        isBottomNavigationEntry = intent.getBooleanExtra("is_bottom_navigation_entry", true)
    }

    private fun onRemoveClick() {
        cartController.removeEntries(cartData)
    }

    private fun onCartModeResult(isDefaultMode: Boolean) {
        // The default mode is set on both the controller and the view. Any other result enters
        // bulk selection.
        if (isDefaultMode) {
            cartController.setCartMode("DEFAULT")
            setCartModeDefaults("DEFAULT")
        } else {
            showBulkSelectionMode()
        }
    }

    // Logs the quantity difference against the matching entry of the given shipments.
    private fun trackQuantityChange(entry: CartEntry, shipments: List<Shipment>) {
        // Takes the first entry across all shipments whose productIdForAnalytics equals this
        // entry's, so a product split over shipments only compares against its first occurrence.
        val matchingEntry = shipments
            .flatMap { it.entries ?: emptyList() }
            .firstOrNull { it.product?.productIdForAnalytics == entry.product?.productIdForAnalytics }
        val matchingQuantity = matchingEntry?.quantity.toDoubleOrZero()
        // Example: entry quantity 2 against 5 in the shipments logs add_to_cart with 3. Entry 5
        // against 2 logs remove_from_cart with 3. With no match nothing is logged, because both
        // branches require matchingEntry.
        if (entry.quantity < matchingQuantity) {
            if (matchingEntry != null) {
                FirebaseEvents.logCartQuantityChange(
                    this, "add_to_cart", matchingEntry, matchingQuantity - entry.quantity
                )
            }
        } else if (matchingEntry != null) {
            FirebaseEvents.logCartQuantityChange(
                this, "remove_from_cart", matchingEntry, entry.quantity - matchingQuantity
            )
        }
    }

    private fun isMinimumOrderMet(data: CartData): Boolean {
        // An empty cart never meets the minimum, whatever the threshold.
        if (data.totalItems <= 0) {
            return false
        }
        // With no threshold the decision falls to the per-shipment check. Otherwise a null
        // subtotal counts as 0.0. Example: threshold 50.0 with subtotal 49.5 is not met, while
        // 50.0 is met.
        val minOrderThreshold = data.minOrderThreshold ?: return areShipmentsEligible(data)
        return (data.subTotal?.value ?: 0.0) >= minOrderThreshold
    }

    private fun onCheckoutClick() {
        cartController.processCheckout(cartData)
    }

    private fun observeCartCoachMarkEvents() {
        cartAnalytics.shouldShowDeleteTutorial.observe(this) { shouldShow ->
            toggleDeleteTutorial(shouldShow)
        }
        cartAnalytics.toastMessage.observe(this) { message ->
            showToastMessage(message)
        }
        cartAnalytics.substitutionRefresh.observe(this) {
            refreshSubstitutionViews()
        }
        cartController.substitutionEnabled.observe(this) { isEnabled ->
            onSubstitutionEnabledChanged(isEnabled)
        }
        cartAnalytics.coachMarkVisibility.observe(this) { isVisible ->
            onCoachMarkVisibilityChanged(isVisible)
        }
    }

    private fun logViewCart(data: CartData) {
        val storeId = CountryConfigManager.getCurrentCountry()?.storeId
        val languageCode = cartUtils.getLanguageCode()
        val countryCode = CountryConfigManager.getCurrentCountry()?.code
        // A missing current country sends empty store and country codes rather than skipping the
        // event.
        FirebaseEvents.logViewCart(this, data, storeId ?: "", languageCode, countryCode ?: "", cartUtils)
    }

    private fun prepareView() {
        setupToolbar()
        findViewById<View>(R.id.switch_substitution).setOnClickListener { onSubstitutionToggled(it) }
        findViewById<RecyclerView>(R.id.cart_recycler_view).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        cartShipmentsAdapter = ShipmentAdapter(
            this,
            { isSelected ->
                if (!isSelected) {
                    // Unchecking any single item clears select-all. Checking an item never sets it
                    // back.
                    setSelectAllChecked(false)
                }
            },
            { onShipmentsUpdated() },
            SubstitutionConfig.isItemSubstitutionEnabled()
        )
        cartShipmentsAdapter.setEntryPickerCallbacks(this)
        cartShipmentsAdapter.setRefreshCallbacks(this)
        // Must follow the adapter assignment: updateSelectionTotal reads the lateinit adapter and
        // would throw before it is set.
        updateSelectionTotal()
        setAddressViewVisibility(View.VISIBLE)
    }

    // Express shipments count as met while the store is in offline hours.
    private fun areShipmentsEligible(data: CartData): Boolean {
        // The !! throws when shipments is null, and it runs before the subtotal check, so even a
        // zero-subtotal cart needs a non-null list. An empty list passes all(), so the result then
        // rests on the subtotal alone.
        val allShipmentsMet = data.shipments!!.all { shipment ->
            shipment.movMet || (shipment.isShipmentExpress && baseSharedPreferences.isNowOfflineHours())
        }
        return if ((data.subTotal?.value ?: 0.0) <= 0.0) false else allShipmentsMet
    }

    private fun onDeleteSelectedClick() {
        val selectedEntries = cartShipmentsAdapter.getSelectedEntries()
        cartAddUpdateViewModel.addEntriesByIndex(selectedEntries, true, this)
        val titleList = selectedEntries.joinToString { it.product?.productTitle.toString() }
        cartTracker.trackBulkDelete(titleList, "cart")
    }

    private fun toggleDeleteTutorial(visible: Boolean) {
        val tutorialContainer = findViewById<View>(R.id.container_delete_item_tutorial)
        if (visible) {
            show(tutorialContainer)
        } else {
            hide(tutorialContainer)
        }
    }

    private fun trackSubstitutionPreference() {
        val analyticsTracker = AnalyticsTracker.getInstance(this)
        analyticsTracker.trackEvent(
            AnalyticsEvents.substitutionPreference(
                LocaleHelper.getLanguage(this), CountryConfigManager.getCountryCode(), true
            )
        )
        AnalyticsTracker.getInstance(this).trackEvent(
            AnalyticsEvents.substitutionPreference(
                LocaleHelper.getLanguage(this), CountryConfigManager.getCountryCode(), false
            )
        )
    }

    private fun checkBulkOptions() {
        // Bulk options are set up only when the feature toggle is on.
        if (FeatureToggleHelperImp.isFeatureSupported("cart_bulk_options")) {
            setupBulkOptions()
        }
    }

    // Express shipments are skipped while the store is in offline hours.
    private fun trackOutOfStockEntries(data: CartData) {
        data.shipments?.forEach { shipment ->
            if (shipment.isShipmentExpress && baseSharedPreferences.isNowOfflineHours()) {
                return@forEach
            }
            shipment.oosEntries?.forEach { entry ->
                entry.product?.productId?.let { productId ->
                    cartTracker.trackOutOfStock("cart", productId)
                }
            }
        }
    }

    private fun openAddressSelection() {
        // The address screen opens only when another address may be added. Otherwise an info
        // dialog is shown instead.
        if (AddressHelper.canAddAddress(this)) {
            addressViewModel.reset()
            startActivityForResult(
                AddressActivity.getIntent(
                    this, cartUtils.getCurrentAddressId(), source = "cart", screenName = "cart"
                ),
                addressRequestCode
            )
        } else {
            InfoDialogFragment.newInstance(
                getString(com.teldatec.features.cart.R.string.add_address_dialog_title),
                getString(com.teldatec.features.cart.R.string.add_address_dialog_content),
                getString(com.jalladex.carrefouruae.landeria.R.string.ok),
                ""
            ).showDialog(this)
        }
    }

    private fun setAddressViewVisibility(visibility: Int) {
        // Compose layouts use the nullable addressView, which may be unset. Other layouts use
        // addressBarView.
        if (composeEnabled) {
            addressView?.visibility = visibility
        } else {
            addressBarView.visibility = visibility
        }
    }

    private fun openEditAddress(address: Address) {
        if (addressViewModel.isAddressWithMapSupported()) {
            // Reset comes before loadAddress; reversing them would clear the address just loaded.
            // The separate request code tells an edit result apart from a selection result.
            addressViewModel.reset()
            addressViewModel.setNewAddressRequest(false)
            addressViewModel.loadAddress(address)
            startActivityForResult(
                AddressActivity.getIntent(
                    this, baseSharedPreferences.getCurrentAddressId(), source = "cart", screenName = "cart"
                ),
                addressRequestCode2
            )
        }
    }

    private fun onSubstitutionEnabledChanged(isEnabled: Boolean) {
        // Without item-level substitution the cart-wide switch and its terms link are toggled.
        // With it, the flag goes to the adapter instead.
        if (!SubstitutionConfig.isItemSubstitutionEnabled()) {
            if (isEnabled) {
                show(findViewById<View>(R.id.substitution_container))
                show(findViewById<View>(R.id.info_substitution_tnc))
            } else {
                hide(findViewById<View>(R.id.substitution_container))
                hide(findViewById<View>(R.id.info_substitution_tnc))
            }
        } else {
            cartShipmentsAdapter.setSubstitutionEnabled(isEnabled)
        }
    }

    private fun checkSustainabilityConsent(i: String, isFromConsent: Boolean) {
        // Branch order matters. Consent already collected in this flow wins. Carts that need no
        // bag consent continue with null. A cached answer is reused without prompting. Only
        // otherwise is the sheet shown.
        when {
            isFromConsent -> {
                continueWithConsent(i, cartController.getSustainabilityConsent())
            }
            !CountryConfigManager.isSingleUseBagsSupported() || cartData?.isSustainabilityConsentRequired != true -> {
                continueWithConsent(i, null)
            }
            CountryConfigManager.isSingleUseBagsCacheSupported() && baseSharedPreferences.hasSustainabilityConsentStored() -> {
                cartController.setSustainabilityConsent(baseSharedPreferences.getSavedSustainabilityConsent())
                continueWithConsent(i, baseSharedPreferences.getSavedSustainabilityConsent())
            }
            else -> {
                bagLessCheckoutBottomSheet.setAnalyticsTracker(
                    false, true, false,
                    com.jalladex.carrefouruae.landeria.R.string.continue_to_checkout_text,
                    false,
                    false
                ) { isConsented ->
                    cartController.setSustainabilityConsent(isConsented)
                    // Bags are required exactly when consent is refused. For example, isConsented
                    // true stores false for bags. The answer is also saved so the cached branch
                    // can skip the sheet next time.
                    continueWithConsent(i, isConsented)
                    bagsPreferenceHelper.setBagsRequired(!isConsented)
                    baseSharedPreferences.saveSustainabilityConsent(isConsented)
                }
                bagLessCheckoutBottomSheet.show(supportFragmentManager, BagLessCheckoutBottomSheet.TAG)
            }
        }
    }
}
