package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import callbacks.MelsaRen
import app.melsaren.CartActions
import app.preorder.SubstitutionResultListener
import app.cart.model.CartProductRequestModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.carrefouruae.app.base.BaseCarrefourActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.feature.address.edit.view.activity.EditAddressActivity
import com.jalladex.carrefouruae.feature.cart.view.CartAddressView
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.OosSubstitutedItems
import com.jalladex.persistence.data.checkout.cart.OosSubstitutionProductsResponse
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import com.teldatec.features.cartv2.ui.compose.EmptyCartComposeView
import app.country.CountryConfigManager
import delivery.CartAnalyticsHelper
import app.analytics3.DeliveryHelper
import cart2.CartEntryPickerCallbacks
import app.recommendation.FlagshipAdapter
import app.analytics3.CartAnalytics
import javax.inject.Inject
import kotlin.Lazy
import messages.showMessage
import oositems.showOosItemsDialog
import oossubstitution.showOosSubstitutesSheet
import paymentmethods.AvailablePaymentMethodsView
import screen.ScreenLifecycle
import app.config3.SessionConfigurator
import app.cart.sheets.SubstitutionLearnMoreBottomSheet
import app.cart.quantity.ShipmentAdapter
import app.theme.ThemeProvider
import app.cart6.CheckoutAnalytics
import viewutils.hide
import viewutils.show
import warranty.ExtendedWarrantyCallback
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.teldatec.features.cart.R as CartR

class CartActivity : BaseCarrefourActivity(), ScreenLifecycle, DeliverySlotHeaderView.CartRefreshCallbacks, MelsaRen, CartActions, CartEntryPickerCallbacks, ExtendedWarrantyCallback, SubstitutionResultListener {
    private var addressPending = false
    private var addressView: CartAddressView? = null
    private var composeEnabled = false
    private var hasPendingRefresh = false
    private var cartRecyclerView: RecyclerView? = null
    private var selectCartRecyclerView: RecyclerView? = null
    private var footerTextView: MafTextView? = null
    private lateinit var cartShipmentsAdapter: ShipmentAdapter
    private var cartData: CartData? = null
    private var cartRefreshed = false
    private var cachedFlag: Boolean? = null

    @Inject
    lateinit var cartOOSAnalytics: CheckoutAnalytics

    @JvmField
    @Inject
    var cartGTM: CartAnalytics? = null

    private val addressRequestCode: Int
    private val cartSections: Lazy<*>
    private var shouldShowBulkShipmentsBanner = false
    private val oosResponseState = mutableStateOf<OosSubstitutionProductsResponse?>(null)
    private val isLoadingState = mutableStateOf(false)

    companion object

    private fun onSelectAllShipments(isSelected: Boolean) {
        // Selection is applied against the current cartData, which may be null before the first
        // load.
        if (isSelected) {
            cartShipmentsAdapter.selectAllShipments(cartData)
        } else {
            cartShipmentsAdapter.deselectAllShipments(cartData)
        }
    }

    /**
     * Analytics fire only when a cart is loaded and the new Now journey is off. cartRefreshed is
     * set before the login check, so it is true even when no checkout follows. A guest is let
     * through only when login is not required, and in that case nothing further happens here.
     */
    private fun proceedToCheckout() {
        val cartData = cartData
        if (cartData != null && !FeatureToggleHelperImp.isNewCarrefourNowJourneySupported) {
            cartOOSAnalytics.trackCheckoutStep1(cartData, "now_only", CartAnalyticsHelper.getTrackingLabel(cartData, this))
            val cartId = cartData.cartId
            cartOOSAnalytics.trackCartFlags(cartId, true, cachedFlag ?: false)
        }
        cartRefreshed = true
        if (isLoginRequired() && !sharedPreferences.isUserLoggedIn()) {
            openLoginScreen()
        } else if (sharedPreferences.isUserLoggedIn()) {
            // A missing cart or a failed minimum-order check stops checkout before any address is
            // examined.
            if (cartData == null || !validateMinimumOrder(cartData, false)) return
            val address = DeliveryHelper.cachedAddress
            if (address == null) {
                openAddressSelection()
            } else if (!StringUtils.isEmpty(address.id) &&
                address.isAddressCompleted &&
                !(CountryConfigManager.isUae(this) && address.emirate.isNullOrBlank()) &&
                !(addressViewModel.isCityAreaFieldSupported && address.makani.isNullOrBlank())
            ) {
                // A complete address with an unusable phone goes to the non-cancellable phone
                // dialog instead of checkout.
                if (!PhoneNumberUtils.isValidPhoneNumber(StringUtils.nullToEmpty(address.phone), this, phoneNumberRepo)) {
                    showInvalidPhoneDialog(address)
                } else {
                    val isNowOfflineHours = baseSharedPreferences.isNowOfflineHours()
                    if (isNowOfflineHours || ThemeProvider.typography.isEnabled()) {
                        // "DEFAULT" gathers OOS entries from every shipment. The id picked in the
                        // dialog then decides which shipment's OOS entries are deleted before that
                        // shipment is selected.
                        val oosEntries = collectOosEntries("DEFAULT")
                        showSubstituteDialog(
                            oosEntries,
                            "DEFAULT",
                            onSubmit = { selectedShipmentId ->
                                val previousItems = collectOosEntries(selectedShipmentId)
                                val expressOrder = mutableListOf<CartProductRequestModel>()
                                previousItems.forEach { entry ->
                                    entry.product?.let {
                                        // A product without a service id, or an entry without an
                                        // offer, still produces a request, carrying an empty
                                        // string for the missing part.
                                        expressOrder.add(
                                            CartProductRequestModel(
                                                it.productIdForCartService ?: "",
                                                entry.offer?.code ?: ""
                                            )
                                        )
                                    }
                                }
                                cartAddUpdateViewModel.deleteCartProducts(expressOrder, true, this@CartActivity)
                                cartViewModel.setSelectedShipmentId(selectedShipmentId)

                                onShipmentSelected(selectedShipmentId)
                            }
                        )
                    } else
                        cartViewModel.startCheckout(cartEntryWithOos())
                }
            } else if (addressViewModel.isAddressWithMapSupported && isAddressFieldsEnabled() &&
                (getBlockFieldLength(address) <= 1 || getFloorFieldLength(address) <= 1)
            ) {
                editAddress(address)
            } else if (addressViewModel.isAddressWithMapSupported && shouldShowMakani(address)) {
                editAddress(address)
            } else {
                openAddressSelection()
            }
        }
    }

    private fun showEmptyCartState() {
        sharedPreferences.setCartCount(0)
        setFooterVisibility(View.GONE)
        // Uses a safe call, so a layout without scroll_main is skipped. The other views are
        // expected to exist.
        findViewById<View?>(R.id.scroll_main)?.hide()
        setBottomLayoutVisibility(View.GONE)
        findViewById<View>(R.id.tv_cart_total_count).hide()
        findViewById<View>(R.id.error_trending_layout).show()
        val imageView = findViewById<ImageView>(R.id.trending_error_image).also { it.show() }
        imageView.setImageResource(CartR.drawable.emptystate_cart)
        val trendingErrorButton = findViewById<Button>(R.id.trending_error_button)
        val emptyCartComposeView = findViewById<EmptyCartComposeView>(R.id.empty_cart_compose_view_trending)

        // The Compose empty state replaces the legacy image, button and texts. Otherwise the
        // legacy button is reused with the start-shopping label.
        if (composeEnabled) {
            emptyCartComposeView.show()
            emptyCartComposeView.setOnButtonClickListener { navigateToHome() }
            imageView.setGone()
            trendingErrorButton.setGone()
            findViewById<View>(R.id.no_cart_page_title).setGone()
            findViewById<View>(R.id.no_cart_page_desc).setGone()
        } else {
            emptyCartComposeView.setGone()
            trendingErrorButton.show()
            trendingErrorButton.setText(CartR.string.start_shopping_text_button)
            trendingErrorButton.setOnClickListener { navigateToHome() }
        }
        clearCartView()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            // In Compose mode no progress dialog is shown, but hiding runs in both modes.
            if (!composeEnabled) {
                showProgressDialog()
            }
        } else {
            hideProgressDialog()
        }
    }

    private fun reloadCart() {
        cartViewModel.refreshCart()
    }

    private fun showSubstitutionBottomSheet() {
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
        // Calling with no argument stores a null shipment id.
        cartViewModel.setSelectedShipmentId(shipmentId)
        paymentViewModel.setPaymentType("CARREFOUR")
    }

    private fun onCartUpdateRequested() {
        cartViewModel.updateCart(cartData)
    }

    private fun handleOosSubstitutes(shipmentId: String, products: List<OosSubstitutedItems>) {
        // The "shown" event is tracked even for an empty list. One product opens the dialog
        // directly, several open a picker first, and zero show nothing.
        oosReplacementAnalytics.trackSubstitutesShown()
        if (products.size == 1) {
            showOosSubstitutionDialog(shipmentId, products)
        } else if (products.size > 1) {
            showOosSubstitutesSheet(supportFragmentManager, products) {
                oosReplacementAnalytics.trackSubstituteSelected()
                showOosSubstitutionDialog(shipmentId, it)
            }
        }
    }

    private fun loadSubstituteShipments(cartData: CartData) {
        // Previous substitution results and loading state are cleared first, so a cart with no
        // eligible shipment shows no stale response. The container is not hidden on that path.
        oosResponseState.value = null
        isLoadingState.value = false

        // A shipment qualifies only if it is substitute-eligible under the current offline-hours
        // flag and has at least one OOS entry. takeIf turns an empty result into null.
        val eligibleShipments = cartData.shipments?.mapNotNull { shipment ->
            if (shipment.isSubstituteEligible(baseSharedPreferences.isNowOfflineHours()) && shipment.oosEntries?.isNotEmpty() == true) shipment else null
        }?.takeIf { it.isNotEmpty() }

        if (eligibleShipments.isNullOrEmpty()) return
        showSubstitutionContainer()

        cartViewModel.fetchOosSubstitutionProducts(buildOosRequest(eligibleShipments))
    }

    private fun onOosRefreshRequested() {
        sendOOSServiceCall()
    }

    private fun hideSubstitutionContainer() {
        findViewById<View>(R.id.substitution_container).hide()
    }

    private fun clearCartView() {
        searchViewModel.clearState()
    }

    private fun trackEntryAction(productName: String, entry: CartEntry, oosProduct: CartProduct) {
        // Missing product code or offer id is sent as an empty string. The OOS product's id goes
        // along with the entry's quantity, unit and bundle.
        cartAddUpdateViewModel.updateCartEntry(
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
            entry.quantityInPieceOrKg,
            entry.bundleId
        )
    }

    private fun updateSelectAllCheckbox(isChecked: Boolean) {
        val checkBox = findViewById<CheckBox>(R.id.bulk_shipments_selectall_checkbox)
        checkBox.isChecked = isChecked
    }

    /**
     * Saves the allow-substitution preference.
     */
    private fun updateSubstitutionPreference(isChecked: Boolean) {
        SessionConfigurator.refreshConfig(isChecked, baseSharedPreferences)
        substitutionViewModel.setSubstitutionAllowed(isChecked)
    }

    private fun showInvalidPhoneDialog(address: Address) {
        // Addresses without an id get no dialog at all. The dialog cannot be cancelled, so the
        // only exit is OK, which opens the address editor.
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
        showMessage(this, getString(CartR.string.bulk_no_item_selected))
    }

    private fun openAddressEditor(address: Address) {
        // The map flow starts a fresh AddressActivity without passing this address. Both branches
        // report back under addressRequestCode.
        if (addressViewModel.isAddressWithMapSupported) {
            startActivityForResult(
                AddressActivity.createIntent(
                    this,
                    baseSharedPreferences.isUserLoggedIn(),
                    source = "cart",
                    screenName = "cart"
                ),
                addressRequestCode
            )
        } else {
            startActivityForResult(EditAddressActivity.newIntent(this, address), addressRequestCode)
        }
    }

    /** checks all shipments for OOS entries or for a particular shipment */
    private fun collectOosEntries(shipmentId: String?): ArrayList<CartEntry> = arrayListOf<CartEntry>().apply {
        // Null, empty or "DEFAULT" means every shipment. An unknown id, or no cart, yields an
        // empty list. Entries are appended as found, with no de-duplication.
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
            cartAddressView.setCartAddressText(address)
        }
    }

    private fun onCartUpdated(data: CartData) {
        // A cart with zero items also clears the view model's cart state. Selection is reset
        // before rendering so it cannot point at entries that are gone.
        if (data.totalItems == 0) {
            cartViewModel.clearCartState()
        }
        cartShipmentsAdapter.clearSelection()
        renderCart(data, isUpdate = true)
    }

    private fun showSubstituteDialog(oosEntries: ArrayList<CartEntry>, shipmentId: String, onSubmit: (String) -> Unit) {
        showOosItemsDialog(this, oosEntries, shipmentId, {}, onSubmit)
    }

    private fun applyFlagshipData(
        recycler: RecyclerView?,
        flagshipDataMap: Map<String, FlagshipData>,
        context: String
    ) {
        val holder = recycler?.adapter
        // Only recyclers whose adapter is a FlagshipAdapter receive the data. A null recycler or
        // any other adapter is ignored.
        if (holder is FlagshipAdapter) {
            holder.updateFlagships(flagshipDataMap, context)
        }
    }

    private fun updateFlagshipData(flagshipDataMap: Map<String, FlagshipData>, context: String) {
        applyFlagshipData(cartRecyclerView, flagshipDataMap, context)
        applyFlagshipData(selectCartRecyclerView, flagshipDataMap, context)
    }

    private fun setupAvailablePaymentMethods() {
        findViewById<ComposeView>(R.id.view_available_payment_methods).setContent { AvailablePaymentMethodsView() }
    }

}
