package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import app.melsaren.CartActions
import app.cart6.CheckoutAnalytics
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import zallafen.viewmodel.ZallaFenViewModel
import binding.hide
import binding.show
import cart2.CartEntryPickerCallbacks
import cart2.CartRefreshCallbacks
import app.cart.CartCoachMarkManager
import cart.CartViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.feature.checkout.cart.view.customview.CartSuggestedProductsView
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView
import com.jalladex.carrefouruae.landeria.ErrorLayout
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.entry.AddExtendedWarrantyResponse
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.CurrencyFormatter
import com.cysanex.base.utils.SafeDivision
import com.teldatec.features.cart.R as CartR
import com.teldatec.features.cart.views.custom.CartFooterView
import com.teldatec.features.cartv2.ui.compose.CartFooterComposeView
import com.teldatec.features.cartv2.ui.compose.EmptyCartComposeView
import app.country.CountryConfigManager
import disposables.DisposableBag
import app.ui.feedback.AlertDialogHelper
import javax.inject.Inject
import app.preorder.SubstitutionResultListener
import app.pricing.PriceFormatter
import replacement.OosReplacementAnalytics
import screen.ScreenLifecycle
import app.cart.quantity.ShipmentAdapter
import theme.AppTheme
import warranty.ExtendedWarrantyCallback

class CartActivity : BaseActivity(), ScreenLifecycle, DeliverySlotHeaderView.HeaderClickCallback,
    CartActions, CartEntryPickerCallbacks, ExtendedWarrantyCallback, SubstitutionResultListener,
    CartRefreshCallbacks {
    private var hasPendingRefresh = false
    private var cachedFlag: Boolean? = null
    private val retryCount: Int
    private val isCartEnabled: Boolean
    private val isLoadingState: MutableState<Boolean>
    private val cartUiState: MutableState<Any>

    @Inject
    lateinit var cartOOSAnalytics: CheckoutAnalytics

    @Inject
    lateinit var oosReplacementAnalytics: OosReplacementAnalytics

    /**
     * Null data does nothing. The cart count and quantity entries are always refreshed. The footer
     * and total label change only when totalItems > 0, but analytics, entries, adapter and coach
     * marks update even for an empty cart.
     */
    private fun renderCartData(data: CartData?, forceUpdate: Boolean = false, updateAdapter: Boolean) {
        data?.let { cartData ->
            cartViewModel.setCartCount(cartData.totalItems)
            productQuantityViewModel.processCartEntries(cartData.entries)
            if (cartData.totalItems > 0) {
                hideCartContent()
                if (composeEnabled) {
                    val cartFooter =
                        findViewById<CartFooterComposeView>(R.id.view_cart_footer_compose)
                    val canCheckout = this.isCartEligibleForCheckout(cartData)
                    val lebaneseRate =
                        CountryConfigManager.getCurrencyRate().toDoubleOrNull() ?: 0.0
                    // The USD line appears only for Lebanon with a positive rate. A missing or
                    // non-numeric rate parses to 0.0 and leaves the text empty. Example: subtotal
                    // 100 × rate 0.5 gives 50 in USD.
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
                    cartFooter.updateFooter(
                        totalText = PriceFormatter.formatPriceDefault(
                            this,
                            cartData.subTotal?.value,
                            cartData.subTotal?.currencyName,
                        ),
                        usdPriceText = usdPriceString,
                        isCheckoutEnabled = canCheckout,
                        isMovMet = canCheckout,
                        movMessage = run {
                            // The cart-wide threshold wins whenever the subtotal is below it.
                            // Otherwise a single shipment that has not met its own minimum shows
                            // that shipment's threshold. With several shipments no message is
                            // shown (null).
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
                        isMultipleShipment = (cartData.shipments?.size ?: 0) > 1,
                        movProgress = run {
                            // Progress is subtotal divided by threshold, for example 30 / 50 =
                            // 0.6. It follows the same precedence as the message above and is null
                            // when neither case applies.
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
                    // In compose mode the list is drawn by the composable, so the recycler is
                    // hidden.
                    findViewById<View>(R.id.cart_recycler_view).setGone()
                    findViewById<ComposeView>(R.id.cart_composable).setContent {
                        // remember keeps this state across recompositions of this content. Each
                        // render calls setContent again, which replaces the content and reads the
                        // initial state afresh.
                        val cartStateProvider = remember {
                            mutableStateOf(getCartStateForCompose(this))
                        }
                        AppTheme {
                            CartContentComposable(this, cartData, cartStateProvider)
                        }
                    }
                } else {
                    val cartFooter = findViewById<CartFooterView>(com.jalladex.carrefouruae.R.id.view_cart_footer1)
                    val shouldEnableNow = cartController.hasNowOnlyOption(cartData)
                    val shouldEnableCheckout = cartController.hasCheckoutAllOption(cartData)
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
                // The label is set only for more than one item; otherwise it is blanked. Any
                // parentheses in the formatted count string are stripped before "Total: " is
                // prefixed.
                findViewById<AppCompatTextView>(com.jalladex.carrefouruae.R.id.tv_cart_total_count).text =
                    if (cartData.totalItems > 1) {
                        getString(LandeRiaR.string.total) + ": " + String.format(
                            getString(CartR.string.items_count),
                            cartData.totalItems,
                        ).replace("(", "").replace(")", "")
                    } else {
                        ""
                    }

                if (updateAdapter) {
                    this.refreshFooterView()
                }
            }
            // This fires on every render, including re-binds after silent updates and warranty
            // additions.
            cartOOSAnalytics.trackCheckoutStart(cartController.hasNowOnlyOption(cartData))
            cartEntries = ArrayList()
            cartEntries = cartData.entries
            // The adapter is reattached only on a full update, so that applyCart below feeds the
            // attached adapter.
            if (updateAdapter) {
                findViewById<RecyclerView>(com.jalladex.carrefouruae.R.id.cart_recycler_view).adapter =
                    cartShipmentsAdapter
            }

            cartShipmentsAdapter.applyCart(cartData, true, forceUpdate, updateAdapter)
            this.setSubstitutionChecked(this.getTotalCount())
            // Bundling is recomputed through the callback. A LiveData with no value yet counts as
            // not bundled.
            cartFooterController.checkCartDalmeDex(
                {
                    cartController.updateCartBundling(cartData)
                },
                cartController.isCartOpen(),
                cartController.getCartBundlingLiveData().value ?: false,
                cartController.hasShipments(),
                composeEnabled,
            )
        }
    }

    /**
     * Reloads the cart of a signed-in user or of the stored guest cart, else shows the empty state.
     */

    private fun refreshCartState(forceUpdate: Boolean = false, updateAdapter: Boolean = false) {
        // forceUpdate and updateAdapter reach only the signed-in load; the guest path ignores
        // them.
        if (cartViewModel.isUserLoggedIn()) {
            cartController.loadCart(forceUpdate, updateAdapter, true)
        } else {
            // isEmpty treats both null and "" as having no guest cart.
            if (!TextUtils.isEmpty(cartViewModel.getGuestCartId())) {
                cartController.loadGuestCart()
            } else {
                showEmptyCartState()
            }
        }
    }

    private fun onRefreshDataWrapper(activity: CartActivity, it: DataWrapper<*>) {
        activity.showLoader()
    }

    /**
     * The warranty response carries a full cart, so it is rebound with a forced update and a new
     * adapter.
     */
    private fun onWarrantyAdded(activity: CartActivity,
                                response: AddExtendedWarrantyResponse) {
        activity.bindCartData(response.cartData, true, true)
        activity.trackCartData(response.cartData)
    }

    /**
     * The loader is hidden before the reload, which may show its own loader.
     */
    private fun onCartLoadError(activity: CartActivity, it: DataWrapper<*>) {
        activity.hideLoader()
        activity.loadCartForAddress()
    }

    private fun onCartRefreshed(activity: CartActivity, wrapper: DataWrapper<*>) {
        activity.showLoader()
    }

    private fun showInvalidLocationDialog() {
        AlertDialogHelper.createDialog(
            this,
            message = getString(CartR.string.error_address_invalid_lat_long),
            positiveButtonText = getString(LandeRiaR.string.retry_text),
            negativeButtonText = getString(R.string.string_cancel),
            onPositiveClick = {
                setAddressPending(this, true)
                resetCartPage()
                addressViewModel.fetchAddress(
                    cartViewModel.tryToGetStoreID(),
                    cartViewModel.getCurrentLanguage(),
                )
            },
        ).show()
    }

    private fun onAddressCleared(activity: CartActivity, it: DataWrapper<*>) {
        activity.hideLoader()
        activity.refreshAddressOrEmptyState()
        // The address or empty state is settled first, then the cart reloads with a fresh adapter.
        activity.refreshCartState(false, true)
    }

    private fun showAddressNotExistDialog() {
        AlertDialogHelper.createDialog(
            this,
            message = getString(CartR.string.error_address_not_exist),
            positiveButtonText = getString(R.string.update_address),
            negativeButtonText = getString(R.string.string_cancel),
            onPositiveClick = {
                getAddressView(this)?.onAddressBarClick()
            },
        ).show()
    }

    /**
     * Expects non-null data: binding tolerates null, but the !! throws after binding.
     */
    private fun onCartDataLoaded(activity: CartActivity, data: CartData?) {
        activity.bindCartData(data, true, false)
        activity.trackCartData(data!!)
    }

    private fun showDisclaimer(logMessage: String) {
        val disclaimerView = findViewById<TextView>(com.jalladex.carrefouruae.R.id.cart_disclaimer_message)
        disclaimerView.text = logMessage
        disclaimerView.show()
    }

    /**
     * With an address, it is applied and the cart reloaded. Without one, a signed-in user gets
     * addresses fetched through the map-backed call when supported, else through the picker. A
     * guest just reloads the cart.
     */
    private fun onAddressSelected(activity: CartActivity, address: Address?): Unit = address?.let {
        activity.applyAddress(it)
        activity.refreshCartState(false, true)
    } ?: run {
        if (activity.cartViewModel.isUserLoggedIn()) {
            activity.showLoader()
            if (activity.addressViewModel.isAddressWithMapSupported) {
                activity.addressViewModel.fetchAddress(
                    activity.cartViewModel.tryToGetStoreID(),
                    activity.cartViewModel.getCurrentLanguage(),
                )
            } else {
                activity.addressPicker.loadAddresses(
                    activity.cartViewModel.tryToGetStoreID(),
                    activity.cartViewModel.getCurrentLanguage(),
                )
            }
        } else {
            activity.refreshCartState(false, true)
        }
    }

    /**
     * A silent update rebuilds the adapter without forcing, then clears any cart message. A null
     * data throws at the !!.
     */
    private fun onCartUpdatedSilently(activity: CartActivity, data: CartData?) {
        activity.bindCartData(data, false, true)
        activity.resetCartMessage()
        activity.trackCartData(data!!)
    }

    // Maps a shelf placement id to the suggestions view that shows it.
    private fun getSuggestedProductsView(
        shelfPlacementId: String,
    ): CartSuggestedProductsView? {
        // Unknown placement ids give null, so callers must skip them.
        return when (shelfPlacementId) {
            "cart_page.app_rank1" -> findViewById(R.id.cart_suggested_items_layout_placement1)
            "cart_page.app_rank2" -> findViewById(R.id.cart_suggested_items_layout_placement2)
            "cart_page.app_rank3" -> findViewById(R.id.cart_suggested_items_layout_placement3)
            else -> null
        }
    }

    private fun observeCartState(
        activity: CartActivity,
        cartDataWrapper: DataWrapper<*>,
    ) {
        // switchState routes the wrapper to the loading, error or failure handler.
        activity.addressPicker.switchState(
            cartDataWrapper,
            { wrapper -> onAddressLoading(activity, wrapper) },
            { wrapper -> onCartError(activity, wrapper) },
            { wrapper -> onCartFailure(activity, wrapper) },
        )
    }

    private fun onSubstitutionCartLoaded(activity: CartActivity, data: CartData?) {
        activity.loadSubstituteShipments(data!!)
    }

    private fun showEmptyCartState() {
        // Precedence: the cart page when enabled, then the trending-search empty state when that
        // feature toggle is on. Only then is this screen's own empty UI drawn.
        if (isCartEnabled) {
            this.showCartPage()
        } else if (FeatureToggleHelperImp.isFeatureSupported("trending_search")) {
            this.showTrendingSearchEmptyState()
        } else {
            // The count is reset to 0 and the footer, scroll content, bottom views and total label
            // are hidden, so no stale totals remain.
            cartViewModel.setCartCount(0)
            setFooterVisibility(View.GONE)
            findViewById<View>(R.id.scroll_main)?.hide()
            setBottomViewsVisibility(View.GONE)
            findViewById<View>(R.id.tv_cart_total_count).hide()
            val emptyStateComposeView: EmptyCartComposeView =
                findViewById(R.id.empty_cart_Compose_view)
            // Exactly one empty view is visible: the compose view, or the error layout with the
            // compose view gone.
            if (composeEnabled) {
                emptyStateComposeView.show()
                emptyStateComposeView.setOnButtonClickListener {
                    navigateToHome()
                }
            } else {
                emptyStateComposeView.setGone()

                val errorLayout = findViewById<ErrorLayout>(com.jalladex.carrefouruae.R.id.error_layout)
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
                    onRetryClick(this, it)
                }
            }
        }
    }

    private fun onAddressLoading(activity: CartActivity, it: DataWrapper<*>) {
        activity.showLoader()
    }

    companion object

    private var cartEntries: List<CartEntry>? = null

    private lateinit var cartShipmentsAdapter: ShipmentAdapter

    private var cartData: CartData? = null

    lateinit var cartFooterController: CartCoachMarkManager

    @Inject
    lateinit var cartAddUpdateViewModel: CartViewModel

    @Inject
    lateinit var zallaFenViewModel: ZallaFenViewModel
    /**
     * Defaults to the view-based footer and list until set.
     */
    private var composeEnabled = false

    private val addressDisposables: DisposableBag
    private val lazyHelper: Lazy<*>
}
