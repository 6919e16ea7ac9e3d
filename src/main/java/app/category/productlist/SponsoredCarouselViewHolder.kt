/*
 * Shows a horizontal carousel of sponsored products inside a parent RecyclerView and fires ad-tech
 * load tracking for the products that become visible. The constructor binds the layout and wires
 * an adapter, spacing, a horizontal layout manager and the impression tracker. It then subscribes
 * to the view model's product LiveData: each non-empty emission is stored in products, rendered by
 * bindProducts and followed by a posted visibility check, while a null or empty one clears the
 * row. bindItem has to run before updateFlagshipData, because it sets componentId, the key that
 * decides whether flagship data goes to the view model or the row is emptied. Cart and order
 * callbacks are forwarded to view models taken lazily from the app component.
 */
package app.category.productlist

import di.getMainAppComponent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.AdtechComponent
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.fireLoadTracking
import com.facebook.shimmer.ShimmerFrameLayout
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import app.base.AppComponentHolder
import app.adapter.CategoryProductAdapter as ProductsByCategoryAdapter
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.CriteoAdHelper
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.cart2.ProductImpressionTracker
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import app.components.databinding.CmsRecyclerBinding
import app.deeplink.AppUtils.addSpacingDecoration
import app.di.LifecycleRegistryFactory
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.di11.ActivityComponentFactory
import app.di12.FeatureModule
import app.impression.trackEnteringViewport
import app.impression.trackVisibleItems
import app.logging.Logger
import app.singlesource.SingleSourceViewModel
import app.analytics8.toSnakeCase
import destinations.DeepLinkNavigator
import postorder.amend.AmendOrderListener
import javax.inject.Inject

/**
 * sponsoredEnabled is written into the adapter and into the shared CriteoAdHelper.enabled flag
 * during construction, and the start and stop callbacks below later overwrite that flag.
 */
class SponsoredCarouselViewHolder(
    parent: ViewGroup, screenType: String,
    private val sponsoredEnabled: Boolean = false
) :
    PromotionViewHolder<SingleSourceViewModel>(
        com.jalladex.components.R.layout.cms_recycler_view_without_padding, parent, screenType
    ),
    MelsaRen {
    /**
     * Holds the last non-empty list from the view model, and loadAdTechView indexes into it; it
     * stays null until the first emission and showEmptyState does not clear it.
     */
    private var products: List<SingleSourceContract>? = null
    private var categoryId: String? = null
    override fun clearCart() {
    }

    val screenType1: String = screenType
    private lateinit var binding: CmsRecyclerBinding
    /**
     * Always filled from the sponsored string resource in bindItem, never from the title argument.
     */
    private var sponsoredTitle: String? = null
    private var viewAllLink: String? = null
    private var sponsoredLink: String? = null
    private var layoutType: String? = null
    private var componentId: String? = null
    private var pageType: String? = null

    @Inject
    lateinit var sponsoredDataHelper: BaseSharedPreferences
    /**
     * Set only by bindFlagshipData, and updateFlagshipData passes an empty string; a null value is
     * replaced by an empty string before toSnakeCase when tracking names are built.
     */
    private var sectionId: String? = null
    private val TAG: String = SponsoredCarouselViewHolder::class.java.simpleName
    private val listProdByType: List<AdtechComponent> =
        FeatureToggleHelperImp.getCartSponsoredPlacementId()

    /**
     * The first feature-toggle entry whose adtechComponent is cart-sponsored-product supplies this
     * id, or null when none matches. It prefixes every tracking list name here, so placement P and
     * section S give P, a bar, then S snake-cased.
     */
    private val placementId: String? =
        listProdByType.firstOrNull { it.adtechComponent == "cart-sponsored-product" }
            .let { it?.placementId }

    @Inject
    lateinit var impressionHelper: ProductImpressionTracker

    /**
     * Resolved on the first cart callback, not at construction.
     */
    private val cartActions by lazy {
        CarrefourApplication.getInstance().getMainAppComponent().cartViewModel()
    }

    private val editOrders by lazy {
        CarrefourApplication.getInstance().getMainAppComponent().editOrderViewModel()
    }
    private val parentView: ViewGroup = parent
    private fun onViewAllClicked(link: String) {
        logSeeAllClick(componentId, sponsoredTitle)

        DeepLinkNavigator.navigate(link)
    }

    /**
     * Binding happens in the constructor, so binding and the adapter exist before any bind call.
     * pageType and sectionId are still null at this point, which is why initView falls back to
     * empty strings.
     */
    init {
        initView(itemView)
    }

    override fun initView(view: View) {
        DataBindingUtil.bind<CmsRecyclerBinding>(itemView.rootView)
            ?.let { viewDataBinding ->
                binding = viewDataBinding
                viewDataBinding.root.setTag(viewDataBinding.root.id, -1)
                // Lazy, so the dimension is read once even though resolveMargin is called three
                // times below.
                val cmsMarginLayout =
                    lazy { itemView.resources.getDimensionPixelOffset(com.cysanex.base.R.dimen.layoutMargin4) }

                //Row Layout Setup
                val categoryAdapter = ProductsByCategoryAdapter(
                    viewDataBinding.root.context,
                    products,
                    false,
                    10,
                    pageType ?: "",
                    this,
                    pageType,
                    sponsoredEnabled
                )
                // This flag is a member of CriteoAdHelper rather than of this instance, so it is
                // shared, and the holder constructed last decides its value until onStart2 or
                // onStop2 changes it.
                CriteoAdHelper.enabled = sponsoredEnabled
                categoryAdapter.refreshProducts(null)
                categoryAdapter.setColumnCount(10)

                addSpacingDecoration(
                    viewDataBinding.cmsRecyclerView,
                    cmsMarginLayout.resolveMargin(),
                    cmsMarginLayout.resolveMargin(),
                    cmsMarginLayout.resolveMargin(),
                    itemView.resources.getDimensionPixelOffset(com.cysanex.base.R.dimen.layoutMargin4)
                )
                //Row Layout Setup - END
                viewDataBinding.cmsRecyclerView.layoutManager = LinearLayoutManager(
                    viewDataBinding.root.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                viewDataBinding.cmsRecyclerView.adapter = categoryAdapter

                //Product Impression helper
                impressionHelper.updateJourneySelection()
                impressionHelper.setSpecialList(sharedPreferences.specialList)
                impressionHelper.setLanguage(sharedPreferences.language)
                impressionHelper.setScreenName(pageType ?: "")
                // bindProducts sets these values again once sectionId and pageType are known; this
                // first pass uses the empty fallbacks.
                impressionHelper.setTrackingListName("$placementId|${(sectionId ?: "").toSnakeCase()}")

                impressionHelper.bindRecyclerView(
                    viewDataBinding.cmsRecyclerView,
                    categoryAdapter,
                    "$placementId|${(sectionId ?: "").toSnakeCase()}",
                    false
                )
                // Must come after binding is assigned, since the observer reads binding and the
                // adapter.
                observeProducts()
            }
    }

    /**
     * Forces the Lazy, so the first call reads the resource and later calls reuse the value.
     */
    private fun Lazy<Int>.resolveMargin() = value

    private fun bindProducts(products: ArrayList<SingleSourceContract>?) {
        // Needs initView to have bound the view and installed this adapter type; otherwise the
        // lateinit read or the cast throws.
        val categoryAdapter: ProductsByCategoryAdapter =
            binding.cmsRecyclerView.adapter as ProductsByCategoryAdapter
        // COMPACT selects adapter view mode 7; any other value, null included, selects 0.
        if (layoutType == "COMPACT") {
            categoryAdapter.setViewMode(7)
        } else {
            categoryAdapter.setViewMode(0)
        }
        val trackingList =
            "$placementId|${(sectionId ?: "").toSnakeCase()}"
        // A null list here is how showEmptyState and updateFlagshipData clear the carousel.
        categoryAdapter.setProducts(products)
        categoryAdapter.setRecommendationSource(pageType)
        categoryAdapter.setSourceTag(categoryId)
        categoryAdapter.setAnalyticsScreenName(screenType1)
        categoryAdapter.setScreenType(screenType1)
        bindTitle(binding.sponsoredTitle, sponsoredTitle)

        // Through the method reference, a tap logs the see-all click and then navigates to the
        // link.
        bindViewAllLink(binding.cmsSeeAllTextView, viewAllLink, sponsoredLink, ::onViewAllClicked)
        categoryAdapter.setListName(trackingList)

        //Bind product recyclerview with impression helper
        impressionHelper.setTrackingListName(trackingList)
        impressionHelper.updateJourneySelection()
        impressionHelper.setScreenName(pageType ?: "")
        impressionHelper.setSpecialList(sharedPreferences.specialList)
        impressionHelper.setLanguage(sharedPreferences.language)
        impressionHelper.bindRecyclerView(binding.cmsRecyclerView, categoryAdapter, trackingList, false)
    }

    private fun checkVisibility() {
        // Posting defers the check until after the current layout pass, so the inner layout
        // manager reports real visible positions.
        itemView.post { onLayoutReady() }
    }

    /**
     * Does nothing unless the parent is a RecyclerView. The callback gets positions in the parent,
     * and the holder found there may be a different SponsoredCarouselViewHolder; that holder's own
     * visible range and products are used.
     */
    private fun onLayoutReady() {
        (parentView as? RecyclerView)?.let { rViewMount ->
            rViewMount.trackEnteringViewport(isImpressionTrackingEnabled()) { position ->
                val rViewHolder =
                    rViewMount.findViewHolderForAdapterPosition(position) as? SponsoredCarouselViewHolder
                rViewHolder?.let { viewHolder ->
                    val rView = viewHolder.binding.cmsRecyclerView
                    val castRecView = rView.layoutManager as? LinearLayoutManager
                    castRecView?.let { linearLayoutManager ->
                        val rStart = linearLayoutManager.findFirstVisibleItemPosition()
                        val rEnd = linearLayoutManager.findLastVisibleItemPosition()
                        // Both find calls return NO_POSITION, which is -1, when nothing is laid
                        // out; the range is then -1..-1 and the inner check skips that index.
                        if (rStart <= rEnd) {
                            (rStart..rEnd).forEach { index ->
                                if (index != RecyclerView.NO_POSITION) {
                                    Logger.info("SponsoredCarouselViewHolder:: ${index}")
                                    viewHolder.loadAdTechView(index)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracks one product: with a null list, or an index outside 0 to size minus one such as 5 on a
     * three-item list, nothing fires. An exception from tracking is logged together with the list
     * size and is not rethrown.
     */
    private fun loadAdTechView(currentPosition: Int) {
        try {
            products?.let { productList ->
                if (currentPosition in 0..productList.size - 1) {
                    products?.getOrNull(currentPosition)?.fireLoadTracking()
                }
            }
        } catch (e: Exception) {
            Logger.error(
                TAG,
                "onLoadAdTechView Exception & list size is ${products?.size} : ${e.message}"
            )
        }
    }

    private fun observeProducts() {
        binding.root.context.let { context ->
            val lifecycleOwner: LifecycleOwner = context as? LifecycleOwner ?: return
            this@SponsoredCarouselViewHolder.viewModel.getProducts().observe(
                lifecycleOwner,
                object : Observer<ArrayList<SingleSourceContract>?> {
                    override fun onChanged(arrayList: ArrayList<SingleSourceContract>?) {
                        // A non-empty list is stored, badged, bound and un-shimmered, and then run
                        // posts the visibility check. A null or empty list skips both blocks and
                        // reaches showEmptyState; that happens only in this case, because let and
                        // run both yield Unit, which is non-null.
                        arrayList?.takeIf { it.size > 0 }?.let { data ->
                            this@SponsoredCarouselViewHolder.products = data
                            ProductPriceHelper.addPromoBadges(
                                data,
                                this@SponsoredCarouselViewHolder.binding.root.context,
                                this@SponsoredCarouselViewHolder.itemViewType
                            )
                            bindProducts(data)
                            hideShimmer()
                        }?.run {
                            checkVisibility()
                        } ?: showEmptyState()
                    }
                })
        }
    }

    private fun hideShimmer() {
        binding.shimmerView.setGone()
        // Stops the shimmer animation as well as hiding its view; the safe call tolerates a
        // missing container.
        binding.shimmerView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.stopShimmer()
    }
    /**
     * Empties the adapter and removes the title and the see-all link, but leaves the products
     * field unchanged.
     */
    fun showEmptyState(){
        bindProducts(null)
        hideShimmer()
        bindTitle(binding.sponsoredTitle, null)
        bindViewAllLink(binding.cmsSeeAllTextView, null, null)
    }
    fun updateFlagshipData(flagshipData: Map<String?, FlagshipData?>?) {
        // Matches against the componentId set in bindItem. A present key forwards the whole map
        // with an empty section id; otherwise the row is emptied exactly as in showEmptyState. A
        // null componentId matches only a null key.
        if (flagshipData?.containsKey(componentId) == true) {
            bindFlagshipData(flagshipData, "")
        } else {
            bindProducts(null)
            hideShimmer()
            bindTitle(binding.sponsoredTitle, null)
            bindViewAllLink(binding.cmsSeeAllTextView, null, null)
        }
    }

    fun setLayoutType(layoutType: String?) {
        this.layoutType = layoutType
    }

    fun setCategoryId(categoryId: String?) {
        this.categoryId = categoryId
    }

    fun setPageType(pageType: String) {
        this.pageType = pageType
    }

    fun bindFlagshipData(flagshipData: Map<String?, FlagshipData?>?, sectionId: String?) {
        // Kept for the tracking list name the next time bindProducts runs.
        this@SponsoredCarouselViewHolder.sectionId = sectionId
        // Generic types are erased, so this cast only relabels key and value nullability and
        // inspects no entries.
        @Suppress("UNCHECKED_CAST")
        viewModel.updateProducts(flagshipData as Map<String, FlagshipData>?)
    }

    override fun amendOrder(
        amendOrder: AmendOrderBody?,
        editOrdersCallback: AmendOrderListener
    ) {
        // A null body returns before the view model is touched.
        editOrders.amendOrder(amendOrder ?: return, editOrdersCallback)
    }

    override fun addToCart(
        cartProduct: CartProduct,
        cartGuid: String?,
        productCartUpdateCallback: ProductCartCallback,
    ) {
        // A null cart GUID is passed on as an empty string.
        cartActions.addProductConditionally(
            cartProduct,
            cartGuid ?: "",
            false,
            productCartUpdateCallback
        )
    }

    override fun bindItem(
        id: String,
        title: String?,
        component: PageComponent?,
        isV2: Boolean
    ) {
        viewAllLink = component?.viewAll
        // The raw viewAll value and this resolved link are both handed to bindViewAllLink later.
        sponsoredLink = ComponentLinkHelper.resolveViewAllLink(component)
        // The first child's placementId becomes the key that updateFlagshipData looks up; with no
        // children it is null.
        componentId =
            component?.pageChildComponents?.firstOrNull()
                ?.placementId

        this.sponsoredTitle = binding.root.context.resources.getString(
            com.cysanex.base.R.string.sponsored
        )
        // This is the scroll-driven counterpart of onLayoutReady: each inner index reported
        // visible fires load tracking for that product.
        binding.cmsRecyclerView.trackVisibleItems(isImpressionTrackingEnabled()) { index ->
            loadAdTechView(index)
        }
    }

    override fun bind2(id: String, parentId: String?, isV2: Boolean) {
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        // Fills the injected impressionHelper and sponsoredDataHelper fields. initView reads
        // impressionHelper in the constructor, so injection must already be done by then.
        ActivityComponentFactory.create()
            .withCommonModule(AppComponentHolder.getInstance().getAppComponent())
            .withNetworkModule(LifecycleRegistryFactory(this))
            .build()
            .create(FeatureModule())
            .inject(this)
    }

    override fun onDeleteCart(
        entryNumber: String,
        offerId: String,
        productCartUpdateCallback: ProductCartCallback,
        s: String?,
        clearProductPromo: Boolean
    ) {
        cartActions.addEntry(
            entryNumber, offerId, false, productCartUpdateCallback,
            isExpress = clearProductPromo
        )
    }

    override fun onAttach() {
        super.onAttach()
        // Impression state is reset on every attach, before the resume-time visibility tracking.
        impressionHelper.reset()
    }

    override fun onResume2() {
        super.onResume2()
        impressionHelper.trackRecyclerViewVisibility(binding.cmsRecyclerView, true)
    }

    override fun onStart2() {
        super.onStart2()
        // Turns the shared Criteo flag on for every holder, replacing the constructor's
        // sponsoredEnabled value.
        CriteoAdHelper.enabled = true
    }

    override fun onStop2() {
        super.onStop2()
        hideShimmer()
        // Stopping also hides the shimmer and switches the shared flag off for every holder.
        CriteoAdHelper.enabled = false
    }

    override fun removeFromCart(
        cartProduct: CartProduct,
        productCartUpdateCallback: ProductCartCallback
    ) {
        cartActions.addProductToCart(cartProduct, false, productCartUpdateCallback)
    }
}
