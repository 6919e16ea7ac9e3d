/*
 * Shows a product-page section of suggested products, lets the user pick some and adds the picked
 * ones to the cart one request at a time. setupListeners injects the view models, lifecycle
 * registry and helpers, and these must be set before onViewCreated starts the registry and
 * subscribes to the placements LiveData. loadPersonalizedProducts asks for placements, and each
 * emission goes through onProductsLoaded, which picks the sections, rebuilds the adapter and sets
 * the priced button label. The add-all button may first show a tobacco sheet, then fills
 * pendingAdds, which AddToCartCallback drains one item per cart response. The MelsaRen methods
 * pass adapter cart and order actions straight to the cart and order view models.
 */
package caldavel

import di.mainAppComponent
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel
import com.jalladex.carrefouruae.feature.product.list.view.custom.ProductAnalyticsTracker
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.fireAddToCartTracking
import com.cysanex.base.utils.runOnMainThread
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import productdetails.pdp.adapter.AdapterListener
import productdetails.pdp.adapter.CaldaVelAdapter
import productdetails.pdp.adapter.ProductQuantityViewHolder
import analytics.criteo.trackAddToCart
import analytics.criteo.CriteoTracker
import postorder.amend.AmendOrderListener
import analytics.AnalyticsTracker
import app.analytics2.AdjustEventTracker
import app.cart7.CartViewModel
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import app.country.CountryConfigManager
import app.databinding3.CoordinatorListBinding
import app.analytics3.DeliveryHelper
import app.di11.ServiceComponentFactory
import app.di12.ViewHolderStore
import app.postorder.viewmodel.EditOrderViewModel
import app.analytics.FirebaseEvents.selectContentEvent
import app.deeplink.AppUtils
import app.cart2.Clearable
import app.cart2.ProductContractUtils
import app.cart2.ProductImpressionTracker
import app.logging.Logger2
import app.picker.toDoubleOrZero
import carousel2.CarouselViewModel
import cart.CartUtils
import app.plp.ProductListingViewModel
import app.impression.getContextString
import analytics2.AnalyticsKeys
import analytics2.EventTracker
import recommendation.CollectionSection
import app.cart.sheets.TobaccoValidationBottomSheet
import ui.cards.BaseViewHolder
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import javax.inject.Inject

/**
 * Cart section view holder. It is its own LifecycleOwner through the injected registry, and it
 * sends every MelsaRen operation to the injected view models.
 */
class CaldaVelViewHolder(
    parent: ViewGroup,
    private val analyticsScreenName: String,
    private val screenType: String
) : BaseViewHolder<Any, Any>(
        R.layout.layout_pdp_frequently_bought_section,
        parent
    ), Clearable, MelsaRen {
    /**
     * Its placements LiveData is observed in observeSingleSourceProducts and filled by
     * fetchProductPlacements in loadPersonalizedProducts.
     */
    @Inject
    lateinit var personalizationViewModelSingleSource: CarouselViewModel

    @Inject
    lateinit var productDataSource: ProductListingViewModel

    /**
     * Every cart request from this holder goes through it: both addToCart overloads, onDeleteCart
     * and removeFromCart.
     */
    @Inject
    lateinit var addUpdateViewModel: CartViewModel

    @Inject
    lateinit var amendOrderViewModel: EditOrderViewModel

    /**
     * Backs the lifecycle property, so it decides when observers registered with this holder as
     * owner are active; LiveData delivers values only from STARTED upward.
     */
    @Inject
    lateinit var lifecycleRegistry: LifecycleRegistry

    /**
     * Supplies tobacco acceptance, selection mode, language and delivery type for the checks and
     * tracking below.
     */
    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    /**
     * Configured in setupImpressionTracking and reset in clear.
     */
    @Inject
    lateinit var impressionHelper: ProductImpressionTracker

    @Inject
    lateinit var searchTracker: EventTracker

    /**
     * Records a product's quantity after a successful add and removes it in onProductAdded.
     */
    @Inject
    lateinit var productQuantityViewModel: ProductQuantityViewModel

    override fun setupListeners() {
        ServiceComponentFactory.create()
            .withDependencies(CarrefourApplication.getInstance().mainAppComponent)
            .withModule(ViewHolderStore(this))
            .build()
            .inject(this)
    }

    override fun setupData() {}

    override fun clearCart() {}

    private var rootView: View? = null
    /**
     * Assigned only in setupRecyclerView, so the selection listener, label and cart callbacks can
     * read it only after a placements emission has built it.
     */
    private lateinit var caldaVelAdapter: CaldaVelAdapter
    /**
     * Null when the item's root view has no data binding; every UI access below uses safe calls,
     * so the UI updates are then skipped.
     */
    var binding: CoordinatorListBinding? = null
        private set
    /**
     * Picks the wording in setAddToCartLabel; set to the shown product count in updateTotalPrice
     * and to the adapter's selected count on selection changes.
     */
    private var selectedQuantity = 0
    /**
     * Null until onViewCreated; while null, labels, toasts, the disclaimer check and the
     * select-content analytics are skipped.
     */
    private var context: Context? = null
    /**
     * Used in the tracked product path and compared with each added product's code to decide
     * whether sourceProductId is sent.
     */
    private var productId: String? = null
    private var productListingUrl: String? = ""
    private var sourceProductId: String? = null
    /**
     * Becomes "fbt|" plus the matching section's strategy message, for example "fbt|x" for message
     * "x" or "fbt|null" when the message is null; it names the list for the adapter, impressions
     * and cart analytics.
     */
    private var trackingMessage = ""
    /**
     * Snapshot of the adapter's selected items taken when add-all is pressed; addNextToCart queues
     * from it.
     */
    private var adapterItems: MutableList<SingleSourceContract>? = ArrayList<SingleSourceContract>()
    /**
     * The products whose line prices make up the button's total.
     */
    private val displayedProducts: MutableList<SingleSourceContract> = ArrayList()

    override fun onViewCreated(
        parent: ViewGroup,
        view: View
    ) {
        // Moving the registry to STARTED first lets the placements observer registered below
        // receive values.
        startLifecycle()
        // getBinding returns the binding attached to that view, or null if the view wasn't
        // inflated through data binding.
        binding = DataBindingUtil.getBinding(itemView.rootView)
        // without a binding (the layout is inflated plainly) its view's own context observes
        context = binding?.root?.context ?: view.context
        // Each tap snapshots the current selection and starts the tobacco check and the queued
        // adds.
        binding?.leftButton?.setOnClickListener { clickedView: View -> onAddAllClicked(clickedView) }
        startObserving(context)
    }

    override fun onBindViews(view: View) {
        rootView = view
    }

    /**
     * Exposing the injected registry makes this holder a LifecycleOwner, which lets it pass itself
     * to LiveData.observe.
     */
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Checks if any product in the specified list contains an age disclaimer.
     * @param list List of products to check
     * @return true if any product has an age disclaimer, false otherwise
     */
    private fun hasTobaccoProduct(list: List<SingleSourceContract>?): Boolean {
        // Returns true only when the country's nicotine toggle is on (an empty key is checked when
        // there is no country config) and at least one item has an age disclaimer; a null or empty
        // list gives false.
        if (list != null) {
            for (singleSourceContract in list) {
                if (FeatureToggleHelperImp.isFeatureSupported(
                        CountryConfigManager.getCountryConfig()?.nicotinePdp?:""
                    ) && ProductContractUtils.hasAgeDisclaimer(singleSourceContract)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Each emission uses the context captured at registration, not the field's later value.
     */
    private fun observeSingleSourceProducts(context: Context?) {
        // The observer is bound to this holder's registry, so it follows the holder's lifecycle.
        personalizationViewModelSingleSource.placements.observe(this) { list ->
            this@CaldaVelViewHolder.onProductsLoaded(context, list)
        }
    }

    /**
     * Each call adds one more observer, because every call passes a new lambda, so calling it
     * again makes each emission handled once more.
     */
    fun startObserving(context: Context?) {
        observeSingleSourceProducts(context)
    }

    /**
     * Example: sections [echo_seed with A,B; frequently_bought_together_app with C,D,E] and a
     * strategy message without "sponsored_products" give displayedProducts [A,C,D], all three in
     * the adapter. With a sponsored strategy message the adapter gets the whole section and the
     * seed product is dropped. With no matching section the visibility listener gets GONE and the
     * seed product is not shown.
     */
    private fun onProductsLoaded(context: Context?, list: List<CollectionSection>?) {
        displayedProducts.clear()
        // First block: Handle item_page.echo_seed
        val seedSection = list!!.firstOrNull {
            it.placement?.equals("item_page.echo_seed") == true &&
                    !it.singleSourceProducts.isNullOrEmpty()
        }
        if (seedSection != null) {
            seedSection.singleSourceProducts?.getOrNull(0)?.let {
                // displayedProducts is cleared at the start of each emission, so only this
                // emission's products are kept.
                displayedProducts.add(it)
            }
        }

        // Second block: Handle other placements
        val matchingSection = list.firstOrNull {
            (it.placement == "item_page.frequently_bought_together_app"
                    || it.placement?.contains("item_page.sponsored_products") == true) &&
                    !it.singleSourceProducts.isNullOrEmpty()
        }
        if (matchingSection != null) {
            binding?.bottomLayout?.visibility = View.VISIBLE
            binding?.emptyTitle?.visibility = View.VISIBLE
            binding?.leftButton?.visibility = View.VISIBLE
            trackingMessage = "fbt|" + matchingSection.strategyMessage
            // The adapter gets only this section's products, and displayedProducts is reset to
            // them, so the total price below covers the same rows.
            if (matchingSection.strategyMessage?.contains("sponsored_products") == true) {
                binding?.emptyTitle?.text = context?.getContextString(R.string.recommended)
                binding?.emptySubtitle?.visibility = View.VISIBLE
                matchingSection.singleSourceProducts?.let {
                    setupRecyclerView(it, context)
                    displayedProducts.clear()
                    displayedProducts.addAll(it)
                }
            } else {
                binding?.emptyTitle?.text = context?.getContextString(R.string.update_you_may_like)
                // Add at most two products of the section
                matchingSection.singleSourceProducts?.let { products ->
                    if (products.size >= 2) {
                        matchingSection.singleSourceProducts?.take(2)?.let { displayedProducts.addAll(it) }
                    } else {
                        displayedProducts.addAll(products)
                    }
                }
                // Here the adapter shows the seed product as well as the section's products.
                setupRecyclerView(displayedProducts, context)
            }
            // Set after setupRecyclerView has built the new adapter, because each call replaces
            // the adapter instance.
            caldaVelAdapter.listName = this.trackingMessage
            updateTotalPrice(displayedProducts)
        } else {
            // Only this case hides the section; the matching case shows it through
            // setupRecyclerView's VISIBLE call.
            visibilityListener?.invoke(View.GONE)
        }
    }

    private fun startLifecycle() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    /**
     * Set through setVisibilityListener; while null the VISIBLE and GONE notices are dropped.
     */
    private var visibilityListener: ((Int) -> Unit)? = null
    /**
     * Holds the product most recently sent by the queued addToCart overload; onPriceUpdated reads
     * it.
     */
    private lateinit var latestProductToAdd: SingleSourceContract
    /**
     * Called by the adapter on a row click; it sends only a click event, and the position is not
     * used.
     */
    private fun onProductItemClick(
        contract: SingleSourceContract,
        i: Int
    ) {
        this.trackProductAdded(contract)
    }

    private fun trackCriteoAddToCart(contract: SingleSourceContract) {
        CriteoTracker.trackAddToCart(contract)
        contract.fireAddToCartTracking()
    }

    /**
     * Sends a PLP click event with the product code, not a cart event; a null contract sends
     * nothing.
     */
    private fun trackProductAdded(contract: SingleSourceContract?) {
        contract?.let {
            searchTracker.trackEvent(
                AnalyticsKeys.pageTypePlp,
                AnalyticsKeys.eventClick,
                it.productCode
            )
        }
    }

    /**
     * Sums each product's line price, e.g. 10.5 and 4.5 make 15.0, formats it and appends the
     * first product's currency name; the list size becomes selectedQuantity, so two products give
     * the "both" wording.
     */
    private fun updateTotalPrice(list: List<SingleSourceContract>?) {
        if (list != null) {
            var totalPrice = 0.0
            for (i in list.indices) {
                totalPrice += ProductQuantityViewHolder.calculateLinePrice(list.get(i))
            }
            val formatPrice = context?.let { CartUtils.formatPrice(it, totalPrice) }
            selectedQuantity = list.size
            setAddToCartLabel(formatPrice + " " + list[0].price?.currencyName)
        }
    }

    /**
     * A null context skips both the disclaimer check and the tracking and starts the adds
     * directly.
     */
    private fun onAddAllToCart() {
        adapterItems = caldaVelAdapter.getSelectedItems()?.productList as MutableList<SingleSourceContract>?
        val list = adapterItems
        val ctx = context
        if (ctx != null) {
            // The sheet appears only when a selected item needs an age check, the user hasn't
            // accepted tobacco terms and the nicotine toggle is on; otherwise the selection is
            // tracked and added at once.
            val shouldShowDisclaimer = hasTobaccoProduct(list) &&
                    !sharedPreferences.isTobaccoAccepted() &&
                    FeatureToggleHelperImp.isFeatureSupported(CountryConfigManager.getCountryConfig()?.nicotinePdp?:"")
            if (shouldShowDisclaimer) {
                // Nothing is queued here; only the sheet's confirm callback starts the adds, and
                // cancel leaves the selection unsent.
                showTobaccoDisclaimer(ctx)
            } else {
                val productTracker = ProductAnalyticsTracker(ctx)
                // The whole selection is tracked once, before any item reaches the cart.
                productTracker.trackFbtProducts(
                    adapterItems,
                    sharedPreferences.deliveryTypeCategory,
                    analyticsScreenName,
                    screenType,
                    trackingMessage,
                    sharedPreferences.currentLanguage
                )
                addNextToCart()
            }
        } else {
            addNextToCart()
        }
    }

    private fun onAddAllClicked(view: View) {
        onAddAllToCart()
    }

    /**
     * Builds a new adapter on every call. With a null context the !! throws, the catch logs it and
     * the rest is skipped, so the list keeps its previous adapter.
     */
    private fun setupRecyclerView(list: List<SingleSourceContract>?, context: Context?) {
        try {
            // A vertical, non-reversed linear layout, whatever the variable's name says.
            val gridLayoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            caldaVelAdapter = context?.let {
                CaldaVelAdapter(
                    it,
                    list,
                    analyticsScreenName,
                    screenType,
                    this,
                    { contract, i -> this.onProductItemClick(contract, i) },
                    sharedPreferences
                )
            }!!
            // A selection count of 0 restores the grey generic button. Otherwise the count drives
            // the wording and the adapter's totalPrice fills the label; e.g. deselecting one of
            // two leaves 1 and gives the single-item text.
            caldaVelAdapter.setListener(object : AdapterListener {
                override fun onSelectionChanged() {
                    if (caldaVelAdapter.getSelectedItems()?.totalSelectedItem == 0) {
                        showAddToCartButton()
                    } else {
                        selectedQuantity =
                            if (caldaVelAdapter.getSelectedItems()?.totalSelectedItem == null) 0 else caldaVelAdapter.getSelectedItems()?.totalSelectedItem!!
                        setAddToCartLabel(caldaVelAdapter.getSelectedItems()?.totalPrice)
                    }
                }
            })
            visibilityListener?.invoke(View.VISIBLE)
            caldaVelAdapter.setProducts(list)
            // Whether rows can be selected comes from shared preferences.
            caldaVelAdapter.setSelectable(sharedPreferences.isSelectionEnabled())
            binding?.itemList?.layoutManager = gridLayoutManager
            binding?.itemList?.adapter = caldaVelAdapter
        } catch (e: Exception) {
            Logger2.logError(e.message)
        }
    }

    /**
     * Shows the tobacco validation bottom sheet for users to confirm or cancel.
     * @param context The context to use for showing the dialog
     */
    private fun showTobaccoDisclaimer(context: Context) {
        // Requires the context to be a FragmentActivity; any other context throws
        // ClassCastException here.
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        // A sheet already shown under this tag is reused, so repeated taps don't stack sheets; the
        // callback is set on whichever instance is found, replacing an earlier one.
        var bottomSheet = fragmentManager.findFragmentByTag("Tobacco Disclaimer Dialog") as TobaccoValidationBottomSheet?
        if (bottomSheet == null) {
            bottomSheet = TobaccoValidationBottomSheet()
            bottomSheet.show(fragmentManager, "Tobacco Disclaimer Dialog")
        }

        bottomSheet.setCallback(object : TobaccoValidationBottomSheet.TobaccoValidationCallback {
            override fun onConfirm(dialog: Dialog?) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss()
                }
                // Confirming starts the queued adds of the snapshot taken when the button was
                // pressed.
                addNextToCart()
            }

            override fun onCancel(dialog: Dialog?) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss()
                }
            }
        })
    }

    /**
     * Sends analytics only and never changes the cart. For an offer with code "offer_123" the item
     * id becomes "123" (every "offer_" is removed), while the untrimmed code is also sent.
     */
    private fun addProductToCart(contract: SingleSourceContract, listName: String?) {
        // Built from this holder's productId, not the added product's; a null id gives
        // "/product/null".
        val productPath = "/product/${productId}"
        val offerCode = ProductContractUtils.getOfferCode(contract)
        var trimmedOfferCode = offerCode
        if (contract.isOffer && !offerCode.isNullOrEmpty() && offerCode.contains("offer_")) {
            trimmedOfferCode = offerCode.replace("offer_", "")
        }
        // Indices 0 and 1 are read below, so the helper must return at least two entries.
        val areaAndCity = DeliveryHelper.getAreaAndCity()
        val ctx = context
        if (ctx != null) {
            // The decompiled reference to the tracker's companion object; it only loads the class.
            AdjustEventTracker
            // The select-content event needs a context, but the Criteo and search events below are
            // sent regardless.
            AnalyticsTracker.getInstance(ctx).track(
                selectContentEvent(
                    contract.name,
                    trimmedOfferCode,
                    contract.price?.value.toDoubleOrZero(),
                    contract.brandName ?: "",
                    contract.productType ?: "",
                    offerCode,
                    contract.price?.currency ?: "",
                    CountryConfigManager.loadSelectedCountry(ctx)?.storeId ?: "",
                    this.analyticsScreenName,
                    0,
                    StringUtils.sanitizePath(productPath),
                    Product.offerTypeString(
                        contract,
                        FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker")
                    ),
                    "",
                    "",
                    "",
                    listName,
                    sharedPreferences.isSelectionEnabled().toString(),
                    areaAndCity[0],
                    areaAndCity[1],
                    ProductImpressionTracker.formatDiscount(
                        ctx,
                        contract.price.discountPercentage,
                        contract.price.absoluteDiscount,
                        contract.price.currency
                    ),
                    contract.productType,
                    contract.stock.stockLevelStatus,
                    contract.countryOrigin,
                    contract.warrantyMessage,
                    contract.nature,
                    contract.offerId,
                    contract.supplier,
                    contract.productCategoriesHierarchy,
                    contract.productVariants,
                    contract.price.isMarketPlaceValue.toString() + "",
                    contract.size,
                    contract.isSponsored,
                    contract.adId(),
                    "",
                    listName,
                    contract.isCarrfourExpress,
                    null
                )
            )
        }
        trackCriteoAddToCart(contract)
        // sourceProductId goes along only when the added product is the page's own product;
        // otherwise null is sent.
        searchTracker.trackEvent(
            AnalyticsKeys.pageTypePdp,
            AnalyticsKeys.eventAtc,
            contract.productCode,
            if (contract.productCode == productId) sourceProductId else null
        )
    }

    /**
     * Read once when the holder is built, so a later toggle change isn't seen by this instance.
     */
    private val isBasketV4Enabled = FeatureToggleHelperImp.isFeatureSupported(FBT_V4)

    /**
     * Builds the cart request from the product, with minimumToOrder as the quantity text (1
     * becomes "1") and the first offer's code or "". The add-to-cart analytics fire right after
     * the request is sent, before any callback reports the result.
     */
    fun addToCart(it: SingleSourceContract, productCartUpdateCallback: ProductCartCallback) {
        latestProductToAdd = it
        val cartProduct = CartProduct(
            it.productCode,
            it.minimumToOrder.toString() + "",
            it.firstOffer?.code?:"",
            it.name,
            it.thumbnailImage,
            null,
            it.isCarrfourExpress,
            it.firstOffer?.shippingIndicator,
        )

        cartProduct.setOffer(it.isOffer())
        cartProduct.shopId = it.shopId
        cartProduct.shopName = it.shopName
        cartProduct.shippingPurchaseIndicator = it.shippingPurchaseIndicator()
        cartProduct.soldByWeight = it.soldByWeight
        addUpdateViewModel.addProductToCart(cartProduct, false, productCartUpdateCallback, true, isBasketV4Enabled)
        addProductToCart(it, trackingMessage)
    }

    /**
     * Guarded together with addInProgress by synchronized(pendingAdds), because these callbacks
     * queue the next add outside the main thread hop.
     */
    private val pendingAdds: Queue<SingleSourceContract> = LinkedList()
    /**
     * True from the moment an item is polled until a callback polls an empty queue.
     */
    private var addInProgress = false
    /**
     * One shared callback serves every queued add, so each response advances the same queue.
     */
    private val addToCartCallback = AddToCartCallback()

    inner class AddToCartCallback : ProductCartCallback {
        // Passed to the error alert as 8000 ms.
        val timeoutMs = 8000

        // Success path. The next item is sent before the UI work, so a queue [A,B,C] runs A, then
        // B on A's response, then C on B's; C's response polls null and clears addInProgress.
        override fun onPriceUpdated(
            productPrice: Double,
            notifyCartAdd: Boolean,
            productCode: String?,
            listName: String?,
            offerId: String?
        ) {
            latestProductToAdd.isCarrfourExpress
            val next = synchronized(pendingAdds) {
                pendingAdds.poll().also { addInProgress = it != null }
            }
            if (next != null) {
                addToCart(next, this)
            }

            // The loader, toast and adapter changes are posted to the main thread because this
            // callback may arrive on another one.
            runOnMainThread {
                (context as? BaseActivity)?.hideLoader()
                if (notifyCartAdd) {
                    (context as? BaseActivity)?.showCartAddedMessage()
                }

                // Each successful item repeats the toast and vibration, hides the add button,
                // stores the new price in the adapter and clears the selection.
                if (productCode != null) {
                    hideSection()
                    AppUtils.showLongToast(context, context?.getContextString(LandeRiaR.string.cart_suggested_product_added))
                    AppUtils.vibrate(context)

                    caldaVelAdapter.updateQuantity(productCode, null, productPrice)
                    caldaVelAdapter.clearSelection()
                    productQuantityViewModel.insertProductQuantity(productCode, productPrice, offerId, listName)
                }
            }
        }

        // A failure also advances the queue, so one rejected item doesn't stop the rest.
        override fun onCartUpdateFailed(
            productContract: ProductContract?,
            showError: Boolean,
            isQtyRestricted: Boolean,
            qtyLimitMessage: String?,
            qtyRestrictedProductCode: String?,
            hasCartQtyExceeded: Boolean,
            hasWeightQtyExceeded: Boolean,
            isGenericMessage: Boolean
        ) {
            val next = synchronized(pendingAdds) {
                pendingAdds.poll().also { addInProgress = it != null }
            }
            if (next != null) {
                addToCart(next, this)
            }

            runOnMainThread {
                hideSection()

                // The layout is made visible because it is passed to the alert below as its anchor
                // view.
                binding?.coordinatorLayout?.visibility = View.VISIBLE

                productContract?.productCode?.let {
                    caldaVelAdapter.highlightProduct(it)
                }

                caldaVelAdapter.clearSelection()
                val okText = context?.getContextString(LandeRiaR.string.ok)
                // Checked in order: quantity restriction, then cart maximum, then weight maximum,
                // then the generic error; the first true flag wins.
                val message = when {
                    isQtyRestricted -> {
                        context?.getContextString(LandeRiaR.string.quantity_restriction_message)?.let { String.format(Locale.getDefault(), it, qtyLimitMessage, qtyRestrictedProductCode) }
                    }
                    hasCartQtyExceeded -> {
                        context?.getContextString(LandeRiaR.string.quanity_cart_max_exceeded)?.let { String.format(Locale.getDefault(), it, qtyLimitMessage) }
                    }
                    hasWeightQtyExceeded -> {
                        // The weight case fills the format with the limit followed by the
                        // localized kg unit string.
                        context?.getContextString(LandeRiaR.string.quanity_cart_max_exceeded)?.let { String.format(it, "$qtyLimitMessage ${context?.getContextString(LandeRiaR.string.quantity_kg)}") }
                    }
                    else -> {
                        context?.getContextString(LandeRiaR.string.error_add_success_to_cart)?.let { String.format(it) }
                    }
                }

                AlertDialogUtils.showAlertDialog(context ,message, "ERROR", okText,
                    binding?.coordinatorLayout, null,timeoutMs)
            }
        }

        // Removes the stored quantity for this product and offer.
        override fun onProductAdded(
            productCode: String,
            offerId: String,
            hasError: Boolean,
            intent: String
        ) {
            productQuantityViewModel.removeProduct(productCode, intent, offerId)
        }
    }

    /**
     * MelsaRen entry point, separate from the queue-driven addToCart(SingleSourceContract,
     * ...) overload above.
     */
    override fun addToCart(
        cartProduct: CartProduct,
        str: String?,
        productCartUpdateCallback: ProductCartCallback
    ) {
        // A null str is sent as an empty string; unlike the queued overload, no analytics are
        // sent.
        addUpdateViewModel.addProductConditionally(
            cartProduct,
            str ?: "",
            false,
            productCartUpdateCallback,
            true,
            isBasketV4Enabled
        )
    }

    /**
     * Deletion goes through addEntry with the entry number and offer; isCCTiers becomes isExpress
     * and str is not used.
     */
    override fun onDeleteCart(
        entryNumber: String,
        offerId: String,
        productCartUpdateCallback: ProductCartCallback,
        str: String?,
        isCCTiers: Boolean
    ) {
        addUpdateViewModel.addEntry(
            entryNumber,
            offerId,
            false,
            productCartUpdateCallback,
            true,
            isExpress = isCCTiers
        )
    }

    override fun removeFromCart(
        cartProduct: CartProduct,
        productCartUpdateCallback: ProductCartCallback
    ) {
        // Removal uses the same addProductToCart call as adding, with the remaining arguments left
        // at their defaults.
        addUpdateViewModel.addProductToCart(
            cartProduct,
            false,
            productCartUpdateCallback,
            basketV4Enabled = isBasketV4Enabled
        )
    }

    override fun amendOrder(amendOrderBody: AmendOrderBody?, editOrdersCallback: AmendOrderListener) {
        // A null body returns at once, so the view model is not called and the listener gets no
        // callback.
        amendOrderViewModel.amendOrder(amendOrderBody ?: return, editOrdersCallback)
    }

    override fun clear() {
        impressionHelper.reset()
    }

    /**
     * Reads trackingMessage at call time, so calling it before a placements emission gives an
     * empty list name.
     */
    fun setupImpressionTracking() {
        impressionHelper.setTrackingListName(this.trackingMessage)
        impressionHelper.updateJourneySelection()
        impressionHelper.setScreenName(this.analyticsScreenName)
        impressionHelper.setScreenType(this.screenType)
        impressionHelper.setSpecialList(sharedPreferences.isSelectionEnabled())
        impressionHelper.setLanguage(sharedPreferences.getCurrentLanguage())
        impressionHelper.setFbt(true)
        binding?.itemList?.let {
            impressionHelper.trackRecyclerViewVisibility(it, true)
        }
    }

    /**
     * A null productCode sends no request; results arrive through the placements observer, not a
     * return value.
     */
    fun loadPersonalizedProducts(
        placement: String,
        productCode: String?
    ) {
        productCode?.let {
            personalizationViewModelSingleSource.fetchProductPlacements(
                placement,
                it,
                productListingUrl,
                FeatureToggleHelperImp.isFeatureSupported("pdp_sponsored_basket_shopper")
            )
        }
    }

    /**
     * Shows the generic add-to-cart text with no price on a grey background, used when nothing is
     * selected.
     */
    fun showAddToCartButton() {
        binding?.leftButton?.visibility = View.VISIBLE
        binding?.leftButton?.text = context?.getContextString(R.string.add_to_cart)
        binding?.leftButton?.background = context?.let { ContextCompat.getDrawable(it, com.jalladex.carrefour.instore.style.R.drawable.grey_button) }
    }

    /**
     * Hides only the add button; the list stays visible.
     */
    fun hideSection() {
        binding?.leftButton?.visibility = View.GONE
    }

    /**
     * Only affects the next setAddToCartLabel call; updateTotalPrice and selection changes
     * overwrite it.
     */
    fun setSelectedQuantity(quantity: Int) {
        this.selectedQuantity = quantity
    }

    fun setSourceProductId(sourceProductId: String?) {
        this.sourceProductId = sourceProductId
    }

    /**
     * Must run before loadPersonalizedProducts for the listing URL to go with the request.
     */
    fun setProductContext(
        productId: String,
        str2: String?
    ) {
        this.productId = productId
        this.productListingUrl = str2
    }

    fun setVisibilityListener(listener: ((Int) -> Unit)?) {
        visibilityListener = listener
    }

    /**
     * The wording depends on selectedQuantity: 1 gives the single-item text, 2 the "both" text,
     * and any other count, 0 included, the generic text. priceLabel fills the string's format argument.
     */
    fun setAddToCartLabel(
        priceLabel: String?
    ) {
        binding?.leftButton?.visibility = View.VISIBLE
        binding?.leftButton?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.button_background_blue) }
        binding?.leftButton?.text = context?.getContextString(
            when {
                this.selectedQuantity == 1 -> R.string.fbt_add_this_cart_qty
                this.selectedQuantity != 2 -> R.string.fbt_add_to_cart_qty
                else -> R.string.fbt_add_both_to_cart_qty
            }
        )?.let { String.format(Locale.getDefault(), it, priceLabel) }
    }

    fun addNextToCart() {
        // Queues every selected item. Only the first is started here; the rest follow from
        // AddToCartCallback. Nothing is queued while an earlier run is still in progress.
        val next = synchronized(pendingAdds) {
            if (addInProgress) return
            // A null snapshot adds nothing, so only items already in the queue can be polled.
            adapterItems?.let { pendingAdds.addAll(it) }
            // An empty queue leaves addInProgress false and sends nothing.
            pendingAdds.poll().also { addInProgress = it != null }
        }
        if (next != null) {
            addToCart(next, addToCartCallback)
        }
    }

    companion object {
        /**
         * Feature toggle key read into isBasketV4Enabled.
         */
        private const val FBT_V4 = "basket_v4_fbt"
    }
}
