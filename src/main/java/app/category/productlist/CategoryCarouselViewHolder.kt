/*
 * Shows a titled carousel whose tabs are personalization strategies and whose horizontal list
 * shows the products of the selected tab. bindPlacements and setPageContext store the request data
 * and the shared Rx subject. submitPlacementRequests subscribes to that subject and asks the
 * carousel view model to fetch. observeViewModels pushes the view model's results and errors back
 * into the subject. The subscriber filters the sections by page type and placement key, groups
 * them into tabs by strategyMessage, and binds the products of the chosen tab. setPageContext must
 * run before submitPlacementRequests and onInitialized, because both read the lateinit subject.
 * Cart and order callbacks are passed on to the app-wide cart and edit-order view models.
 */
package app.category.productlist

import di.mainAppComponent
import app.di.LifecycleRegistryFactory
import app.di11.ActivityComponentFactory
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.base.AppComponentHolder
import app.callback2.BiCallback
import app.cart2.ProductImpressionTracker
import app.cart7.CartViewModel
import app.melsaren.CartActions
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import app.components.databinding.CmsCategoriesBinding
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import di.AppComponent
import app.di12.FeatureModule
import app.plp.ProductListingViewModel
import app.postorder.viewmodel.EditOrderViewModel
import app.quickfilter.QuickFilter
import app.quickfilter.QuickFilterAdapter
import app.quickfilter.StringQuickFilter
import app.ui.binding.show
import app.ui.binding.hide
import app.logging.Logger2
import carousel2.CarouselViewModel
import com.jalladex.carrefouruae.R
import app.adapter.CategoryProductAdapter as ProductsByCategoryAdapter
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.isVisible
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.jalladex.components.R as ComponentsR
import com.jalladex.persistence.data.personlization.PlacementRequestData
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import destinations.DeepLinkNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import recommendation.CollectionSection
import postorder.amend.AmendOrderListener
import app.deeplink.AppUtils.addSpacingDecoration

/**
 * Category carousel view holder for RecyclerViewAdapter.
 * Shows category tabs and the products of the selected category.
 */
class CategoryCarouselViewHolder(
    parent: ViewGroup, private val screenType: String,
) : PromotionViewHolder<ProductListingViewModel>(
    ComponentsR.layout.cms_recycler_view_with_muti_categories,
    parent,
    screenType
), BiCallback, CartActions, MelsaRen {

    companion object

    // ==================== Dependencies ====================

    @Inject
    lateinit var personalizationViewModelSingleSource: CarouselViewModel

    @Inject
    lateinit var baeSharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var impressionHelper: ProductImpressionTracker

    /**
     * Assigned only in initView when DataBindingUtil.bind returns non-null; every later access
     * throws if that bind failed.
     */
    private lateinit var binding: CmsCategoriesBinding

    // ==================== State ====================

    private lateinit var currentScreenName: String
    /**
     * Set by setPageContext; subscribeToPlacements, observeViewModels and the error observer all
     * read it, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mRRSubject: io.reactivex.rxjava3.subjects.Subject<Pair<String, List<CollectionSection>>>

    private var pageType: String? = null
    /**
     * Keyed by each request's placement; associateBy keeps the last request when two share a
     * placement, and a null placement becomes a null key.
     */
    private var placementsByKey: Map<String?, PlacementRequestData> = emptyMap()
    /**
     * Keyed by a section's strategyMessage; its keys become the tab names and values, and
     * selectCategory looks sections up here.
     */
    private var placementsByStrategy: HashMap<String, CollectionSection> = HashMap()

    private var categoryTitle: String? = null
    private var seeAllLabel: String? = null
    private var seeAllUrl: String? = null
    private var seeAllAction: String? = null
    private var iconUrl: String? = null

    /**
     * "COMPACT" selects adapter view mode 7; any other value, including the empty default, selects
     * mode 0.
     */
    private var layoutStyle: String = ""

    // Adapters for RecyclerView
    private var categoriesAdapter: QuickFilterAdapter? = null

    /**
     * Tab list shared with the tab click handler; subscribeToPlacements replaces the instance, so
     * the adapter receives the current list through updateQuickFilterList rather than keeping the
     * first one.
     */
    private var categoryItems: MutableList<QuickFilter<*>> = mutableListOf()

    // ==================== Controller ====================

    private val mainAppComponent: AppComponent
        get() = CarrefourApplication.getInstance().mainAppComponent

    /**
     * Resolved from the application component on the first cart call, not at construction.
     */
    private val cartController: CartViewModel by lazy {
        mainAppComponent.cartViewModel()
    }
    private val orderEditor: EditOrderViewModel by lazy {
        mainAppComponent.editOrderViewModel()
    }
    /**
     * Takes the categoryTitle each time products are configured and is sent with the see-all click
     * log.
     */
    private var previousCategory: String? = ""
    private var currentPageType: String = ""
    /**
     * When true, onStop2 returns before calling the superclass.
     */
    private var skipOnDetach: Boolean = false

    // ==================== Lifecycle ====================

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        // Builds a component for this holder and fills the @Inject fields; those fields are
        // unusable until this has run.
        ActivityComponentFactory.create()
            .withCommonModule(AppComponentHolder.getInstance().getAppComponent())
            .withNetworkModule(LifecycleRegistryFactory(this))
            .build()
            .create(FeatureModule())
            .inject(this)
    }

    /**
     * Binds view by initializing the [binding] and view state but not performing any data binding.
     */
    override fun initView(view: View) {

        // Binds the item's root view; if no binding is found, nothing below runs and both
        // recyclers stay unset.
        val binder = DataBindingUtil.bind<CmsCategoriesBinding>(itemView.rootView)
        if (binder != null) {
            binding = binder
            // Tags the root with -1 under a key equal to its own view id.
            binding.root.setTag(binding.root.id, -1)
            currentScreenName = "category_landing_page"

            // currentScreenName must be set before this because initProductsRecycler passes it to
            // the adapter.
            initCategoryRecycler()
            initProductsRecycler()
        }
    }

    override fun onAttach() {
        super.onAttach()

        // Clears impression state and disposes the current subscription, then detaches this
        // holder's placement observer so the next onInitialized does not register a duplicate.
        impressionHelper.reset()
        disposables.dispose()

        // removeObservers
        personalizationViewModelSingleSource.placements.removeObservers(this)
    }

    override fun onInitialized() {
        observeViewModels()
    }

    override fun onResume2() {
        super.onResume2()
        // Starts visibility-based impression tracking on the product list each time the holder
        // resumes.
        impressionHelper.trackRecyclerViewVisibility(binding.cmsRecyclerView, true)
    }

    override fun onStart2() {
        super.onStart2()
        // Starts the shimmer animation and keeps the view shown, but only when the shimmer view is
        // already visible.
        stopShimmer()
    }

    override fun onStop2() {
        if (skipOnDetach) return
        super.onStop2()
    }

    override fun clearCart() {
    }

    override fun amendOrder(
        amendOrderBody: AmendOrderBody?, editOrdersCallback: AmendOrderListener
    ) {
        // A null body returns without calling the edit-order view model.
        orderEditor.amendOrder(amendOrderBody ?: return, editOrdersCallback)
    }

    override fun bind2(id: String, categoryId: String?, enabled: Boolean) = Unit

    override fun accept2(o: Any?, o2: Any?) {
        // Only the string "app_buyAgain" opens the product listing in reorder mode; the second
        // argument is ignored.
        if (o is String && o == "app_buyAgain") {
            val intent = Intent(binding.root.context, CategoryProductListingActivity::class.java)
            intent.putExtra("key_is_reorder", true)
            binding.root.context?.startActivity(intent)
        }
    }

    // ==================== Data Binding ====================
    fun setLayoutStyle(layoutStyle: String) {
        this.layoutStyle = layoutStyle
    }

    fun setSkipOnDetach(skipOnDestroy: Boolean) {
        this.skipOnDetach = skipOnDestroy
    }

    override fun addToCart(
        cartProduct: CartProduct, key: String?, productCartUpdateCallback: ProductCartCallback
    ) {
        // A null key is sent as an empty string.
        cartController.addProductConditionally(
            cartProduct, key ?: "", false, productCartUpdateCallback
        )
    }

    override fun onDeleteCart(
        entryNumber: String,
        offerId: String,
        productCartUpdateCallback: ProductCartCallback,
        prKey: String?,
        isComboProduct: Boolean
    ) {
        // Passes the entry and offer on to addEntry with the flag false, mapping isComboProduct to
        // isExpress.
        cartController.addEntry(
            entryNumber, offerId, false, productCartUpdateCallback, isExpress = isComboProduct
        )
    }

    override fun removeFromCart(
        cartProduct: CartProduct, productCartUpdateCallback: ProductCartCallback
    ) {
        // Passes the product on to addProductToCart with the flag false.
        cartController.addProductToCart(
            cartProduct, false, productCartUpdateCallback
        )
    }

    /**
     * Binds placement requests for the category carousel.
     * @param placementsRequestData List of placement requests
     * @param pageType - The type of page
     * @param categoryTitle - The title of the category
     * @param seeAllLabel - The label for the see all button
     * @param seeAllUrl - The URL for the see all button
     * @param iconUrl - The URL for the icon
     * @param seeAllAction - The action logged when see all is clicked
     */
    fun bindPlacements(
        placementsRequestData: List<PlacementRequestData>,
        pageType: String?,
        categoryTitle: String?,
        seeAllLabel: String?,
        seeAllUrl: String?,
        iconUrl: String?,
        seeAllAction: String?
    ) {
        // Replaces any earlier map, so only the latest requests take part in filterPlacements and
        // configureProductsAdapter.
        placementsByKey = placementsRequestData.associateBy { it.placement }
        this.pageType = pageType
        this.categoryTitle = categoryTitle
        this.seeAllLabel = seeAllLabel
        this.seeAllUrl = seeAllUrl
        this.seeAllAction = seeAllAction
        this.iconUrl = iconUrl
        // A null title becomes "" so that list names and the see-all log never carry a null title.
        if (this.categoryTitle.isNullOrEmpty()) {
            this.categoryTitle = ""
        }
    }

    /**
     * Sets the page type and the subject that delivers the carousel data.
     * @param currentPageType - The type of the current page
     * @param mRRSubject - carousel data subscriber
     */
    fun setPageContext(
        currentPageType: String,
        mRRSubject: io.reactivex.rxjava3.subjects.Subject<Pair<String, List<CollectionSection>>>,
    ) {
        this.currentPageType = currentPageType
        this.mRRSubject = mRRSubject
    }

    /**
     * The subscription is always rebuilt, even when shouldLoadData is false, so tab state is reset
     * before any fetch. Example: on a non-home page "cat", requests A (no categoryId) and B and C
     * (categoryId "x") cause one fetch of [A] under "cat" and one fetch of [B, C] under "x".
     */
    fun submitPlacementRequests(
        placementsRequestData: List<PlacementRequestData>?, shouldLoadData: Boolean
    ) {
        // subscribe to response
        subscribeToPlacements()
        // submit requests
        if (shouldLoadData && placementsRequestData != null) {
            // The home page sends all requests in one fetchPlacements call, with no grouping by
            // category.
            if (pageType != "home_page") {
                // Separate placements with and without category ids
                val withoutCategoryId =
                    placementsRequestData.filter { it.categoryId == null }
                val byCategoryId = placementsRequestData
                    .filter { it.categoryId != null }
                    .groupBy { it.categoryId }

                // Fetch placements without category ids
                if (withoutCategoryId.isNotEmpty()) {
                    // The page type stands in as the category id; if pageType is null,
                    // submitCategoryPlacements sends nothing.
                    submitCategoryPlacements(withoutCategoryId, pageType)
                }

                // Fetch placements with category ids
                byCategoryId.forEach { (categoryId, placements) ->
                    submitCategoryPlacements(placements, categoryId)
                }
            } else {
                submitHomePlacements(placementsRequestData)
            }
        }
    }

    private fun submitCategoryPlacements(
        placements: List<PlacementRequestData>,
        categoryId: String?
    ) {
        // A null category id sends no request; otherwise the id passes through stripClpPrefix
        // before fetchRrPlacements.
        categoryId?.let {
            personalizationViewModelSingleSource.fetchRrPlacements(
                placements.toMutableList<PlacementRequestData?>(), ProductPriceHelper.stripClpPrefix(categoryId)
            )
        }
    }

    private fun submitHomePlacements(
        placements: List<PlacementRequestData>
    ) {
        personalizationViewModelSingleSource.fetchPlacements(placements.toMutableList<PlacementRequestData?>())
    }

    private fun initProductsRecycler() {
        // Create products adapter
        val listLayoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)


        val adapter = ProductsByCategoryAdapter(
            binding.root.context,
            "Categories",
            currentScreenName,
            this,
            screenType,
        )
        adapter.setWishListCallback(this)

        // Adds spacing: zero for the first two offsets and layoutMargin4 for the last two.
        addSpacingDecoration(
            binding.cmsRecyclerView,
            0,
            0,
            itemView.resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin4),
            itemView.resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin4)
        )

        adapter.setColumnCount(10)
        binding.cmsRecyclerView.apply {
            layoutManager = listLayoutManager
            setAdapter(adapter)
        }
    }

    private fun initCategoryRecycler() {
        // Create categories adapter
        val linearLayoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // The callback receives a tab name and searches the current categoryItems by getName; the
        // first match is selected, and an unknown name does nothing.
        categoriesAdapter = QuickFilterAdapter(
            quickFilterList = categoryItems, onFilterSelected = { selectedCategory ->
                categoryItems.find { it.getName() == selectedCategory }?.let { category ->
                    selectCategory(category)
                }
            })
        binding.cmsCategoriesRecyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = categoriesAdapter
        }
    }

    private fun subscribeToPlacements() {
        // Clear previous subscription first
        disposables.dispose()
        // A disposed CompositeDisposable disposes anything added to it afterwards, so a fresh one
        // is needed before adding the new subscription.
        disposables = CompositeDisposable()
        // Resets the tabs and sections so nothing from the previous subscription survives; later
        // emissions within this subscription add to these collections.
        placementsByStrategy = HashMap()
        categoryItems = mutableListOf()
        // The subscription is set up on the io scheduler and results arrive on the main thread,
        // where views are touched.
        disposables.add(mRRSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map {
                // Emissions tagged with another page type map to an empty list, which ends in
                // clearCategories. Example: ("home_page", sections) while currentPageType is "plp"
                // hides the tabs and header.
                if (currentPageType == it.first) filterPlacements(it.second)
                else ArrayList()
            }.subscribe({ response ->
                response.forEach {
                    val singleSourceProducts = it.singleSourceProducts
                    // Sections with no products are skipped; a section without strategyMessage
                    // gets badges but no tab, and a repeated strategyMessage overwrites the
                    // earlier section.
                    if (!singleSourceProducts.isNullOrEmpty()) {
                        ProductPriceHelper.addPromoBadges(
                            singleSourceProducts,
                            binding.root.context
                        )
                        it.strategyMessage?.let { name ->
                            placementsByStrategy[name] = it
                        }
                    }
                }
                // build tabs dynamically
                if (placementsByStrategy.isNotEmpty()) {
                    refreshCategories()

                } else {
                    clearCategories()
                }
                hideShimmer()

            }, {
                // onError ends this subscription, so later emissions are ignored until
                // subscribeToPlacements runs again.
                hideShimmer()
                hideHeader()
                Logger2.logException(it)
            })
        )
    }

    /**
     * Keeps a section when its placement is a key either directly or with the "category_page."
     * prefix. Example: placement "p1" matches the key "category_page.p1"; a null placement never
     * matches.
     */
    private fun filterPlacements(collectionSections: List<CollectionSection>): List<CollectionSection> {
        return collectionSections
            .filter { item ->
                item.placement != null && (placementsByKey.keys.contains(item.placement) || placementsByKey.keys.contains(
                    "category_page." + item.placement
                ))
            }
            .toList()
    }

    private fun refreshCategories() {
        val newCategories = buildCategoryItems(placementsByStrategy)
        bindHeader()
        show(binding.cmsCategoriesRecyclerView)
        // An already selected tab keeps its selection; otherwise the first tab after sorting is
        // marked selected and shown.
        val selectedCategory = newCategories.find { it.isSelected() }
        if (selectedCategory != null) {
            selectCategory(selectedCategory)
        } else {
            if (newCategories.isNotEmpty()) {
                newCategories[0].setSelected(true)
                selectCategory(newCategories[0])
            }
        }
        // Pushes the same list instance held in categoryItems to the adapter.
        categoriesAdapter?.updateQuickFilterList(newCategories)

    }

    /**
     * Adds one StringQuickFilter per strategy key that contains() does not already find, so
     * duplicate detection follows StringQuickFilter equality, and returns categoryItems itself
     * rather than a copy.
     */
    private fun buildCategoryItems(tabs: Map<String, CollectionSection>): List<QuickFilter<*>> {
        tabs.keys.forEach {
            val tabItem = StringQuickFilter(name = it, value = it)
            if (!categoryItems.contains(tabItem)) {
                categoryItems.add(
                    tabItem
                )
            }
        }
        if (categoryItems.size > 1) {
            // Sorts tabs by name, ascending.
            categoryItems.sortWith(PlacementComparator())
        }
        return categoryItems


    }

    private fun clearCategories() {
        categoriesAdapter?.updateQuickFilterList(emptyList())
        // An empty product list makes bindCategoryProducts clear the adapter with
        // setProducts(null).
        bindCategoryProducts(
            placement = null, emptyList(),
        )
        hide(binding.cmsCategoriesRecyclerView)
        hideHeader()
    }

    private fun selectCategory(selectedQuickFilter: QuickFilter<*>) {
        // Name and value are both the strategy key, so getValue().toString() finds the section;
        // with no match nothing is rebound.
        val item = placementsByStrategy[selectedQuickFilter.getValue().toString()]
        item?.also {
            bindCategoryProducts(
                item.placement, item.singleSourceProducts, item.strategyMessage, item.strategyName
            )
        }
    }


    /**
     * compareValues orders names ascending and places null names first.
     */
    private class PlacementComparator : Comparator<QuickFilter<*>> {
        override fun compare(o1: QuickFilter<*>, o2: QuickFilter<*>): Int {
            return compareValues(o1.getName(), o2.getName())
        }
    }

    private fun stopShimmer() {
        if (binding.shimmerView.isVisible()) {
            binding.shimmerView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.startShimmer()
            show(binding.shimmerView)
        }
    }

    /**
     * Hides the shimmer view and stops its animation; called after both success and error.
     */
    private fun hideShimmer() {
        hide(binding.shimmerView)
        binding.shimmerView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.stopShimmer()
    }

    /**
     * Each placements update is tagged with the value of currentPageType at emission time, so
     * setPageContext must run before any results arrive.
     */
    private fun observeViewModels() {
        // Observe product placements changes
        personalizationViewModelSingleSource.placements
            .observe(this, Observer { placements ->
                mRRSubject.onNext(Pair(currentPageType, placements))
            })

        personalizationViewModelSingleSource.error.observe(this, Observer {
            // Pushes an empty result only while the subject has not ended with an error; filtering
            // makes it empty whatever the page type, so the carousel is cleared.
            if (mRRSubject.throwable == null) {
                mRRSubject.onNext(Pair("", ArrayList()))
            }
        })
    }

    private fun bindCategoryProducts(
        placement: String?,
        items: List<SingleSourceProduct>?,
        strategyMessage: String? = "",
        strategyName: String? = ""
    ) {
        // Relies on initProductsRecycler having installed this adapter type.
        val adapter = binding.cmsRecyclerView.adapter as ProductsByCategoryAdapter

        // Null or empty items clear the products and skip adapter and tracking setup.
        if (items.isNullOrEmpty()) {
            adapter.setProducts(null)
            return
        }

        // Apply viewMode based on layoutStyle
        if (this@CategoryCarouselViewHolder.layoutStyle == "COMPACT") {
            adapter.setViewMode(7)
        } else {
            adapter.setViewMode(0)
        }
        configureProductsAdapter(placement, adapter, strategyMessage, strategyName)
        // Set products in adapter
        @Suppress("UNCHECKED_CAST") adapter.setProducts(items as ArrayList<SingleSourceContract>)
    }

    private fun configureProductsAdapter(
        placement: String?,
        adapter: ProductsByCategoryAdapter,
        strategyMessage: String?,
        strategyName: String?
    ) {
        // Looks up the request by the exact section placement, so a match made only through the
        // "category_page." prefix yields no category id here.
        val item = placementsByKey[placement]
        // Example: title "Dairy" and strategyMessage "Top" give "Multi_level_carousel|Dairy|Top".
        val listName = "Multi_level_carousel" + "|" + categoryTitle + "|" + strategyMessage
        this.previousCategory = categoryTitle
        // Example: pageType "plp" with categoryId "F1" gives "plp|F1"; without an id it gives
        // "plp", and a null pageType is written as "null".
        adapter.setSourceTag(
            pageType + if (!item?.categoryId.isNullOrEmpty()) "|" + item?.categoryId
            else ""
        )
        adapter.setListName(listName)
        adapter.setAnalyticsScreenName(currentScreenName)
        adapter.setScreenType(this@CategoryCarouselViewHolder.screenType)
        // The impression tracker uses the same list name as the adapter; bindRecyclerView comes
        // last, after every setting is applied.
        impressionHelper.setTrackingListName(listName)
        impressionHelper.updateJourneySelection()
        impressionHelper.setScreenName(this@CategoryCarouselViewHolder.screenType)
        impressionHelper.setPageId(this@CategoryCarouselViewHolder.pageType)
        impressionHelper.setSpecialList(baeSharedPreferences.getSpecialList())
        impressionHelper.setLanguage(baeSharedPreferences.getLanguage())
        impressionHelper.bindRecyclerView(binding.cmsRecyclerView, adapter, listName, false)
    }

    private fun bindHeader() {
        bindTitle(binding.cmsTitleTextView, categoryTitle)
        // Shows the see-all link with the stored label and URL; a click passes the URL to
        // onViewAllClicked.
        bindViewAllLink(
            binding.cmsSeeAllTextView, seeAllLabel, seeAllUrl, seeAllUrlClicked@{
                this.onViewAllClicked(it)
            })
        bindImage(binding.cmsIcon, iconUrl)
    }

    private fun hideHeader() {
        // Passing nulls to the binders resets the title, link and icon.
        bindTitle(binding.cmsTitleTextView, null)
        bindViewAllLink(
            binding.cmsSeeAllTextView, null, null)
        bindImage(binding.cmsIcon, null)
    }

    private fun onViewAllClicked(seeAllUrl: String) {
        // Logs seeAllAction with the last configured category title, then navigates by deep link
        // to the clicked URL.
        logSeeAllClick(seeAllAction, previousCategory)
        DeepLinkNavigator.navigate(seeAllUrl)
    }

}
