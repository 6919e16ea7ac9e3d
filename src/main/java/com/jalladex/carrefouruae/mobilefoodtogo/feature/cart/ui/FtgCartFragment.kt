/*
 * Shows the food-to-go cart as Compose content inside a payment layout and drives checkout from
 * it. onViewReady first sets up payment types, saved cards and observers, then builds the toolbar
 * title, reads the order preference, sets the Compose content and collects the shared cart view
 * model's events to show or hide the loader. On each recomposition with items, syncCartDetails
 * builds or reuses a CartDetails, binds it to the bottom payment view and picks the payment
 * method. The bottom button calls onActionClick, which opens the address screen or starts payment.
 * Fields such as preference, cartDetails, paymentMethodState and pendingRefresh are shared across
 * these paths.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.cart.ui

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.makeInvisible
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.trackEvent
import addons.HorizontalRowWithClickableItems
import instore.address.InstoreAddressData
import instore.address.InstoreAddressItem
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.payment.option.ApiVersion
import app.payment.option.ApiVersionParser
import bottomsheet.createComposeBottomSheet
import app.ui.AppColors
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState
import com.jalladex.carrefour.instore.ui.fragment.payment.BasePaymentFragment
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import app.belrenix.FtgBaseActivity
import app.belrenix.showErrorMessage
import app.logging.Logger
import di2.AppComponent as FtgComponent
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgAdditionalInfo
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgOrderPreference
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.request.GarriRixListRequestModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.ServiceType
import com.cysanex.base.viewmodel.UiResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatec.features.payment.cards.data.model.CardInfo
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import app.analytics8.AnalyticsUtils
import app.analytics4.CustomAlertDialog
import app.elbelia.databinding.AbstractPaymentBinding
import injection.AppComponent
import dimens.Dimens
import dinein.FtgDineInBottomSheet
import storage.orFalse
import app.ftg.cart.GarriRixActions
import state.Event
import app.ftg.cart.FtgNavigator
import app.ftg.cart.GarriRixCache.clearCache
import com.jalladex.carrefour.instore.util.Resource
import instruction.CookingInstructionSheet
import kotlinx.coroutines.launch
import listeners.PaymentButtonStatusListener
import listener.OnButtonClickListener
import app.impression.getFragmentString
import app.impression.localizedStringResource
import network.NetworkUtils
import app.instore.InstoreOrderItem
import app.instore2.FtgOrderLazyColumn
import app.basket2.InStorePaymentIds
import app.country.CountryConfigManager
import app.typography.TextStyleBuilder
import theme.ColorPalette
import app.store.BackButtonType
import app.store.ToolbarConfig
import typography.AppTypography
import app.ui.binding.UiHelpers
import app.ui.binding.setVisibleOrGone
import app.galrilia.FtgCartViewModel
import com.jalladex.carrefour.instore.style.R as StyleR
import com.cysanex.base.R as BaseR

class FtgCartFragment : BasePaymentFragment<AbstractPaymentBinding>(R.layout.ftg_fragment_cart),
    PaymentButtonStatusListener,
    OnButtonClickListener {

    /**
     * Assigned in onViewReady and again inside the heading's remember block. It can still be
     * unassigned when initViews reaches updatePaymentButton through applyPaymentCards, which is
     * why shouldShowAddAddress checks isInitialized.
     */
    private lateinit var preference: FtgOrderPreference
    /**
     * The method last chosen by applyPaymentCards or resolvePaymentState; updatePaymentButton
     * passes it to the bottom view only when it is non-null.
     */
    private var paymentMethodState: PaymentMethodState? = null
    /**
     * Filled by loadPaymentTypes. checkSavedCards searches it for "SavedCards", applyPaymentCards
     * skips method setup while it is null, and a rebuilt CartDetails carries it.
     */
    private var availablePaymentTypes: List<String>? = null
    /**
     * Registered in onCreate, because registerForActivityResult must run before the fragment is
     * started; launchCheckout does nothing while it is null.
     */
    private var intentLauncher: ActivityResultLauncher<Intent>? = null

    // Set when a cart item changes so the cart details are rebuilt from the order summary.
    private var pendingRefresh: Boolean = false
    /**
     * Held so the sheet's own save and delete callbacks can dismiss it; each tap on the
     * instruction label replaces it.
     */
    private var bottomSheet: BottomSheetDialogFragment? = null
    /**
     * Held so the button listeners created with the dialog can dismiss it.
     */
    private var dialog: CustomAlertDialog? = null
    /**
     * Lazy, because getCartViewModelOrNull calls requireActivity, which works only once the
     * fragment is attached; each later access returns the same activity-scoped instance.
     */
    private val cartViewModel by lazy { getCartViewModelOrNull() }

    /**
     * Key of the cooking instruction block. Setting a new time in onPositiveClick discards that
     * block's remembered label and text, so both go back to their default strings.
     */
    private var timestampState = mutableLongStateOf(System.currentTimeMillis())
    /**
     * Set from the IME insets in onApplyWindowInsetsListener and passed to
     * CookingInstructionSheet, so the sheet can react to the keyboard.
     */
    private var keyboardVisibleState = mutableStateOf(false)

    /**
     * Gives the same layout that the constructor passes to the base class.
     */
    override fun getLayout(): Int {
        return R.layout.ftg_fragment_cart
    }

    /**
     * Casts the component to the aliased di2 AppComponent; a component of any other type throws
     * ClassCastException here.
     */
    override fun initDagger() {
        (getComponent() as FtgComponent).inject(this)
    }

    /**
     * Clears the GarriRix cache, then passes the payment reference, id and source, together with
     * the current order preference, to the order confirmation navigation.
     */
    override fun onPaymentNavigate(resultCode: Int, paymentRef: String, paymentId: String, paymentSource: String) {
        clearCache()
        val cartVm = cartViewModel
        val orderPreference = cartViewModel.getOrderPreference(requireActivity())
        FtgNavigator.navigateToOrderConfirmation(
            cartVm,
            FtgAdditionalInfo(paymentRef, paymentId, paymentSource, orderPreference)
        )
    }

    /**
     * Requires the host to be an FtgBaseActivity; checkNotNull throws IllegalStateException when
     * that activity has no component.
     */
    override fun getAppComponent(): AppComponent =
        checkNotNull((activity as FtgBaseActivity).getComponent())

    /**
     * Order matters: initViews runs before the cart check, so payment setup and observers exist
     * even when this method returns early.
     */
    override fun onViewReady() {
        trackScreenView("cart")
        // Add-ons are requested only when the promo is visible; the footer's add-on row reads
        // cartViewModel.addOns.
        if (cartViewModel.isPromoVisible()) {
            cartViewModel.loadAddOns()
        }
        initViews()
        // When the cart was not fetched, a debug toast is shown and the method returns, so the
        // toolbar, preference, Compose content, event collection and store notice are all skipped.
        if (!cartViewModel.isCartFetched()) {
            InStoreHelper.showToast(
                requireActivity(),
                "FtgHomeFragment called this because shared-vm don't have any selected store"
            )
            return
        }
        val store = cartViewModel.getStoreLocations()
        Logger.logDebug("Selected store is ==> " + store)
        // The title is built by buildTitle from the configured first name.
        setToolbarConfig(
            ToolbarConfig(BackButtonType.BACK, 0, 0, false, BaseR.dimen.dimen_0, true, toolbarTitleAsString = buildTitle())
        )

        preference = cartViewModel.getOrderPreference(requireActivity())
        initComposeView()

        // Collection runs in the view lifecycle's scope and only while it is at least STARTED, so
        // it stops when the view stops and ends with the view.
        val flow = this.cartViewModel.eventFlow
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { event ->
                    when (event) {
                        is Event.Error -> {
                            // Errors show their message with the event params, then hide any
                            // loader that a previous Loading event showed.
                            event.error.showErrorMessage(context, event.params)
                            hideLoader()
                        }

                        Event.Loading -> showLoader()

                        // Loaded hides the loader and clears the GarriRix cache, the same cache
                        // that onPaymentNavigate clears.
                        Event.Loaded -> {
                            hideLoader()
                            clearCache()
                        }

                        else -> Unit
                    }
                }
            }
        }
        // Runs last, after the preference and Compose content exist.
        this.showUnselectedStoreNotice()
    }

    /**
     * Acts only when delivery is available. The address subscription is registered through
     * addDisposable, and the helper then shows its selection sheet with this fragment.
     */
    fun showUnselectedStoreNotice() {
        if (this.cartViewModel.isDeliveryAvailable()) {
            // A chosen address makes the order a delivery.
            addDisposable(observeAddressChanges { cartViewModel.setPickupFlag(false) })
            helper.showSelectionSheet(this)
        }
    }

    /**
     * The bottom payment view is visible while loading is true and gone otherwise.
     */
    override fun onProgressChanged(loading: Boolean) {
        val bottomLL = binding.mftgBottomPaymentview
        bottomLL.setVisibleOrGone(loading)
    }

    /**
     * Returns the activity-scoped shared FtgCartViewModel; the return type is non-null.
     */
    private fun getCartViewModelOrNull(): FtgCartViewModel {
        return InStoreHelper.ClientProvider.getSharedViewModel<FtgCartViewModel>(requireActivity())
    }

    /**
     * A non-empty first name is capitalised and given a possessive, e.g. "sara" becomes "Sara's ",
     * and String.format puts it into the ftg_cart string; an empty name is put in as "".
     */
    private fun buildTitle(): String {
        var name = cartViewModel.config.getFirstName2()
        if (name.isNotEmpty()) {
            name = name.replaceFirstChar { it.uppercase() }
            name += "'s "
        }
        return String.format(getFragmentString(R.string.ftg_cart), name)
    }

    /**
     * Turns on the item quantity controls, then sets the Compose content; the whole Column
     * recomposes when counterFlow or cartItemsFlow emits.
     */
    private fun initComposeView() {
        this.cartViewModel.setItemQtyControllerEnabled(true)
        // Never invoked.
        val resetInstruction = { cartViewModel.setItemQtyControllerEnabled(false) }
        binding.composeView.setContent {
            Column {
                // Each new counterFlow value invalidates the remember block below, re-reading the
                // order preference.
                val timestamp by cartViewModel.counterFlow.collectAsState()
                // The heading and the `preference` field are recomputed only when
                // counterFlow emits a new value.
                val heading = remember(timestamp) {
                    preference = cartViewModel.getOrderPreference(requireActivity())
                    // Pickup wins over delivery; when the preference is neither, or the chosen
                    // side has no heading2, the heading is "".
                    if (preference.isPickup) {
                        preference.pickup?.heading2 ?: ""
                    } else if (!preference.isDelivery) {
                        ""
                    } else {
                        preference.delivery?.heading2 ?: ""
                    }
                }
                // Called on every recomposition of the Column, after the preference refresh, so
                // the button follows the latest address state.
                updatePaymentButton()
                // With an empty heading no address row is drawn.
                if (heading.isNotEmpty()) {
                    InstoreAddressItem(
                        InstoreAddressData(heading),
                        Modifier
                            .background(ColorPalette.background)
                            .padding(Dimens.spaceSmall)
                    )
                }
                // Used as the initial value of cartItemsFlow, so the first frame already shows the
                // current items. If it is empty, the first composition already triggers
                // handleEmptyState.
                val initialItems = cartViewModel.getCartItems()
                val currentOrderItems by cartViewModel.cartItemsFlow.collectAsState(initialItems)
                // An empty list clears the shared cart details and leaves the screen through the
                // back dispatcher.
                if (currentOrderItems.isEmpty()) {
                    handleEmptyState()
                } else {
                    // Runs as a side effect of every composition with items, so cart details and
                    // payment state are re-synced each time the list or counter changes.
                    syncCartDetails()
                    Spacer(Modifier.fillMaxWidth().height(Dimens.spaceSmall))
                    // Item clicks set pendingRefresh, so the next syncCartDetails rebuilds the
                    // details from the summary instead of reusing the cached ones.
                    FtgOrderLazyColumn(
                        orders = currentOrderItems,
                        onItemClick = { item, detail ->
                            pendingRefresh = true
                            trackCartItemChange(item, detail)
                            resetMainNavigation()
                            GarriRixActions.onCartItemAction(cartViewModel, item, detail)
                        },
                        footerContent = {
                            if (FeatureToggleHelperImp.isFeatureSupported("mftg.add_ons_support.enabled")) {
                                // The first callback adds one unit of the tapped add-on by
                                // barcode. The second stores any supplied product list and opens
                                // the product list screen in add-on mode.
                                HorizontalRowWithClickableItems(
                                    cartViewModel.addOns,
                                    { productItem ->
                                        resetMainNavigation()
                                        // Analytics are sent only for a non-null product; the
                                        // barcode action below runs in either case.
                                        val product = productItem.product
                                        if (product != null) {
                                            sendCartAnalytics(
                                                product.name,
                                                product.barcode,
                                                product.price,
                                                productItem.quantity,
                                                "item_added_from_upsell_cart"
                                            )
                                        }
                                        GarriRixActions.onBarcodeAction(cartViewModel, productItem.barcode, 1)
                                    },
                                    { products ->
                                        if (products != null) {
                                            // A null list leaves the existing productListState
                                            // unchanged before navigating.
                                            cartViewModel.productListState.value = Resource.Success(products)
                                        }
                                        val model = GarriRixListRequestModel(
                                            getFragmentString(R.string.ftg_add_ons),
                                            isAddOns = true
                                        )
                                        // Navigation goes through the view model with the
                                        // generated direction that carries the add-on request
                                        // model.
                                        cartViewModel.navigateDirection(
                                            FtgCartFragmentDirections.actionFragmentCartToProductListFragment(model)
                                        )
                                    }
                                )
                            }
                            if (FeatureToggleHelperImp.isFeatureSupported("mftg.cooking_instruction.enabled")) {
                                // Recreated whenever the instruction is cleared.
                                key(timestampState.longValue) {
                                    // Holds the cooking instruction title, its add or edit action
                                    // and the instruction text.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = Dimens.spaceLarge)
                                            .background(ColorPalette.background)
                                            .padding(Dimens.spaceMedium)
                                    ) {
                                        val context = LocalContext.current
                                        // These defaults live inside the key block, so they are
                                        // recreated whenever timestampState changes.
                                        val buttonLabel = remember {
                                            mutableStateOf(getFragmentString(R.string.ftg_add_notes))
                                        }
                                        val instructionText = remember {
                                            mutableStateOf(getFragmentString(R.string.ftg_cooking_instruction_placeholder))
                                        }
                                        // A stored instruction overrides both defaults on every
                                        // recomposition, e.g. "no onions" shows the edit label and
                                        // "no onions" as the text.
                                        if (cartViewModel.getInstruction().isNotEmpty()) {
                                            buttonLabel.value = getFragmentString(R.string.ftg_edit)
                                            instructionText.value = cartViewModel.getInstruction()
                                        }
                                        Row(
                                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                text = localizedStringResource(R.string.ftg_cooking_instruction_title),
                                                modifier = Modifier.wrapContentWidth(),
                                                color = ColorPalette.textPrimary,
                                                style = TextStyleBuilder()
                                                    .setFontFamily(AppTypography().fonts().bold)
                                                    .build()
                                            )
                                            // The weighted spacer takes the remaining width and
                                            // pushes the action label to the row's end.
                                            Spacer(Modifier.weight(1f))
                                            Text(
                                                text = buttonLabel.value,
                                                modifier = Modifier.wrapContentWidth().clickable {
                                                    // Saving a non-empty instruction stores it and
                                                    // switches the label to edit; an empty one is not
                                                    // saved, and the sheet is dismissed in both cases.
                                                    // Deleting dismisses the sheet and asks for
                                                    // confirmation first.
                                                    bottomSheet = createComposeBottomSheet(true, true, content = {
                                                        CookingInstructionSheet(
                                                            cartViewModel,
                                                            { instruction ->
                                                                if (instruction.isNotEmpty()) {
                                                                    cartViewModel.setInstruction(instruction)
                                                                    buttonLabel.value = getFragmentString(R.string.ftg_edit)
                                                                    instructionText.value = cartViewModel.getInstruction()
                                                                }
                                                                bottomSheet?.dismiss()
                                                            },
                                                            {
                                                                bottomSheet?.dismiss()
                                                                showDeleteConfirmation()
                                                            },
                                                            keyboardVisibleState
                                                        )
                                                    })
                                                    // Shown on the child fragment manager, so the sheet
                                                    // is tied to this fragment.
                                                    bottomSheet?.show(childFragmentManager, "ComposableBottomSheet")
                                                },
                                                color = ColorPalette.textAction,
                                                style = TextStyleBuilder()
                                                    .setFontFamily(AppTypography().fonts().semiBold)
                                                    .build()
                                            )
                                        }
                                        // Shows either the placeholder or the saved instruction,
                                        // in the hint color.
                                        Text(
                                            text = instructionText.value,
                                            modifier = Modifier
                                                .wrapContentWidth()
                                                .padding(top = Dimens.spaceLarge, end = Dimens.spaceXLarge),
                                            style = TextStyleBuilder()
                                                .setFontFamily(AppTypography().fonts().regular)
                                                .setColor(AppColors.hint())
                                                .build()
                                        )
                                    }
                                }
                            }
                        },
                        isTakeaway = cartViewModel.isPickup()
                    )
                }
            }
        }
    }

    /**
     * Runs in order: loadPaymentTypes must come before checkSavedCards, which reads
     * availablePaymentTypes, and syncTermsCheckbox runs after the payment views get their
     * listeners.
     */
    private fun initViews() {
        // The payment mode (100, the basket list) is set on the class rather than on this instance.
        BasePaymentFragment.setPaymentMode(100)
        initAppInfo()
        loadPaymentTypes()
        checkSavedCards()
        observePaymentCards()
        observeErrors()
        observeLoading()
        observeContentLoading()
        observeProgressState()
        // This observer and the next one are attached to the payment view inside the binding.
        observeSaveCard(binding.paymentView)
        observePaymentCallbacks(binding.paymentView)
        setupPaymentViews()
        syncTermsCheckbox()
    }

    /**
     * Builds InStorePaymentIds from FtgNavigator's payment scope and default label and stores it
     * in the navigation view model for the payment flow.
     */
    private fun initAppInfo() {
        val language = FtgNavigator.getPaymentScope(requireContext())
        val environment = FtgNavigator.getDefaultLabel(requireContext())
        val paymentIds = InStorePaymentIds(language, environment)
        this.inStoreNavigationViewModel.paymentSelection = paymentIds
    }

    /**
     * Clearing the shared details makes the next syncCartDetails build fresh ones. The back press
     * goes through the dispatcher's enabled callbacks, such as the one added in onViewCreated.
     */
    private fun handleEmptyState() {
        this.inStoreNavigationViewModel.cartDetails = null
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Cached details are reused only when they exist, no item changed since, and the summary total
     * equals the cached total as a number, e.g. 25.5 and "25.50" match. Otherwise new details are
     * built and pendingRefresh is cleared.
     */
    private fun syncCartDetails() {
        // With an empty cart nothing is rebuilt or bound.
        if (this.cartViewModel.isCartEmpty()) return

        val currentItem = this.cartViewModel.requireCart().summary
        if (this.inStoreNavigationViewModel.cartDetails != null && !this.pendingRefresh &&
            currentItem.totalOrderPrice == this.inStoreNavigationViewModel.cartDetails?.total?.toDoubleOrNull()
        ) {
            // The reused details are marked as MFTG, and their burn amount and grand total go back
            // to the cart view model; a grand total that does not parse as a number skips that
            // update.
            cartDetails = this.inStoreNavigationViewModel.cartDetails
            cartDetails?.productType = ServiceType.MFTG.value
            cartDetails?.grandTotal?.toDoubleOrNull()?.let {
                this.cartViewModel.updateCartTotals(
                    cartDetails?.burnAmount,
                    it
                )
            }
        } else {
            this.pendingRefresh = false
            // Totals are turned into strings here, which is why the reuse check above parses the
            // cached total back to a double.
            cartDetails = CartDetails(
                currentItem.basketId,
                currentItem.totalItems,
                this.cartViewModel.requireSelectedStore().storeKey.toString(),
                currentItem.totalOrderPrice.toString(),
                currentItem.grandTotal.toString(),
                currentItem.amountBurned,
                "0",
                false,
                availablePaymentTypes,
                "",
                ServiceType.MFTG.value
            )
        }

        // bindCartDetails must come first: it stores the details and the grand total that
        // resolvePaymentState then reads.
        bindCartDetails(cartDetails)
        resolvePaymentState()
    }

    /**
     * A detail of 2 is sent as "remove_from_cart", e.g. detail 1 gives "add_to_cart".
     */
    private fun trackCartItemChange(item: InstoreOrderItem.Order, detail: Int) {
        val isRemoval = detail == 2
        val action = if (isRemoval) "remove_from_cart" else "add_to_cart"
        sendCartAnalytics(
            name = item.itemName,
            id = item.itemBarcode,
            price = item.perItemPrice,
            quantity = item.itemQty,
            eventName = action
        )
    }

    /**
     * Builds the country-suffixed item id and sends one enhanced ecommerce event, with the item
     * fields added to the event's params.
     */
    private fun sendCartAnalytics(
        name: String,
        id: String,
        price: Double,
        quantity: Int,
        eventName: String
    ) {
        val activity = requireActivity()
        val context = requireContext()
        val country = CountryConfigManager.getCountryCode(context)
        // The item id is the barcode joined with the country code, e.g. "123" and "AE" give
        // "123_AE".
        val itemId = "${id}_${country}"

        // The event name fills two positional arguments; the other values are fixed for every cart
        // event.
        activity.trackEvent(
            itemId,
            "cart",
            "mftg",
            eventName,
            eventName,
            "enhanced_ecommerce",
            false
        ) {
            // When params is null no item fields are added; the block returns its receiver.
            params?.apply {
                put("item_name", AnalyticsUtils.normalizeOrEmpty(name))
                put("item_id", id)
                // Numbers, as the product event's item bundle reads them (a string threw there).
                put("price", price)
                put("quantity", quantity.toDouble())
            }
            this
        }
    }

    /**
     * Stores the details in the navigation view model, passes the grand total to the redemption
     * view model, sets up the bottom view and flags whether points are being burned.
     */
    private fun bindCartDetails(details: CartDetails?) {
        this.inStoreNavigationViewModel.cartDetails = details
        val vm = this.sharePointRedemptionViewModel
        vm.setGrandTotal(details?.grandTotal)

        // With pickup support, the bottom button opens the dine-in sheet. Its "DineInRequest"
        // result with an "isPickUp" value updates the pickup flag and the view's mode; each click
        // registers the listener again and replaces the earlier one for that key.
        if (FeatureToggleHelperImp.isFeatureSupported("mftg.pickup_option.enabled")) {
            binding.mftgBottomPaymentview.setPickupMode(this.cartViewModel.isPickup())
            binding.mftgBottomPaymentview.hideGrandTotal()
            binding.mftgBottomPaymentview.setButtonOnClick {
                val bottomSheet = FtgDineInBottomSheet()
                bottomSheet.setPickup(this.cartViewModel.isPickup())
                childFragmentManager.setFragmentResultListener(
                    "DineInRequest",
                    this
                ) { key, bundle ->
                    if (key == "DineInRequest" && bundle.containsKey("isPickUp")) {
                        this.cartViewModel.setPickup(bundle.getBoolean("isPickUp"))
                        binding.mftgBottomPaymentview.setPickupMode(this.cartViewModel.isPickup())
                    }
                }
                bottomSheet.show(childFragmentManager, "FtgDineInBottomSheetBinding")
            }

        } else {
            // Without pickup support the pickup container is hidden.
            binding.mftgBottomPaymentview.hideContainer()
        }

        binding.mftgBottomPaymentview.setAmounts(details?.grandTotal, details?.total)
        // A missing quantity shows as 0.
        binding.mftgBottomPaymentview.setGrandTotalMode(details?.quantity ?: 0, true)

        // Burn counts as applied when the stored burn amount parses to anything other than 0.0.
        this.sharePointRedemptionViewModel.setBurnApplied(
            this.sharePointRedemptionViewModel.parseAmount(this.inStoreNavigationViewModel.cartDetails?.burnAmount) != 0.0
        )
    }

    /**
     * Payment mode names come from the cart view model.
     */
    private fun loadPaymentTypes() {
        this.availablePaymentTypes = this.cartViewModel.getPaymentModes()
    }

    /**
     * A "SavedCards" mode loads cards asynchronously, and the result reaches applyPaymentCards
     * through observePaymentCards; otherwise methods are set up at once with no cards. orFalse
     * treats a null list as false.
     */
    private fun checkSavedCards() {
        if (this.availablePaymentTypes?.contains("SavedCards").orFalse()) {
            // The cards of the food-to-go checkout provider (it passed the card web view's file
            // name, which names no gateway)
            this.cardsViewModel.loadCardsForGateway(
                InStoreHelper.getCheckoutProvider()
            )
        } else {
            applyPaymentCards(null)
        }
    }

    /**
     * Loading starts the delegate. Success and error both pause it and hide the loader. Success
     * passes the cards, or null for an empty or null list. Only an error code of 401 ends the
     * session.
     */
    private fun observePaymentCards() {
        this.cardsViewModel.cardsListEvents
            .observe(viewLifecycleOwner) { result ->
                if (result is UiResult.MessageLoading) {
                    onDelegateStart()
                } else if (result is UiResult.MessageSuccess) {
                    onDelegatePause()
                    hideLoader()
                    val cards = result.data
                    if (!cards.isNullOrEmpty()) {
                        applyPaymentCards(cards)
                    } else {
                        applyPaymentCards(null)
                    }
                } else if (result is UiResult.MessageError) {
                    onDelegatePause()
                    hideLoader()
                    val error = result.errorEntity
                    if (error != null && error.code == 401) {
                        finishWithTokenExpired()
                    }
                }
            }
    }

    /**
     * Sets up payment methods from the types, the cards and the points flags, then selects the
     * method the view model reports, or shows a generic error when it reports none.
     */
    private fun applyPaymentCards(cards: List<CardInfo>?) {
        val amount = cartDetails?.total?.toDoubleOrNull() ?: 0.0
        val burnAmount = cartDetails?.burnAmount?.toDoubleOrNull() ?: 0.0

        // E.g. total 50 and burn 50 make payableByPoints true and showPoints false. Total 50 with
        // burn 20 gives false and true, and no burn gives false and false. Details that are
        // missing or not numeric count as 0.
        val payableByPoints = amount > 0.0 && burnAmount > 0.0 && amount == burnAmount
        val showPoints = !payableByPoints && burnAmount > 0.0
        this.availablePaymentTypes?.let {
            this.paymentModeViewModel.setupPaymentMethods(
                requireContext(),
                it,
                cards,
                payableByPoints,
                showPoints
            )
        }
        val method = this.paymentModeViewModel.getSelectedState()
        if (method != null) {
            this.paymentMethodState = method
            updatePaymentButton()
            this.paymentModeViewModel.setSelectedPaymentMethod(method.type)
        } else {
            // Reached when no payment method is selected after setup.
            showMessage(getFragmentString(BaseR.string.something_wrong_error_message))
        }
    }

    /**
     * Any emitted error shows the same generic message; its value is not read.
     */
    private fun observeErrors() {
        this.paymentModeViewModel.getErrorLiveData()
            .observe(viewLifecycleOwner) {
                val message = getFragmentString(BaseR.string.something_wrong_error_message)
                showMessage(message)
            }
    }

    /**
     * Only a true value shows the loader; false and null both hide it.
     */
    private fun observeLoading() {
        this.paymentModeViewModel.getLoadingLiveData().observe(
            viewLifecycleOwner
        ) { loading ->
            if (loading == true) {
                showLoader()
            } else {
                hideLoader()
            }
        }
    }

    /**
     * Shows or hides the content container's loading indicator as the payment view's loading state
     * changes.
     */
    private fun observeProgressState() {
        binding.paymentView.getLoadingState().observe(
            viewLifecycleOwner
        ) { visible: Boolean ->
            if (visible) {
                binding.loadingContentContainer.showLoading()
            } else {
                binding.loadingContentContainer.hideLoading()
            }
        }
    }

    /**
     * Only a true value acts: it hides the loader and makes the content container invisible; false
     * changes nothing.
     */
    private fun observeContentLoading() {
        binding.paymentView.getVisibilityState().observe(
            viewLifecycleOwner
        ) { loading: Boolean ->
            if (loading) {
                hideLoader()
                binding.loadingContentContainer.makeInvisible()
            }
        }
    }

    /**
     * The agreement view reports its checkbox to onButtonStatusChanged, the bottom view's button
     * goes to onActionClick, and the terms link comes from the "mftg.terms_conditions.config"
     * value.
     */
    private fun setupPaymentViews() {
        binding.viewUserAgreement.setPaymentButtonListener(this)
        binding.viewUserAgreement.setUrl(
            FeatureToggleHelperImp.getStringValueFromConfig(
                "mftg.terms_conditions.config"
            )
        )
        binding.mftgBottomPaymentview.setButtonClickListener(this)
    }

    /**
     * The button style and the checkbox both follow the payment view model's enabled flag, then
     * the checkbox drawable is refreshed.
     */
    private fun syncTermsCheckbox() {
        binding.mftgBottomPaymentview.setButtonStyle(this.paymentModeViewModel.isEnabled())
        val checkbox = binding.viewUserAgreement.binding?.selectCheckBox
        checkbox?.isChecked = this.paymentModeViewModel.isEnabled()
        binding.viewUserAgreement.setCheckboxDrawable(binding.viewUserAgreement.binding?.selectCheckBox)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.intentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onCheckoutResultReceived(result)
            }
    }

    /**
     * The address intent depends on the login state; with no launcher or no intent nothing is
     * launched.
     */
    private fun launchCheckout() {
        val isLoggedIn = this.cartViewModel.isLoggedIn()
        val helper = this.helper
        val intent = helper.buildAddressIntent(requireContext(), isLoggedIn)
        val launcher = this.intentLauncher
        if (launcher != null && intent != null) {
            launcher.launch(intent)
        }
    }

    /**
     * The insets listener goes on the activity's decor view and is removed in onDestroyView. The
     * back callback is tied to the view lifecycle, so it is removed with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, insets ->
                onApplyWindowInsetsListener(v, insets)
            }
        }

        // Back always navigates up through the nav controller.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                NavigationController.navigateUp(findNavController())
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    /**
     * The decor view outlives this fragment's view, so its listener is cleared before the view
     * goes away.
     */
    override fun onDestroyView() {
        activity?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
        }
        super.onDestroyView()
    }

    /**
     * With an address missing, the agreement is hidden, the button is enabled with the add-address
     * text and a 48dp title, and loading is reset. Otherwise the agreement is made invisible, the
     * button follows the enabled flag with the pay text and a 40dp title, and the known method is
     * applied.
     */
    private fun updatePaymentButton() {
        if (shouldShowAddAddress()) {
            InStoreHelper.hideView(binding.viewUserAgreement)
            binding.mftgBottomPaymentview.setButtonStyle(true)
            binding.mftgBottomPaymentview.setButtonText(getFragmentString(R.string.ftg_add_address))
            binding.mftgBottomPaymentview.binding?.titleView?.updateLayoutParams {
                height = with(UiHelpers) { 48.dpToPxSystem() }
            }
            binding.mftgBottomPaymentview.resetLoading()
            return
        }

        binding.viewUserAgreement.makeInvisible()
        binding.mftgBottomPaymentview.setButtonStyle(this.paymentModeViewModel.isEnabled())
        binding.mftgBottomPaymentview.setButtonText(getFragmentString(StyleR.string.payngo))
        binding.mftgBottomPaymentview.binding?.titleView?.updateLayoutParams {
            height = with(UiHelpers) { 40.dpToPxSystem() }
        }
        this.paymentMethodState?.let { binding.mftgBottomPaymentview.setPaymentMode(it) }
    }

    /**
     * "finish_shopping" opens the address screen when an address is missing; otherwise it starts
     * the payment of the selected method, flagged when the API version parses to V3. Any other key goes to
     * payment. With no connection, nothing but the offline notice runs.
     */
    override fun onActionClick(actionKey: String) {
        if (NetworkUtils.isConnected(context)) {
            if (actionKey == "finish_shopping") {
                if (shouldShowAddAddress()) {
                    launchCheckout()
                } else {
                    val versionVerifier = this.cartViewModel
                    handlePaymentModeSelection(
                        ApiVersionParser.parseApiVersion(
                            versionVerifier.getApiVersion()
                        ) == ApiVersion.ApiVersionV3
                    )
                }
            } else {
                navigateToPayment()
            }
        } else {
            InStoreHelper.showNoInternetDialog(context)
        }
    }

    /**
     * This is true only when delivery is available, the preference is delivery, and no delivery
     * address is set. Before `preference` is assigned, this is false.
     */
    private fun shouldShowAddAddress(): Boolean {
        // A delivery preference with no delivery entry also counts as having no address, since the
        // address is then null.
        if (this.cartViewModel.isDeliveryAvailable() && ::preference.isInitialized) {
            if (preference.isDelivery) {
                if (preference.delivery?.address == null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Navigation to the payment screen goes through the shared view model.
     */
    private fun navigateToPayment() {
        val direction = FtgCartFragmentDirections.actionFragmentCartToFragmentPayment()
        cartViewModel.navigateDirection(direction)
    }

    /**
     * A null status is ignored; any other value is stored in the payment view model and styles the
     * button.
     */
    override fun onButtonStatusChanged(enabled: Boolean?) {
        if (enabled != null) {
            this.paymentModeViewModel.setEnabled(enabled)
            binding.mftgBottomPaymentview.setButtonStyle(enabled)
        }
    }

    /**
     * Does nothing without an activity. The dialog cannot be cancelled. Confirming clears the
     * instruction and sets a new timestamp, which re-keys the instruction block back to its
     * defaults; cancelling only dismisses it.
     */
    private fun showDeleteConfirmation() {
        val activity = activity
        if (activity == null) {
            return
        }

        dialog = CustomAlertDialog(
            activity,
            message = getFragmentString(R.string.ftg_delete_instruction_confirmation),
            negativeButtonMessage = getFragmentString(BaseR.string.cancel),
            positiveButtonMessage = getFragmentString(R.string.ftg_confirm)
        ).also {
            it.setAlertButtonListener(object : CustomAlertDialog.AlertButtonListener {
                override fun onNegativeClick() {
                    dialog?.dismiss()
                }

                override fun onPositiveClick() {
                    dialog?.dismiss()
                    this@FtgCartFragment.cartViewModel.clearInstruction()
                    this@FtgCartFragment.timestampState.longValue = System.currentTimeMillis()
                }
            })
        }
        dialog?.setCancelable(false)
        dialog?.show()
    }

    // The result of the address screen is not used.
    private fun onCheckoutResultReceived(result: ActivityResult) {}

    /**
     * Records whether the keyboard is showing. Returning CONSUMED stops these insets from being
     * passed on to the decor view's children.
     */
    private fun onApplyWindowInsetsListener(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        keyboardVisibleState.value = insets.isVisible(WindowInsetsCompat.Type.ime())
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * The toolbar is hidden only when the host is FtgMainActivity.
     */
    private fun resetMainNavigation() {
        val activity = activity
        if (activity is FtgMainActivity) {
            activity.hideToolbar()
        }
    }

    /**
     * Restores the saved method, rebuilds the display list with false, and re-applies the
     * selection and button if one exists. The burn is reset when the burn amount parses to 0.0.
     */
    private fun restorePaymentMethod() {
        this.paymentModeViewModel.restoreSelectedPaymentMethod()
        this.paymentModeViewModel.buildDisplayList(false, requireContext())
        val method: PaymentMethodState? =
            this.paymentModeViewModel.getSelectedState()
        if (method != null) {
            this.paymentModeViewModel.setSelectedPaymentMethod(method.type)
            updatePaymentButton()
        }
        val vm = this.sharePointRedemptionViewModel
        if (vm.parseAmount(cartDetails?.burnAmount) == 0.0) {
            this.sharePointRedemptionViewModel.resetBurn()
        }
    }

    /**
     * When burn is visible and the grand total parses to 0.0, e.g. "0", the display list is built
     * with true and its first method is selected. An empty list leaves the selection unchanged.
     * Every other case restores the previous method.
     */
    private fun resolvePaymentState() {
        if (this.sharePointRedemptionViewModel.getBurnVisible().value == true) {
            val vm = this.sharePointRedemptionViewModel
            if (vm.parseAmount(cartDetails?.grandTotal) == 0.0) {
                val methods = this.paymentModeViewModel.buildDisplayList(true, requireContext())
                if (!methods.isNullOrEmpty()) {
                    val method = methods[0]
                    this.paymentMethodState = method
                    this.paymentModeViewModel.setSelectedPaymentMethod(method.type)
                    updatePaymentButton()
                }
            } else {
                restorePaymentMethod()
            }
        } else {
            restorePaymentMethod()
        }
    }
}
