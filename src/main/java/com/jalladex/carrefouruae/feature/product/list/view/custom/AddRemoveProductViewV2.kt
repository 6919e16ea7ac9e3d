/*
 * Shows and drives the add/remove quantity control of one product card, and keeps it in step with
 * the cart. The host assigns addRemoveProductHelper, fills it through the setters, then sets
 * viewType; Content renders ProductCardQuantityController, whose lambdas forward add, update and
 * remove calls to addUpdateCoRoutineViewModel. Every cart path reports back through
 * cartUpdateCallback, which records quantities, rolls back failed changes, shows messages or
 * starts a pre-order substitution lookup. While attached, the view observes the listing and
 * substitution LiveData and collects the product quantity stream, so local cart entities set the
 * quantity shown. collectProductQuantityStream must be called once by the host; later attaches
 * restart it only after a detach has cancelled it.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import postorder.amend.ui.AddItemsToOrderBottomSheet
import postorder.amend.AmendOrderListener
import postorder.amend.ui.OrderAmendListener
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.base.AppComponentHolder
import app.deeplink.AppUtils
import bottomsheet.BottomSheetBackground
import designsystem.widgets.bottomsheet.addBottomSheet
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import app.melsaren.ProductPromoHandler
import app.cart5.CartModule
import app.cart7.AddUpdateCartViewModel
import app.cart7.CartViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.LoaderHelper
import com.cysanex.base.utils.runOnMainThread
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import com.teldatec.features.postorder.data.models.editorder.AmendOrderResponse
import app.sharedui.ProgressBarOverlayBinding
import app.cart5.DaggerCartComponent
import app.network3.RetrofitApiFactory
import app.country.CountryConfigManager
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import di.legacy.LegacyApiModule
import cartupdates.AddToCartCallback
import app.impression.getLocalizedString
import app.logging.Logger2
import app.plp.BundledProductsViewModel
import app.listing2.QuantityPickerSheet
import app.provider.RepositoryProvider
import app.preorder.substitution.PreOrderSubstitutionViewModel
import app.preorder.substitution.ProductState
import app.product.Product2
import app.preorder.PreorderSubstitutionSheet

class AddRemoveProductViewV2 @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attr, defStyle),
    QuantityPickerSheet.ProductDropDownCallback,
    QuantityPickerSheet.AmendOrderCallback,
    OrderAmendListener,
    AmendableOrdersListener {

    /**
     * Job of the quantity stream collection; onDetachedFromWindow cancels it and
     * onAttachedToWindow restarts collection only when it is found cancelled.
     */
    private var coroutineJob: Job? = null
    private var progressBarCallback: AddToCartCallback? = null
    /**
     * Holds the most recent substitution sheet; each Success state replaces it with a new
     * instance.
     */
    private var bottomSheet: PreorderSubstitutionSheet? = null
    /**
     * Created on the first picker request and then reused, with setProduct updating it for the
     * current product.
     */
    private var quantityPickerDialog: QuantityPickerSheet? = null
    /**
     * Resolved by fragment tag first, so an already shown add-to-order sheet is reused rather than
     * stacked.
     */
    private var addToCartDialog: AddItemsToOrderBottomSheet? = null

    /**
     * Holds the product contract, quantity state and analytics for this card; it is not injected,
     * so it must be assigned before any setter, Content or callback runs, and isProductValid
     * reports whether that has happened.
     */
    lateinit var addRemoveProductHelper: AddRemoveProductHelper

    /**
     * Injected fields are filled by onProductViewBound during init, so they are ready before the
     * view is attached.
     */
    @field:Inject
    lateinit var productQuantityViewModel: ProductQuantityViewModel

    @field:Inject
    lateinit var productListingViewModel: BundledProductsViewModel

    @field:Inject
    lateinit var addUpdateViewModel: CartViewModel

    @field:Inject
    lateinit var addUpdateCoRoutineViewModel: AddUpdateCartViewModel

    private var lastOperation = ""

    @field:Inject
    lateinit var preOrderSubstitutionViewModel: PreOrderSubstitutionViewModel

    private val compositeDisposable = CompositeDisposable()

    /**
     * Compose state read in Content, so assigning it recomposes the control; while null only a
     * placeholder text is drawn, and the stream collector also uses it to decide how incoming
     * quantities are applied.
     */
    var viewType: MutableState<SortFilterUtils?> = mutableStateOf(null)

    /**
     * Resolved only on first use, which happens in the guest-cart branches of onAddToMyCart and
     * onAddToExistingOrder.
     */
    private val sharedPreferenceLazy: Lazy<BaseSharedPreferences> =
        lazy { AppComponentHolder.getInstance().getSharedPreferences() }
    private val dynamicPageSupportedLazy: Lazy<Boolean> = lazy {
        FeatureToggleHelperImp.getDynamicPageStructure().isSupported()
    }
    /**
     * Inflated only on the first emission of the loading LiveData, then reused for every later
     * toggle.
     */
    private val progressBarBindingLazy: Lazy<ProgressBarOverlayBinding> = lazy {
        LoaderHelper.inflateLoaderBinding(context)
    }

    init {
        // Injection is skipped in the layout editor, where no application instance exists; at
        // runtime the component is built in the constructor so every injected field is set before
        // use.
        if (!isInEditMode) {
            DaggerCartComponent.builder()
                .appComponent(CarrefourApplication.getInstance().mainAppComponent)
                .setServiceModule(RetrofitApiFactory())
                .setNetworkModule(RepositoryProvider())
                .cartModule(CartModule())
                .setNavigationModule(LegacyApiModule())
                .build()
                .onProductViewBound(this)
        }
    }

    /**
     * Passed to cartPresenter.amendOrder by onOrderAmended; success records analytics, applies the
     * quantity from the response and shows a success toast, failure records the error code and
     * shows an error toast.
     */
    private val addToOrderCallback: AmendOrderListener = object : AmendOrderListener {
        override fun onAmendSuccess(body: AmendOrderResponse?) {
            addRemoveProductHelper.addRemoveProductAnalytics
                .trackOrderAmendmentSuccess(body?.orderId, addRemoveProductHelper.productContract?.productId)
            // When body is null its quantity is passed on as null.
            addRemoveProductHelper.updateQuantity(body?.quantity)
            AlertDialogUtils.showCustomToast(
                null,
                context,
                getLocalizedString(context, R.string.item_added_to_your_order),
                "#000000",
                null,
                null,
                0,
                R.drawable.ic_add_item_to_order_success,
                com.cysanex.base.R.drawable.bg_success_toast
            )
        }

        // message is a string resource id, resolved with getString rather than shown directly.
        override fun onAmendError(message: Int, code: String?) {
            addRemoveProductHelper.addRemoveProductAnalytics
                .trackOrderAmendmentFailure(addRemoveProductHelper.productContract?.productId, code)
            AlertDialogUtils.showCustomToast(
                null,
                context,
                context.getString(message),
                "#000000",
                null,
                null,
                0,
                com.cysanex.base.R.drawable.error_icon,
                com.cysanex.base.R.drawable.bg_error_toast
            )
        }
    }

    /**
     * Shared by every cart path in this view (the controller, cartPresenter.addToCart,
     * updateQuantity and the helper's addToCart), so all results and failures funnel through these
     * three methods.
     */
    private val cartUpdateCallback: ProductCartCallback =
        object : ProductCartCallback {
            override fun onPriceUpdated(
                quantity: Double,
                isAddedOnCreateCart: Boolean,
                shippingIndicator: String?,
                hubId: String?,
                customAttributesJson: String?
            ) {
                // The success lambda stores the new quantity under the shipping indicator; a
                // quantity of 0.0 (a removal) or a null indicator stores nothing.
                addRemoveProductHelper.fetchProductContract(
                    context,
                    quantity,
                    isAddedOnCreateCart,
                    shippingIndicator,
                    {},
                    { _, _ ->
                        if (quantity != 0.0) {
                            shippingIndicator?.let {
                                productQuantityViewModel.insertProductQuantity(
                                    it, quantity, customAttributesJson, hubId
                                )
                            }
                        }
                    },
                    progressBarCallback
                )
                // Posted to the main thread so the quantity state is refreshed there whatever
                // thread the callback arrives on.
                runOnMainThread {
                    addRemoveProductHelper.refreshQuantityState()
                }
            }

            // Rolls back the pending quantity, then on the main thread clears selections and shows
            // one message; the flags are tested in a fixed order, so success wins over
            // isAddedOnCreateCart, which wins over isBundledWithSameStore and then isSteadyStock.
            // For example success=false with isAddedOnCreateCart=true gives the cart maximum
            // message even if isSteadyStock is also true.
            override fun onCartUpdateFailed(
                productContract: ProductContract?,
                addedToCartSuccessfully: Boolean,
                success: Boolean,
                message: String?,
                shippingIndicator: String?,
                isAddedOnCreateCart: Boolean,
                isBundledWithSameStore: Boolean,
                isSteadyStock: Boolean
            ) {
                // Runs before the posted block, so the rollback is not delayed behind queued
                // main-thread work.
                addRemoveProductHelper.restorePendingQuantity()
                runOnMainThread {
                    if (addRemoveProductHelper.productContract != null) {
                        // Clears the picker choice so the next picker opening starts without a
                        // selection; -1 marks no selected index.
                        if (addedToCartSuccessfully) {
                            addRemoveProductHelper.selectedQuantity = null
                            addRemoveProductHelper.selectedIndex = -1
                        }
                        // Only steady-stock failures with product tracking on drop the selected
                        // option.
                        if (addRemoveProductHelper.isProductTrackingEnabled() && isSteadyStock) {
                            addRemoveProductHelper.selectedOption = null
                        }
                    } else {
                        logError("mProductContract equals null on productCartUpdateCallback.onCartUpdateFailed")
                    }
                    // Here success means the quantity restriction applies; the message and the
                    // shipping indicator are both formatted into the text.
                    if (success) {
                        val text = String.format(
                            context.getString(LanderiaR.string.quantity_restriction_message),
                            message,
                            shippingIndicator
                        )
                        AlertDialogUtils.showAlertDialog(
                            context, text, "ERROR", context.getString(LanderiaR.string.ok), null, null
                        )
                    } else if (isAddedOnCreateCart) {
                        val text = String.format(
                            context.getString(LanderiaR.string.quanity_cart_max_exceeded),
                            message
                        )
                        AlertDialogUtils.showAlertDialog(
                            context, text, "ERROR", context.getString(LanderiaR.string.ok), null, null
                        )
                    } else if (isBundledWithSameStore) {
                        // Same maximum-quantity text, but the limit is followed by the kilogram
                        // unit string, for example a message of "5" becomes "5" plus a space and
                        // that unit.
                        val text = String.format(
                            context.getString(LanderiaR.string.quanity_cart_max_exceeded),
                            message + " " + context.getString(LanderiaR.string.quantity_kg)
                        )
                        AlertDialogUtils.showAlertDialog(
                            context, text, "ERROR", context.getString(LanderiaR.string.ok), null, null
                        )
                    } else if (isSteadyStock) {
                        // With substitution supported, the failed product is sent for substitutes
                        // and the result comes back through handlePreOrderState; otherwise a short
                        // error toast is shown.
                        if (CountryConfigManager.isPreOrderSubstitutionSupported()) {
                            // Offer substitutes for the product that could not be added
                            addRemoveProductHelper.productContract?.let { contract ->
                                val product = Product2().apply {
                                    code = contract.productCode
                                    // Asks for one more than the contract quantity, for example
                                    // 2.0 becomes 3.0, the amount that could not be added.
                                    quantity = contract.quantity + 1.0
                                    isExpress = contract.isCarrfourExpress
                                    // The single contract name fills both the English and Arabic
                                    // name fields, and an empty string stands in when it is null.
                                    productNameEn = contract.name ?: ""
                                    productNameAr = contract.name ?: ""
                                    price = Product2.Price(
                                        contract.price.currencyName,
                                        contract.price.value
                                    )
                                    // Only the contract thumbnail is passed, under the image type
                                    // "plpThumbnail".
                                    images = listOf(
                                        Product2.ProductImage("plpThumbnail", contract.thumbnailImage)
                                    )
                                }
                                submitSubstitutionItems(
                                    listOf(product),
                                    addRemoveProductHelper.addRemoveProductAnalytics.listingPath
                                )
                            }
                        } else {
                            AppUtils.showShortToast(
                                context, context.getString(LanderiaR.string.error_add_success_to_cart)
                            )
                        }
                    } else {
                        AppUtils.showShortToast(
                            context, context.getString(LanderiaR.string.generic_error_add_success_to_cart)
                        )
                    }
                }
            }

            override fun onProductAdded(
                productCode: String,
                offerCode: String,
                isBundledWithSameStore: Boolean,
                type: String
            ) {
                // Drops the locally stored quantity record keyed by product code, type and offer
                // code.
                productQuantityViewModel.removeProduct(productCode, type, offerCode)
            }

        }

    /**
     * Sets the analytics path and screen type before applyScreenSourceAttribution, which reads
     * that path; reversing the order would attribute the cart source from the previous path.
     */
    fun applyProductListingContext(
        productContract: CommonProductContract,
        analyticsScreenName: String,
        position: Int,
        listName: String,
        screenType: String
    ) {
        addRemoveProductHelper.addRemoveProductAnalytics.listingPath = analyticsScreenName
        addRemoveProductHelper.addRemoveProductAnalytics.screenType = screenType
        addRemoveProductHelper.setItemPosition(position)
        addRemoveProductHelper.originScreen = listName
        // Clears any option chosen for an earlier product so it does not carry over into this
        // binding.
        addRemoveProductHelper.selectedOption = null
        applyScreenSourceAttribution()
    }

    /**
     * Success opens a new substitution sheet; Loading changes nothing; Idle and Empty both show
     * the generic add-to-cart error toast.
     */
    private fun handlePreOrderState(it: ProductState) {
        when (it) {
            is ProductState.Success -> {
                // The sheet receives addUpdateViewModel so items picked inside it go through the
                // same cart view model.
                val nextSheet = PreorderSubstitutionSheet.newInstance(
                    it.products,
                    addRemoveProductHelper.addRemoveProductAnalytics.listingPath,
                    addUpdateViewModel,
                    true,
                    null
                )
                bottomSheet = nextSheet
                // The fragment manager is resolved the same way as in supportManager.
                nextSheet?.show(
                    supportManager(),
                    PreorderSubstitutionSheet.getSourceKey()
                )
            }

            is ProductState.Loading -> {
            }

            is ProductState.Idle -> {
                AppUtils.showShortToast(
                    context, context.getString(LanderiaR.string.error_add_success_to_cart)
                )
            }

            is ProductState.Empty -> {
                AppUtils.showShortToast(
                    context, context.getString(LanderiaR.string.error_add_success_to_cart)
                )
            }
        }
    }

    /**
     * Adds a ComposeView holding the bundle sheet to the activity content root; on dismiss it
     * compares the cart snapshot taken by createEarlierCartState with the latest cart state, for
     * example totals of 1 before and 3 after, and passes both totals and the latest pairs to
     * showBundleToast.
     */
    private fun openBottomSheetForBundledItems(
        context: Context,
        codes: String?,
        list: List<SingleSourceContract>
    ) {
        // The context must be an AppCompatActivity or a ContextThemeWrapper around one. The sheet
        // is attached to the activity's content root.
        val activity = context as? AppCompatActivity
            ?: ((context as ContextThemeWrapper).baseContext as AppCompatActivity)
        val rootView = activity.window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
        // Nothing is shown when the content root cannot be found.
        if (rootView != null) {
            val composeView = ComposeView(rootView.context)
            composeView.setContent {
                addBottomSheet(
                    content = { action ->
                        BottomSheetBackground(
                            {
                                ProductListingBottomSheet(
                                    list,
                                    addRemoveProductHelper.cartPresenter,
                                    addRemoveProductHelper.addRemoveProductAnalytics.listingPath,
                                    addRemoveProductHelper.addRemoveProductAnalytics.screenType
                                )
                            },
                            codes.orEmpty(),
                            action
                        )
                    },
                    onDismiss = {
                        val latestQuantities =
                            productQuantityViewModel.getQuantityOfItemsFromLatestCartState(list)
                        addRemoveProductHelper.showBundleToast(
                            productQuantityViewModel.countTotalQuantitiesFromItemQuantityPairs(
                                productQuantityViewModel.getQuantityOfItemsFromEarlierCartState(list)
                            ),
                            productQuantityViewModel.countTotalQuantitiesFromItemQuantityPairs(latestQuantities),
                            latestQuantities,
                            true
                        )
                    },
                    shouldHide = true
                )
            }
            rootView.addView(composeView)
        }
    }

    /**
     * The first matching branch wins; "similar-reorder" is tested before "reorder" because a path
     * containing the first also contains the second, so "/x/similar-reorder" gives
     * buy_again_view_similar; a path matching no branch leaves the source page unchanged.
     */
    private fun applyScreenSourceAttribution() {
        when {
            addRemoveProductHelper.addRemoveProductAnalytics.listingPath.contains("/search/") -> {
                addRemoveProductHelper.setCartSourcePage("productsearch")
            }

            addRemoveProductHelper.addRemoveProductAnalytics.listingPath.contains("/category/") -> {
                addRemoveProductHelper.setCartSourcePage("category")
                // A category path is reattributed to the digital leaflet when the category name
                // contains e_leaflet in any case.
                if (addRemoveProductHelper.productCategory?.contains("e_leaflet", ignoreCase = true) == true) {
                    addRemoveProductHelper.setCartSourcePage("digital_leaflet")
                }
            }

            addRemoveProductHelper.addRemoveProductAnalytics.listingPath.contains("similar-reorder") -> {
                addRemoveProductHelper.setCartSourcePage("buy_again_view_similar")
            }

            addRemoveProductHelper.addRemoveProductAnalytics.listingPath.contains("reorder") -> {
                addRemoveProductHelper.setCartSourcePage("buy_again")
            }
        }
    }

    /**
     * The listener is reassigned on every call so a reused sheet reports to this view, and show is
     * skipped when the sheet is already added.
     */
    private fun showAddToCartDialog(amendableOrders: ArrayList<ProductAmendableOrder>?) {
        val supportFragmentManager = supportManager()
        addToCartDialog =
            supportFragmentManager.findFragmentByTag("Add To Cart Dialog") as AddItemsToOrderBottomSheet?
                ?: AddItemsToOrderBottomSheet.newInstance(
                    amendableOrders,
                    addRemoveProductHelper.amendableOrdersSelected,
                    addRemoveProductHelper.addRemoveProductAnalytics.listingPath
                )
        addToCartDialog?.let { dialog ->
            dialog.listener = this@AddRemoveProductViewV2
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, "Add To Cart Dialog")
            }
        }
    }

    private fun openAddToCartDialog(amendableOrders: ArrayList<ProductAmendableOrder>?) {
        showAddToCartDialog(amendableOrders)
    }

    /**
     * Both accessors resolve their lazy values on first call only.
     */
    private fun getProgressBinding() = progressBarBindingLazy.value
    private fun getSharedPreference() = sharedPreferenceLazy.value

    /**
     * These setters only forward values into addRemoveProductHelper, so each one throws if the
     * helper has not been assigned yet.
     */
    fun setPageType(pageType: String?) {
        addRemoveProductHelper.pageType = pageType
    }

    fun setComponentId(displayElementId: String?) {
        addRemoveProductHelper.componentId = displayElementId
    }

    fun setCategoryId(categoryId: String?) {
        addRemoveProductHelper.categoryId = categoryId
    }

    fun setCategoryName(categoryName: String?) {
        addRemoveProductHelper.productCategory = categoryName
    }

    fun setListName(listName: String) {
        addRemoveProductHelper.originScreen = listName
    }

    fun setClpCategoryId(clpCategoryId: String?) {
        addRemoveProductHelper.clpCategoryId = clpCategoryId
    }

    fun setMaxLimitReachedCallback(callback: ProductPromoHandler?) {
        addRemoveProductHelper.setCartButtonListener(callback)
    }

    fun setProductContract(productContract: SingleSourceContract?) {
        addRemoveProductHelper.productContract = productContract
    }

    /**
     * setProductPosition and setPosition both end up in setItemPosition.
     */
    fun setProductPosition(productPosition: Int) {
        addRemoveProductHelper.setItemPosition(productPosition)
    }

    fun setSearchQueryId(searchQueryId: String?) {
        addRemoveProductHelper.searchQueryId = searchQueryId
    }

    fun setSortBy(sortBy: String?) {
        addRemoveProductHelper.sortBy = sortBy
    }

    fun setPosition(position: Int) {
        addRemoveProductHelper.setItemPosition(position)
    }

    fun setWarrantyCode(warrantyCode: String) {
        addRemoveProductHelper.serviceProductCode = warrantyCode
    }

    fun setSearchType(searchType: String?) {
        addRemoveProductHelper.searchType = searchType
    }

    fun setAddRemoveCallback(callback: MelsaRen?) {
        addRemoveProductHelper.cartPresenter = callback
    }

    fun setAnalyticsScreenName(analyticsScreenName: String) {
        addRemoveProductHelper.addRemoveProductAnalytics.listingPath = analyticsScreenName
    }

    /**
     * Reports whether addRemoveProductHelper has been assigned; every other member depends on it.
     */
    fun isProductValid() = ::addRemoveProductHelper.isInitialized

    /**
     * The result is delivered asynchronously through the substitution state LiveData observed in
     * observePreOrderState.
     */
    private fun submitSubstitutionItems(
        list: List<Product2>,
        name: String
    ) {
        preOrderSubstitutionViewModel.fetchSubstitutions(list, name, true)
    }

    /**
     * Configuration and show run only when the sheet is not already added, so a second request
     * while it is visible only swaps the product through setProduct.
     */
    private fun showQuantityPickerDialog(
        productContract: CommonProductContract,
        withAmend: Boolean,
        body: AmendOrderBody?
    ) {
        val supportFragmentManager = supportManager()
        if (quantityPickerDialog == null) {
            quantityPickerDialog = QuantityPickerSheet.newInstance(
                productContract,
                addRemoveProductHelper.addRemoveProductAnalytics.listingPath,
                addRemoveProductHelper.addRemoveProductAnalytics.screenType
            )
        } else {
            quantityPickerDialog?.setProduct(
                productContract,
                addRemoveProductHelper.addRemoveProductAnalytics.listingPath,
                addRemoveProductHelper.addRemoveProductAnalytics.screenType
            )
        }

        quantityPickerDialog?.run {
            if (isAdded.not()) {
                setProductDropDownCallback(this@AddRemoveProductViewV2)
                setAmendOrderCallback(this@AddRemoveProductViewV2)
                setAmendMode(withAmend)
                setAmendOrderBody(body)

                // An empty current quantity starts the picker at "0"; otherwise the stored
                // selectedQuantity is shown, for example 2.0 becomes "2.0", and a null value is
                // only logged.
                if (addRemoveProductHelper.getStateFlowReadOnly().value.currentQuantity.isEmpty()) {
                    setSelectedQuantity("0")
                } else {
                    addRemoveProductHelper.selectedQuantity?.let {
                        setSelectedQuantity(it.toString())
                    } ?: Logger2.log("quantity added variable is not set for quantity picker fragment")
                }
                // A missing unit type is passed as an empty string.
                setQuantityUnit(productContract.unitType ?: "")
                show(supportFragmentManager, QuantityPickerSheet.screenTitle)
            }
        }
    }

    /**
     * Throws ClassCastException when the context is neither a FragmentActivity nor a
     * ContextThemeWrapper whose base is an AppCompatActivity.
     */
    private fun supportManager(): FragmentManager {
        return if (context is FragmentActivity) {
            (context as FragmentActivity).supportFragmentManager
        } else {
            ((context as ContextThemeWrapper).baseContext as AppCompatActivity).supportFragmentManager
        }
    }

    /**
     * Same resolution as supportManager, so the same contexts are required.
     */
    private fun lifecycleOwner(): LifecycleOwner {
        return context as? LifecycleOwner
            ?: ((context as ContextThemeWrapper).baseContext as LifecycleOwner)
    }

    /**
     * Registered on every attach and removed on detach, so repeated attach and detach cycles do
     * not stack observers.
     */
    private fun observeViewModels() {
        val lifecycle = lifecycleOwner()

        productListingViewModel.getProducts().observe(lifecycle) { info ->
            if (info.isSuccessState && info.bundledProductsList.size > 1) {
                openBottomSheetForBundledItems(context, info.bottomSheetTitle, info.bundledProductsList)
            }
        }

        productListingViewModel.getLoading().observe(lifecycle) {
            LoaderHelper.toggleLoader(context, getProgressBinding(), it)
        }

    }

    private fun observePreOrderState() {
        if (CountryConfigManager.isPreOrderSubstitutionSupported()) {
            // Registers only when the LiveData has no observer at all, so when one is already
            // registered this view adds none.
            if (preOrderSubstitutionViewModel.getSubstitutionState().hasObservers().not()) {
                val lifecycle = lifecycleOwner()
                preOrderSubstitutionViewModel.getSubstitutionState().observe(lifecycle) {
                    handlePreOrderState(it)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observePreOrderState()
        observeViewModels()
        // On the first attach coroutineJob is null, so nothing starts here; collection is
        // restarted only after a detach cancelled it.
        if (coroutineJob?.isCancelled == true) {
            collectProductQuantityStream()
        }
    }

    /**
     * Observers are removed before the superclass detaches, while the context still resolves to a
     * lifecycle owner.
     */
    override fun onDetachedFromWindow() {
        // removeObservers with this owner removes every observer registered under that lifecycle
        // owner, not only the ones added by this view.
        productListingViewModel.getProducts().removeObservers(lifecycleOwner())
        productListingViewModel.getLoading().removeObservers(lifecycleOwner())
        if (CountryConfigManager.isPreOrderSubstitutionSupported()) {
            preOrderSubstitutionViewModel.getSubstitutionState().removeObservers(lifecycleOwner())
        }
        super.onDetachedFromWindow()
        compositeDisposable.dispose()
        // Cancelling marks the job as cancelled, which is the signal onAttachedToWindow uses to
        // restart collection.
        coroutineJob?.cancel()
    }

    /**
     * Wires the controller to the cart view model through lambdas, with a main-looper Handler and
     * this view as both picker and amend callback.
     */
    @Composable
    override fun Content() {
        viewType.value?.let { localViewType ->
            ProductCardQuantityController(
                addRemoveProductHelper,
                cartUpdateCallback,
                { cart, listener, callback ->
                    addUpdateCoRoutineViewModel.addToCart(
                        cart, listener, callback
                    )
                },
                { qty, cb, code, offerId, addingDirectly, fl ->
                    addUpdateCoRoutineViewModel.updateQuantity(
                        qty, cb, code, offerId, addingDirectly, fl
                    )
                },
                Handler(Looper.getMainLooper()),
                { code, offerId, callback ->
                    addUpdateCoRoutineViewModel.removeFromCart(
                        code.orEmpty(), offerId.orEmpty(), callback
                    )
                },
                localViewType,
                this@AddRemoveProductViewV2,
                this@AddRemoveProductViewV2,
                { list, title ->
                    val firstMainOffer =
                        addRemoveProductHelper.productContract?.mainOffer?.shippingIndicator.orEmpty()
                    // Bundled codes are joined with commas, for example ["A", "B"] becomes "A,B",
                    // and the main offer's shipping indicator is sent, or an empty string when it
                    // is missing.
                    productListingViewModel.loadBundledProducts(
                        list.joinToString(","),
                        title,
                        true,
                        shippingIndicator = firstMainOffer
                    )
                },
                {
                    // Snapshots the cart before the bundle sheet opens, giving onDismiss its
                    // earlier totals.
                    productQuantityViewModel.createEarlierCartState()
                }
            )
        } ?: Text("[PLEASE SET VIEW TYPE for ProductCardQuantityController]")
    }

    /**
     * Applies the picked quantity to the helper, adds through the presenter, and with product
     * tracking on also updates through the coroutine view model with the same callback; with no
     * contract it only logs.
     */
    override fun onProductSelected(cartProduct: CartProduct, quantity: Int) {
        addRemoveProductHelper.productContract?.run {
            addRemoveProductHelper.updateQuantityFromInput(cartProduct.quantity, quantity)
            addRemoveProductHelper.cartPresenter?.addToCart(
                cartProduct, addRemoveProductHelper.cartTag, cartUpdateCallback
            )
            if (addRemoveProductHelper.isProductTrackingEnabled()) {
                addUpdateCoRoutineViewModel.updateQuantity(
                    cartProduct.quantity,
                    cartUpdateCallback,
                    cartProduct.productCode,
                    cartProduct.offerId,
                    soldByWeight,
                    cartProduct.shippingIndicator
                )
            }
        } ?: logError("mProductContract equals null on onAddToCartClick")
    }

    override fun onAmendableOrdersChanged(amendableOrders: ArrayList<ProductAmendableOrder>?) {
        openAddToCartDialog(amendableOrders)
    }

    override fun onAddToMyCart(isGuestCart: Boolean) {
        // A guest cart records a MY_CART amendable order before the sheet is dismissed and the
        // item added.
        if (isGuestCart) getSharedPreference().setAmendableOrder(
            ProductAmendableOrder(
                deliveryType = "MY_CART"
            )
        )
        addToCartDialog?.dismiss()
        addRemoveProductHelper.addToCart(
            context,
            addRemoveProductHelper.cartTag.orEmpty(),
            {},
            {},
            {},
            cartUpdateCallback,
            { product, isPickUp, cb ->
                addUpdateCoRoutineViewModel.addToCart(product, isPickUp, cb)
            }
        )
        // Marked after addToCart is started so the control reflects the new state.
        addRemoveProductHelper.markStateChanged()
    }

    override fun onOrderAmended(body: AmendOrderBody?) {
        addRemoveProductHelper.cartPresenter?.amendOrder(body, addToOrderCallback)
    }

    /**
     * A guest cart with an order id stores that order, store and delivery option; the picker then
     * opens in amend mode only when the contract has amendable orders.
     */
    override fun onAddToExistingOrder(amendOrderBody: AmendOrderBody, isGuestCart: Boolean) {
        if (isGuestCart && amendOrderBody.orderId != null) {
            getSharedPreference().setAmendableOrder(
                ProductAmendableOrder(
                    orderID = amendOrderBody.orderId,
                    deliveryType = amendOrderBody.deliveryOption,
                    storeID = amendOrderBody.storeId
                )
            )
        }
        addToCartDialog?.dismiss()
        addRemoveProductHelper.productContract?.run {
            showQuantityPickerDialog(
                productContract = this,
                withAmend = !amendableOrders.isNullOrEmpty(),
                body = amendOrderBody
            )
        }
    }

    /**
     * Appends the last operation and the current listing path to every logged message.
     */
    fun logError(msg: String) {
        Logger2.log(
            msg + " [last operation = " + lastOperation + "]" + " screenName = " +
                addRemoveProductHelper.addRemoveProductAnalytics.listingPath
        )
    }

    /**
     * Starts a new main-thread collector on each call and keeps only the latest job; collectLatest
     * abandons the handling of an emission when a newer list arrives.
     */
    fun collectProductQuantityStream() {
        coroutineJob = CoroutineScope(
            Dispatchers.Main
        ).launch {
            // Every emission is saved as the latest cart state before matching, and a null stream
            // leaves the job with nothing to collect.
            productQuantityViewModel.getStream()?.collectLatest { listOfProductEntity ->
                productQuantityViewModel.saveLatestCartState(listOfProductEntity)
                // Entry of this product for its first offer and delivery promise
                val matchingEntity = listOfProductEntity.firstOrNull { product ->
                    val contract = addRemoveProductHelper.productContract
                    // An entity matches only when product code, first offer code and first offer
                    // shipping indicator all agree with the contract.
                    contract != null &&
                        product.productId == contract.productCode &&
                        product.offerId == contract.firstOffer?.code &&
                        product.deliveryPromise == contract.firstOffer?.shippingIndicator
                }
                if (matchingEntity != null) {
                    matchingEntity.quantity?.let { quantity ->
                        if (viewType.value is DefaultViewType) {
                            val visible = quantity.toDouble() > 0.0
                            if (visible) addRemoveProductHelper.updateQuantity(quantity.toDouble())
                            else addRemoveProductHelper.resetState()
                        } else if (viewType.value is DefaultState) {
                            addRemoveProductHelper.selectedQuantity = quantity.toDouble()
                            addRemoveProductHelper.updateQuantity(quantity.toDouble())
                        }
                    }
                } else {
                    // With no matching entity the product is not in the cart, so the control is
                    // reset.
                    addRemoveProductHelper.resetState()
                }
            }
        }
    }
}
