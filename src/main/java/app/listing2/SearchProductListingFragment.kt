/*
 * Runs the product search results screen: it reads its arguments into fields, builds a product
 * RecyclerView adapter in initiView, and subscribes to the search view model's listing, loading,
 * filter and sort streams. Searches start from fetchProducts, applyFilters, applyQueryFilters or
 * onQuantityChanged, and each of them calls searchViewModel.performSearch. Results come back on
 * the listing stream, which updates the paging state (currentPage, currentOffset, totalPages),
 * fills productList and pushes products to the adapter. Separate observers add or remove carousel
 * rows in the same adapter by view type, through the shared customTypeList. The filter text lives
 * in filterQuery and sortBy and is rebuilt by string edits.
 */
package app.listing2

import di.mainAppComponent
import app.address2.AddressViewModel2
import app.postorder.viewmodel.EditOrderViewModel
import app.analytics.FirebaseEvents
import app.analytics7.SearchResultsParams
import analytics.AnalyticsTracker
import app.analytics8.AnalyticsUtils
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductListAdapter
import config.AppConfig
import app.base.AppComponentHolder
import app.ui.callbacks.AssistantViewCallbacks
import app.ui.callbacks.AssistantRecipeCallbacks
import app.ui.callbacks.CriteoCallbacks
import app.databinding3.FilterProductsBinding
import app.contentcards.AnalyticsTracker as BrazeRepo
import app.fenraria.FenraRiaViewHolder
import session.RecommendationTracker
import app.cart7.CartViewModel
import app.ad.criteo.PromotionTracker
import app.ui.listener2.ItemClickListener
import app.home.components.ComponentTypes
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.api.model.product.LevelTwoCategoryFilter
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.SearchBaseActivity
import com.jalladex.carrefouruae.app.base.hide
import com.jalladex.carrefouruae.app.base.hideAnimated
import com.jalladex.carrefouruae.app.base.isViewVisible
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setViewHeight
import com.jalladex.carrefouruae.app.base.show
import com.jalladex.carrefouruae.app.base.showAnimated
import com.jalladex.carrefouruae.data.model.productv3.SearchV3Product
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistAddDeleteDTO
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView
import com.jalladex.carrefouruae.feature.home.widget.WrapContentGridLayoutManager
import com.jalladex.carrefouruae.feature.home.widget.WrapContentLinearLayoutManager
import com.jalladex.carrefouruae.feature.product.filters.redesign.QuickFilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.QuickFilterView
import com.jalladex.carrefouruae.feature.product.list.view.activity.FilterSortBottomSheetActivity
import com.jalladex.carrefouruae.feature.product.list.view.custom.ProductAnalyticsTracker
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductHelper
import com.jalladex.carrefouruae.feature.product.list.view.custom.BottomElementAnimator
import com.jalladex.carrefouruae.feature.product.list.view.custom.SortFilterFloatingView
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar
import com.jalladex.persistence.data.criteo.Criteo
import com.jalladex.persistence.data.criteo.CriteoResponse
import com.jalladex.persistence.data.product.contract.CustomTypeData
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.criteo.AdtechViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.DynamicPageStructure
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.helper.core.PriceRangeFilterQuery
import com.cysanex.base.helper.core.UpSellCarouselController
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.model.data.adtech.CriteoFlagshipResponse
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireViewTracking
import com.cysanex.base.utils.fireViewTrackingForAll
import com.cysanex.base.utils.BundleBuilder
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.views.MafNestedScrollView
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import destinations.DeepLinkNavigator
import app.deeplink.IntentRouter
import postorder.amend.AmendOrderListener
import app.home.HomeViewModel
import app.cart2.ProductImpressionTracker
import java.net.URLDecoder
import app.deeplink.AppUtils
import java.util.Locale
import javax.inject.Inject
import listinganalytics.ListingAnalytics
import app.impression.getFragmentFormattedString
import app.impression.getFragmentString
import app.logging.Logger
import navigation.NavigationListener
import network.NetworkUtils
import carousel2.CarouselViewModel
import recommendation.CollectionSection
import app.melsaren.FilterCallbacks
import app.melsaren.ItemCountCallback
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import page.tracking.PageAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.searchstate.CategoryFilterState
import app.searchstate.ProductSearchState
import app.searchstate.SearchViewModel
import app.categoryfilter.LevelTwoCategoryAdapter
import app.flagship2.FlagshipViewItem
import app.listing2.applyResponse
import app.listing2.notifyEmpty
import app.listing2.removeHoldersByTypeAndRow
import app.listing2.replaceHoldersOfTypes
import app.country.CountryConfigManager
import app.wishlist.WishlistHelper
import app.wishlist2.WishlistViewModel2

class SearchProductListingFragment : BaseLoadingBindingFragment<FilterProductsBinding>(),
    MelsaRen,
    NavigationListener,
    AssistantRecipeCallbacks,
    CriteoCallbacks,
    ItemCountCallback,
    QuickFilterView.OnQuickFilterClickListener {

    /**
     * Total result count from the last success state; it is passed to the filter callbacks and to
     * the filter sheet opened by onSend.
     */
    private var totalResults: Int = 0
    /**
     * Set from each matching success state; it decides whether the quick filter row is shown.
     */
    private var hasQuickFilters: Boolean = false
    /**
     * Set only by setCallback; every use is null-safe, so dialogs, error views and retry actions
     * do nothing until a host supplies it.
     */
    private var assistantCallbacks: AssistantViewCallbacks? = null

    @Inject
    lateinit var searchViewModel: SearchViewModel

    @Inject
    lateinit var addressViewModel: AddressViewModel2
    /**
     * Holds the last source passed to showProducts, or the view type from a success state.
     */
    private var pageSource: String? = null

    @Inject
    lateinit var addUpdateViewModel: CartViewModel
    /**
     * Row for the sponsored single-source carousel, taken from the first child of a sponsored
     * carousel component; while it is 0, updateSingleSourceCarousel hands its list to notifyEmpty.
     */
    private var singleSourceRowCount: Int = 0

    @Inject
    lateinit var pageStructureViewModel: HomeViewModel
    /**
     * Private and never reassigned here, so buy-again data is always built as CustomTypeData(12,
     * 0).
     */
    private var buyAgainPosition: Int = 0

    @Inject
    lateinit var adtechViewModel: AdtechViewModel
    /**
     * Never reassigned here, so updateRecommendations always takes its first branch and passes the
     * product list to notifyEmpty(17, …).
     */
    private var recommendationsPosition: Int = 0

    @Inject
    lateinit var amendOrderViewModel: EditOrderViewModel
    /**
     * True when the first page of a matching success state carried a spell correction.
     */
    private var isSpellCorrected: Boolean = false

    @Inject
    lateinit var schedulersProvider: DataSourceProvider
    /**
     * Set by setFilterCallback; it supplies the current filter search term, the sort name and the
     * filter count, and it receives populated filters. Every use is null-safe, so before it is
     * set, filter terms read as null.
     */
    private var filterCallbacks: FilterCallbacks? = null

    @Inject
    lateinit var productImpressionHelper: ProductImpressionTracker

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var brazeRepo: BrazeRepo

    @Inject
    lateinit var personalizationViewModel: CarouselViewModel

    @Inject
    lateinit var wishlistSharedViewModel: WishlistViewModel2
    /**
     * Cleared at the start of every fetchProducts and set by applyQueryFilters (and for extended
     * searches with a category name); an empty or error result then shows the clear-filters screen
     * instead of the no-results screen.
     */
    private var isFilterApplied: Boolean = false
    /**
     * Set when the user taps the search-instead link.
     */
    private var searchOriginalQuery: Boolean = false
    private var isSearchInsteadShown: Boolean = false
    private var isNowBannerShown: Boolean = false
    /**
     * Last list given to setupSiblingCategories; setTopNavigationVisible shows the category strip
     * only while it is non-empty.
     */
    private var siblingCategories: List<LevelTwoCategoryFilter>? = null
    /**
     * Latest page structure from the home view model; it drives the tabs, the busy state and the
     * titles on the no-results screen.
     */
    private var pageStructure: PageStructure? = null
    /**
     * Breadcrumb from the last success state; its ids, joined with "|", and its last name
     * configure the sibling category adapter.
     */
    private var categoryFilters: List<LevelTwoCategoryFilter>? = null
    private var categoryName: String? = null
    private var categorySearch: String? = null
    private var addRemoveProductHelper: AddRemoveProductHelper? = null
    private lateinit var addRemoveProductAnalytics: ProductAnalyticsTracker
    /**
     * Starts from the arguments; resetFilters and applyQueryFilters blank it, and each search
     * sends it as selectedFilter.
     */
    private var categoryId: String? = null
    /**
     * Filter from the arguments; observePageStructure replaces it with the decoded filterQuery
     * when that is non-empty, and fetchProducts expands it for deep-link searches.
     */
    private var categoryFilter: String? = null
    /**
     * Read from the arguments and also forced to true by setupTabs; fetchProducts then switches to
     * the extended-search path.
     */
    private var isFromDeeplink: Boolean = false
    private var categoryUrl: String? = null
    private var listingName: String? = null
    /**
     * Guard against re-entry in onFilterSelected: set there, and cleared only when the loading
     * stream emits false.
     */
    private var isFilterLoading: Boolean = false
    private var searchError: String? = null
    /**
     * Index of the first page (0); currentPage starts here, and success, error and empty handling
     * compare against it.
     */
    private var firstPage: Int = 0
    private var errorText: String? = null
    private var searchText: String? = null
    private lateinit var dealsRecyclerAdapter: ProductListAdapter
    private var isExtendedSearch: Boolean = false
    private var searchType: String? = null
    private var totalPages: Int = 0
    private var baseFilter: String? = null
    private var hasBaseFilter: Boolean = false
    private val defaultPos: String = "0"
    private var currentPage: Int = firstPage
    /**
     * Offset for the next page request; it comes from the success state's nextOffSet and is
     * nullable because that value is passed through as is.
     */
    private var currentOffset: Int? = 0
    /**
     * Position strings copied from each search state; they fall back to defaultPos and are joined
     * with "|" into the no-results analytics event.
     */
    private var foodPos: String = "0|"
    private var expressPos: String = "0|"
    private var nonFoodPos: String = "077"
    /**
     * True until the first success state whose query matches searchText; while true, fetchProducts
     * takes its first-search branch and trackBrazeSearch reports.
     */
    private var isFirstSearch: Boolean = true
    /**
     * Products collected across pages for the current query; first-page results replace it, and
     * later pages append to it.
     */
    internal var productList: MutableList<SingleSourceContract> = ArrayList()
    /**
     * Current filter string, in forms such as "facet:value&facet2:value2"; onFilterSelected,
     * applyQueryFilters and applyFilters rewrite it, and most searches send it.
     */
    private var filterQuery: String? = ""
    private var sortBy: String? = ""
    private var selectedPosition: Int = -1
    private var bannerPlacement: String? = ""
    private var listingLabel: String? = ""
    private var defaultSpan: Int = 2
    /**
     * Rx subscriptions made in initiView; they are cleared in onDestroyView and disposed in onDetach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Compose state read by SortFilterFloatingView; it is set from the filter callbacks' filter
     * count after filter or sort updates.
     */
    private var filterState: MutableState<Int> = mutableStateOf(0)
    /**
     * Placement data for carousel rows, shared by every replaceHoldersOfTypes,
     * removeHoldersByTypeAndRow and applyResponse call, so each carousel update sees the
     * placements made by the others.
     */
    private val customTypeList: MutableList<CustomTypeData> = ArrayList()

    // Sponsored products are requested only once per result set
    private var shouldFetchCriteo: Boolean = true
    /**
     * Lazy, so the animator is created only on the first scroll or scroll-state callback that uses
     * it.
     */
    private val bottomElementAnimator by lazy { BottomElementAnimator() }
    /**
     * Read once, when the fragment is constructed; a later change to the toggle does not affect
     * this instance.
     */
    private val dynamicPageStructure: DynamicPageStructure? = FeatureToggleHelperImp.getDynamicPageStructure()
    /**
     * Lazy because it reads binding.scrollView; the holder is created on first use, after the view
     * binding exists.
     */
    private val busyStateViewHolder by lazy { FenraRiaViewHolder(binding.scrollView, "") }

    /**
     * A null component or a null rowCount leaves the previous row count in place.
     */
    private fun setSingleSourceRowCount(component: PageChildComponent?) {
        component?.rowCount?.let { singleSourceRowCount = it.toInt() }
    }

    private fun setupCarouselPlaceholders() {
        // Marks placeholder state for each weighted type except 4; type 17 needs both the flagship
        // and the adtech v2 checks. For example, with flagship on and adtech v2 off, type 17 is
        // skipped. The list built by map is discarded, so only the side effect counts.
        getTypeWeights().keys.map { type ->
            if (type != 4 &&
                (type != 17 || searchViewModel.isFlagshipComponentEnabled()) &&
                (type != 17 || searchViewModel.isAdtechV2Enabled())
            ) {
                dealsRecyclerAdapter.setTypeState(type, SealedOption.OptionSecond)
            }
        }
    }

    private fun fetchSponsoredContent(keyword: String?) {
        // With flagship enabled, the request goes to the ad view model with pageId "search" and
        // the keyword, or "" when the keyword is null; otherwise the sponsored products load
        // through the search view model and the keyword is passed on unchanged.
        if (searchViewModel.isFlagshipComponentEnabled()) {
            adtechViewModel.getCriteoFlagshipContent(mapOf("pageId" to "search", "keywords" to (keyword ?: "")))
        } else {
            searchViewModel.loadSponsoredProducts(keyword)
        }
    }

    private fun updateResultCount(count: Int) {
        // When the top count toggle is on, the count is shown, but a count of 0 is then blanked
        // through clearResultCount, so "0" is never left on screen.
        if (FeatureToggleHelperImp.isFeatureSupported("top_product_count")) {
            binding.filterBar.setResultCountVisibility(true)
            binding.filterBar.setResultCount(count)
            if (count == 0) {
                clearResultCount()
            }
        } else {
            binding.filterBar.setResultCountVisibility(false)
        }
    }

    private fun setupRecommendations(context: Context?, view: RecyclerView) {
        // A vertical list for the zero-result recommendations; without a search text it gets no
        // adapter and stays empty.
        view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val keyword = searchText
        view.adapter = if (keyword != null) {
            PageAdapter("search_no_result_page", "search_no_result", keyword)
        } else {
            null
        }
    }

    private fun updateBusyStateVisibility() {
        // Busy state and product list are exclusive: the busy state shows the scroll view and
        // hides the bottom filter bar and chips, and otherwise the reverse.
        if (shouldShowBusyState()) {
            pageStructure?.let { showBusyState(it) }
            binding.filterComposeBottom.hide()
            binding.scrollView.show()
            binding.chipsLayout.hide()
        } else {
            binding.filterComposeBottom.show()
            binding.chipsLayout.show()
            binding.scrollView.hide()
        }
    }

    private fun reloadProducts() {
        // Starts over from the first page: resetFilters clears the adapter, shows the progress
        // overlay and blocks touches, and then page 0 at offset 0 is fetched.
        currentOffset = 0
        resetFilters()
        fetchProducts(0, 0)
    }

    private fun hideErrorViews() {
        // The views are hidden and the error message text is cleared, so a later error screen does
        // not show stale text.
        if (binding.errorLayout.visibility == View.VISIBLE) {
            binding.errorLayout.visibility = View.GONE
        }
        if (binding.headerLayout.visibility == View.VISIBLE) {
            binding.headerLayout.visibility = View.GONE
        }
        binding.errorLayout.errorMsgText.text = ""
        binding.errorLayout.hide()
    }

    private fun clearResultCount() {
        binding.filterBar.setResultCount("")
    }

    private fun recreateAdapter(position: Int, cardType: Int) {
        // The layout manager is set first; its span lookup reads the dealsRecyclerAdapter field at
        // call time, so it uses the adapter assigned just below.
        setupLayoutManager(cardType)
        // Same arguments as the adapter built in initiView, except that the card type is the one
        // requested here.
        dealsRecyclerAdapter = ProductListAdapter(
            context, this, currentPage.toString(), cardType,
            "productsearch|" + AnalyticsUtils.normalizeOrEmpty(StringUtils.getNonNullString(searchText)),
            this, this, categoryName, false, false,
            searchText, "productsearch", "productsearch"
        )
        binding.listProducts.adapter = dealsRecyclerAdapter
        // The new adapter starts empty, so every product collected so far is pushed again before
        // the old scroll position is restored.
        showProducts(productList, currentPage.toString(), "listing", currentOffset)
        binding.listProducts.scrollToPosition(position)
    }

    private fun showNoConnection() {
        // With products already listed, only a dialog is shown. With an empty list, the retry
        // action dismisses the error and fetches the same page and offset again.
        if (dealsRecyclerAdapter.itemCount > 0) {
            assistantCallbacks?.showDialog("#FF0E5AA7", getFragmentString(R.string.no_connection_text), View.OnClickListener { })
        } else {
            assistantCallbacks?.setOnActionClickListener(View.OnClickListener { _ ->
                assistantCallbacks?.onDismiss2()
                fetchProducts(currentPage, currentOffset)
            })
            assistantCallbacks?.onError2()
        }
        // Called on every offline path, so the screen never stays blocked by a not-touchable flag
        // set by an earlier loading state.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun setupLayoutManager(cardType: Int) {
        // Card type 9 gives a 2-column grid, 11 a 3-column grid, and any other type a vertical
        // list. In the grids, view types 4, 12, 14, 15, 16 and 17 span the whole row; for example,
        // with type 9 a type-12 row takes 2 spans, while products take 1 each, two per row.
        val manager: LinearLayoutManager
        if (cardType != 9) {
            if (cardType != 11) {
                manager = WrapContentLinearLayoutManager(context, 1, false)
            } else {
                val gridManager = WrapContentGridLayoutManager(context, 3)
                manager = gridManager
                gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (dealsRecyclerAdapter.getItemViewType(position)) {
                            4, 12, 14, 15, 16, 17 -> 3
                            else -> 1
                        }
                    }
                }
            }
        } else {
            val gridManager = WrapContentGridLayoutManager(context, 2)
            manager = gridManager
            gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (dealsRecyclerAdapter.getItemViewType(position)) {
                        4, 12, 14, 15, 16, 17 -> 2
                        else -> 1
                    }
                }
            }
        }
        // Item prefetch is turned off for every layout manager this method builds.
        manager.isItemPrefetchEnabled = false
        binding.listProducts.layoutManager = manager
    }

    private fun setupObservers() {
        // Each observer registers against viewLifecycleOwner, so this must run after the view
        // exists; initiView calls it once.
        observeSiblingCategories()
        observeWishlist()
        observeCriteo()
        observeCriteoFlagship()
        observeRecommendations()
        observeSingleSourceProducts()
        observeSingleSource()
        observeUpSellAddToCart()
        observeUpSellDelete()
        observeAmendOrderLoading()
    }

    /**
     * Empty state shown when a filtered search returns nothing. Its button drops the filters,
     * reloads the filter term from the callbacks and fetches page 0.
     */
    private fun showNoFilteredResults() {
        binding.errorLayout.errorImage.show()
        binding.errorLayout.errorImage.setImageResource(R.drawable.emptystate_category)
        binding.errorLayout.errorMsgText.text = getFragmentString(R.string.no_products_found)
        binding.errorLayout.errorMsgText.show()
        binding.errorLayout.errorButton.text = getFragmentString(R.string.clear_filters)
        binding.errorLayout.errorButton.setOnClickListener { _: View ->
            resetFilters()
            filterQuery = filterCallbacks?.getSearchTerm()
            fetchProducts(0, 0)
        }
        binding.errorLayout.errorButton.show()
        binding.errorLayout.show()
        binding.filterComposeBottom.hide()
    }

    private fun onSearchProductLoaded(product: SearchV3Product) {
        // Treated as an empty search only when this is the last page (currentPage + 1 equals
        // totalPages) and nothing has been collected; for example, page 0 of 1 with an empty
        // productList. Otherwise the next page is requested: page 0 of 3 calls
        // onQuantityChanged(1, 0), which searches only while the page is below totalPages.
        if (product.pagination.currentPage + 1 == product.pagination.totalPages && productList.isEmpty()) {
            trackBrazeSearch(searchType, searchText, false)
            hideProgressBar(binding.includedEmptyState.root)
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            trackNoResults()
            foodPos = product.posInfo?.foodPos ?: defaultPos
            expressPos = product.posInfo?.expressPos ?: defaultPos
            nonFoodPos = product.posInfo?.nonFoodPos ?: defaultPos
            if (isFilterApplied) {
                showNoFilteredResults()
            } else {
                showNoResults()
            }
            dealsRecyclerAdapter.clearItems()
            filterCallbacks?.onFiltersPopulated(emptyList(), "")
        } else {
            totalPages = product.pagination.totalPages
            onQuantityChanged(product.pagination.currentPage + 1, 0)
        }
    }

    private fun onBackToTopClick(view: View) {
        // Both the RecyclerView and the outer scroll container are reset, because the list is
        // nested inside the scroll container.
        binding.includedFooter.root.hideAnimated()
        binding.listProducts.scrollToPosition(0)
        binding.scrollContainer.scrollTo(0, 0)
        binding.quickFilterView.visibility = View.VISIBLE
        // Tabs come back only if their enabled state is on.
        if (binding.tabsView.getEnabledState().value) {
            binding.tabsView.visibility = View.VISIBLE
        }
        // Posted so that the category strip is shown after the scroll change has been laid out.
        binding.listFilters.post { setTopNavigationVisible(true) }
    }

    private fun showNoResults() {
        // Collects the tab titles other than the selected tab, with "+" removed and trimmed; they
        // name the other journeys on the no-results screen.
        val tabTitles = ArrayList<String>()
        var categoriesText = ""
        pageStructure?.let { structure ->
            tabTitles.addAll(
                structure.topNavigations
                    .filter { sharedPreferences.getSelectedTabId() != it.id }
                    .map { (it.title?.replace("+", "") ?: "").trim() }
            )
        }
        // When the fragment is detached, it stops here, having only collected the titles.
        val context = context ?: return
        if (NetworkUtils.isConnected(context)) {
            showRecommendedProducts()
            binding.includedLoader.root.hide()
            binding.headerLayout.visibility = View.VISIBLE
            binding.listProducts.hide()
            // The dynamic page structure layout uses larger text, a back icon and a subtitle that
            // names the other tabs; the older layout shows a fixed title plus the search text.
            if (FeatureToggleHelperImp.getDynamicPageStructure().isSupported()) {
                binding.subtitleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(BaseR.dimen.font_size16)
                )
                binding.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(BaseR.dimen.font_size16)
                )
                binding.subtitleText.text = getFragmentFormattedString(
                    R.string.no_search_result_title_for_nonfood,
                    searchText ?: ""
                )
                InStoreHelper.showView(binding.backIcon)
                if (tabTitles.isNotEmpty()) {
                    // One title is used as is. Several become a comma list with the localized "or"
                    // word, lowercased, before the last: for ["A", "B", "C"] the text is "A, B
                    // <or> C".
                    categoriesText = if (tabTitles.size == 1) {
                        tabTitles.first()
                    } else {
                        val leadingTitles = tabTitles.dropLast(1).joinToString(", ")
                        val orText = getFragmentString(R.string.or).lowercase(Locale.ROOT)
                        leadingTitles + " " + orText + " " + tabTitles.last()
                    }
                }
                // The singular string goes with exactly one title. When there are no titles the
                // plural string is chosen, but categoriesText stays blank, so the view is hidden.
                val subtitleRes = if (tabTitles.size == 1) {
                    R.string.no_search_result_sub_title_for_nonfood_sing
                } else {
                    R.string.no_search_result_sub_title_for_nonfood
                }
                // This local named subtitle refers to titleText, which holds the line that names
                // the categories.
                val subtitle = binding.titleText
                if (categoriesText.isNotBlank()) {
                    InStoreHelper.showView(subtitle)
                    subtitle.text = getFragmentFormattedString(subtitleRes, categoriesText)
                } else {
                    subtitle.hide()
                }
            } else {
                binding.backIcon.hide()
                binding.subtitleText.text = getFragmentString(R.string.no_search_result_title)
                binding.titleText.text = String.format(
                    "%s %s",
                    getFragmentString(R.string.no_search_result_found_text),
                    searchText
                )
            }
            binding.filterBar.hide()
            binding.quickFilterView.hide()
            // The list is emptied and an empty list is pushed to the adapter before the adapter is
            // cleared, so no products from an earlier page remain.
            if (productList.isNotEmpty()) {
                productList.clear()
            }
            showProducts(productList, firstPage.toString(), "listing", currentOffset)
            if (productList.isEmpty()) {
                dealsRecyclerAdapter.clearItems()
            }
            val keyword = StringUtils.getNonNullString(searchText)
            // A category name takes precedence over a search type; with neither, the search counts
            // as native.
            val searchSource = if (!categoryName.isNullOrEmpty()) {
                "search_category_suggested"
            } else if (!searchType.isNullOrEmpty()) {
                "suggested"
            } else {
                "native"
            }
            // The three position values are joined as "food|express|nonFood" for the event.
            val event = FirebaseEvents.searchNoResultsEvent(
                keyword,
                searchSource,
                "$foodPos|$expressPos|$nonFoodPos",
                "non_interaction",
                CountryConfigManager.getDefaultCurrencyCode()
            )
            AnalyticsTracker.getInstance(context).track(event)
            binding.filterComposeBottom.hide()
        } else {
            showNoConnection()
        }
    }

    private fun showSearchInstead(originalKeyword: String?, suggestedKeyword: String?) {
        // The loader strip is shown even when the context is gone; the text and the link are set
        // only while the fragment is attached.
        binding.includedLoader.root.show()
        val context = context ?: return
        binding.includedLoader.labelView.text =
            String.format(getFragmentString(R.string.showing_results_for), suggestedKeyword)
        val searchInsteadFor = getFragmentString(R.string.search_instead_for)
        val spannable = SpannableString("$searchInsteadFor $originalKeyword")
        // Colours the text from the end of the prefix to the end, so the space and the original
        // keyword are blue and the prefix keeps its colour.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, LanderiaR.color.blue)),
            searchInsteadFor.length,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.includedLoader.valueView.text = spannable
        // Tapping the link hides the strip and fetches the first page again.
        binding.includedLoader.valueView.setOnClickListener { _: View ->
            searchOriginalQuery = true
            isSearchInsteadShown = false
            binding.includedLoader.root.hide()
            fetchProducts(firstPage, 0)
        }
    }

    private fun onNestedScrollChanged(
        appBarHeight: Int,
        isAnimationEnabled: Boolean,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The inner list scrolls on its own only after the outer view has scrolled past the app
        // bar height; for example, with a height of 300, scrollY 200 keeps it off and 350 turns it
        // on.
        ViewCompat.setNestedScrollingEnabled(binding.listProducts, scrollY > appBarHeight)
        if (isAnimationEnabled) {
            // Assumes the host is a BaseActivity; its navigation view is animated according to the
            // scroll direction.
            val navigationView = (activity as BaseActivity).navigationView
            bottomElementAnimator.onScrolled(navigationView, scrollY, oldScrollY)
        }
    }

    private fun loadInitialContent() {
        // In the new journey the search waits for the page structure, because observePageStructure
        // calls applyFilters; otherwise the tabs are switched off and the first page is fetched at
        // once.
        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            showProgressBar(binding.includedEmptyState.icon, binding.includedEmptyState.root)
            observePageStructure()
        } else {
            binding.tabsView.getEnabledState().value = false
            binding.tabsView.visibility = View.GONE
            fetchProducts(firstPage, currentOffset)
        }
    }

    private fun setupSiblingCategories(list: List<LevelTwoCategoryFilter>?) {
        // Type 15 is the sibling category row; the adapter is told whether this list is empty
        // before the strip is rebuilt.
        dealsRecyclerAdapter.notifyEmpty(15, list)
        val clickListener = object : ItemClickListener<LevelTwoCategoryFilter> {
            override fun onItemClick(v: View, filter: LevelTwoCategoryFilter?, position: Int) {
                // A click becomes the filter "facetName:code", and only when the category has both
                // an id and a code.
                if (!TextUtils.isEmpty(filter?.id) && !TextUtils.isEmpty(filter?.code)) {
                    onFilterSelected(filter?.facetName + ":" + filter?.code)
                }
            }
        }
        // Breadcrumb ids joined with "|" (a null id becomes "") and the last breadcrumb name give
        // the strip its analytics context.
        val categoryIds = categoryFilters?.joinToString("|") { it.id ?: "" } ?: ""
        val lastCategoryName = categoryFilters?.lastOrNull()?.name ?: ""
        val navigator = PromotionTracker(context?.applicationContext!!)
        val pagePath = "/search/" + AnalyticsUtils.normalizeOrEmpty(StringUtils.getNonNullString(searchText))
        val siblingAdapter = LevelTwoCategoryAdapter(
            clickListener,
            "productsearch",
            categoryIds,
            lastCategoryName,
            analytics = navigator,
            screenName = pagePath,
            parentLevel = ""
        )
        // A fresh horizontal adapter is built on each emission, so the strip always shows only the
        // latest list.
        binding.listFilters.layoutManager =
            LinearLayoutManager(binding.listFilters.context, RecyclerView.HORIZONTAL, false)
        binding.listFilters.adapter = siblingAdapter
        siblingCategories = list
        if (!list.isNullOrEmpty()) {
            siblingAdapter.updateList(list.toMutableList())
            setTopNavigationVisible(true)
        } else {
            setTopNavigationVisible(false)
        }
    }

    private fun setupTabs() {
        // When navigations exist, tab 1 is selected for the NOW delivery type and tab 0 otherwise.
        // With no navigations the tabs are hidden; both that case and the NOW case set
        // isFromDeeplink, so fetchProducts uses the extended-search path.
        if (!pageStructure?.topNavigations.isNullOrEmpty()) {
            binding.tabsView.getEnabledState().value = true
            binding.tabsView.visibility = View.VISIBLE
            binding.tabsView.setOnTabSelectedListener(this)
            pageStructure?.let { structure ->
                if (sharedPreferences.getDeliveryTypeCategory() == DeliveryTypeCategory.NOW) {
                    isFromDeeplink = true
                    binding.tabsView.updateTabState(1, structure)
                } else {
                    binding.tabsView.updateTabState(0, structure)
                }
                showBusyState(structure)
            }
        } else {
            isFromDeeplink = true
            binding.tabsView.getEnabledState().value = false
            binding.tabsView.visibility = View.GONE
        }
    }

    private fun showFilters(selected: Boolean) {
        // Closing the filter state reloads filterQuery from the callbacks before the icon changes.
        if (!selected) {
            filterQuery = filterCallbacks?.getSearchTerm()
        }
        if (selected) {
            binding.filterBar.setFilterIcon(R.drawable.ic_filter_vector_active)
        } else {
            val drawableInt = R.drawable.ic_filter_vector
            binding.filterBar.setFilterIcon(drawableInt)
        }
    }

    private fun setupActivityTabs() {
        // The activity cast assumes a SearchBaseActivity host, which draws the top navigation for
        // the dynamic structure.
        pageStructure?.let { structure ->
            (activity as SearchBaseActivity).setupTopNavigation(structure, this, null)
            showBusyState(structure)
        }
    }

    private fun isCategoryFilterCleared(): Boolean {
        // True when filterQuery mentions a product_category_level facet or is null or empty;
        // applyQueryFilters then blanks categoryId and categoryName.
        return filterQuery?.contains("product_category_level") == true || filterQuery.isNullOrEmpty()
    }

    private fun loadPersonalization() {
        // Marks the page as loaded under the name "slp" before buy-again data is requested for the
        // current search text.
        setupPageStructure()
        fetchBuyAgain(searchText)
    }

    private fun trackEvent(eventName: String, label: String?, category: String, screen: String = "productsearch") {
        // Sends a screen action event built from the name, label and screen; the category argument
        // does not go into the event. It does nothing when the fragment is detached.
        val context = context ?: return
        AnalyticsTracker.getInstance(context).track(
            FirebaseEvents.screenActionEvent(eventName, label, screen, CountryConfigManager.getDefaultCurrencyCode())
        )
    }

    private fun observeCriteoFlagship() {
        // A null response or null data is ignored; any other data goes to the search view model as
        // flagship content.
        adtechViewModel.criteoFlagshipLiveData.observe(viewLifecycleOwner) { response: CriteoFlagshipResponse? ->
            response?.data?.let { searchViewModel.flagshipData(it) }
        }
    }

    private fun observeAddressChange() {
        // With map-based addresses the change comes from a shared subject; it is observed on the
        // UI scheduler and held in disposables. Otherwise the address view model's LiveData is
        // used.
        if (FeatureToggleHelperImp.isAddressesWithMapSupported(requireContext())) {
            disposables.add(
                AddressController.addressHasChangedPublishSubject
                    .observeOn(schedulersProvider.ui())
                    .subscribe(Consumer<Boolean> { changed -> onAddressChanged(changed) })
            )
        } else {
            // The view's lifecycle is the owner, so this observer ends with the fragment's
            // view.
            val owner: LifecycleOwner = viewLifecycleOwner
            addressViewModel.getAddressChangedLiveData().observe(owner) { changed: Boolean ->
                onAddressChanged(changed)
            }
        }
    }

    private fun updateBuyAgainCarousel(list: List<SingleSourceContract>?) {
        // Type 12 is the buy-again row. A non-empty list replaces its holder at buyAgainPosition
        // and rebinds impression tracking under "buy_again|<search text>"; a null or empty list
        // removes the row. An out-of-range index thrown by the adapter is logged rather than
        // crashing.
        try {
            dealsRecyclerAdapter.notifyEmpty(12, list)
            val data: CustomTypeData?
            if (list != null) {
                data = CustomTypeData(12, buyAgainPosition)
                data.dataObj = DataHolder2.BuyAgainDataHolder(list)
            } else {
                data = null
            }
            if (!list.isNullOrEmpty()) {
                if (data != null) {
                    dealsRecyclerAdapter.replaceHoldersOfTypes(customTypeList, data)
                    productImpressionHelper.bindRecyclerView(
                        binding.listProducts,
                        dealsRecyclerAdapter,
                        "buy_again|$searchText",
                        false,
                        searchText
                    )
                }
            } else {
                dealsRecyclerAdapter.removeHoldersByTypeAndRow(customTypeList, 12)
            }
        } catch (e: IndexOutOfBoundsException) {
            Logger.exception(e)
        }
    }

    private fun updateRecommendations(sponsoredProducts: FlagshipViewItem?) {
        // Type 17 holds the flagship ad. The adapter always gets the emptiness notice first; a
        // non-empty product list then places the holder, and a null item or an empty list removes
        // row 17. Any exception is logged.
        try {
            if (recommendationsPosition == 0) {
                dealsRecyclerAdapter.notifyEmpty(17, sponsoredProducts?.products)
            } else {
                dealsRecyclerAdapter.notifyEmpty(17, null)
            }
            val data: CustomTypeData?
            if (sponsoredProducts != null) {
                data = CustomTypeData(17, recommendationsPosition)
                data.dataObj = DataHolder2.AdTechFlagshipDataHolder(sponsoredProducts)
            } else {
                data = null
            }
            if (!sponsoredProducts?.products.isNullOrEmpty()) {
                if (data != null) {
                    dealsRecyclerAdapter.replaceHoldersOfTypes(customTypeList, data)
                }
            } else {
                dealsRecyclerAdapter.removeHoldersByTypeAndRow(customTypeList, 17)
            }
        } catch (e: Exception) {
            Logger.exception(e)
        }
    }

    private fun observeAmendOrderLoading() {
        // Shows a progress state and blocks touches while an order amendment is in progress.
        amendOrderViewModel.getAmendStatus().observe(viewLifecycleOwner) { isLoading: Boolean ->
            onAmendOrderLoading(isLoading)
        }
    }

    private fun onAmendOrderLoading(isLoading: Boolean) {
        if (isLoading) {
            showProgressBar(binding.includedEmptyState.icon, binding.includedEmptyState.root)
            // FLAG_NOT_TOUCHABLE on the window blocks all touches until it is cleared in the else
            // branch or by another loading handler.
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            hideProgressBar(binding.includedEmptyState.root)
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun showBusyState(structure: PageStructure) {
        // The busy state view is added only once, when the scroll view is empty, so repeated calls
        // only refresh its page structure.
        if (binding.scrollView.childCount == 0) {
            binding.scrollView.addView(busyStateViewHolder.itemView)
            binding.scrollView.requestLayout()
            // In the older layout, the busy state call to action switches the delivery type to
            // STANDARD, records the click and resyncs the tabs through setupTopNavigation.
            busyStateViewHolder.setNavigationListener(object : NavigationListener {
                override fun onTopNavigationSelected(bar: TopNavigationBar?) {
                    if (!dynamicPageStructure.isSupported()) {
                        sharedPreferences.setDeliveryTypeCategory(DeliveryTypeCategory.STANDARD)
                        trackEvent("shop_all_items_clicked", "search_busy_state_cta", "interaction", "busy_state")
                        setupTopNavigation(bar)
                    }
                }
            })
        }
        busyStateViewHolder.updatePageStructure(structure)
    }

    private fun updateSingleSourceCarousel(list: List<SingleSourceProduct>?) {
        // Type 16 is the sponsored listing row, and it receives its list on the emptiness notice
        // only when it sits at row 0. A non-empty list places the holder at singleSourceRowCount;
        // an empty or null list removes the row. View tracking fires for every item of any
        // non-null list.
        try {
            if (singleSourceRowCount == 0 && !list.isNullOrEmpty()) {
                dealsRecyclerAdapter.notifyEmpty(16, list)
            } else {
                dealsRecyclerAdapter.notifyEmpty(16, null)
            }
            val data: CustomTypeData?
            if (list != null) {
                data = CustomTypeData(16, singleSourceRowCount)
                data.dataObj = DataHolder2.SponsorListingDataHolder(list)
            } else {
                data = null
            }
            if (!list.isNullOrEmpty()) {
                if (data != null) {
                    dealsRecyclerAdapter.replaceHoldersOfTypes(customTypeList, data)
                }
            } else {
                dealsRecyclerAdapter.removeHoldersByTypeAndRow(customTypeList, 16)
            }
            if (list != null) {
                list.fireViewTrackingForAll()
            }
        } catch (e: Exception) {
            Logger.exception(e)
        }
    }

    private fun observeSiblingCategories() {
        searchViewModel.getCategoryFiltersLiveData().observe(viewLifecycleOwner) { list: List<LevelTwoCategoryFilter>? ->
            setupSiblingCategories(list)
        }
    }

    private fun observeWishlist() {
        // Results for products that are not in this listing are ignored; a snackbar appears only
        // when the result carries a non-empty wishlist id and the fragment is attached.
        wishlistSharedViewModel.addDeleteResult.observe(viewLifecycleOwner) { dto: WishlistAddDeleteDTO? ->
            productList.firstOrNull { it.productCode == dto?.productCode } ?: return@observe
            if (dto != null && dto.wishlistId.isNotEmpty()) {
                val context = context
                if (context != null) {
                    WishlistHelper.showWishlistSnackbar(
                        context,
                        binding.coordinatorRoot,
                        dto.isLiked,
                        OpenWishlistDetailAction(this, context, dto),
                        UpdateWishlistContractAction(this, dto)
                    )
                }
            }
        }
    }

    private fun updateBackToTop(view: RecyclerView) {
        // With the toggle on, the back-to-top footer shows once the first visible item is past
        // position 0. Both branches cast to LinearLayoutManager, since GridLayoutManager extends
        // it.
        if (FeatureToggleHelperImp.isFeatureSupported("back_to_top")) {
            val manager: LinearLayoutManager = if (view.layoutManager is WrapContentGridLayoutManager) {
                view.layoutManager as GridLayoutManager
            } else {
                view.layoutManager as LinearLayoutManager
            }
            if (manager.findFirstVisibleItemPosition() > 0) {
                binding.includedFooter.root.showAnimated()
            } else {
                binding.includedFooter.root.hideAnimated()
            }
        }
    }

    private fun observePageComponents(response: CriteoResponse? = null) {
        // Earlier observers are removed first, so each ad response leaves exactly one observer,
        // whose closure holds that response.
        pageStructureViewModel.pageComponentsLiveData().removeObservers(viewLifecycleOwner)
        pageStructureViewModel.pageComponentsLiveData().observe(viewLifecycleOwner) { entity: PageComponentsFeedEntity? ->
            var hasCarousel = false
            entity?.pageComponents?.let { components ->
                for (component in components) {
                    val type = component.type
                    // A sponsored carousel component only sets the single-source row count from
                    // its first child and is then skipped; monetisation components are laid out by
                    // applyResponse with the ad response and the search keyword.
                    if (ComponentTypes.isSponsoredCarouselComponent(type) && component.pageChildComponents.isNotEmpty()) {
                        setSingleSourceRowCount(component.pageChildComponents.getOrNull(0))
                        continue
                    }
                    if (ComponentTypes.isMonetisation2Component(type)) {
                        dealsRecyclerAdapter.applyResponse(
                            customTypeList,
                            component.pageChildComponents,
                            response,
                            searchText?.let { mapOf("search_keyword" to it) }
                        )
                        hasCarousel = true
                    }
                }
            }
            // With no monetisation component, the type-14 row is reported empty; sponsored content
            // is requested again on every emission.
            if (!hasCarousel) {
                dealsRecyclerAdapter.notifyEmpty(14, null)
            }
            fetchSponsoredContent(searchText)
        }
    }

    private fun trackNoResults() {
        // Reports the no-result search with the user's area, store, city, country, the filter, the
        // category and the page.
        val userArea = sharedPreferences.getUserArea()
        val userCity = sharedPreferences.getUserCity()
        val userCountry = sharedPreferences.getUserCountry()
        ListingAnalytics.trackNoResults(
            userArea,
            sharedPreferences.tryToGetStoreID(),
            userCity,
            userCountry,
            filterQuery,
            listingLabel,
            categoryId,
            sharedPreferences.getCurrentLanguage(),
            searchText,
            categoryName,
            currentPage
        )
    }

    private fun resetFilters() {
        // Leaves the screen in a loading state: the list is cleared, the progress overlay is shown
        // and touches are blocked until the loading stream or a result handler clears the flag.
        // Sort returns to "relevance" and the category is blanked.
        assistantCallbacks?.onClose()
        showFilters(false)
        dealsRecyclerAdapter.clearItems()
        binding.errorLayout.hide()
        showProgressBar(binding.includedEmptyState.icon, binding.includedEmptyState.root)
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        sortBy = "relevance"
        categoryId = ""
        categoryName = ""
    }

    private fun observeCriteo() {
        // With the ad toggle on, page components are observed again for each ad response;
        // otherwise they are observed once, without one.
        if (FeatureToggleHelperImp.isFeatureSupported("criteo_ad_enabled")) {
            adtechViewModel.criteoLiveData.observe(viewLifecycleOwner) { response: CriteoResponse? ->
                observePageComponents(response)
            }
        } else {
            observePageComponents()
        }
    }

    private fun showProducts(
        list: List<SingleSourceContract>,
        page: String,
        source: String,
        offset: Int?,
        refresh: Boolean = true
    ) {
        // Paging info goes to the adapter before the products. The sort order is passed only when
        // a banner placement is set. refresh is passed through; later pages use false with only
        // the new batch.
        dealsRecyclerAdapter.setPagingInfo(page, null, totalPages)
        if (!bannerPlacement.isNullOrEmpty()) {
            dealsRecyclerAdapter.setSortOrder(sortBy)
        }
        pageSource = source
        dealsRecyclerAdapter.setProducts(list, refresh)
    }

    private fun observeUpSellDelete() {
        // When the up-sell carousel is deleted, its row (type 4) is removed from the list.
        if (FeatureToggleHelperImp.isFeatureSupported("up_sell_carousal")) {
            UpSellCarouselController.upSellDeleteCarousel.observe(viewLifecycleOwner) { _ ->
                dealsRecyclerAdapter.removeHoldersByTypeAndRow(customTypeList, 4)
            }
        }
    }

    private fun setTopNavigationVisible(visible: Boolean) {
        // The category strip is shown only when it is requested and sibling categories exist; in
        // every other case it is hidden.
        if (visible && !siblingCategories.isNullOrEmpty()) {
            binding.listFilters.show()
            return
        }
        binding.listFilters.hide()
    }

    private fun observeRecommendations() {
        // Each flagship item, null included, goes to updateRecommendations.
        searchViewModel.getFlagshipLiveData().observe(viewLifecycleOwner) { sponsoredProducts: FlagshipViewItem? ->
            updateRecommendations(sponsoredProducts)
        }
    }

    private fun shouldShowBusyState(): Boolean {
        // In the dynamic structure, switching off the "busy_state_check" toggle always gives the
        // busy state. Otherwise both branches need a non-Homepage navigation flagged busy plus the
        // NOW choice: the selected journey in the dynamic structure, the delivery type in the
        // older one.
        if (dynamicPageStructure.isSupported()) {
            if (!FeatureToggleHelperImp.isFeatureSupported("busy_state_check")) {
                return true
            }
            if (!pageStructure?.topNavigations.isNullOrEmpty() &&
                pageStructure?.topNavigations?.any { it.pageType != "Homepage" && it.isBusy } == true &&
                sharedPreferences.getSelectedJourney() == DeliveryTypeCategory.NOW
            ) {
                return true
            }
        } else {
            if (!pageStructure?.topNavigations.isNullOrEmpty() &&
                sharedPreferences.getDeliveryTypeCategory() == DeliveryTypeCategory.NOW &&
                pageStructure?.topNavigations?.any { it.pageType != "Homepage" && it.isBusy } == true
            ) {
                return true
            }
        }
        return false
    }

    private fun observePageStructure() {
        // Each structure update marks the structure consumed, sets up tabs for the active layout,
        // decodes the filter and then either searches or, in the busy state, only drops the
        // progress overlay.
        pageStructureViewModel.pageStructureLiveData().observe(viewLifecycleOwner) { structure: PageStructure? ->
            pageStructure = structure
            if (structure != null) {
                pageStructureViewModel.markPageStructureConsumed()
            }
            if (dynamicPageStructure.isSupported()) {
                setupActivityTabs()
            } else {
                setupTabs()
            }
            if (shouldShowBusyState()) {
                pageStructure?.let { showBusyState(it) }
            }
            // filterQuery is replaced by the decoded form, so applyFilters below sends the decoded
            // query. An empty filterQuery keeps the argument category filter (the deep link's).
            filterQuery = filterQuery?.let { URLDecoder.decode(it, "UTF-8") }
            // A non-empty decoded filter becomes the category filter used by deep-link searches in
            // fetchProducts.
            if (!filterQuery.isNullOrEmpty()) categoryFilter = filterQuery
            updateBusyStateVisibility()
            if (!shouldShowBusyState()) {
                applyFilters()
            } else {
                hideProgressBar(binding.includedEmptyState.root)
            }
            // The label is "true" or "false" according to whether the structure has top
            // navigations.
            trackEvent(
                "new_journey_tab_impression",
                (!structure?.topNavigations.isNullOrEmpty()).toString(),
                "non_interaction"
            )
        }
    }

    private fun setupPageStructure() {
        // Registers this page as "slp" in the shared page-loaded map and marks it loaded.
        pageStructureViewModel.setPageName("slp")
        pageStructureViewModel.getPageLoadedMap().put("slp", true)
        pageStructureViewModel.setPageLoaded(true)
    }

    private fun showRecommendedProducts() {
        // The recommendation list is set up only when zero-result slots are configured.
        if (RecommendationTracker.getSearchZeroResultSlots().isNotEmpty()) {
            setupRecommendations(context, binding.includedSortBar.listRecycler)
        }
    }

    private fun fetchCriteo(list: List<SingleSourceContract>?) {
        // With the ad toggle on, the search ad request carries the keywords and the ids of the
        // listed products; a null list sends an empty id list.
        if (FeatureToggleHelperImp.isFeatureSupported("criteo_ad_enabled")) {
            adtechViewModel.getCriteo(
                "search",
                mapOf("keywords" to (searchText ?: ""), "item" to ProductPriceHelper.joinProductIds(list.orEmpty()))
            )
        }
    }

    private fun observeSingleSource() {
        // Only the first collection section feeds the buy-again row; an empty list, null or any
        // error emission removes the row.
        personalizationViewModel.placements.observe(viewLifecycleOwner) { list: List<CollectionSection>? ->
            if (!list.isNullOrEmpty()) {
                updateBuyAgainCarousel(list[0].singleSourceProducts as List<SingleSourceProduct>)
            } else {
                updateBuyAgainCarousel(null)
            }
        }
        personalizationViewModel.error.observe(viewLifecycleOwner) { _: Boolean? ->
            updateBuyAgainCarousel(null)
        }
    }

    private fun observeSingleSourceProducts() {
        // Every sponsored list, null included, goes to updateSingleSourceCarousel.
        searchViewModel.getSponsorProductsLiveData().observe(viewLifecycleOwner) { list: List<SingleSourceProduct>? ->
            updateSingleSourceCarousel(list)
        }
    }

    private fun observeUpSellAddToCart() {
        if (FeatureToggleHelperImp.isFeatureSupported("up_sell_carousal")) {
            UpSellCarouselController.addToCartData.observe(viewLifecycleOwner) { productId: Any ->
                val position = dealsRecyclerAdapter.indexOfProduct(productId.toString())
                if (position == -1) {
                    return@observe
                }
                val adapterProducts = dealsRecyclerAdapter.getItems()
                val upSellPosition = adjustPosition(position, adapterProducts, getSpanCount()) + 1
                val data = CustomTypeData(4, upSellPosition)
                data.dataObj = DataHolder2.UpsellCarouselDataHolder(productId.toString())
                dealsRecyclerAdapter.replaceHoldersOfTypes(customTypeList, data)
            }
        }
    }

    private fun onAddressChanged(changed: Boolean) {
        // A false value does nothing. In the new journey the page structure is fetched again, and
        // the ad flag resets so the next result requests ads again; otherwise filters are
        // reapplied with the callbacks' term.
        if (changed) {
            assistantCallbacks?.onRetry()
            if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
                showProgressBar(binding.includedEmptyState.icon, binding.includedEmptyState.root)
                pageStructureViewModel.fetchPageStructure()
                shouldFetchCriteo = true
            } else {
                filterQuery = filterCallbacks?.getSearchTerm()
                applyFilters()
            }
        }
    }

    private fun observeAddress() {
        // Only forwards to observeAddressChange.
        observeAddressChange()
    }

    private fun applyFilters(isRefresh: Boolean = false) {
        // productList is emptied before the search, so the coming first page starts a fresh list.
        updateBusyStateVisibility()
        productList.clear()
        // Compared before any base filter prefix is added. When the terms match,
        // showFilters(false) reloads filterQuery from the callbacks.
        val filtersUnchanged = filterQuery == filterCallbacks?.getSearchTerm()
        showFilters(!filtersUnchanged)
        // With a base filter it is prefixed to a non-empty query, so base "b" and query "x" give
        // "b:x"; an empty query becomes the base filter alone.
        if (hasBaseFilter && !filterQuery.isNullOrEmpty()) {
            filterQuery = "$baseFilter:$filterQuery"
            fetchProducts(firstPage, 0, isRefresh)
            return
        }
        if (hasBaseFilter && filterQuery.isNullOrEmpty()) {
            filterQuery = baseFilter
        }
        fetchProducts(firstPage, 0, isRefresh)
    }

    private fun fetchBuyAgain(keyword: String?) {
        // Needs both the toggle and a logged-in user; the configured slot ids are joined with "|".
        // In any other case the buy-again row is removed.
        if (FeatureToggleHelperImp.isFeatureSupported("buy_again_carousel") && sharedPreferences.isLoggedIn()) {
            val carouselIds = RecommendationTracker.getBuyAgainSlots()
            personalizationViewModel.fetchPlacementsByIds(carouselIds.joinToString("|"), false, keyword)
        } else {
            updateBuyAgainCarousel(null)
        }
    }

    // Category circles that have a thumbnail and are not already offered as quick filters
    private fun filterCategoryCircles(
        quickFilters: List<QuickFilterModel>?,
        categories: List<LevelTwoCategoryFilter>?
    ): List<LevelTwoCategoryFilter>? {
        // Quick filters with a null code count as "". For example, quick filter codes {"a"} with
        // categories a and b that have thumbnails and c that has none give [b].
        val quickFilterCodes = quickFilters?.map { it.code ?: "" }?.toSet() ?: emptySet()
        return categories?.filter { it.thumbnail.isNotEmpty() && !quickFilterCodes.contains(it.code) }
    }

    // Repeats the facet name of "facet:a,b" for every value: "facet:a,facet:b"
    private fun expandFilterQuery(query: String): String {
        // The facet is the text before the first ':', so "a:b:c,d" becomes "a:b:c,a:d"; a query
        // without both ':' and ',' is returned unchanged.
        return if (query.contains(":") && query.contains(",")) {
            query.replace(",", "," + query.substringBefore(":") + ":")
        } else {
            query
        }
    }

    private fun busyStateViewHolder(): FenraRiaViewHolder = busyStateViewHolder

    private fun trackBrazeSearch(searchType: String?, keyword: String?, hasResults: Boolean) {
        val context = context ?: return
        // Reports only while isFirstSearch is true; "trending_search" and "search_history" map to
        // their own action names, and every other type is reported as "search_results".
        if (isFirstSearch) {
            if (searchType == "trending_search") {
                brazeRepo.trackAction(context, keyword ?: "", "trending_search", hasResults)
            } else if (searchType == "search_history") {
                brazeRepo.trackAction(context, keyword ?: "", "history_search", hasResults)
            } else {
                brazeRepo.trackAction(context, keyword ?: "", "search_results", hasResults)
            }
        }
    }

    private fun trackSearchResult(count: Int) {
        // Search result views are reported only for page 0, so paging does not count the same
        // search again.
        if (currentPage == 0) {
            val context = context ?: return
            val event = FirebaseEvents.viewSearchResults(
                SearchResultsParams(
                    searchText,
                    count,
                    CountryConfigManager.getDefaultCurrencyCode(),
                    AnalyticsUtils.buildProdPrefix(requireContext())
                )
            )
            AnalyticsTracker.getInstance(context).track(event)
        }
    }

    private fun setupTopNavigation(bar: TopNavigationBar?) {
        // In the older layout, selects the tab that matches the stored delivery type (1 for NOW, 0
        // for STANDARD) and runs the tab selection logic, but only when the tab differs; a
        // matching tab leaves everything alone.
        if (!dynamicPageStructure.isSupported()) {
            if (sharedPreferences.getDeliveryTypeCategory() == DeliveryTypeCategory.NOW && binding.tabsView.getSelectedTab() != 1) {
                pageStructure?.let { binding.tabsView.updateTabState(1, it) }
                onTopNavigationSelected(bar)
            } else if (sharedPreferences.getDeliveryTypeCategory() == DeliveryTypeCategory.STANDARD && binding.tabsView.getSelectedTab() != 0) {
                pageStructure?.let { binding.tabsView.updateTabState(0, it) }
                onTopNavigationSelected(bar)
            }
        }
    }

    private fun fetchProducts(page: Int, offset: Int?, isRefresh: Boolean = false) {
        // isFilterApplied is cleared here; only the extended branch with a category name sets it
        // again.
        isFilterApplied = false
        if (isFromDeeplink) {
            isExtendedSearch = true
        }
        val context = context ?: return
        // When offline, the progress overlay is dropped, the offline view is shown and currentPage
        // stays as it was.
        if (NetworkUtils.isConnected(context)) {
            currentPage = page
            // The shared price range is cleared before every online search.
            PriceRangeFilterQuery.minPrice = ""
            PriceRangeFilterQuery.maxPrice = ""
            // On the first search, a listing name without extended search searches by that name
            // with the callbacks' filter term. The extended branch searches the text, and a deep
            // link with a category filter sends the expanded filter and returns early.
            if (isFirstSearch) {
                val listingName = listingName
                if (listingName != null && !isExtendedSearch) {
                    searchViewModel.performSearch(
                        sharedPreferences.tryToGetStoreID(),
                        listingName,
                        AppComponentHolder.getInstance().getPreferences().getCurrentLanguage(),
                        filterCallbacks?.getSearchTerm(),
                        filterCallbacks?.getSortName(),
                        "40".toInt(),
                        page,
                        sharedPreferences.getUserArea(),
                        requestOffset = offset,
                        selectedFilter = categoryId,
                        parameterNode = categoryName
                    )
                }
                if (isExtendedSearch) {
                    if (isFromDeeplink && !categoryFilter.isNullOrEmpty()) {
                        filterQuery = formatFilterQuery(categoryFilter)
                        searchViewModel.performSearch(
                            sharedPreferences.tryToGetStoreID(),
                            searchText ?: "",
                            AppComponentHolder.getInstance().getPreferences().getCurrentLanguage(),
                            filterQuery,
                            filterCallbacks?.getSortName(),
                            "40".toInt(),
                            page,
                            sharedPreferences.getUserArea(),
                            requestOffset = offset,
                            selectedFilter = categoryId,
                            parameterNode = categoryName
                        )
                        showFilters(filterQuery != filterCallbacks?.getSearchTerm())
                        return
                    }
                    // Extended searches with a category name count as filtered, so an empty result
                    // offers to clear filters.
                    isFilterApplied = !categoryName.isNullOrEmpty()
                    searchViewModel.performSearch(
                        sharedPreferences.tryToGetStoreID(),
                        searchText ?: "",
                        AppComponentHolder.getInstance().getPreferences().getCurrentLanguage(),
                        filterCallbacks?.getSearchTerm(),
                        filterCallbacks?.getSortName(),
                        "40".toInt(),
                        page,
                        sharedPreferences.getUserArea(),
                        requestOffset = offset,
                        selectedFilter = categoryId,
                        parameterNode = categoryName
                    )
                }
            } else if (isExtendedSearch) {
                // After the first search, only extended searches are repeated here, with the
                // stored filterQuery and sortBy; other searches make no request on this path.
                searchViewModel.performSearch(
                    sharedPreferences.tryToGetStoreID(),
                    searchText ?: "",
                    sharedPreferences.getCurrentLanguage(),
                    filterQuery,
                    sortBy,
                    "40".toInt(),
                    page,
                    sharedPreferences.getUserArea(),
                    requestOffset = offset,
                    selectedFilter = categoryId,
                    parameterNode = categoryName
                )
            }
        } else {
            hideProgressBar(binding.includedEmptyState.root)
            showNoConnection()
        }
    }

    private fun formatFilterQuery(query: String?): String? {
        // A null or empty query becomes "", and otherwise the expanded form is returned.
        if (!query.isNullOrEmpty()) {
            return query?.let { expandFilterQuery(it) }
        }
        return ""
    }

    private fun setFilterSortViewContent() {
        binding.filterComposeBottom.show()
        // The floating view recomposes when filterState changes; its filter action opens the
        // filter sheet through onSend and its sort action the sort sheet through onStopListening.
        binding.filterComposeBottom.setContent {
            SortFilterFloatingView(
                true,
                true,
                filterQuery ?: "",
                filterCallbacks?.getSearchTerm() ?: "",
                filterState.value,
                { onSend() },
                { onStopListening() }
            )
        }
    }

    private fun updateCardType(cardType: Int, keepAdapter: Boolean = true) {
        if (context != null) {
            // Reads the first fully visible position before the layout manager is replaced, so a
            // rebuilt adapter can return to it; without a layout manager this is 0.
            val firstVisiblePosition = if (binding.listProducts.layoutManager != null) {
                if (binding.listProducts.layoutManager is LinearLayoutManager) {
                    (binding.listProducts.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                } else if (binding.listProducts.layoutManager is GridLayoutManager) {
                    (binding.listProducts.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
                } else {
                    0
                }
            } else {
                0
            }
            setupLayoutManager(cardType)
            // With keepAdapter left at true, only the layout manager and the adapter's span
            // change.
            if (!keepAdapter) {
                recreateAdapter(firstVisiblePosition, cardType)
            }
            dealsRecyclerAdapter.setGridSpan(getSpanCount())
        }
    }

    fun getSpanCount(): Int {
        // Grid layouts report their column count (2 or 3 here); a list counts as 1.
        return if (binding.listProducts.layoutManager is GridLayoutManager) {
            (binding.listProducts.layoutManager as GridLayoutManager).spanCount
        } else {
            1
        }
    }

    fun onFiltersApplied() {
        // Entry point after the filter sheet closes: it takes the callbacks' term and reapplies
        // with isRefresh set.
        filterQuery = filterCallbacks?.getSearchTerm()
        applyFilters(true)
    }

    override fun amendOrder(body: AmendOrderBody?, editOrdersCallback: AmendOrderListener) {
        // A null body is ignored.
        amendOrderViewModel.amendOrder(body ?: return, editOrdersCallback)
    }

    override fun onCriteoLoaded(criteo: Criteo) {
        // Fires view tracking for a loaded ad.
        criteo.fireViewTracking()
    }

    override fun onCriteoSlotLoaded(url: String, criteo: Criteo) {
        // Click tracking fires first; the ad's own call-to-action URL wins over the slot URL, and
        // an empty slot URL with no call-to-action goes nowhere.
        criteo.fireClickTracking()
        val ctaUrl = criteo.ctaUrl
        if (ctaUrl != null) {
            DeepLinkNavigator.navigate(ctaUrl)
        } else if (url.isNotEmpty()) {
            DeepLinkNavigator.navigate(url)
        }
    }

    override fun onFilterSelected(filter: String) {
        // While a filter search is loading, further selections are dropped.
        if (this.isFilterLoading) return
        if (searchViewModel.isMatchingQuery(filter, categoryId)) {
            filterQuery = "$filterQuery&$filter"
        }
        isFilterLoading = true
        // Case-insensitive match: a filter already in the query is taken out. For example, with
        // "brand:a&size:l" and the filter "brand:a", the edits leave "size:l", which is sent as
        // "size:lsort_by_id<sort>".
        if (filterQuery?.let { query -> filter?.let { query.contains(it, true) } } == true) {
            // Selecting an applied filter again removes it
            if (filter != null) {
                filterQuery
                    ?.replace("&$filter", "")
                    ?.replace("$filter&", "")
                    ?.replace(filter, "")
                    ?.replace("&&", "&")
                    ?.let { applyQueryFilters(it + "sort_by_id" + sortBy) }
            }
            return
        }
        // Into an empty query the filter goes as is; both paths end in applyQueryFilters with the
        // sort marker appended.
        if (!StringUtils.isNullOrEmptyString(filterQuery)) {
            val parts = filter?.split(":")
            if (parts != null) {
                filterQuery = if (filterQuery?.contains(parts[0]) == true) "" else "$filterQuery&$filter"
            }
        } else {
            filterQuery = filter
        }
        filterQuery?.let { applyQueryFilters(it + "sort_by_id" + sortBy) }
    }

    override fun addToCart(
        cartProduct: CartProduct,
        source: String?,
        productCartUpdateCallback: ProductCartCallback
    ) {
        // Adds the product through the cart view model with false as its second argument, passing
        // the callback on.
        addUpdateViewModel.addProductToCart(cartProduct, false, productCartUpdateCallback)
    }

    override fun clearCart() {
    }

    override fun onTopNavigationSelected(bar: TopNavigationBar?) {
        // In the dynamic structure, choosing a tab saves it, relaunches the deep link and finishes
        // this activity, so the listing restarts in the new journey.
        if (dynamicPageStructure.isSupported()) {
            pageStructureViewModel.setSelectedTabId(bar?.id)
            pageStructureViewModel.saveSelectedTab()
            trackEvent("journey_selection_tab", null, "interaction")
            IntentRouter.launchDeepLink(0, context, false)
            activity?.finish()
        } else {
            // In the older layout a Homepage tab means STANDARD delivery and any other tab NOW; a
            // null bar keeps the stored value.
            if (bar != null) {
                if (bar.pageType == "Homepage") {
                    sharedPreferences.setDeliveryTypeCategory(DeliveryTypeCategory.STANDARD)
                } else {
                    sharedPreferences.setDeliveryTypeCategory(DeliveryTypeCategory.NOW)
                }
            }
            if (sharedPreferences.getDeliveryTypeCategory() == DeliveryTypeCategory.STANDARD) {
                trackEvent("shop_all_items_clicked", "productsearch", "interaction")
            } else {
                trackEvent("shop_now_click", "productsearch", "interaction")
            }
            updateBusyStateVisibility()
            // Products, sponsored content and buy-again are reloaded only when a structure exists
            // and the busy state is not showing.
            if (pageStructure != null && !shouldShowBusyState()) {
                if (sharedPreferences.getDeliveryTypeCategory() != null) {
                    reloadProducts()
                }
                fetchSponsoredContent(searchText)
                fetchBuyAgain(searchText)
            }
        }
    }

    override fun onClose() {
    }

    fun applyQueryFilters(queryFilters: String) {
        // Splits "filters" + "sort_by_id" + "sort": "brand:asort_by_idprice" gives filters
        // "brand:a" and sort "price". Without the marker the whole string is the filter and the
        // sort stays at sortBy.
        var filters = queryFilters.substringBefore("sort_by_id", queryFilters)
        val sort = queryFilters.substringAfter("sort_by_id", sortBy ?: "")
        // Any sort_by_id:<sort> entries that were left inside the filters are removed, and doubled
        // '&' separators are joined.
        if (filters.contains(sort, true)) {
            filters = filters
                .replace("&sort_by_id:$sort", "")
                .replace("sort_by_id:$sort&", "")
                .replace("sort_by_id:$sort", "")
                .replace("&&", "&")
        }
        isFilterApplied = true
        // currentPage is checked before it is reset below, so the overlay appears only when the
        // user was on the first page.
        if (currentPage == 0) {
            showProgressBar(binding.includedEmptyState.icon, binding.includedEmptyState.root)
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
        // Empty filters fall back to the callbacks' term; the search then restarts from the first
        // page at offset 0 with the new sort.
        filterQuery = if (StringUtils.isNullOrEmptyString(filters)) {
            filterCallbacks?.getSearchTerm()
        } else {
            filters
        }
        productList.clear()
        currentPage = firstPage
        currentOffset = 0
        sortBy = sort
        showFilters(!StringUtils.isNullOrEmptyString(filters))
        if (isCategoryFilterCleared()) {
            categoryId = ""
            categoryName = ""
        }
        searchViewModel.performSearch(
            sharedPreferences.tryToGetStoreID(),
            searchText ?: "",
            sharedPreferences.getCurrentLanguage(),
            filterQuery,
            sortBy,
            "40".toInt(),
            currentPage,
            sharedPreferences.getUserArea(),
            requestOffset = currentOffset,
            selectedFilter = categoryId,
            parameterNode = categoryName
        )
    }

    override fun onVoiceModeChanged(enabled: Boolean) {
    }

    override fun getLayout(): Int {
        // Layout inflated for this fragment.
        return R.layout.fragment_search_product_listing
    }

    override fun initiView() {
        // Page settings go to the shared home view model before any page structure or component
        // observers start.
        pageStructureViewModel.setHomePage(false)
        pageStructureViewModel.setPageStructureUid(dynamicPageStructure?.pageStructureUid)
        pageStructureViewModel.loadPageConfig()
        binding.filterBar.binding.resultCountText.text = getFragmentString(R.string.fetching_products)
        binding.filterBar.setClickListner(this)
        binding.includedFooter.root.setOnClickListener(View.OnClickListener { view -> onBackToTopClick(view) })
        AppUtils.addSpacingDecoration(
            binding.listProducts,
            resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin4),
            resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin4),
            resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin4),
            resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin4)
        )
        // The first adapter uses card type 9, so products start in a two-column grid set by
        // updateCardType(9).
        dealsRecyclerAdapter = ProductListAdapter(
            context, this, currentPage.toString(), 9,
            ("productsearch|" + AnalyticsUtils.normalizeOrEmpty(StringUtils.getNonNullString(searchText))),
            this, this, categoryName, false, false,
            searchText, "productsearch", "productsearch"
        )
        dealsRecyclerAdapter.setItemWidth(9)
        updateCardType(9)
        binding.filterBar.currentCardType = 9
        binding.listProducts.adapter = dealsRecyclerAdapter
        ViewCompat.setNestedScrollingEnabled(binding.listProducts, false)
        binding.scrollContainer.isSmoothScrollingEnabled = true
        binding.scrollContainer.isNestedScrollingEnabled = true

        // Content height plus the app bar height, taken once here and fixed for the scroll
        // listener; views that are not laid out yet report 0.
        val appBarLayoutHeight =
            binding.contentLayout.height + ((activity as BaseActivity).getAppBar()?.height ?: 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The scroll listener is registered only on Android M and above; the toggle that
            // enables the bottom animation is read once.
            val isScrollingEnabled = FeatureToggleHelperImp.isFeatureSupported("products_listing_scroll_animation")
            binding.scrollContainer.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onNestedScrollChanged(appBarLayoutHeight, isScrollingEnabled, v, scrollX, scrollY, oldScrollX, oldScrollY)
                }
            )
        }
        binding.scrollContainer.setScrollStateListener(object : MafNestedScrollView.ScrollStateListener {
            override fun onScrollStateChanged(state: Int) {
                Logger.debug("State is : $state")
                // When the scroll state is 0, the bottom element is restored and visible
                // impressions are recorded.
                if (state == 0) {
                    bottomElementAnimator.restoreBottomElement((activity as BaseActivity).navigationView)
                    productImpressionHelper.trackRecyclerViewVisibility(binding.listProducts)
                }
            }
        })
        binding.listProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(v: RecyclerView, scrollState: Int) {
                // Back-to-top and nested scrolling are updated when the list goes idle or settles;
                // nested scrolling stays on only while the list is scrolled.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    updateBackToTop(binding.listProducts)
                    ViewCompat.setNestedScrollingEnabled(
                        binding.listProducts,
                        binding.listProducts.computeVerticalScrollOffset() > 0
                    )
                }
                super.onScrollStateChanged(v, scrollState)
            }

            override fun onScrolled(v: RecyclerView, dx: Int, dy: Int) {
                updateBackToTop(binding.listProducts)
                super.onScrolled(v, dx, dy)
            }
        })
        // A new delivery slot header replaces the activity's: the old one is hidden, this one is
        // inserted first in the content and then stored on the activity.
        val helperView = DeliverySlotHeaderView(activity, null)
        helperView.layoutParams = RelativeLayout.LayoutParams(-1, -2)
        (activity as BaseActivity).deliverySlotLayout.setGone()
        binding.contentLayout.addView(helperView, 0)
        (activity as BaseActivity).deliverySlotLayout = helperView

        // Search states are received on the UI scheduler; errors in the stream are only logged.
        disposables.add(
            searchViewModel.getListingSubject()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(Consumer<ProductSearchState> { searchState ->
                    binding.includedLoader.root.hide()
                    // An empty result drops the progress, unblocks touches, keeps the position
                    // values and shows one of the two empty screens.
                    if (searchState is ProductSearchState.ProductSearchEmptyState) {
                        trackBrazeSearch(searchType, searchText, false)
                        hideProgressBar(binding.includedEmptyState.root)
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        foodPos = searchState.foodPos ?: defaultPos
                        expressPos = searchState.expressPos ?: defaultPos
                        nonFoodPos = searchState.nonFoodPos ?: defaultPos
                        if (isFilterApplied) {
                            showNoFilteredResults()
                        } else {
                            showNoResults()
                        }
                    } else if (searchState is ProductSearchState.ProductSearchError) {
                        trackBrazeSearch(searchType, searchText, false)
                        hideProgressBar(binding.includedEmptyState.root)
                        trackSearchResult(0)
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        foodPos = searchState.foodPos ?: defaultPos
                        expressPos = searchState.expressPos ?: defaultPos
                        nonFoodPos = searchState.nonFoodPos ?: defaultPos
                        // Error screens appear only when nothing is listed or on the first page;
                        // an error on a later page keeps the products already shown.
                        if (dealsRecyclerAdapter.itemCount <= 0 || currentPage == firstPage) {
                            trackNoResults()
                            if (isFilterApplied) {
                                showNoFilteredResults()
                            } else {
                                showNoResults()
                            }
                        }
                    } else if (searchState is ProductSearchState.ProductSearchSuccess) {
                        setFilterSortViewContent()
                        trackBrazeSearch(searchType, searchText, true)
                        trackSearchResult(searchState.totalResults)
                        binding.filterBar.setSwNowSwitchEnable(true)
                        totalResults = searchState.totalResults
                        foodPos = searchState.foodPos ?: defaultPos
                        expressPos = searchState.expressPos ?: defaultPos
                        nonFoodPos = searchState.nonFoodPos ?: defaultPos
                        categoryFilters = searchState.breadCrumb
                        // Ads are requested once, for the first non-empty result; the flag stays
                        // off until an address change resets it.
                        if (shouldFetchCriteo && !searchState.productList.isNullOrEmpty()) {
                            fetchCriteo(searchState.productList)
                            shouldFetchCriteo = false
                        }
                        // States for a different query are ignored apart from the tracking and
                        // filter bar updates above; equals also matches when both values are null.
                        if (searchText.equals(searchState.searchedQuery)) {
                            if (!searchState.productList.isNullOrEmpty() && totalResults > 0) {
                                val context = context
                                if (context != null) {
                                    val keyword = searchText ?: ""
                                    val searchSource = if (!categoryName.isNullOrEmpty()) {
                                        "search_category_suggested"
                                    } else if (!searchType.isNullOrEmpty()) {
                                        "suggested"
                                    } else {
                                        "native"
                                    }
                                    val event = FirebaseEvents.searchResultsEvent(
                                        keyword,
                                        "productsearch",
                                        sharedPreferences.getCurrentLanguage(),
                                        searchState.totalResults,
                                        searchSource,
                                        "non_interaction",
                                        CountryConfigManager.getDefaultCurrencyCode()
                                    )
                                    AnalyticsTracker.getInstance(context).track(event)
                                }
                            }
                            // The search-instead link needs results, the toggle and a non-empty
                            // spell correction.
                            if (totalResults > 0 && FeatureToggleHelperImp.isFeatureSupported("search_instead")) {
                                if (!searchState.spellCorrection.isNullOrEmpty()) {
                                    isSearchInsteadShown = true
                                    showSearchInstead(searchText, searchState.spellCorrection)
                                }
                            }
                            // Paging state comes from the response, so the next onQuantityChanged
                            // continues from nextOffSet.
                            totalPages = searchState.totalPages
                            currentPage = searchState.currentPage
                            currentOffset = searchState.nextOffSet
                            pageSource = searchState.viewType
                            hasQuickFilters = !searchState.quickFilterModel.isNullOrEmpty()
                            try {
                                if (hasQuickFilters) {
                                    // In the new journey the "expressNow" quick filter is removed
                                    // before display.
                                    if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
                                        searchState.quickFilterModel = searchState.quickFilterModel?.filter { it.code != "expressNow" }
                                    }
                                    binding.quickFilterView.setFilters(
                                        ArrayList(searchState.quickFilterModel.orEmpty()),
                                        this
                                    )
                                    binding.quickFilterView.visibility = View.VISIBLE
                                } else {
                                    binding.quickFilterView.visibility = View.GONE
                                }
                            } catch (e: Exception) {
                                Logger.error("Exception$e")
                            }
                            hideErrorViews()
                            // The first page resets the list and scrolls both the list and the
                            // outer container back to the top.
                            if (currentPage == firstPage) {
                                productList.clear()
                                isSpellCorrected = !searchState.spellCorrection.isNullOrEmpty()
                                binding.listProducts.scrollToPosition(0)
                                binding.scrollContainer.scrollTo(0, 0)
                            }
                            // This screen's layout has no NOW banner.
                            isNowBannerShown = false
                            // Computed before the new products are added. A first batch pushes the
                            // whole list with refresh; with 80 products already shown, a later
                            // page pushes only its new batch without refresh.
                            val isFirstBatch = productList.size == 0 || currentPage == firstPage
                            searchState.productList?.let { productList.addAll(it) }
                            searchViewModel.loadFilters(searchState.filterList ?: emptyList(), searchState.sort)
                            updateResultCount(totalResults)
                            if (isFirstBatch) {
                                showProducts(productList, currentPage.toString(), "listing", currentOffset)
                                // The list is sized to the screen height minus the app bar.
                                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                                val appBarHeight = ((activity as BaseActivity).getAppBar()?.height ?: 0)
                                binding.listProducts.setViewHeight(screenHeight - appBarHeight)
                            } else {
                                searchState.productList?.let {
                                    showProducts(it, currentPage.toString(), "listing", currentOffset, false)
                                }
                            }
                            // Category circles go to the same LiveData that feeds the sibling
                            // strip; without the toggle it receives null and the strip hides.
                            if (FeatureToggleHelperImp.isChildCategoryCirclesSupported()) {
                                val categoryCircles =
                                    filterCategoryCircles(searchState.quickFilterModel, searchState.queryCategorizationTree)
                                searchViewModel.getCategoryFiltersLiveData().value = categoryCircles
                            } else {
                                searchViewModel.getCategoryFiltersLiveData().value = null
                            }
                            // Marks the first matching result as handled, so later fetches no
                            // longer take the first-search branch.
                            isFirstSearch = false
                        }
                    }
                }, Consumer<Throwable> { Logger.exception(it) })
        )
        disposables.add(
            searchViewModel.getLoadingSubject()
                .observeOn(schedulersProvider.ui())
                .subscribe(Consumer<Boolean> { isLoading ->
                    if (isLoading) {
                        showProgressBar(binding.includedEmptyState.icon, binding.includedEmptyState.root)
                        activity?.window?.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                    } else {
                        isFilterLoading = false
                        hideProgressBar(binding.includedEmptyState.root)
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                }, Consumer<Throwable> { Logger.exception(it) })
        )
        disposables.add(
            searchViewModel.getFilterSubject()
                .observeOn(schedulersProvider.ui())
                .subscribe(Consumer<CategoryFilterState> { filtersState ->
                    if (filtersState is CategoryFilterState.CategoryFilterSuccess) {
                        val filters = filtersState
                        if (filters.filters.isNotEmpty()) {
                            filterCallbacks?.onFiltersPopulated(
                                filters.filters,
                                StringUtils.getNonNullString(searchText),
                                totalResults
                            )
                        } else {
                            filterCallbacks?.onFiltersPopulated(emptyList(), "")
                        }
                        filterState.value = filterCallbacks?.getFilterCount() ?: 0
                    }
                }, Consumer<Throwable> { Logger.exception(it) })
        )
        disposables.add(
            searchViewModel.getSortSubject()
                .observeOn(schedulersProvider.ui())
                .subscribe(Consumer<CategoryFilterState> { filtersState ->
                    if (filtersState is CategoryFilterState.CategoryFilterSuccess) {
                        filterCallbacks?.applyFilters(filtersState.filters)
                        filterState.value = filterCallbacks?.getFilterCount() ?: 0
                    }
                }, Consumer<Throwable> { Logger.exception(it) })
        )
        // Pagination results from the view model decide between the empty state and the next page
        // request.
        searchViewModel.getSearchResultLiveData().observe(viewLifecycleOwner) { listingResponse: SearchV3Product ->
            onSearchProductLoaded(listingResponse)
        }
        hideErrorViews()

        // An error handed in as "yes" with a listing name shows the error text in quotes and skips
        // the initial load.
        if (listingName != null && "yes" == searchError) {
            binding.errorLayout.visibility = View.VISIBLE
            binding.errorLayout.errorMsgText.text = String.format("\"%s\"", errorText)
        } else {
            // Fields outlive the view, so products kept from an earlier view are pushed again
            // before the initial load.
            if (productList.isNotEmpty()) {
                try {
                    showProducts(productList, firstPage.toString(), "listing", currentOffset)
                } catch (e: Exception) {
                    Logger.exception(e)
                }
            }
            loadInitialContent()
        }
        observeAddress()

        // The impression helper is reset and labelled for this screen before it is bound to the
        // list as "search|<search text>".
        productImpressionHelper.setSpecialList(sharedPreferences.isLoggedIn())
        productImpressionHelper.setLanguage(sharedPreferences.getCurrentLanguage())
        productImpressionHelper.reset()
        productImpressionHelper.setScreenName("productsearch")
        productImpressionHelper.setSearchQuery(searchText ?: "")
        productImpressionHelper.setListName(searchText ?: "")
        productImpressionHelper.bindRecyclerView(
            binding.listProducts,
            dealsRecyclerAdapter,
            "search|$searchText",
            false,
            searchText
        )
        // Placeholder states are set before the observers start delivering carousel data.
        setupCarouselPlaceholders()
        setupObservers()
        loadPersonalization()

        // The cart helper gets the search keyword so cart analytics carry it.
        addRemoveProductAnalytics = ProductAnalyticsTracker(requireContext())
        addRemoveProductHelper = AddRemoveProductHelper(
            requireContext(),
            sharedPreferences,
            addRemoveProductAnalytics,
            CarrefourApplication.getInstance().mainAppComponent.eventTracker()
        )
        addRemoveProductHelper?.setSearchKeyword(searchText)
    }

    override fun onRetry() {
    }

    override fun onSend() {
        // Assumes the host is a FilterSortBottomSheetActivity; the source uses the same category,
        // suggested and native rule as the analytics events.
        val context = context
        if (context != null) {
            val listActivity = context as FilterSortBottomSheetActivity
            val searchSource = if (!categoryName.isNullOrEmpty()) {
                "search_category_suggested"
            } else if (searchType.isNullOrEmpty()) {
                "native"
            } else {
                "suggested"
            }
            listActivity.openFilterSheet(
                true,
                totalResults,
                pageType = "productsearch",
                searchType = searchSource,
                searchKeyword = searchText ?: ""
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before the view is built, so initiView sees them.
        Arguments.readArguments(this)
    }

    override fun onDestroyView() {
        // Clearing keeps the container usable for the next view; onDetach disposes it for good.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Disposes the subscriptions, releases the adapter and resets the shared price range. The
        // page structure view model is cleared only if injection has run.
        disposables.dispose()
        productImpressionHelper.reset()
        binding.listProducts.adapter = null
        PriceRangeFilterQuery.minPrice = ""
        PriceRangeFilterQuery.maxPrice = ""
        if (::pageStructureViewModel.isInitialized) {
            pageStructureViewModel.onManualCleared()
        }
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Impressions are re-tracked on resume, and setupTopNavigation(null) resyncs the tabs with
        // the stored delivery type.
        productImpressionHelper.trackRecyclerViewVisibility(binding.listProducts, true)
        setupTopNavigation(null)
    }

    override fun onDeleteCart(
        entryNumber: String,
        offerId: String,
        productCartUpdateCallback: ProductCartCallback,
        source: String?,
        isEventsEnabled: Boolean
    ) {
        // An empty entry number is ignored; otherwise the entry is sent to the cart view model
        // with isExpress false.
        if (entryNumber.isNotEmpty()) {
            addUpdateViewModel.addEntry(
                entryNumber,
                offerId,
                false,
                productCartUpdateCallback,
                isExpress = false
            )
        }
    }

    override fun onStartListening() {
    }

    fun setCallback(callback: AssistantViewCallbacks) {
        // Host hook for dialogs and error views; see assistantCallbacks.
        this.assistantCallbacks = callback
    }

    override fun onQuantityChanged(page: Int, offset: Int?) {
        // Page and offset are stored even when no request follows; a search runs only while the
        // page is below totalPages and the fragment is attached. With totalPages 3, page 3 stores
        // state only.
        currentPage = page
        currentOffset = offset
        if (page < totalPages && context != null) {
            searchViewModel.performSearch(
                sharedPreferences.tryToGetStoreID(),
                searchText ?: "",
                sharedPreferences.getCurrentLanguage(),
                filterQuery,
                sortBy,
                "40".toInt(),
                currentPage,
                sharedPreferences.getUserArea(),
                requestOffset = offset,
                selectedFilter = categoryId,
                parameterNode = categoryName
            )
        }
    }

    fun setFilterCallback(callback: FilterCallbacks) {
        // Host hook for the filter callbacks.
        this.filterCallbacks = callback
    }

    override fun removeFromCart(cartProduct: CartProduct, productCartUpdateCallback: ProductCartCallback) {
        // Updates the quantity through the cart view model with false as its first argument.
        addUpdateViewModel.updateQuantity(false, cartProduct, productCartUpdateCallback)
    }

    override fun onStopListening() {
        // Sort is ignored while the progress overlay is visible. Both sort and filter expect the
        // host to be FilterSortBottomSheetActivity.
        if (!binding.includedEmptyState.root.isViewVisible()) {
            val context = context
            if (context != null) {
                (context as FilterSortBottomSheetActivity).openSortSheet()
            }
        }
    }

    /**
     * Keys for the fragment arguments; newInstance writes them and readArguments reads them, so
     * each key has to match in both.
     */
    object Arguments {
        private const val categoryIdKey = "extra_categroyId"
        private const val categoryFilterKey = "extra_categroyFilter"
        private const val categorySearchKey = "extra_categroySearch"
        private const val fromDeeplinkKey = "extra_fromDeeplink"
        private const val categoryNameKey = "extra_categoryName"
        private const val categoryUrlKey = "extra_categroyUrl"
        private const val listingNameKey = "extra_listingName"
        private const val queryTextKey = "extra_queryText"
        private const val extendedSearchKey = "extra_isExtendedSearch"
        private const val searchErrorKey = "extra_isSearchError"
        private const val textErrorKey = "extra_textError"
        private const val searchTypeKey = "search_type"

        fun readArguments(fragmentProduct: SearchProductListingFragment) {
            // Without arguments every field keeps its default; with them, absent keys read as null
            // or false.
            val arguments = fragmentProduct.arguments
            if (arguments != null) {
                fragmentProduct.categoryId = arguments.getString(categoryIdKey)
                fragmentProduct.categoryName = arguments.getString(categoryNameKey)
                fragmentProduct.categorySearch = arguments.getString(categorySearchKey)
                fragmentProduct.categoryFilter = arguments.getString(categoryFilterKey)
                fragmentProduct.isFromDeeplink = arguments.getBoolean(fromDeeplinkKey)
                fragmentProduct.categoryUrl = arguments.getString(categoryUrlKey)
                fragmentProduct.listingName = arguments.getString(listingNameKey)
                // Deeplinks carry the keyword in the category search extra
                fragmentProduct.searchText = arguments.getString(
                    if (!fragmentProduct.isFromDeeplink) queryTextKey else categorySearchKey
                )
                fragmentProduct.isExtendedSearch = arguments.getBoolean(extendedSearchKey)
                fragmentProduct.searchError = arguments.getString(searchErrorKey)
                fragmentProduct.errorText = arguments.getString(textErrorKey)
                fragmentProduct.searchType = arguments.getString(searchTypeKey)
            }
        }

        fun newInstance(
            categoryId: String?,
            categoryFilter: String?,
            categorySearch: String?,
            fromDeeplink: Boolean?,
            categoryName: String?,
            categoryUrl: String?,
            listingName: String?,
            queryText: String?,
            isExtendedSearch: Boolean?,
            searchError: String?,
            textError: String?,
            searchType: String?
        ): SearchProductListingFragment {
            // Null inputs are stored as "" or false, so a fragment built here has listingName ""
            // rather than null, and checks such as listingName != null in fetchProducts pass.
            return BundleBuilder.create()
                .putString(categoryIdKey, categoryId ?: "")
                .putString(categoryFilterKey, categoryFilter ?: "")
                .putString(categorySearchKey, categorySearch ?: "")
                .putBoolean(fromDeeplinkKey, fromDeeplink ?: false)
                .putString(categoryNameKey, categoryName ?: "")
                .putString(categoryUrlKey, categoryUrl ?: "")
                .putString(listingNameKey, listingName ?: "")
                .putString(queryTextKey, queryText ?: "")
                .putBoolean(extendedSearchKey, isExtendedSearch ?: false)
                .putString(searchErrorKey, searchError ?: "")
                .putString(textErrorKey, textError ?: "")
                .putString(searchTypeKey, searchType ?: "")
                .applyTo(SearchProductListingFragment())
        }
    }
}
