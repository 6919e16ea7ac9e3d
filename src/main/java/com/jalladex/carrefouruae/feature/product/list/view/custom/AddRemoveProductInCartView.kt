/*
 * A deprecated FrameLayout that shows an add-to-cart button for one product and swaps it for a
 * decrease / quantity / increase stepper once the product is in the cart. A Dagger cart component
 * fills its view-model fields in the init block. Most cart work goes through
 * AddRemoveProductHelper, which gets lambdas that update this view's text, loader and buttons and
 * forward network calls to AddUpdateCartViewModel or the cart presenter. Callers supply the
 * product through onProductDataUpdated, onProductListingChanged or onMainOfferChanged, all of
 * which end in updateProductContract. Quantity rows streamed from ProductQuantityViewModel are
 * matched to this product to resync the display. The view also opens the quantity picker, the
 * amendable-orders sheet, the pre-order substitution sheet and a Compose bundle sheet, all of
 * which need the context to be an activity or a ContextThemeWrapper around one.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import postorder.amend.ui.AddItemsToOrderBottomSheet
import postorder.amend.ui.OrderAmendListener
import postorder.amend.AmendOrderListener
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.plp.BundledProductsViewModel
import app.melsaren.MelsaRen
import app.melsaren.ProductPromoHandler
import app.cart5.CartModule
import app.cart7.AddUpdateCartViewModel
import app.cart7.CartViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.app.base.gone
import com.jalladex.carrefouruae.app.base.visible
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.jalladex.persistence.data.product.dao.ProductQuantityEntity
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.jalladex.persistence.data.product.model.PrinoNix
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.LoaderHelper
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import com.teldatec.features.postorder.data.models.editorder.AmendOrderResponse
import app.databinding3.AddRemoveSmallButtonBinding
import app.country.CountryConfigManager
import app.cart5.DaggerCartComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.picker.moveItem
import app.sharedui.ProgressBarOverlayBinding
import app.logging.Logger
import cartupdates.AddToCartCallback as PdpCartActionCallback
import app.preorder.substitution.PreOrderSubstitutionViewModel
import app.preorder.substitution.ProductState
import app.product.Product2
import app.analytics3.DeliveryHelper
import app.listing2.QuantityPickerSheet
import analytics2.EventTracker
import app.preorder.PreorderSubstitutionSheet
import app.impression.getContextString
import app.config2.CartConfig
import app.pricing.PriceFormatter
import app.deeplink.AppUtils
import app.ui.binding.setBackgroundTint
import app.ui.binding.setBackgroundTintRes
import app.ui.binding.setDebouncedClickListener
import java.util.Locale
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.R as BaseR

/**
 * The only constructor takes a non-null AttributeSet, so the view is built from XML layouts. It
 * serves as the picker sheet's product and amend callbacks and as the amendable-orders listener.
 * It also acts as a LifecycleOwner by borrowing its context's lifecycle, which lifecycleScope in
 * onAttachedToWindow relies on.
 */
@Deprecated("")
open class AddRemoveProductInCartView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    QuantityPickerSheet.ProductDropDownCallback, QuantityPickerSheet.AmendOrderCallback,
    OrderAmendListener, LifecycleOwner {
    /**
     * Set by onProductDataUpdated. It is told onCartRemoved after a removal empties the stepper
     * and onDeliveryPromiseChanged when setDeliveryPromise receives a new value.
     */
    internal var pdpCartActionCallback: PdpCartActionCallback? = null
    /**
     * Set through setMaxLimitReachedCallback. Its onShowMaxLimit is only called from
     * updateAddButtonState, when showLimitReachedMsg is true and the quantity has reached the
     * computed maximum.
     */
    private var addToCartSharedCallback: ProductPromoHandler? = null
    /**
     * Created on the first showAmendOrderDialog call and kept. Later calls only give it the new
     * product and analytics path.
     */
    private var addToCartSheet: QuantityPickerSheet? = null
    /**
     * Looked up again by the tag "Add To Cart Dialog" on every showAmendableOrders call. A sheet
     * that is still attached is reused rather than duplicated.
     */
    private var addToCartDialog: AddItemsToOrderBottomSheet? = null
    /**
     * Changed only by setDeliveryPromise. syncQuantities uses it as the match key when a delivery
     * promise is required. updateProductContract receives it as its intent argument, with null
     * turned into an empty string.
     */
    internal var deliveryPromise: String? = null
    /**
     * Set by setDeliveryType. The helper reads it lazily through deliveryTypeProvider, and it also
     * picks the bundle delivery category and feeds the bundle applicability check.
     */
    private var deliveryType: String? = null
    /**
     * Mirrors the last setLoadingState call, so updateProductContract can keep the loader visible
     * while a cart request is still running.
     */
    private var isLoading = false
    private var isCartUpdating = false
    private var mainOffer: MainOfferContract? = null
    /**
     * Label of the last user action. logCartError appends it to each error log.
     */
    private var lastOperation = ""
    /**
     * Cleared by disableAmendment and never set back here. While it is false, a click on the
     * quantity selector does not open the picker sheet.
     */
    private var mAllowAmendment = true
    private var amendOrderSheet: PreorderSubstitutionSheet? = null
    /**
     * Read once at construction from the country configuration. setBoldLabel uses it to choose
     * between the short and the full add label.
     */
    private val isAmendFlowEnabled = CountryConfigManager.isAddItemSupported()

    @Inject
    lateinit var preOrderSubstitutionViewModel: PreOrderSubstitutionViewModel

    @Inject
    lateinit var sharedPreference: BaseSharedPreferences

    @Inject
    lateinit var addUpdateCoRoutineViewModel: AddUpdateCartViewModel

    @Inject
    lateinit var addUpdateViewModel: CartViewModel

    @Inject
    lateinit var productQuantityViewModel: ProductQuantityViewModel

    @Inject
    lateinit var productListingViewModel: BundledProductsViewModel

    /**
     * Built in the init block after injection, because it needs the injected sharedPreference.
     */
    lateinit var addRemoveProductHelper: AddRemoveProductHelper

    val searchTracker: EventTracker by lazy { CarrefourApplication.getInstance().mainAppComponent.eventTracker() }
    /**
     * Evaluated on the first read and cached for the life of the view.
     */
    private val isDeliveryPromiseRequired: Boolean by lazy { DynamicPageSupportCheck.invoke() }
    /**
     * Colour string used as the tint of the enabled plus buttons. Disabled buttons use a colour
     * resource instead.
     */
    protected val addToCartButtonColors: String = CartConfig.addToCartColor
    /**
     * Inflated on first use and handed to LoaderHelper by the bundle loading observer.
     */
    private val progressBarBinding: ProgressBarOverlayBinding by lazy {
        ProgressBarOverlayBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Declared above the init block on purpose: Kotlin runs property initializers and init blocks
     * in source order, and init needs binding. With attachToRoot true, the layout's children
     * become children of this FrameLayout.
     */
    protected val binding: AddRemoveSmallButtonBinding = AddRemoveSmallButtonBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )
    lateinit var addRemoveProductAnalytics: ProductAnalyticsTracker

    /**
     * Skipped in layout preview, so a preview shows the bare layout with no listeners, injection
     * or helper.
     */
    init {
        if (!this.isInEditMode) {
            // Injects the @Inject fields of this view from the application component plus a new
            // CartModule.
            DaggerCartComponent.builder()
                .appComponent(CarrefourApplication.getInstance().mainAppComponent)
                .cartModule(CartModule())
                .build()
                .onCartViewBound(this)
            // Registered once per view instance, unlike the listing observers that are
            // re-registered on each attach. It needs the context to be a LifecycleOwner or a
            // ContextThemeWrapper around one.
            observePreOrderSubstitution()

            // The increase button adds one step, decrease removes one, btnInfo is the pre-order
            // button, and viewAddToCart is the initial add control.
            binding.quantityIncreaseBtn.setOnClickListener { onIncreaseClick(it) }
            binding.quantityDecreaseBtn.setOnClickListener { onDecreaseClick(it) }
            binding.btnInfo.setOnClickListener { onAddButtonClick(it) }
            binding.viewAddToCart.setOnClickListener { onQuantityChangeClick(it) }

            addRemoveProductAnalytics = ProductAnalyticsTracker(context)
            // Receives the same tracker instances this view uses, so analytics set on
            // addRemoveProductAnalytics later, such as listingPath, are also seen by the helper.
            addRemoveProductHelper = AddRemoveProductHelper(
                context,
                sharedPreference,
                addRemoveProductAnalytics,
                searchTracker
            )
            // A lambda rather than a copied value, so later setDeliveryType calls reach the helper
            // without rebuilding it.
            addRemoveProductHelper.deliveryTypeProvider = { deliveryType }
        }
    }

    /**
     * Passed to the cart presenter by onOrderAmended. It reports the result to analytics and shows
     * a success or error toast built from local drawables.
     */
    private val amendOrderResultCallback: AmendOrderListener = object : AmendOrderListener {
        override fun onAmendSuccess(response: AmendOrderResponse?) {
            addRemoveProductAnalytics.trackOrderAmendmentSuccess(response?.orderId, null)
            AlertDialogUtils.showToast(
                null,
                context,
                getContextString(
                    context,
                    R.string.item_added_to_your_order
                ),
                "#000000",
                null,
                null,
                0,
                R.drawable.ic_add_item_to_order_success,
                BaseR.drawable.bg_success_toast
            )
        }

        // i is used as a string resource id for the toast text, while errorMessage only goes to
        // analytics.
        override fun onAmendError(i: Int, errorMessage: String?) {
            addRemoveProductAnalytics.trackOrderAmendmentFailure(null, errorMessage)
            AlertDialogUtils.showToast(
                null,
                context,
                context.getString(i),
                "#000000",
                null,
                null,
                0,
                BaseR.drawable.error_icon,
                BaseR.drawable.bg_error_toast
            )
        }
    }

    /**
     * Shared listener handed to every presenter and view-model cart call in this class. It is
     * initialized after the init block, so init must not use it.
     */
    private val cartProductCallback = CartActionListener(this, context)

    private fun animateQuantityChange() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.quantity_animation)
        binding.tvQuantity.startAnimation(animation)
    }

    /**
     * Only touches the button when it is disabled, restoring full alpha along with the enabled
     * flag.
     */
    private fun enableAddButton() {
        if (!binding.btnAddToCart.isEnabled()) {
            binding.btnAddToCart.setAlpha(1.0f)
            binding.btnAddToCart.setEnabled(true)
        }
    }

    /**
     * Only starts the fetch. The Loading, Success and Empty results are handled by the observer
     * set up in observePreOrderSubstitution.
     */
    internal fun setupPreOrderSubstitution(productId: List<Product2>, offerId: String) {
        preOrderSubstitutionViewModel.fetchSubstitutions(productId, offerId, true)
    }

    /**
     * Chooses NOW only when deliveryType equals NOW's value, ignoring case. Any other value,
     * including null, gives STANDARD. The SKUs are sent as one comma-joined string, for example
     * ["A","B"] becomes "A,B".
     */
    private fun loadBundleListing(Sku_list: List<String>, ContentId: String) {
        val deliveryTypeCategory: DeliveryTypeCategory =
            if (DeliveryTypeCategory.NOW.value.equals(deliveryType, ignoreCase = true))
                DeliveryTypeCategory.NOW
            else
                DeliveryTypeCategory.STANDARD
        productListingViewModel.loadBundledProducts(
            Sku_list.joinToString(","),
            ContentId, true, deliveryTypeCategory
        )
    }

    /**
     * Opens the quantity picker sheet for the product, either plain or in amend mode with the
     * chosen order body. It snapshots the earlier cart state just before showing, as the increase
     * and add paths also do. The sheet answers through onProductSelected and onOrderAmended.
     */
    private fun showAmendOrderDialog(productContract: CommonProductContract?, isAmendable: Boolean, body: AmendOrderBody?) {
        var fragmentManager: FragmentManager
        // The context must be a FragmentActivity, or a ContextThemeWrapper whose base is an
        // AppCompatActivity. Anything else throws ClassCastException.
        if (context is FragmentActivity) fragmentManager = (context as FragmentActivity).getSupportFragmentManager()
        else fragmentManager = ((context as ContextThemeWrapper).getBaseContext() as AppCompatActivity).getSupportFragmentManager()
        if (addToCartSheet == null) {
            addToCartSheet = QuantityPickerSheet.newInstance(
                productContract,
                addRemoveProductAnalytics.listingPath,
                addRemoveProductAnalytics.screenType
            )
        } else {
            addToCartSheet!!.setProduct(
                productContract, addRemoveProductAnalytics.listingPath,
                addRemoveProductAnalytics.screenType
            )
        }
        // Stops a second show while the sheet is attached. The new product has already been set on
        // the sheet by this point.
        if (addToCartSheet == null || addToCartSheet!!.isAdded()) return
        addToCartSheet!!.setProductDropDownCallback(this)
        addToCartSheet!!.setAmendOrderCallback(this)
        addToCartSheet!!.setAmendMode(isAmendable)
        addToCartSheet!!.setAmendOrderBody(body)
        // An empty quantity text, meaning nothing is in the cart yet, preselects "0" in the
        // picker.
        if (binding.tvQuantity.getText().toString().isEmpty()) {
            addToCartSheet!!.setSelectedQuantity("0")
        } else {
            addToCartSheet!!.setSelectedQuantity(binding.tvQuantity.getText().toString())
        }
        addToCartSheet!!.setWarrantyCode(addRemoveProductHelper.serviceProductCode.orEmpty())
        productQuantityViewModel.createEarlierCartState()
        addToCartSheet!!.show(fragmentManager, QuantityPickerSheet.screenTitle)
    }

    /**
     * Picks the first stored row whose product code and offer id match the current product and
     * whose delivery promise matches the key. The key is this view's deliveryPromise when a
     * promise is required, otherwise the value of the selected delivery type in shared
     * preferences. With no match, the stepper is hidden and the helper is synced to 0.
     */
    private fun syncQuantities(data: List<ProductQuantityEntity>) {
        val productQuantity = data.find { productQuantityEntity ->
            val productContract = addRemoveProductHelper.productContract
            productContract != null && (productQuantityEntity.productId == productContract.productCode) &&
                productQuantityEntity.offerId == productContract.offerId &&
                productQuantityEntity.deliveryPromise == (if (isDeliveryPromiseRequiredValue()) deliveryPromise else sharedPreference.getSelectedDeliveryType()
                    ?.value)
        }
        if (productQuantity != null) {
            updateAfterSyncingQuantity(productQuantity)
        } else {
            hideQuantityLayout()
            addRemoveProductHelper.syncQuantity(0.0)
        }
    }

    /**
     * selectedQuantity is copied even when the row's quantity is null. In that case the text and
     * helper sync are left unchanged.
     */
    private fun updateAfterSyncingQuantity(productQuantity: ProductQuantityEntity) {
        addRemoveProductHelper.selectedQuantity = productQuantity.quantity
        val quantity = productQuantity.quantity
        if (quantity != null) {
            val quantityDouble = quantity.toDouble()
            addRemoveProductHelper.syncQuantity(quantityDouble)
            addRemoveProductHelper.productContract?.let {
                updateQuantityText(quantityDouble, it)
            }
        }
    }

    /**
     * Called from onAttachedToWindow and undone in onDetachedFromWindow. The bundle sheet opens
     * only when more than one bundled product comes back, and the loader overlay follows the view
     * model's loading flag.
     */
    private fun observeListingState() {
        val lifecycleOwner = getLifecycleOwner()
        val bundleProducts = productListingViewModel.getProducts()
        bundleProducts.observe(lifecycleOwner) { data ->
            if (data.bundledProductsList.size > 1) {
                showBundleItemsDialog(getContext(), data.bottomSheetTitle, data.bundledProductsList)
            }
        }
        val showLoader = productListingViewModel.getLoading()
        showLoader.observe(lifecycleOwner) { isVisible -> LoaderHelper.toggleLoader(context, progressBarBinding, isVisible) }
    }

    /**
     * Success hides the loader and shows a new substitution sheet built from the returned
     * products. Loading shows the loader. Idle and Empty hide it and show an error toast.
     */
    private fun observePreOrderSubstitution() {
        val lifecycleOwner = getLifecycleOwner()
        val productData = preOrderSubstitutionViewModel.getSubstitutionState()
        productData.observe(lifecycleOwner) { state ->
            if (state is ProductState.Success) {
                setLoadingState(false)
                amendOrderSheet = PreorderSubstitutionSheet.newInstance(
                    state.products,
                    addRemoveProductAnalytics.listingPath,
                    addUpdateViewModel, true, null
                )
                // The context is an AppCompatActivity or a ContextThemeWrapper around one.
                amendOrderSheet?.show(
                    (context as? AppCompatActivity ?: (context as ContextThemeWrapper).baseContext as AppCompatActivity).supportFragmentManager,
                    PreorderSubstitutionSheet.getSourceKey()
                )
            } else if (state is ProductState.Loading) {
                setLoadingState(true)
            } else if (state is ProductState.Idle || state is ProductState.Empty) {
                setLoadingState(false)
                AppUtils.showLongToast(context, context.getString(LandeRiaR.string.error_add_success_to_cart))
            }
        }
    }

    /**
     * Adds a ComposeView on top of the activity's content root. This method only adds it, so each
     * call adds another view. observeListingState passes the bottom sheet title as contentId. If
     * the content root is missing, nothing is shown.
     */
    private fun showBundleItemsDialog(context: Context, contentId: String?, skuList: List<SingleSourceContract>) {
        val activity = context as? AppCompatActivity ?: ((context as ContextThemeWrapper).baseContext as AppCompatActivity)
        val rootView = activity.window.decorView.findViewById<ViewGroup?>(android.R.id.content)
        if (rootView != null) {
            val bundledSheet: View = ComposeView(rootView.context).apply {
                setContent {
                    BundledItemsSheet(contentId.orEmpty(), skuList, this@AddRemoveProductInCartView).invoke()
                }
            }
            rootView.addView(bundledSheet)
        }
    }

    /**
     * Collects every emission on the main thread in a new CoroutineScope that is not tied to this
     * view's lifecycle, resyncing the display for each non-null list. Compare
     * observeProductQuantityStreamForList, which reads only the first emission.
     */
    fun observeProductQuantityStream() {
        CoroutineScope(Dispatchers.Main).launch {
            productQuantityViewModel.getStream()?.collect { value ->
                if (value != null) {
                    syncQuantities(value)
                }
            }
        }
    }

    /**
     * Runs one decrease step on every click. It gives removeQuantityFromCart the text, loader,
     * label, clear, enable and animation updaters, plus two network paths: a quantity update while
     * some remains, and a full removal with null ids sent as empty strings.
     */
    private fun initAddRemoveCallbacks() {
        addRemoveProductHelper.removeQuantityFromCart(
            { setQuantityTextForWeight(it) },
            cartProductCallback,
            { quantity, callback, productCode, offerId, isSoldByWeight, shipping ->
                addUpdateCoRoutineViewModel.updateQuantity(quantity, callback, productCode, offerId, isSoldByWeight, shipping)
            },
            { setLoadingState(it) },
            { setQuantityTextForPiece(it) },
            { _, _ -> setBoldLabel() },
            { clearCartState() },
            { enableAddButton() },
            { animateQuantityChange() }
        ) { productId, offerId, callback ->
            addUpdateCoRoutineViewModel.removeFromCart(productId.orEmpty(), offerId.orEmpty(), callback)
        }
    }

    /**
     * Loads bundle items only for a ProductContract that is a mix-and-match bundle valid for the
     * current delivery type and store, and that has bundle SKUs. The product's own id is passed to
     * moveItem with index 0 before loading. The bundle description becomes the listing content id.
     */
    private fun getBundledItemsIfApplicable() {
        val productContract = addRemoveProductHelper.productContract
        if (productContract != null && productContract.isBundleApplicableForDeliveryType(
                deliveryType, sharedPreference.getStoreId()
            ) && productContract.isMixNMatchBundle && productContract is ProductContract
        ) {
            val prinoNix: PrinoNix? = productContract.getBundlePrinoNix(
                sharedPreference.getStoreId()
            )
            if (prinoNix != null) {
                val description = prinoNix.text?.description ?: ""
                var sku: List<String>? = prinoNix.bundleInfo?.skus
                if (sku != null) {
                    val productId: String? = productContract.productId
                    if (productId != null) {
                        sku = sku.moveItem(productId, 0)
                    }
                    loadBundleListing(sku, description)
                }
            }
        }
    }

    /**
     * The work runs only while the button is enabled, and updateAddButtonState disables it at the
     * maximum. lastOperation is recorded even for a disabled click. The button tag holds the
     * quantity label set by updateProductContract or clearCartState.
     */
    private fun onIncreaseClick(view: View) {
        if (view.isEnabled()) {
            productQuantityViewModel.createEarlierCartState()
            addRemoveProductHelper.addProductToCart(
                addRemoveProductHelper.productContract,
                binding.btnAddToCart.tag?.toString() ?: "",
                { setQuantityTextForWeight(it) },
                { setQuantityTextForPiece(it) },
                { cartProduct ->
                    addRemoveProductHelper.updateCartItemQuantity(
                        cartProduct, addRemoveProductHelper.productContract, cartProductCallback, { setLoadingState(it) }
                    ) { quantity, callback, productCode, offerId, isSoldByWeight, shipping ->
                        addUpdateCoRoutineViewModel.updateQuantity(quantity, callback, productCode, offerId, isSoldByWeight, shipping)
                    }
                },
                { _, _ -> enableAddButton() }
            )
            animateQuantityChange()
            getBundledItemsIfApplicable()
        }
        lastOperation = "quantity_increase_btn_click"
    }

    /**
     * Each decrease click hands a fresh set of callbacks to the helper, which performs the removal
     * step.
     */
    private fun onDecreaseClick(view: View) {
        initAddRemoveCallbacks()
        lastOperation = "quantity_decrease_btn_click"
    }

    /**
     * Bound to btnInfo, which showPreOrderButton and setAsOutOfStock turn into the pre-order
     * button. It runs the normal add flow.
     */
    private fun onAddButtonClick(view: View) {
        addToCart()
    }

    /**
     * The first matching path wins: "/search/", then "/category/", then "reorder". For example,
     * "/category/x" with productCategory "E_LEAFLET" ends as "digital_leaflet", because the
     * case-insensitive check overrides "category". If no branch matches, the source page is left
     * as it was.
     */
    private fun updateSearchPageType() {
        if (addRemoveProductAnalytics.listingPath.contains("/search/")) {
            addRemoveProductHelper.setCartSourcePage("productsearch")
        } else if (addRemoveProductAnalytics.listingPath.contains("/category/")) {
            addRemoveProductHelper.setCartSourcePage("category")
            if (addRemoveProductHelper.productCategory != null &&
                addRemoveProductHelper.productCategory.equals("e_leaflet", ignoreCase = true)
            ) {
                addRemoveProductHelper.setCartSourcePage("digital_leaflet")
            }
        } else if (addRemoveProductAnalytics.listingPath.contains("reorder")) {
            addRemoveProductHelper.setCartSourcePage("buy_again")
        } else if (addRemoveProductAnalytics.listingPath.contains("similar-reorder")) {
            addRemoveProductHelper.setCartSourcePage("buy_again_view_similar")
        }
    }

    /**
     * Snapshots the cart state before adding, then checks for bundle items, as the increase path
     * does.
     */
    private fun onQuantityChangeClick(view: View) {
        productQuantityViewModel.createEarlierCartState()
        addToCart()
        getBundledItemsIfApplicable()
    }

    private fun showAmendableOrdersSheet(list: ArrayList<ProductAmendableOrder>?) {
        showAmendableOrders(list)
    }

    /**
     * Shows the sheet listing amendable orders, or reattaches the listener to a sheet already in
     * the fragment manager. The sheet answers through onAddToMyCart or onAddToExistingOrder.
     */
    private fun showAmendableOrders(list: ArrayList<ProductAmendableOrder>?) {
        var fragmentManager: FragmentManager
        if (context is FragmentActivity) {
            fragmentManager = (context as FragmentActivity).getSupportFragmentManager()
        } else {
            fragmentManager =
                ((context as ContextThemeWrapper).getBaseContext() as AppCompatActivity).getSupportFragmentManager()
        }
        // Reuse the sheet if it is still attached to the fragment manager
        addToCartDialog = fragmentManager.findFragmentByTag("Add To Cart Dialog") as AddItemsToOrderBottomSheet?
        if (addToCartDialog == null) {
            addToCartDialog = AddItemsToOrderBottomSheet.newInstance(
                list, addRemoveProductHelper.amendableOrdersSelected, addRemoveProductAnalytics.listingPath
            )
        }
        addToCartDialog?.apply {
            listener = this@AddRemoveProductInCartView
            if (!isAdded) {
                show(fragmentManager, "Add To Cart Dialog")
            }
        }
    }

    /**
     * Runs when removal empties the product from the cart. It shows the add button again, stores
     * the current quantity text without units as the button tag, and notifies the PDP callback.
     */
    private fun clearCartState() {
        hideQuantityLayout()
        binding.btnAddToCart.tag = PriceFormatter.stripQuantityUnits(binding.tvQuantity.text.toString())
        pdpCartActionCallback?.onCartRemoved()
    }

    /**
     * The loader and the quantity selector are never visible together: each call shows one and
     * hides the other.
     */
    internal fun setLoadingState(isLoading: Boolean) {
        this.isLoading = isLoading
        if (isLoading) {
            Logger.log("add to cart loader show")
            binding.layoutLoader.visible()
            binding.viewProductQuantitySelector.gone()
        } else {
            Logger.log("add to cart loader hide")
            binding.layoutLoader.gone()
            binding.viewProductQuantitySelector.visible()
        }
    }

    /**
     * Writes the count in ASCII digits, for example 3 becomes "3".
     */
    private fun setQuantityTextForPiece(quantity: Int) {
        binding.tvQuantity.text = String.format(
            Locale.ENGLISH, "%s", String.format(
                Locale.ENGLISH, quantity
                    .toString()
            )
        )
    }

    /**
     * Formats to two decimals and drops ".00", then appends the kg unit string. For example, 2.0
     * becomes "2 kg" and 1.5 becomes "1.50 kg".
     */
    private fun setQuantityTextForWeight(quantity: Double) {
        binding.tvQuantity.text = String.format(
            Locale.ENGLISH, "%s %s",
            String.format(Locale.ENGLISH, "%.2f", quantity).replace(".00", ""),
            getContext().resources.getString(BaseR.string.quantity_kg)
        )
    }

    /**
     * The helper decides whether the item goes to the cart or to an existing amendable order. It
     * calls back onAddToExistingOrder for a single choice or showAmendableOrdersSheet for a list.
     * A non-null skuId is passed through for the cart call.
     */
    fun addToCart(skuId: String? = null) {
        addRemoveProductHelper.addToExistingOrder(
            context,
            { order, isSingleOrder -> onAddToExistingOrder(order, isSingleOrder) },
            { list -> showAmendableOrdersSheet(list) },
            binding.btnAddToCart.tag?.toString() ?: "",
            { showQuantityControls() },
            { value -> binding.tvQuantity.text = value },
            { isLoading -> setLoadingState(isLoading) },
            cartProductCallback,
            { product, flag, callback ->
                addUpdateCoRoutineViewModel.addToCart(product, flag, callback)
            },
            skuId
        )
    }

    /**
     * Only acts for pre-order products; otherwise the buttons are left as they are.
     */
    fun showPreOrderButton(productContract: ProductContract) {
        if (productContract.isPreOrder) {
            binding.btnAddToCart.gone()
            binding.btnInfo.visible()
            binding.btnInfo.setBackgroundResource(R.drawable.button_background_blue)
            binding.btnInfo.text = getContextString(binding.btnInfo.context, R.string.pre_order)
        }
    }

    /**
     * Sends the delete through the cart presenter, if one is set, and also through the view model
     * when product tracking is enabled. The product's cart-service id is used when skuId is null.
     * selectedIndex is reset to -1 afterwards. With no product, only an error is logged.
     */
    fun deleteCart(skuId: String?) {
        addRemoveProductHelper.productContract?.let { productContract ->
            setLoadingState(true)
            addRemoveProductHelper.cartPresenter?.onDeleteCart(
                skuId ?: productContract.productIdForCartService.toString(),
                productContract.firstOffer?.code.orEmpty(), cartProductCallback, deliveryPromise,
                productContract.isCarrfourExpress
            )
            if (addRemoveProductHelper.isProductTrackingEnabled()) {
                addUpdateCoRoutineViewModel.removeFromCart(
                    skuId
                        ?: productContract.productIdForCartService.toString(),
                    productContract.offerId, cartProductCallback
                )
            }
            addRemoveProductHelper.selectedIndex = -1
        } ?: logCartError("mProductContract equals null on deleteCart")
    }

    fun disableAmendment() {
        mAllowAmendment = false
    }

    /**
     * The add button's visibility is the state flag: a gone add button means the stepper is
     * already showing, so the method returns. hideQuantityLayout uses the opposite guard. Code
     * that hides btnAddToCart directly, as setupQuantityLayout does, makes later calls here do
     * nothing.
     */
    open fun showQuantityControls() {
        if (binding.btnAddToCart.getVisibility() == GONE) return
        binding.btnAddToCart.gone()
        binding.layoutAddRemoveButtons.visible()
        binding.layoutAddRemoveButtons.visible()
        binding.quantityDecreaseBtn.visible()
        binding.quantityIncreaseBtn.visible()
    }

    fun setQuantityEditable(isEditable: Boolean) {
        addRemoveProductHelper.quantityEditable = isEditable
    }

    /**
     * Exposes the lazily cached flag that syncQuantities uses to choose its match key.
     */
    fun isDeliveryPromiseRequiredValue(): Boolean {
        return isDeliveryPromiseRequired
    }

    fun logCartError(error: String) {
        Logger.error("$error [last operation = $lastOperation] screenName = ${addRemoveProductAnalytics.listingPath}")
    }

    // For Amend order items
    override fun onOrderAmended(amendOrderBody: AmendOrderBody?) {
        // Reached from the picker sheet in amend mode. With no cart presenter set, nothing is
        // sent.
        addRemoveProductHelper.cartPresenter?.amendOrder(amendOrderBody, amendOrderResultCallback)
    }

    /**
     * For a single order, a placeholder amendable order with delivery type "MY_CART" is saved
     * first. The open orders sheet is dismissed, then the product is added to the cart using the
     * helper's id override.
     */
    override fun onAddToMyCart(singleOrder: Boolean) {
        if (singleOrder) {
            sharedPreference.saveAmendableOrder(ProductAmendableOrder(deliveryType = "MY_CART"))
        }
        if (addToCartDialog != null) addToCartDialog!!.dismiss()
        addRemoveProductHelper.addToCart(context, binding.btnAddToCart.tag.toString(), {
            showQuantityControls()
        }, { value -> binding.tvQuantity.text = value }, { isLoading -> setLoadingState(isLoading) }, cartProductCallback,
            { product, flag, callback -> addUpdateCoRoutineViewModel.addToCart(product, flag, callback) },
            addRemoveProductHelper.productIdOverride)
    }

    /**
     * The chosen order is saved only for a single order with a non-null id. The orders sheet is
     * then closed and the quantity picker opens, in amend mode only when the product lists
     * amendable orders.
     */
    override fun onAddToExistingOrder(amendOrderBody: AmendOrderBody, isSingleOrder: Boolean) {
        if (isSingleOrder && (amendOrderBody.orderId != null)) {
            sharedPreference.saveAmendableOrder(
                ProductAmendableOrder(amendOrderBody.orderId, amendOrderBody.deliveryOption, amendOrderBody.storeId)
            )
        }
        if (addToCartDialog != null) addToCartDialog!!.dismiss()
        addRemoveProductHelper.productContract?.let {
            val amendableOrders = it.amendableOrders
            showAmendOrderDialog(it, amendableOrders != null && !amendableOrders.isEmpty(), amendOrderBody)
        }
    }

    /**
     * Reads only the first emission, which suits recycled list rows. An absent stream ends the
     * coroutine quietly.
     */
    fun observeProductQuantityStreamForList() {
        CoroutineScope(Dispatchers.Main).launch {
            val stream = productQuantityViewModel.getStream() ?: return@launch
            val value = stream.firstOrNull()
            if (value != null) {
                syncQuantities(value)
            }
        }
    }

    /**
     * Picker callback. It records the chosen quantity and position, shows the loader, and always
     * sends the add through the presenter. When tracking is enabled, it also sends a quantity
     * update, using the helper's id override when one is set. With no product, only an error is
     * logged.
     */
    override fun onProductSelected(cartProduct: CartProduct, position: Int) {
        addRemoveProductHelper.productContract?.let {
            addRemoveProductHelper.updateQuantityFromInput(cartProduct.quantity, position)
            setLoadingState(true)
            isCartUpdating = true

            addRemoveProductHelper.cartPresenter
                ?.addToCart(cartProduct, addRemoveProductHelper.cartTag, cartProductCallback)
            if (addRemoveProductHelper.isProductTrackingEnabled()) {
                addUpdateCoRoutineViewModel.updateQuantity(
                    cartProduct.quantity,
                    cartProductCallback,
                    addRemoveProductHelper.productIdOverride ?: cartProduct.productCode,
                    cartProduct.offerId, it.soldByWeight, cartProduct.shippingIndicator
                )
            }
        } ?: logCartError("mProductContract equals null on onAddToCartClick")
    }

    /**
     * Casts the context itself, without the ContextThemeWrapper unwrapping that getLifecycleOwner
     * does.
     */
    override val lifecycle: Lifecycle
        get() = (getContext() as LifecycleOwner).lifecycle

    /**
     * Unwraps at most one ContextThemeWrapper level. A deeper wrapper throws ClassCastException.
     */
    private fun getLifecycleOwner(): LifecycleOwner {
        return if (getContext() is LifecycleOwner) getContext() as LifecycleOwner
        else (getContext() as ContextThemeWrapper).baseContext as LifecycleOwner
    }

    /**
     * Shows the short "add" label when the product has amendable orders and the country supports
     * adding items, otherwise the full "add to cart" label. It returns without change when no
     * product is set.
     */
    protected fun setBoldLabel() {
        val productContract = addRemoveProductHelper.productContract ?: return
        if (productContract.getAmendableOrders() != null && !productContract.getAmendableOrders().isEmpty() && isAmendFlowEnabled) {
            binding.tvAddToCart.setText(getContextString(context, R.string.add))
            return
        }
        binding.tvAddToCart.setText(getContextString(context, R.string.add_to_cart))
    }

    /**
     * Resets selectedQuantity to null before updateProductContract, so unless the helper sets it
     * again, the product first renders as the add button or out-of-stock. The real quantity
     * arrives later from the quantity stream.
     */
    open fun onProductDataUpdated(
        productContract: ProductContract, analyticsScreenName: String, source: String,
        productSlotPosition: Int, sqcData: HashMap<String, String>?, pdpCartActionCallback: PdpCartActionCallback,
        screenType: String
    ) {
        addRemoveProductAnalytics.listingPath = analyticsScreenName
        addRemoveProductAnalytics.screenType = screenType
        addRemoveProductHelper.setCartEntryPoint(source)
        addRemoveProductHelper.setItemPosition(productSlotPosition)
        this.pdpCartActionCallback = pdpCartActionCallback
        addRemoveProductHelper.setAnalyticsParams(sqcData)
        addRemoveProductHelper.selectedQuantity = null
        updateSearchPageType()
        updateProductContract(productContract, deliveryPromise ?: "")
    }

    /**
     * Same flow as onProductDataUpdated for list rows. It sets the origin screen instead of the
     * entry point, PDP callback and analytics parameters.
     */
    fun onProductListingChanged(
        productContract: CommonProductContract, analyticsScreenName: String, productSlotPosition: Int, listName: String,
        screenType: String
    ) {
        addRemoveProductAnalytics.listingPath = analyticsScreenName
        addRemoveProductAnalytics.screenType = screenType
        addRemoveProductHelper.setItemPosition(productSlotPosition)
        addRemoveProductHelper.originScreen = listName
        addRemoveProductHelper.selectedQuantity = null
        updateSearchPageType()
        updateProductContract(productContract, deliveryPromise ?: "")
    }

    /**
     * Keeps the previous main offer when the new contract has none, then re-renders like the other
     * entry points.
     */
    fun onMainOfferChanged(
        productContract: CommonProductContract, analyticsScreenName: String,
        productSlotPosition: Int
    ) {
        addRemoveProductAnalytics.listingPath = analyticsScreenName
        addRemoveProductHelper.setItemPosition(productSlotPosition)
        if (productContract.mainOffer != null) {
            mainOffer = productContract.mainOffer
        }
        addRemoveProductHelper.selectedQuantity = null
        updateSearchPageType()
        updateProductContract(productContract, deliveryPromise ?: "")
    }

    /**
     * Enlarges the stepper buttons to the 40-size dimensions and the text to 14sp. Hiding
     * btnAddToCart here also marks the stepper as shown for showQuantityControls.
     */
    protected fun setupQuantityLayout() {
        binding.setSelected(true)
        binding.quantityIncreaseBtn.getLayoutParams().width = resources.getDimensionPixelSize(BaseR.dimen.width_40)
        binding.quantityIncreaseBtn.getLayoutParams().height = resources.getDimensionPixelSize(BaseR.dimen.height40)
        binding.quantityDecreaseBtn.getLayoutParams().width = resources.getDimensionPixelSize(BaseR.dimen.width_40)
        binding.quantityDecreaseBtn.getLayoutParams().height = resources.getDimensionPixelSize(BaseR.dimen.height40)
        binding.tvQuantity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.tvAddToCart.visibility = VISIBLE
        binding.btnAddToCart.visibility = GONE
    }

    /**
     * Returns at once when the add button is already visible, which is the flag meaning the
     * stepper is hidden.
     */
    internal open fun hideQuantityLayout() {
        if (binding.btnAddToCart.getVisibility()
            == VISIBLE
        ) return

        binding.layoutAddRemoveButtons.gone()
        binding.layoutAddRemoveButtons.gone()
        binding.layoutAddRemoveButtons.gone()
        binding.quantityDecreaseBtn.gone()
        binding.quantityIncreaseBtn.gone()
        binding.btnAddToCart.visible()
    }

    /**
     * The debounced listener runs in lifecycleScope, which takes its lifecycle from the context.
     * It opens the non-amend picker only when the product has a non-empty unit list and amendment
     * is allowed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.viewProductQuantitySelector.setDebouncedClickListener(lifecycleScope) {
            val productContract = addRemoveProductHelper.productContract
            if (productContract != null) {
                val unitList = productContract.unitList
                if (unitList != null && !unitList.isEmpty() && mAllowAmendment) {
                    showAmendOrderDialog(productContract, false, null)
                }
                lastOperation = "product_quantity_selector_click"
            } else Logger.error(" mProductContract equals null product_quantity_selector")
        }

        // Observers are registered on every attach and removed on detach.
        observeListingState()
    }

    /**
     * removeObservers(owner) drops every observer tied to that owner on these two LiveData, not
     * only the ones this view added, before the view is detached.
     */
    override fun onDetachedFromWindow() {
        productListingViewModel.getProducts().removeObservers(getLifecycleOwner())
        productListingViewModel.getLoading().removeObservers(getLifecycleOwner())
        super.onDetachedFromWindow()
    }

    /**
     * The decrease button shows a delete icon at or below the minimum. For a piece product with
     * minimum 1, quantity 1.0 shows delete and 2.0 shows minus; weight products compare against
     * minimumQuantityForWeight.
     */
    fun updateQuantityText(quantity: Double, product: CommonProductContract) {
        showQuantityControls()
        binding.tvQuantity.text =
            DeliveryHelper.formatQuantity(addRemoveProductHelper.productContract, quantity, getContext())
        if ((product.soldByWeight && quantity <= product.minimumQuantityForWeight) || (!product.soldByWeight && quantity.toInt() <= product
                .minimumQuantity)
        ) binding.quantityDecreaseBtn.setImageResource(BaseR.drawable.ic_delete_icon_white)
        else binding.quantityDecreaseBtn.setImageResource(BaseR.drawable.ic_minus_icon_white)
    }

    /**
     * Sets the increase button's enabled state and both button icons from the quantity. Weight
     * products compare the double quantity, piece products compare intQuantity.
     */
    protected open fun updateAddButtonState(quantity: Double, intQuantity: Int, showLimitReachedMsg: Boolean = false) {
        val productContract = addRemoveProductHelper.productContract
        if (productContract != null) {
            // The stock level caps the limit only when it is positive and below maxToOrder. For
            // example, maxToOrder 10 and stock 4 gives 4, while stock 0 leaves 10.
            val maxQuantity =
                if ((productContract.stock != null) && productContract.maxToOrder > productContract.stock.stockLevel && productContract.stock.stockLevel > 0) productContract.stock.stockLevel else productContract.maxToOrder
            if ((productContract.soldByWeight && quantity >= maxQuantity) || (!productContract.soldByWeight && intQuantity >= maxQuantity)) {
                if (showLimitReachedMsg) {
                    addToCartSharedCallback?.onShowMaxLimit()
                }
                binding.quantityIncreaseBtn.setImageResource(BaseR.drawable.ic_plus_icon_white)
                binding.quantityIncreaseBtn.setBackgroundTintRes(BaseR.color.color_button_disabled)
                binding.quantityIncreaseBtn.setEnabled(false)
            } else {
                binding.quantityIncreaseBtn.setImageResource(BaseR.drawable.ic_plus_icon_white)
                binding.quantityIncreaseBtn.setBackgroundTint(addToCartButtonColors)
                binding.quantityIncreaseBtn.setEnabled(true)
            }
            // The same minimum rule as updateQuantityText, followed by the blue circle background
            // for the decrease button.
            if ((productContract.soldByWeight && quantity <= productContract.minimumQuantityForWeight) || (!productContract.soldByWeight && intQuantity <= productContract.minimumQuantity)) binding.quantityDecreaseBtn.setImageResource(
                BaseR.drawable.ic_delete_icon_white
            )
            else binding.quantityDecreaseBtn.setImageResource(BaseR.drawable.ic_minus_icon_white)
            binding.quantityDecreaseBtn.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    getContext(), BaseR.drawable.circle_blue_bg
                )
            )
        } else logCartError("mProductContract equals null on updateAddButtonState($quantity, $intQuantity)")
    }

    /**
     * The presenter is optional: deleteCart, onProductSelected and onOrderAmended skip their
     * presenter calls while it is null.
     */
    fun setAddRemoveCallback(addRemoveCallback: MelsaRen?) {
        addRemoveProductHelper.cartPresenter = addRemoveCallback
    }

    /**
     * Pre-order products always get the pre-order button, whatever isOutOfStock says. Otherwise
     * the add button is greyed and disabled when out of stock, or tinted and enabled when in
     * stock.
     */
    protected open fun setAsOutOfStock(isOutOfStock: Boolean) {
        val productContract = addRemoveProductHelper.productContract
        if (productContract != null) {
            if (productContract.isPreOrder) {
                binding.btnAddToCart.gone()
                binding.btnInfo.visible()
                binding.btnInfo.visible()
                binding.btnInfo.setBackgroundResource(R.drawable.button_background_blue)
                binding.btnInfo.text = getContextString(binding.btnInfo.context, R.string.pre_order)
            } else {
                binding.btnInfo.gone()
                if (isOutOfStock) {
                    binding.btnAddToCart.setImageResource(BaseR.drawable.ic_white_plus_disabled)
                    binding.btnAddToCart.setBackgroundTintRes(BaseR.color.color_button_disabled)
                    binding.btnAddToCart.setEnabled(false)
                } else {
                    binding.btnAddToCart.setImageResource(BaseR.drawable.ic_plus_icon_white)
                    binding.btnAddToCart.setBackgroundTint(addToCartButtonColors)
                    binding.btnAddToCart.setEnabled(true)
                }
            }
        } else {
            logCartError("mProductContract equals null on setAsOutOfStock($isOutOfStock)")
        }
    }

    fun setCategoryId(categoryId: String?) {
        addRemoveProductHelper.categoryId = categoryId
    }

    fun setCategoryName(categoryName: String?) {
        addRemoveProductHelper.productCategory = categoryName
    }

    fun setClpCategoryId(clpCategoryId: String?) {
        addRemoveProductHelper.clpCategoryId = clpCategoryId
    }

    fun setComponentId(componentId: String?) {
        addRemoveProductHelper.componentId = componentId
    }

    fun setListName(listName: String) {
        addRemoveProductHelper.originScreen = listName
    }

    fun setMaxLimitReachedCallback(maxLimitReachedCallback: ProductPromoHandler?) {
        this.addToCartSharedCallback = maxLimitReachedCallback
    }

    fun setPageType(pageType: String?) {
        addRemoveProductHelper.pageType = pageType
    }

    fun setPosition(position: Int) {
        addRemoveProductHelper.setItemPosition(position)
    }

    /**
     * Sets the cart source page directly, and updateSearchPageType may overwrite it on the next
     * product update.
     */
    fun setScreenType(screenType: String) {
        addRemoveProductHelper.setCartSourcePage(screenType)
    }

    fun setSearchQueryId(searchQueryId: String?) {
        addRemoveProductHelper.searchQueryId = searchQueryId
    }

    fun setSearchType(searchType: String?) {
        addRemoveProductHelper.searchType = searchType
    }

    fun setSort(sort: String?) {
        addRemoveProductHelper.sortBy = sort
    }

    fun setWarrantyCode(warrantyCode: String) {
        addRemoveProductHelper.serviceProductCode = warrantyCode
    }

    fun setDeliveryType(deliveryType: String?) {
        this.deliveryType = deliveryType
    }

    /**
     * Acts only on a real change. It passes the new promise to the helper as the shipping
     * indicator, resets the displayed price through the cart listener, and notifies the PDP
     * callback.
     */
    fun setDeliveryPromise(deliveryPromise: String?) {
        if (this.deliveryPromise != deliveryPromise) {
            this.deliveryPromise = deliveryPromise
            addRemoveProductHelper.shippingIndicator = deliveryPromise
            cartProductCallback.onPriceUpdated(0.0, false, null, null, null)
            pdpCartActionCallback?.onDeliveryPromiseChanged()
        }
    }

    /**
     * Renders the product: the add button or out-of-stock state when no quantity is held, the
     * stepper and stored quantity otherwise. It always finishes by refreshing the increase and
     * decrease button state.
     */
    internal fun updateProductContract(productContract: CommonProductContract?, intent: String) {
        addRemoveProductHelper.productContract = productContract
        // The button tag is set before the null check, so it is updated even when the contract is
        // null.
        binding.btnAddToCart.tag = addRemoveProductHelper.formatQuantityLabel(productContract)

        val currentContract = addRemoveProductHelper.productContract
        if (currentContract == null) {
            logCartError("mProductContract equals null on updateProductContract")
            return
        }
        var storedQuantity = addRemoveProductHelper.selectedQuantity
        var quantity = 0.0
        var intQuantity = 0
        // A null or zero quantity means the item is not in the cart.
        if (storedQuantity == null || addRemoveProductHelper.selectedQuantity == 0.0) {
            // check out of stock
            val outOfStockStatus: String? = productContract?.stock?.stockLevelStatus
            hideQuantityLayout()
            // Only these two spellings count as out of stock; for example "OUTOFSTOCK" leaves the
            // button enabled.
            if (outOfStockStatus != null && (outOfStockStatus == "outofstock" || outOfStockStatus == "outOfStock"))
                setAsOutOfStock(true)
            else
                setAsOutOfStock(false)
            binding.layoutLoader.gone()
        } else {
            if (currentContract.soldByWeight) {
                // A weight of exactly 1.0 is shown as is, and other values are converted by
                // DeliveryHelper.fromMillis before display.
                if (addRemoveProductHelper.selectedQuantity == 1.0) {
                    quantity = addRemoveProductHelper.selectedQuantity ?: 1.0
                    setQuantityTextForWeight(quantity)
                } else {
                    quantity = DeliveryHelper.fromMillis(addRemoveProductHelper.selectedQuantity ?: 0.0)
                    setQuantityTextForWeight(quantity)
                }

                storedQuantity = addRemoveProductHelper.selectedQuantity
                if (storedQuantity != null) {
                    // The raw selectedQuantity is stored, not the converted display value.
                    productQuantityViewModel.insertProductQuantity(
                        currentContract.productId,
                        storedQuantity.toDouble(), intent, currentContract.offerId
                    )
                }
                // Weight products pass intQuantity 0, so updateAddButtonState compares only the
                // double quantity for them.
                intQuantity = 0
            } else {
                storedQuantity = addRemoveProductHelper.selectedQuantity
                // toInt truncates, for example 2.7 becomes 2.
                intQuantity = storedQuantity?.toInt() ?: 1
                setQuantityTextForPiece(intQuantity)
                productQuantityViewModel.insertProductQuantity(
                    currentContract.productId, intQuantity.toDouble(),
                    intent, currentContract.offerId
                )
            }

            Logger.log("add to cart animation hide")
            showQuantityControls()
            // Keeps the loader showing if a cart request started before this re-render.
            if (isLoading) binding.layoutLoader.visible() else binding.layoutLoader.gone()
        }
        // With showLimitReachedMsg true, rendering a product already at its limit also calls
        // onShowMaxLimit. In the empty branch, quantity and intQuantity stay 0, so that only
        // happens when the limit is 0 or less.
        updateAddButtonState(quantity, intQuantity, true)
    }
}
