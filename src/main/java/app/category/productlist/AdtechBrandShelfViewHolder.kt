/*
 * Renders a sponsored brand shelf inside an outer RecyclerView: a header panel styled from
 * CriteoData (logo, name, tagline, gradient, text colour) above a horizontal product list driven
 * by a CategoryProductAdapter. After onInitialized, it observes two LiveData streams from its
 * FlagshipProductsViewModel, using the context as LifecycleOwner. Ad data restyles the header, and
 * product lists either fill the shelf or hide it. Tracking runs on three paths: load, view and
 * click calls on the CriteoData; per-product load calls for the inner list's visible positions;
 * and a ProductImpressionTracker. Cart and order actions from product cells return through the
 * MelsaRen overrides and go to lazily fetched cart and edit-order view models.
 */
package app.category.productlist

import di.mainAppComponent
import app.adapter.CategoryProductAdapter
import postorder.amend.AmendOrderListener
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.components.databinding.SponsoredBrandBinding
import app.cart7.CartViewModel
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.landeria.R.color
import com.jalladex.carrefouruae.landeria.R.drawable
import com.jalladex.components.R.layout
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.criteo.CriteoData
import com.jalladex.persistence.data.criteo.toCriteo
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.bumptech.glide.Glide
import com.cysanex.base.R.dimen
import com.cysanex.base.R.string
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireLoadTracking
import com.cysanex.base.utils.fireViewTracking
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import app.base.AppComponentHolder
import destinations.DeepLinkNavigator
import app.postorder.viewmodel.EditOrderViewModel
import app.picker.toIntOrZero
import app.singlesource.FlagshipProductsViewModel
import javax.inject.Inject
import app.logging.Logger
import app.di11.ActivityComponentFactory
import di.AppComponent
import app.di12.FeatureModule
import app.impression.ScrollStateManager
import app.impression.trackEnteringViewport
import app.impression.trackScrollImpressions
import app.impression.trackVisibleItems
import app.ad.criteo.bindTitle
import app.cart2.ProductImpressionTracker
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.deeplink.AppUtils
import app.di.BaseViewHolder
import app.di.LifecycleRegistryFactory
import app.di.ViewHolderComponent

/**
 * The parent is kept as parentView so scroll tracking can attach to the outer list when it is a
 * RecyclerView.
 */
class AdtechBrandShelfViewHolder constructor(parent: ViewGroup, val screenType: String) : BaseViewHolder<FlagshipProductsViewModel>(layout.adtech_brand_shelf, parent), MelsaRen
{

    // Assigned only in initView, and only when DataBindingUtil finds a binding on the item view's
    // root. Any method that reads it before then throws UninitializedPropertyAccessException.
    private lateinit var binding: SponsoredBrandBinding
    private var shelfId: String? = null
    private val logTag = this::class.java.simpleName
    private var sponsoredLabel: String? = null
    // Starts empty and is passed to the adapter in initView. It is replaced by each non-empty
    // product list.
    private var shelfItems: List<SingleSourceContract> = ArrayList()
    private var layoutType: String? = null
    private var pageType: String? = null
    // Lazy, so the cart view model is fetched from the app component only on the first cart
    // action.
    private val cartManagerLazy: Lazy<CartViewModel> = lazy { appComponent.cartViewModel() }
    private var criteoData: CriteoData? = null
    private val orderEditorLazy: Lazy<EditOrderViewModel> = lazy { appComponent.editOrderViewModel() }
    // Owns the handler whose pending callbacks onAttach clears.
    private val handlerHolder = ScrollStateManager()
    // Read once per holder at construction. When false, bindShelfItems fires view tracking itself
    // on every product bind.
    private val impressionTrackingEnabled = FeatureToggleHelperImp.isFeatureSupported("adtech.impression_tracking_1px.enabled")
    private var parentView: ViewGroup = parent
    // Removes the currently registered ad-data observer; it is null when none is registered.
    private var criteoObserverRemoval: (() -> Unit)? = null

    @Inject
    lateinit var impressionHelper: ProductImpressionTracker

    // Resolved from the application singleton on every access, not cached.
    private val appComponent: AppComponent
        get() = CarrefourApplication.getInstance().mainAppComponent

    init
    {
        // Runs during construction, so pageType and shelfId are still null here and the adapter
        // receives "" as its page type.
        initView(itemView)
    }

    // Observers are attached first; the two tracking setups are posted to run after the view is
    // laid out.
    override fun onInitialized()
    {
        observeCriteoData()
        observeShelfItems()
        postImpressionChecks()
    }

    private fun observeCriteoData()
    {
        // Updates arrive only when the context is a LifecycleOwner. The observer follows that
        // owner's lifecycle, not this holder's, so the previous observer is removed before
        // another is added.
        criteoObserverRemoval?.invoke()
        criteoObserverRemoval = null
        // If the context is not a LifecycleOwner, no observer is added and criteoObserverRemoval
        // stays null.
        val activityView = binding.root.context as? LifecycleOwner
        activityView?.let { lifecycleOwner ->
            val criteoLiveData = viewModel.getCriteoLiveData()
            val criteoObserver = Observer<CriteoData?> { criteoData ->
                bindCriteoData(criteoData)
            }
            criteoLiveData.observe(lifecycleOwner, criteoObserver)
            criteoObserverRemoval = { criteoLiveData.removeObserver(criteoObserver) }
        }
    }

    // Each call adds a new observer to the products LiveData.
    private fun observeShelfItems() = binding.root.context.let { context->
        val activityView = context as? LifecycleOwner
        activityView?.let { lifecycleOwner ->
            viewModel.getProductsLiveData().observe(lifecycleOwner) { result ->
                if (result?.size.toIntOrZero() > 0) {
                    shelfItems = result as ArrayList<SingleSourceContract>
                    // Badges are added to the list before the adapter receives it, so the cells
                    // see them on first bind.
                    ProductPriceHelper.addPromoBadges(result, binding.root.context,itemViewType)
                    bindShelfItems(result)
                } else {
                    hideBrandShelf()
                }
            }
        }
    }

    // With a null result, or when the inner list has no CategoryProductAdapter, nothing is
    // changed.
    private fun bindShelfItems(result: ArrayList<SingleSourceContract>?)
    {
        val adapter = binding.cmsRecyclerView.adapter as? CategoryProductAdapter
        if (adapter != null && result != null) {
            // A layoutType of "COMPACT" selects view mode 7; any other value, including null,
            // selects 0.
            if (layoutType == "COMPACT") adapter.setViewMode(7)
            else adapter.setViewMode(0)
            binding.brandSelfView.let { view -> InStoreHelper.showView(view) }
            adapter.setProducts(result)
            adapter.setRecommendationSource(pageType)
            adapter.setSourceTag(shelfId)
            bindSponsoredTitle()
            // Passes whatever bindCriteoData last stored, which is still null if products arrive
            // before ad data.
            adapter.setCriteoData(criteoData)
            val trackingListName =
                binding.root.context.resources.getString(string.brand_shelf_title)
            startImpressionTracking(trackingListName, adapter)
            // When the toggle is off, view tracking fires from the current ad LiveData value on
            // every product bind. When it is on, the scroll listeners handle it.
            if (impressionTrackingEnabled.not()) viewModel.getCriteoLiveData().value?.toCriteo()
                ?.let { it.fireViewTracking() }
        }
    }

    // Stores the data for later bindShelfItems calls. With null data the logo load gets null, the
    // texts are cleared, and all three colours fall back to the default.
    private fun bindCriteoData(criteoData: CriteoData?)
    {
        this.criteoData = criteoData
        binding.brandLogo.apply {
            Glide.with(binding.root.context).load(criteoData?.brandLogo).fitCenter().into(this)
        }
        binding.brandTitle.text = criteoData?.brandName
        binding.brandSubTitle.text = criteoData?.brandTagline
        setGradientBackground(
            binding.brandSelfView,
            UiHelpers.parseColorOrDefault(criteoData?.brandBGColorStart, color.color_F4F4F4),
            UiHelpers.parseColorOrDefault(criteoData?.brandBGColorEnd, color.color_F4F4F4)
        )
        setBrandTextColor(
            binding.root.context,
            UiHelpers.parseColorOrDefault(criteoData?.brandTextColor, color.color_F4F4F4)
        )
    }

    private fun setGradientBackground(view: View, startColor: Int, endColor: Int)
    {
        // Posting defers the drawable until the view's queued work runs, after the current layout
        // pass.
        view.post { applyGradient(startColor, endColor, view) }
    }

    private fun applyGradient(startColor: Int, endColor: Int, view: View)
    {
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, // Top to Bottom
            intArrayOf(startColor, endColor)
        )
        // GradientDrawable takes this radius in pixels, not dp.
        gradient.cornerRadius = 24f
        view.background = gradient
    }

    private fun bindSponsoredTitle() = binding.apply {
        // Called from initView and from bindShelfItems; hideBrandShelf passes null to the same
        // bindTitle instead.
        sponsoredTitle.bindTitle(binding.root.context.resources.getString(string.sponsored))
    }

    private fun startImpressionTracking(
        trackingListName: String,
        adapter: CategoryProductAdapter,
    )
    {
        // The name, screen, special list and language are set before bindRecyclerView. A null
        // pageType is sent as "".
        impressionHelper.apply {
            setTrackingListName(trackingListName)
            updateJourneySelection()
            setScreenName(pageType ?: "")
            setSpecialList(AppComponentHolder.getInstance().preferences().getSpecialList())
            setLanguage(AppComponentHolder.getInstance().preferences().getLanguage())
            bindRecyclerView(binding.cmsRecyclerView, adapter, trackingListName, false)
        }
    }

    private fun setBrandTextColor(context: Context, textColor: Int)
    {
        binding.brandTitle.setTextColor(textColor)
        binding.brandSubTitle.setTextColor(textColor)
        // If the drawable cannot be loaded, no tint is applied and the arrow image is cleared.
        val arrowRight = ContextCompat.getDrawable(context, drawable.ic_right_arrow)
        arrowRight?.setTint(textColor)
        binding.cmsRedirectArrow.setImageDrawable(arrowRight)
    }

    private fun postImpressionChecks()
    {
        // Two separate posts; both run after layout, in the order they were posted.
        itemView.post { startViewportTracking() }
        itemView.post { startScrollTracking() }
    }

    private fun startViewportTracking()
    {
        // Tracking is set up only when the parent is a RecyclerView; otherwise nothing is
        // registered.
        val recycler = parentView as? RecyclerView ?: return
        // Receives positions in the outer list. Tracking fires only when the holder at that
        // position is a brand shelf, using this holder's view model data: load first, then view.
        recycler.trackScrollImpressions(handlerHolder, impressionTrackingEnabled) { visiblePosition ->
            val viewHolder = recycler.findViewHolderForAdapterPosition(visiblePosition)
            if (viewHolder is AdtechBrandShelfViewHolder) {
                viewModel.getCriteoLiveData().value?.toCriteo()
                    ?.let { criteo -> criteo.fireLoadTracking() }
                viewModel.getCriteoLiveData().value?.toCriteo()
                    ?.let { criteo -> criteo.fireViewTracking() }
            }
        }
    }

    private fun startScrollTracking()
    {
        val recycler = parentView as? RecyclerView ?: return
        // The callback reads the holder found at each position, which may be a different brand
        // shelf, and works on that holder's own inner list.
        recycler.trackEnteringViewport(impressionTrackingEnabled, 0.7f) { visiblePosition ->
            val viewHolder = recycler.findViewHolderForAdapterPosition(visiblePosition)
            if (viewHolder is AdtechBrandShelfViewHolder) {
                val childRecycler = viewHolder.binding.cmsRecyclerView
                val layoutManager = childRecycler
                        .layoutManager as? LinearLayoutManager ?: return@trackEnteringViewport
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // For example, first 2 and last 4 fire load tracking for positions 2, 3 and 4.
                // When the layout manager reports no visible items, both ends are NO_POSITION, and
                // that single value is skipped.
                for (itemPosition in firstVisibleItem..lastVisibleItem) {
                    if (itemPosition != RecyclerView.NO_POSITION) {
                        Logger.info("SponsoredCarouselViewHolder:: $itemPosition")
                        viewHolder.loadAdTechItem(itemPosition)
                    }
                }
            }
        }
    }

    private fun onBrandClick(view: View)
    {
        // Reads the LiveData's current value rather than the criteoData field.
        openBrandPage(viewModel.getCriteoLiveData().value)
    }

    private fun openBrandPage(criteoData: CriteoData?)
    {
        // Criteo Click Tracking
        criteoData?.toCriteo()?.let {
            it.fireClickTracking()
        }
        // A missing redirect URL is passed to the navigator as an empty string.
        DeepLinkNavigator.navigate(criteoData?.redirectUrl ?: "", isPotentialPromotional = true)
    }

    private val cartViewModel: CartViewModel
        get() {
            return cartManagerLazy.value
        }

    // Indexes into the view model's current product list, not shelfItems.
    private fun loadAdTechItem(adTechPosition: Int)
    {
        try {
            val shelfProducts = viewModel.getProductsLiveData().value
            if (shelfProducts != null) {
                // For example, with 3 products, positions 0 to 2 fire and position 3 returns; a
                // null list does nothing.
                if (adTechPosition < 0 || adTechPosition >= shelfProducts.size) return
                shelfProducts[adTechPosition].fireLoadTracking()
            }
        } catch (e: Exception) {
            // Any failure from tracking is logged and swallowed, so scroll callbacks keep running.
            Logger.error(logTag, "onLoadAdTechView Exception: ${e.message}")
        }

    }


    override fun initView(layoutView: View) {
        // Looks the binding up on the root view; when none is found, the whole setup block below
        // is skipped.
        val binding = DataBindingUtil.getBinding<SponsoredBrandBinding>(itemView.rootView)
        // Configure RecyclerView
        val itemSpacing by lazy { itemView.resources.getDimensionPixelOffset(dimen.layoutMargin4) }
        binding?.let { bindingValue ->
            this.binding = bindingValue
            bindingValue.root.setTag(bindingValue.root.id, -1)
            val context = bindingValue.root.context
            val shelfLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            bindSponsoredTitle()
            // Built once per holder with the still-empty shelfItems and a column count of 12;
            // later product lists go in through setProducts.
            val productAdapter = CategoryProductAdapter(
                bindingValue.root.context,
                shelfItems,
                false,
                12,
                pageType ?: "",
                this,
                pageType,
            )
            productAdapter.refreshProducts(null)
            productAdapter.setColumnCount(12)
            // All four spacing arguments resolve to the same layoutMargin4 dimension.
            AppUtils.addSpacingDecoration(
                bindingValue.cmsRecyclerView,
                itemSpacing,
                itemSpacing,
                itemSpacing,
                itemView.resources.getDimensionPixelOffset(dimen.layoutMargin4)
            )
            bindingValue.cmsRecyclerView.layoutManager = shelfLayoutManager
            bindingValue.cmsRecyclerView.adapter = productAdapter
        }
        // Registered even when the binding is null, in which case the safe call skips it; visible
        // inner positions go to loadAdTechItem.
        binding?.cmsRecyclerView?.trackVisibleItems(impressionTrackingEnabled) { loadAdTechItem(it) }
        // Clicks anywhere on the brand panel open the brand page and fire click tracking.
        binding?.brandSelfView?.setOnClickListener { onBrandClick(it) }
    }

    override fun bindItem(
        uid: String,
        currency: String?,
        supportsAnimation: PageComponent?,
        supportsFSS: Boolean
    ) {
        // Only resolves the sponsored label string; no other state changes on bind.
        sponsoredLabel = binding.root.context.resources.getString(string.sponsored)
    }

    override fun bind2(uid: String, currency: String?, supportsAnimation: Boolean) = Unit

    // Builds a component that injects impressionHelper. It must run before onResume2, onAttach or
    // startImpressionTracking read that field.
    override fun injectComponent(dependencyHolder: ViewHolderComponent) {
        ActivityComponentFactory.create()
            .withCommonModule(AppComponentHolder.getInstance().getAppComponent())
            .withNetworkModule(LifecycleRegistryFactory(this))
            .build()
            .create(FeatureModule())
            .inject(this)
    }

    override fun addToCart(
        cartProduct: CartProduct,
        selectedOfferId: String?,
        callback: ProductCartCallback
    ) {
        // A null offer id is sent as an empty string.
        cartViewModel.addProductConditionally(cartProduct, selectedOfferId ?: "", false, callback)
    }

    override fun removeFromCart(cartProduct: CartProduct, callback: ProductCartCallback) {
        cartViewModel.addProductToCart(cartProduct, false, callback)
    }

    override fun amendOrder(amendOrderBody: AmendOrderBody?, editOrdersCallback: AmendOrderListener) {
        // With a null body the method returns early, and the edit-order view model is never
        // created.
        orderEditorLazy.value.amendOrder(amendOrderBody ?: return, editOrdersCallback)
    }

    override fun clearCart() {
    }

    override fun onDeleteCart(
        entryNumber: String,
        offerId: String,
        productCartUpdateCallback: ProductCartCallback,
        minCartValue: String?,
        updateCall: Boolean
    ) {
        cartViewModel.addEntry(entryNumber, offerId, false, productCartUpdateCallback, isExpress = updateCall)
    }

    fun setPageType(pageType: String)
    {
        this.pageType = pageType
    }

    fun setShelfId(shelfId: String?)
    {
        this.shelfId = shelfId
    }

    // Tells the tracker that the inner list is visible each time the holder resumes.
    override fun onResume2() {
        super.onResume2()
        impressionHelper.trackRecyclerViewVisibility(binding.cmsRecyclerView, true)
    }

    // On attach, the tracker is reset and any queued scroll-handler callbacks are dropped, so
    // tracking restarts cleanly.
    override fun onAttach() {
        super.onAttach()
        impressionHelper.reset()
        handlerHolder.handler.removeCallbacksAndMessages(null)
    }

    fun setFlagshipData(shelfData: Map<String, FlagshipData>?)
    {
        // Hands the map to the view model unchanged, null included.
        viewModel.loadFlagships(shelfData)
    }

    fun hideBrandShelf()
    {
        // The panel is hidden. The bindShelfItems(null) call returns without changes, and the
        // sponsored title receives null.
        binding.brandSelfView.hide()
        bindShelfItems(null)
        binding.sponsoredTitle.bindTitle(null)
    }
}
