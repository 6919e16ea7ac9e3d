/*
 * Shows a horizontally scrolling product carousel inside a CMS page list and fills it from
 * CarouselViewModel. Setters store the carousel's source settings, then bindItem records the
 * header data and picks a source: a uid load through the base view model for manual carousels,
 * else explicit product ids, else filter payloads. Product and no-result emissions, observed from
 * initView, rebind the adapter and header and hide the shimmer placeholder. Cart and order-amend
 * callbacks from the adapter go to CartViewModel and EditOrderViewModel, which are fetched lazily
 * from the application component.
 */
package app.category.productlist

import di.mainAppComponent
import app.di11.ActivityComponentFactory
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CategoryProductAdapter as ProductsByCategoryAdapter
import postorder.amend.AmendOrderListener
import app.base.AppComponentHolder
import app.callback2.BiCallback
import carousel2.CarouselViewModel
import app.cart7.CartViewModel
import app.melsaren.CartActions
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.isVisible
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.persistence.data.cms.basecms.ManualCarouselSearchPayload
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import app.components.databinding.CmsRecyclerBinding
import app.deeplink.AppUtils
import destinations.DeepLinkNavigator
import app.di.LifecycleRegistryFactory
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.cart2.ProductImpressionTracker
import di.AppComponent
import app.di12.FeatureModule
import app.postorder.viewmodel.EditOrderViewModel
import app.singlesource.ComponentPageViewModel
import app.ui.binding.hide
import java.util.ArrayList
import javax.inject.Inject
import com.jalladex.carrefouruae.R as AppR
import com.jalladex.components.R as ComponentsR
import com.cysanex.base.R as BaseR

/**
 * Implements CartActions, BiCallback and MelsaRen so that the adapter built in initView can call
 * back into this holder.
 */
class ProductCarouselHolder(parent: ViewGroup, screenType: String) : PromotionViewHolder<ComponentPageViewModel>(
    ComponentsR.layout.cms_recycler_view_without_padding,
    parent,
    screenType
), CartActions, BiCallback, MelsaRen {

    /**
     * Supplies the products and noResults LiveData. It is lateinit, so reading it before
     * injectComponent has filled it throws.
     */
    @Inject
    lateinit var personalizationViewModel: CarouselViewModel
    @Inject
    lateinit var baeSharedPreferences: BaseSharedPreferences

    private var title: String? = ""
    private var sourceId: String? = null
    private var pageType: String? = null
    private var layoutStyle: String? = ""
    /**
     * productIds and manualPayloads are read only by bindItem, so they must be set before it runs
     * to have any effect.
     */
    private var productIds: List<String> = listOf()
    private var useManualCarousel: Boolean = false
    private var manualPayloads: List<ManualCarouselSearchPayload>? = null
    private var products: List<SingleSourceContract> = ArrayList()
    private lateinit var binding: CmsRecyclerBinding
    private var viewAllUrl: String? = null
    private var viewAllLink: String? = null
    private var componentUid: String? = ""
    private var iconUrl: String? = null
    private val screenTypeName: String = screenType

    /**
     * Resolved from the application-wide component on the first cart action, not from the injected
     * graph.
     */
    private val cartActions: CartViewModel by lazy {
        mainAppComponent().cartViewModel()
    }

    @Inject
    lateinit var impressionHelper: ProductImpressionTracker

    private val editOrdersHelper: EditOrderViewModel by lazy {
        mainAppComponent().editOrderViewModel()
    }

    /**
     * Runs during construction, ahead of any setUid call made by bind2.
     */
    init {
        viewModel.observeComponents()
    }

    private fun mainAppComponent(): AppComponent {
        return CarrefourApplication.getInstance().mainAppComponent
    }

    private fun observeViewModel() {
        // A null emission becomes an empty list, and null entries are dropped before promo badges
        // are added.
        personalizationViewModel.products.observe(this) { productsList ->
            products = productsList.orEmpty().filterNotNull()
            ProductPriceHelper.addPromoBadges(products, binding.root.context, itemViewType)
            // The safe cast passes null rather than throwing if the list is not an ArrayList.
            bindProducts(products as? ArrayList<SingleSourceContract>)
            hideShimmer()
        }

        // A false value does nothing. Only true clears the products, the shimmer and the header.
        personalizationViewModel.noResults.observe(this) { isNoResult ->
            if (isNoResult) {
                bindProducts(null)
                hideShimmer()
                clearHeader()
            }
        }

    }

    /**
     * Every emission re-applies all adapter settings, so a later change to layoutStyle, pageType
     * or sourceId takes effect on the next bind.
     */
    private fun bindProducts(list: ArrayList<SingleSourceContract>?) {
        val adapter = binding.cmsRecyclerView.adapter as ProductsByCategoryAdapter
        if (layoutStyle == "COMPACT") {
            adapter.setViewMode(7)
        } else {
            adapter.setViewMode(0)
        }
        // A null title becomes the text null here, which gives the list name carousel|null.
        configureImpressions(adapter, title.toString())
        adapter.setProducts(list)
        adapter.setRecommendationSource(pageType)
        adapter.setSourceTag(sourceId)
        adapter.setAnalyticsScreenName(screenTypeName)
        adapter.setScreenType(screenTypeName)
        bindHeader()
    }

    fun setLayoutStyle(layoutStyle: String?) {
        this.layoutStyle = layoutStyle
    }

    override fun clearCart() {

    }

    fun setSourceId(sourceId: String?) {
        this.sourceId = sourceId
    }

    /**
     * Logs the click with the component uid and title before navigating to the deep link.
     */
    private fun onViewAllClicked(seeAllLink: String) {
        logSeeAllClick(componentUid, title)
        DeepLinkNavigator.navigate(seeAllLink)
    }

    private fun bindHeader() {
        bindTitle(binding.cmsTitleTextView, title)
        bindViewAllLink(
            binding.cmsSeeAllTextView,
            viewAllUrl,
            viewAllLink,
            ::onViewAllClicked
        )
        bindImage(binding.cmsIcon, iconUrl)
    }

    /**
     * Passes null for every header value. This is the counterpart of bindHeader, used on both
     * empty-result paths.
     */
    private fun clearHeader() {
        bindTitle(binding.cmsTitleTextView, null)
        bindViewAllLink(binding.cmsSeeAllTextView, null, null)
        bindImage(binding.cmsIcon, null)
    }

    fun setUseManualCarousel(useManualCarousel: Boolean) {
        this.useManualCarousel = useManualCarousel
    }

    fun setPageType(pageType: String) {
        this.pageType = pageType
    }

    private fun configureImpressions(adapter: ProductsByCategoryAdapter, trackingListName: String) {
        // For the title Fresh Deals this gives carousel|Fresh Deals. The adapter and the tracker
        // receive the same name, so their reports match.
        val fullListName = "carousel|$trackingListName"
        adapter.setListName(fullListName)
        impressionHelper.setTrackingListName(fullListName)
        impressionHelper.updateJourneySelection()
        impressionHelper.setScreenName(screenTypeName)
        impressionHelper.setLanguage(baeSharedPreferences.language)
        impressionHelper.setPageId(sourceId)
    }

    override fun addToCart(cartProduct: CartProduct, offerId: String?, productCartUpdateCallback: ProductCartCallback) {
        // A null offerId is sent as an empty string.
        cartActions.addProductConditionally(cartProduct, offerId ?: "", false, productCartUpdateCallback)
    }

    override fun onDeleteCart(
        entryNumber: String,
        offerId: String,
        productCartUpdateCallback: ProductCartCallback,
        code: String?,
        isIntl: Boolean
    ) {
        // isIntl is forwarded as isExpress, and code is not passed on.
        cartActions.addEntry(entryNumber, offerId, false, productCartUpdateCallback, isExpress = isIntl)
    }

    override fun amendOrder(amendOrderRequest: AmendOrderBody?, editOrdersCallback: AmendOrderListener) {
        // A null request returns before the helper is called, so editOrdersCallback is not
        // invoked.
        editOrdersHelper.amendOrder(amendOrderRequest ?: return, editOrdersCallback)
    }

    fun setProductIds(productIdsString: List<String>) {
        this.productIds = productIdsString
    }

    fun setManualPayloads(payloads: List<ManualCarouselSearchPayload>?) {
        this.manualPayloads = payloads
    }

    override fun onAttach() {
        // Clears the tracker on each attach so that impressions are counted again for the new
        // attachment.
        impressionHelper.reset()
    }

    override fun onResume2() {
        super.onResume2()
        impressionHelper.trackRecyclerViewVisibility(binding.cmsRecyclerView, true)
    }

    override fun onStart2() {
        super.onStart2()
        // Has an effect only while the shimmer is visible.
        stopShimmer()
    }

    override fun onInitialized() {
        super.onInitialized()
        // Registers the componentsLiveData observer once initialization has finished. It drives
        // the manual-carousel path started by bind2.
        observeProductIds()
    }

    override fun initView(view: View) {
        // The observers registered here read binding, which is assigned a few lines below.
        observeViewModel()
        val boundBinding = DataBindingUtil.bind<CmsRecyclerBinding>(itemView.rootView)
        boundBinding?.cmsTitleTextView?.text = title
        // If binding fails, the method stops and binding stays uninitialized, so any later access
        // to it throws.
        if (boundBinding == null) return
        binding = boundBinding

        binding.root.setTag(binding.root.id, -1)
        val layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter starts with the products list held at this moment. Later results arrive
        // through setProducts in bindProducts.
        val adapter = ProductsByCategoryAdapter(
            binding.root.context,
            products,
            false,
            10,
            "home",
            this,
            screenTypeName
        )
        adapter.setWishListCallback(this)
        adapter.refreshProducts(null)
        adapter.setWishListCallback(this)
        adapter.setColumnCount(10)
        // The same layoutMargin4 offset is used for all four spacing arguments.
        AppUtils.addSpacingDecoration(
            binding.cmsRecyclerView, itemView.resources.getDimensionPixelOffset(BaseR.dimen.layoutMargin4),
            itemView.resources.getDimensionPixelOffset(BaseR.dimen.layoutMargin4),
            itemView.resources.getDimensionPixelOffset(BaseR.dimen.layoutMargin4),
            itemView.resources.getDimensionPixelOffset(BaseR.dimen.layoutMargin4)
        )
        binding.cmsRecyclerView.layoutManager = layoutManager
        binding.cmsRecyclerView.adapter = adapter
        // These are the initial tracker settings. bindProducts later overwrites the list name with
        // the carousel-prefixed title and the screen name with screenTypeName.
        impressionHelper.setTrackingListName(title.toString())
        impressionHelper.updateJourneySelection()
        impressionHelper.setScreenName("category_landing_page")
        impressionHelper.setSpecialList(baeSharedPreferences.isSpecialListEnabled)
        impressionHelper.setLanguage(baeSharedPreferences.language)
        impressionHelper.bindRecyclerView(binding.cmsRecyclerView, adapter, "", false)
    }

    override fun removeFromCart(cartProduct: CartProduct, productCartUpdateCallback: ProductCartCallback) {
        // Delegates to addProductToCart with the flag set to false and the same callback.
        cartActions.addProductToCart(cartProduct, false, productCartUpdateCallback)
    }

    override fun accept2(o: Any?, o1: Any?) {
        // No-op
    }

    /**
     * The header fields are stored before the source is chosen, so bindHeader can show them once
     * products arrive.
     */
    override fun bindItem(id: String, title: String?, component: PageComponent?, async: Boolean) {
        this.title = title
        viewAllUrl = component?.viewAll
        viewAllLink = ComponentLinkHelper.resolveViewAllLink(component)
        this.componentUid = component?.componentTemplate?.uid
        iconUrl = component?.iconUrl

        // Only one source is used, in this order: manual carousel, then product ids, then
        // payloads. If none is set, nothing is fetched here.
        if (useManualCarousel) {
            bind2(id, title, async)
        } else if (productIds.isNotEmpty()) {
            // The ids are sent as the list's string form. For example, listOf("12", "34") becomes
            // "[12, 34]".
            personalizationViewModel.fetchProductsByIds(productIds.toString())
        } else if (manualPayloads != null && manualPayloads!!.isNotEmpty()) {
            personalizationViewModel.fetchProductsWithFilters(manualPayloads?.toMutableList())
        }
    }

    /**
     * Sets the uid and title on the base view model. Components are loaded here only when async is
     * true.
     */
    override fun bind2(id: String, title: String?, async: Boolean) {
        viewModel.setUid(id, title)
        if (async) {
            scheduleLoad()
        }
    }

    protected fun scheduleLoad() {
        viewModel.loadComponents()
    }

    /**
     * Unlike stopShimmer, this hides the placeholder without checking whether it is visible.
     */
    private fun hideShimmer() {
        binding.shimmerView.setGone()
        binding.shimmerView.findViewById<ShimmerFrameLayout>(AppR.id.shimmer_view_container)?.stopShimmer()
    }

    private fun stopShimmer() {
        if (binding.shimmerView.isVisible()) {
            binding.shimmerView
                .findViewById<ShimmerFrameLayout>(AppR.id.shimmer_view_container)
                ?.stopShimmer()
            binding.shimmerView.hide()
        }
    }

    // Loads products by id first, then by filter payloads; otherwise clears the carousel.
    private fun observeProductIds() {
        viewModel.componentsLiveData.observe(this) { components ->
            val persistentComponent = components?.firstOrNull()
            val retrievedIds = persistentComponent?.productIds
            if (retrievedIds != null && retrievedIds.isNotEmpty()) {
                // Uses the same bracketed string form as bindItem, for example "[12, 34]".
                personalizationViewModel.fetchProductsByIds(retrievedIds.toString())
            } else {
                val productsWithFilter = persistentComponent?.productsWithFilter
                if (productsWithFilter != null && productsWithFilter.isNotEmpty()) {
                    personalizationViewModel.fetchProductsWithFilters(productsWithFilter.toMutableList())
                } else {
                    bindProducts(null)
                    hideShimmer()
                    clearHeader()
                }
            }
        }
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        ActivityComponentFactory.create()
            .withCommonModule(AppComponentHolder.getInstance().getAppComponent())
            .withNetworkModule(LifecycleRegistryFactory(this))
            .build()
            .create(FeatureModule())
            .inject(this)
    }

}
