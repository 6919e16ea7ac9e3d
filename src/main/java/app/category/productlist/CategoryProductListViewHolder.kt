/*
 * Shows a category's products as a paged two-column grid inside a list row, with a filter bar,
 * quick filters and a "now" switch above it. The query state (queryString, sortValue, currentPage,
 * pageOffset) lives in fields. Every filter, sort or paging action rewrites those fields and then
 * calls loadProducts, which passes them to the injected ProductListingViewModel. Results come back
 * through LiveData observed from onInitialized: onProductsLoaded adds products to the adapter and
 * refreshes quick filters, facets and the result count, then updateListVisibility decides which
 * controls stay shown. Injection must run before any load, and initView must run before any method
 * that touches binding; filter-sheet events arrive through ClpFilterProductListingController
 * LiveData and, once bindListingCallback is called, through Rx streams held in disposables.
 */
package app.category.productlist

import di.mainAppComponent
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.adapter.ProductListAdapter
import app.base.AppComponentHolder
import app.cart7.CartViewModel
import app.melsaren.CartActions
import app.melsaren.MelsaRen
import app.melsaren.FilterCallbacks
import app.melsaren.ItemCountCallback
import app.melsaren.ProductCartCallback
import app.callback2.BiCallback
import app.databinding3.FilterBarBinding
import app.filter.sheet.FilterBottomSheetDialogFragment.FilterBottomSheetListener
import app.filter.sheet.FilterBottomSheetDialogFragment.FilterSheetFactory
import app.deeplink.AppUtils
import app.di.BaseViewHolder
import app.di.LifecycleRegistryFactory
import app.di.ViewHolderComponent
import app.di11.ActivityComponentFactory
import app.di12.FeatureModule
import app.impression.getContextString
import app.logging.Logger
import app.plp.ProductListingViewModel
import app.postorder.viewmodel.EditOrderViewModel
import schedulers.SchedulerProvider
import app.searchstate.CategoryFilterState
import textstyles.SpanStyler
import app.ui.callbacks.AssistantRecipeCallbacks
import app.ui.callbacks.CriteoCallbacks
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.FilterValue
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.isVisible
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.data.model.productv3.CategoriesProduct
import com.jalladex.carrefouruae.data.model.productv3.PLPResponseV3
import com.jalladex.carrefouruae.feature.home.widget.WrapContentGridLayoutManager
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.QuickFilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.QuickFilterView
import com.jalladex.carrefouruae.feature.product.list.view.activity.FilterSortBottomSheetActivity
import com.jalladex.persistence.data.criteo.Criteo
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.ClpFilterProductListingController
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ImageLoader
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.StringUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import filter.FilterListListener
import javax.inject.Inject
import postorder.amend.AmendOrderListener
import product.filters.FilterManager

class CategoryProductListViewHolder(parent: ViewGroup, screenType: String) :
    BaseViewHolder<ProductListingViewModel>(R.layout.category_product_list_view_holder, parent),
    BiCallback, MelsaRen, ItemCountCallback, CriteoCallbacks, CartActions,
    AssistantRecipeCallbacks, QuickFilterView.OnQuickFilterClickListener {
    /**
     * Filled by injectComponent; reading it before injection throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    @Inject
    lateinit var categoryProductListViewModel: ProductListingViewModel
    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences
    /**
     * Assigned only in initView when binding succeeds, so every UI method here depends on initView
     * having run first.
     */
    private lateinit var binding: FilterBarBinding

    /**
     * Created in setupRecycler; appendProducts pushes the accumulated products list and the paging
     * info into it.
     */
    private lateinit var dealsRecyclerAdapter: ProductListAdapter
    private val defaultPage = 0
    /**
     * Zero-based page index sent to the view model as a string; page 0 makes loadProducts and
     * appendProducts clear the list.
     */
    private var currentPage: Int = defaultPage
    /**
     * Sent with each request; filter and sort changes reset it to 0, and onQuantityChanged sets it
     * from the response's nextOffset.
     */
    private var pageOffset: Int = currentPage
    /**
     * Page count from the last response's pagination, or 0 when the response has none.
     */
    private var totalPages = 0
    /**
     * Holds products across pages; page 0 loads clear it both when the request starts and when the
     * results arrive.
     */
    private val products: MutableList<SingleSourceContract> =
        ArrayList<SingleSourceContract>()
    /**
     * Filter query in the colon and ampersand form built by the filter methods; null or empty
     * makes loadProducts put "relevance:" before filterSuffix.
     */
    private var queryString: String? = ""
    private var sortValue: String? = ""
    private var listingCallback: FilterCallbacks? = null
    private val pageSource = "category_landing_page"
    private var categoryName: String? = ""
    private var productResponse: CategoriesProduct? = null
    private var categoryCode: String? = ""
    /**
     * Used as the query head when only filterSuffix is present, and stripped by onVoiceModeChanged
     * when the express filter is switched off.
     */
    private val defaultSortPrefix = "relevance:"
    private var filterSuffix = ""
    /**
     * Fixed at false, so onVoiceModeChanged always takes its single-select branches.
     */
    private val isMultiSelect = false
    /**
     * Never filled, so updateFilters always receives an empty list of selected codes.
     */
    private val selectedFilterCodes: List<String> = ArrayList<String>()
    /**
     * Kept as a string for the request; page 0 loads take the view model's pageSize, while
     * loadPage sets "20".
     */
    private var pageSize = "20"
    /**
     * Holds the express facet code plus ":true" found by updateNowFilterVisibility, which
     * onVoiceModeChanged adds to or removes from the query.
     */
    private var pendingFilterQuery: String? = null
    private var hasPendingFilter = false
    /**
     * Resolved from the application component on first use by the cart callbacks, not at
     * construction.
     */
    private val cartHelperLazy =
        lazy { CarrefourApplication.getInstance().mainAppComponent.cartViewModel() }
    val cartViewModel: CartViewModel
        get() = cartHelperLazy.value

    /**
     * Resolved lazily as well, and only amendOrder reads it.
     */
    private val orderEditorLazy =
        lazy { CarrefourApplication.getInstance().mainAppComponent.editOrderViewModel() }
    val orderEditor: EditOrderViewModel
        get() = orderEditorLazy.value

    /**
     * Raises the container above its siblings so the loader covers the list while a request runs.
     */
    private fun showLoader(mafLoader: ImageView, loaderContainer: View) {
        loaderContainer.visibility = View.VISIBLE
        ImageLoader.loadMafLoader(binding.root.context, mafLoader)
        loaderContainer.bringToFront()
    }

    /**
     * Starts the shimmer only when the divider is already visible; onLoadMore makes it visible
     * first, so paging shows the shimmer, while a hidden divider stays hidden.
     */
    private fun showShimmer() {
        if (binding.divider.isVisible()) {
            (binding.divider.findViewById<View>(R.id.shimmer_view_container) as ShimmerFrameLayout).startShimmer()
            binding.divider.setVisible()
        }
    }

    /**
     * Runs after every products result, so the paging shimmer stops whether or not products came
     * back.
     */
    private fun hideShimmer() {
        binding.divider.setGone()
        (binding.divider.findViewById<View>(R.id.shimmer_view_container) as ShimmerFrameLayout).stopShimmer()
    }

    /**
     * With no filter selected, it resets queryString and sortValue to the listing callback's
     * search term and sort name (both null when no callback is bound). The active icon shows when
     * a filter is selected or the category code equals "now" ignoring case, so "now" categories
     * always look filtered.
     */
    private fun updateFilterIcon(isFilterSelected: Boolean) {
        if (!isFilterSelected) {
            queryString = listingCallback?.getSearchTerm()
            sortValue = listingCallback?.getSortName()
        }
        if (!isFilterSelected && !categoryCode.equals("now", true)) {
            binding.filterBar.setFilterIcon(R.drawable.ic_filter_vector)
        } else {
            binding.filterBar.setFilterIcon(R.drawable.ic_filter_vector_active)
        }
    }

    // The incoming query holds the filters, then "sort_by_id", then the sort code.
    private fun applySort(queryString: String) {
        showLoader(binding.filterContent.icon, binding.filterContent.root)
        // substringBefore returns the whole input when the marker is missing, so a query without
        // "sort_by_id" is treated as filters only.
        var filterQuery = queryString.substringBefore("sort_by_id", queryString)
        // Without the marker the current sortValue is kept. For example,
        // "brand:xsort_by_idprice-asc" gives filters "brand:x" and sort "price-asc".
        val sortValue = queryString.substringAfter("sort_by_id", this.sortValue ?: "")
        // If the filter part still holds a "sort_by_id:<code>" entry, it is removed together with
        // whichever "&" joins it, and any "&&" left behind is collapsed.
        if (filterQuery.contains(sortValue, true)) {
            filterQuery = filterQuery.replace("&sort_by_id:" + sortValue, "")
            filterQuery = filterQuery.replace("sort_by_id:" + sortValue + "&", "")
            filterQuery = filterQuery.replace("sort_by_id:" + sortValue, "")
            filterQuery = filterQuery.replace("&&", "&")
        }
        // An empty filter part falls back to the callback's search term.
        this.queryString =
            if (StringUtils.isEmpty(filterQuery)) listingCallback?.getSearchTerm() else filterQuery
        this.sortValue = sortValue
        // Clears the suffix and rewinds to page 0 with offset 0, so loadProducts clears the list
        // and starts over.
        filterSuffix = ""
        currentPage = defaultPage
        pageOffset = 0
        loadProducts(false, null)
        // Runs after the request is issued; with no filter left, updateFilterIcon resets
        // queryString and sortValue to the callback's values for later loads.
        updateFilterIcon(!StringUtils.isEmpty(filterQuery))
    }

    /** Applies the given filter query and sort code, then reloads the first page.  */
    private fun applyFilterAndSort(filterQuery: String, sortCode: String) {
        showLoader(binding.filterContent.icon, binding.filterContent.root)
        // The literal text "null", not a null reference, means no filter, and the callback's
        // search term is used instead.
        val query = if (filterQuery == "null") {
            listingCallback?.getSearchTerm()
        } else {
            stripLeadingColon(filterQuery)
        }
        this.queryString = query
        this.sortValue = sortCode

        currentPage = defaultPage
        pageOffset = 0
        loadProducts(false, null)
        // The icon turns active when either the query or the sort differs from the callback's
        // defaults.
        updateFilterIcon(
            this.queryString != listingCallback?.getSearchTerm() || sortCode != listingCallback?.getSortName()
        )
    }

    private fun stripLeadingColon(query: String): String {
        var query = query
        // Drops a leading colon. For example, ":brand:x" becomes "brand:x", while "brand:x" and
        // "expressNow:true:brand:x" are left as they are.
        if (query.startsWith(":")) {
            query = query.substring(1, query.length)
        }
        return query
    }

    /**
     * A null or empty query falls back to the search term. Unlike applySort, page and offset are
     * not reset, so the load uses the current page.
     */
    private fun applyQueryFilters(filterQuery: String?) {
        var filterQuery = filterQuery
        filterQuery = if (StringUtils.isEmpty(filterQuery)) listingCallback?.getSearchTerm() else filterQuery
        queryString = filterQuery
        loadProducts(false, null)
    }

    /**
     * Scans the facets in order for the first code containing "carrefourExpress" or "expressNow",
     * ignoring case. A match shows the now switch, stores "<code>:true" in pendingFilterQuery and
     * sets the switch from the first filter value; the switch is clickable only outside the "now"
     * category. Each earlier non-matching facet hides the switch, and a null or empty list leaves
     * it as it was.
     */
    private fun updateNowFilterVisibility(filters: List<Filter>?) {
        if (!filters.isNullOrEmpty()) {
            val size = filters.size
            for (index in 0..<size) {
                val item = filters[index]
                if (item.code.contains("carrefourExpress", true) || item.code.contains(
                        "expressNow",
                        true
                    )
                ) {
                    binding.filterBar.setNowVisibility(true)
                    pendingFilterQuery = item.code + ":true"
                    item.code
                    item.filterValues.getOrNull(index)?.code
                    binding.filterBar.binding.swNow.setChecked(
                        item.filterValues[0].isCheckBoxChecked
                    )
                    binding.filterBar.binding.swNow.setClickable(!categoryCode.equals(
                        "now",
                        true
                    ))
                    break
                } else {
                    binding.filterBar.setNowVisibility(false)
                }
            }
        }
    }

    /**
     * Sends the current query state; results come back through getCategoriesLiveData, observed in
     * observeProducts.
     */
    private fun loadProducts(isInitialLoad: Boolean, updateCallback: FilterListListener?) {
        if (currentPage == defaultPage) {
            showLoader(binding.filterContent.icon, binding.filterContent.root)
            products.clear()
            pageSize = categoryProductListViewModel.pageSize
        }
        // A non-empty suffix is joined with ":" or, on an empty query, placed after "relevance:".
        // For example, suffix "brand:x" on an empty query gives "relevance:brand:x".
        if (!filterSuffix.isEmpty()) {
            queryString = if (queryString.isNullOrEmpty()) {
                defaultSortPrefix + filterSuffix
            } else {
                queryString + ":" + filterSuffix
            }
            updateFilterIcon(true)
        }
        // Store id, language and location come from preferences, the page goes as a string, and
        // the variant toggle is read on every call.
        categoryProductListViewModel.loadCategoryProducts(
            sharedPreferences.getStoreId(),
            categoryCode,
            queryString,
            sortValue,
            pageSize,
            (currentPage).toString(),
            sharedPreferences.getLanguage(),
            sharedPreferences.getLatitude(),
            sharedPreferences.getLongitude(),
            getContextString(binding.root.context, R.string.category_filter),
            isInitialLoad,
            updateCallback,
            false,
            false,
            pageOffset,
            FeatureToggleHelperImp.isFeatureSupported("is_product_variant_supported")
        )
    }

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Observes the shared controller's LiveData with this holder as lifecycle owner, so events are
     * delivered only while that lifecycle is active.
     */
    private fun observeFilterEvents() {
        val controller = ClpFilterProductListingController
        // A sort string goes to applySort, a reset to applyFilterAndSort, a filter listing to
        // applyCheckedFilters, and a price range to applyQueryFilters.
        controller.applyFilters.observe(this,
            Observer { sort: String ->
                this.onApplyFilters(
                    sort
                )
            })
        controller.applyFiltersWithReset.observe(this,
            Observer { obj: ClpFilterProductListingController.ApplyFiltersWithResetObject ->
                this.onApplyFiltersWithReset(
                    obj
                )
            })
        controller.filterListingListener.observe(this,
            Observer { obj: ClpFilterProductListingController.FilterListingListenerObject ->
                this.onFilterListing(
                    obj
                )
            })
        controller.priceRangeFilterListner.observe(this,
            Observer { obj: ClpFilterProductListingController.PriceRangeFilterObject ->
                this.onPriceRangeFilter(
                    obj
                )
            })
    }

    private fun onApplyFilters(sort: String) {
        applySort(sort)
    }

    private fun onApplyFiltersWithReset(obj: ClpFilterProductListingController.ApplyFiltersWithResetObject) {
        applyFilterAndSort(obj.selectedSortValue, obj.filterList)
    }

    /**
     * The casts require the controller's lists to be mutable, because applyCheckedFilters adds to
     * selectedFilters in place.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onFilterListing(obj: ClpFilterProductListingController.FilterListingListenerObject) {
        applyCheckedFilters(obj.selectedFilters as MutableList<String>, obj.filterValues as MutableList<FilterValue>)
    }

    /**
     * A null price-range query is ignored, so nothing reloads.
     */
    private fun onPriceRangeFilter(obj: ClpFilterProductListingController.PriceRangeFilterObject) {
        val queryFilters = obj.queryFilters
        if (queryFilters != null) {
            applyQueryFilters(queryFilters)
        }
    }

    /**
     * Both observers use this holder's lifecycle; the loading flag drives the loader overlay
     * separately from the product results.
     */
    private fun observeProducts() {
        categoryProductListViewModel.getCategoriesLiveData().observe(this,
            Observer { categoriesProduct: CategoriesProduct? ->
                this.onProductsLoaded(
                    categoriesProduct
                )
            })
        categoryProductListViewModel.getLoadingLiveData().observe(this,
            Observer { isLoading: Boolean? ->
                this.onLoadingChanged(
                    isLoading
                )
            })
    }

    /**
     * Only a PLPResponseV3 with products is processed. Any other result leaves the list as it is
     * but still refreshes visibility and hides the shimmer.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onProductsLoaded(categoriesProduct: CategoriesProduct?) {
        if (categoriesProduct is PLPResponseV3) {
            val response = categoriesProduct
            if (!response.products.isNullOrEmpty()) {
                // Badges are added to the response's products before they are appended to the
                // adapter.
                ProductPriceHelper.addPromoBadges(
                    response.products, binding.root.context,
                    getItemViewType()
                )
                this.productResponse = categoriesProduct
                appendProducts(response.products)

                // Errors while building quick filters, including a failed cast to
                // ArrayList<QuickFilterModel>, are logged, and facet handling still runs.
                try {
                    val quickFilters = categoriesProduct.filters
                    if (!quickFilters.isNullOrEmpty()) {
                        // With the new "now" journey enabled, the filter whose code is
                        // "expressNow" is dropped from the quick filters.
                        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
                            categoriesProduct.filters =
                                categoriesProduct.filters
                                    .filter { "expressNow" != it.code }
                        }
                        binding.quickFilterView.setFilters(
                            categoriesProduct.filters as ArrayList<QuickFilterModel>,
                            this
                        )
                        binding.quickFilterView.setVisible()
                    } else {
                        binding.quickFilterView.setGone()
                    }
                } catch (ex: Exception) {
                    Logger.log("Exception$ex")
                }
                // With search enabled, facets and sorts go to the view model's updateFacets;
                // otherwise they go to the listing callback, and nothing is sent when no callback
                // is bound.
                if (categoryProductListViewModel.isSearchEnabled()) {
                    categoryProductListViewModel.updateFacets(
                        response.facets,
                        response.sorts, false, null
                    )

                    if (response.facets != null) {
                        updateNowFilterVisibility(response.facets)
                    }
                } else {
                    listingCallback?.updateFilters(
                        (productResponse as PLPResponseV3).facets.orEmpty(),
                        selectedFilterCodes,
                        (productResponse as PLPResponseV3).sorts
                    )
                    if ((productResponse as PLPResponseV3).facets != null) {
                        updateNowFilterVisibility((productResponse as PLPResponseV3).facets)
                    }
                }

                // totalPages is set after appendProducts, so setPagingInfo received the value from
                // the previous response; the result count shows only when pagination is present.
                if (productResponse != null) {
                    val v3Response = productResponse as PLPResponseV3
                    if (v3Response.pagination != null) {
                        showResultCount(v3Response.pagination.totalResults)
                    }
                    totalPages =
                        if (v3Response.pagination != null) v3Response.pagination.totalPages else 0
                }
            }
        }
        updateListVisibility()
        hideShimmer()
    }

    /**
     * Comparing with TRUE treats a null flag as not loading, which hides the loader.
     */
    private fun onLoadingChanged(isLoading: Boolean?) {
        if (java.lang.Boolean.TRUE == isLoading) {
            showLoader(binding.filterContent.icon, binding.filterContent.root)
        } else {
            hideView(binding.filterContent.root)
        }
    }

    /**
     * A "clp_" prefix is cut at the first underscore, so "clp_F1" becomes "F1" and "clp_a_b"
     * becomes "a_b"; a null id keeps the current code.
     */
    private fun setCategoryCode(categoryCode: String?) {
        if (categoryCode != null) {
            this.categoryCode =
                if (categoryCode.startsWith("clp_")) categoryCode.substringAfter("_") else categoryCode
        }
    }

    private fun updateListVisibility() {
        hideView(binding.filterContent.root)
        val response = this.productResponse as? PLPResponseV3
        if (response != null) {
            // The load-more title shows while the current page is before the last one. For
            // example, with 3 total pages it shows on pages 0 and 1 but not on 2; this method
            // never hides it, onLoadMore does.
            if (this.currentPage < (if (response.pagination != null) response.pagination
                    .totalPages - 1 else 0)
            ) {
                binding.title.setVisibility(View.VISIBLE)
            }
            // The filter bar and quick filters stay visible only while the latest response has
            // products.
            if (!response.products.isNullOrEmpty()) {
                binding.filterBar.setVisibility(View.VISIBLE)
                binding.filterBar.setFilterVisibility(true)

                binding.quickFilterView.setVisibility(View.VISIBLE)
            } else {
                binding.filterBar.setVisibility(View.GONE)
                binding.quickFilterView.setVisibility(View.GONE)

                binding.filterBar.setFilterVisibility(false)
            }
        } else {
            binding.filterBar.setVisibility(View.GONE)
            binding.filterBar.setFilterVisibility(false)

            binding.quickFilterView.setVisibility(View.GONE)
        }
    }

    /**
     * Any page above 0 makes loadProducts keep the list, so the new results are appended.
     */
    private fun loadPage(page: Int) {
        this.currentPage = page
        this.pageSize = "20"
        loadProducts(false, null)
    }

    /**
     * A null list leaves the adapter untouched; page 0 replaces the contents, and later pages
     * append.
     */
    private fun appendProducts(items: List<SingleSourceContract>?) {
        if (items != null) {
            if (currentPage == defaultPage) {
                products.clear()
            }
            products.addAll(items)
            dealsRecyclerAdapter.setPagingInfo(currentPage.toString(), pageOffset, totalPages)
            dealsRecyclerAdapter.setProducts(products, true)
        }
    }

    /**
     * Renders the count in bold with a trailing space, followed by the localized R.string.results
     * text in regular style.
     */
    private fun showResultCount(resultCount: Int) {
        binding.resetText.setVisible()
        binding.resetText.setText(
            SpannableStringBuilder()
                .append(SpanStyler.bold(resultCount.toString() + " "))
                .append(
                    SpanStyler.regular(
                        getContextString(
                            binding.root.context,
                            R.string.results
                        )
                    )
                )
        )
    }

    /**
     * Two-column grid with equal spacing on each side. The adapter's own paging is turned off, and
     * paging runs through the title click instead.
     */
    private fun setupRecycler() {
        val margin =
            binding.root.resources.getDimensionPixelOffset(com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin4)
        AppUtils.addGridSpacingDecoration(binding.recyclerView, margin, margin, margin, margin)
        binding.recyclerView.setLayoutManager(
            WrapContentGridLayoutManager(
                binding.root.context,
                2
            )
        )
        dealsRecyclerAdapter = ProductListAdapter(
            binding.root.context, this,
            (currentPage).toString(),
            9, "category_landing_page", this, this, categoryName, false, false, null,
            "category", pageSource
        )
        binding.recyclerView.setHasFixedSize(true)
        dealsRecyclerAdapter.setPagingDisabled(true)
        binding.recyclerView.setAdapter(dealsRecyclerAdapter)
    }

    private fun setupFilterBar() {
        binding.filterBar.setFilterBarBackgroundColor(android.R.color.transparent)
        binding.filterBar.setClickable(true)
        binding.filterBar.setClickListner(this)
        binding.filterBar.setFilterVisibility(true)
    }

    /**
     * The divider must be made visible before showShimmer, which only starts when the divider is
     * visible. The next page index is passed to onQuantityChanged as its quantity.
     */
    private fun onLoadMore(binding: FilterBarBinding, view: View) {
        binding.divider.setVisible()
        showShimmer()
        binding.title.setVisibility(View.GONE)
        onQuantityChanged(this.currentPage + 1, this.pageOffset)
    }

    /**
     * Binds FilterBarBinding to itemView's root view. If binding fails, nothing is set up and the
     * binding field stays uninitialized.
     */
    override fun initView(view: View) {
        val binding = DataBindingUtil.bind<FilterBarBinding>(itemView.rootView) as FilterBarBinding?
        if (binding != null) {
            this.binding = binding
            setupRecycler()
            setupFilterBar()
            // The title acts as the load-more control.
            binding.title.setOnClickListener({ clickedView: View -> onLoadMore(binding, clickedView) })
        }
    }

    override fun clearCart() {
    }

    /**
     * A null body returns before amendOrder is called, so the callback is never invoked.
     */
    override fun amendOrder(
        amendOrderBody: AmendOrderBody?,
        editOrdersCallback: AmendOrderListener
    ) {
        orderEditor.amendOrder(amendOrderBody ?: return, editOrdersCallback)
    }

    override fun accept2(data: Any?, error: Any?) {
    }

    /**
     * For each checked value, appends query.query.value to selectedFilters, skipping any missing
     * level. The values are then joined with no separator: ["a"] plus checked "b" and "c" gives
     * "abc". Page and offset reset before the reload.
     */
    fun applyCheckedFilters(
        selectedFilters: MutableList<String>,
        filterValues: MutableList<FilterValue>
    ) {
        showLoader(binding.filterContent.icon, binding.filterContent.root)
        for (value in filterValues) {
            if (value.isCheckBoxChecked) {
                val query = value.query
                if (query != null) {
                    val level = query.query
                    if (level != null) {
                        val levelValue = level.value
                        if (levelValue != null) {
                            selectedFilters.add(levelValue)
                        }
                    }
                }
            }
        }
        queryString = TextUtils.join("", selectedFilters).toString()
        currentPage = defaultPage
        pageOffset = 0
        loadProducts(false, null)
    }

    override fun onCriteoLoaded(data: Criteo) {
    }

    override fun onCriteoSlotLoaded(slotId: String, data: Criteo) {
    }

    // Removes the code from the current query when present, otherwise adds it.
    override fun onFilterSelected(code: String) {
        // If the code is already present, it is removed along with its joining "&" and reapplied
        // through applySort. For example, "brand:x&size:m" with code "size:m" gives "brand:x".
        if (queryString != null && code != null && queryString!!.contains(code, true)) {
            if (queryString != null) {
                var query = queryString!!.replace("&" + code, "")
                query = query.replace(code + "&", "")
                query = query.replace(code, "")
                query = query.replace("&&", "&")
                applySort(query + "sort_by_id" + sortValue)
            }
            return
        }
        if (!StringUtils.isEmpty(queryString)) {
            // If the query starts with the code's first colon part, the query is cleared;
            // otherwise the code is appended with "&". For example, "brand:x" with "brand:y"
            // becomes "", which applySort turns into the search term; with "size:m" it becomes
            // "brand:x&size:m".
            val parts: List<String>? = code?.split(":")
            if (parts != null) {
                queryString =
                    if (queryString != null && queryString!!.startsWith(parts.get(0))) {
                        ""
                    } else {
                        queryString + "&" + code
                    }
            }
        } else {
            queryString = code
        }
        if (queryString != null) {
            applySort(queryString + "sort_by_id" + sortValue)
        }
    }

    override fun addToCart(
        cartProduct: CartProduct,
        allergyImageUrl: String?,
        productCartUpdateCallback: ProductCartCallback
    ) {
        // A null allergy image URL is passed as an empty string.
        this.cartViewModel.addProductConditionally(
            cartProduct, allergyImageUrl ?: "", false, productCartUpdateCallback
        )
    }

    /**
     * Switching on sets hasPendingFilter and does nothing if the query already holds the pending
     * filter. Otherwise the pending filter goes in front of the query, so "expressNow:true" with
     * "brand:x" gives "expressNow:true:brand:x". A null sortValue means no reload happens.
     */
    override fun onVoiceModeChanged(isInVoiceMoreChanged: Boolean) {
        val query = pendingFilterQuery

        if (isInVoiceMoreChanged) {
            hasPendingFilter = true

            if (queryString != null && query != null && queryString!!.contains(query, true)) {
                return
            }

            if (isMultiSelect) {
                if (query != null && sortValue != null && queryString != null) {
                    var newQuery: String
                    if (queryString!!.startsWith(defaultSortPrefix)) {
                        val queryWithoutDefault = query.replace(defaultSortPrefix, "")
                        newQuery = queryString + ":" + queryWithoutDefault
                    } else {
                        newQuery = query + if (queryString!!.isNotEmpty() && !queryString!!.startsWith(
                                defaultSortPrefix
                            )
                        ) ":" + queryString else ""
                    }
                    applyFilterAndSort(newQuery.replace("::", ":"), sortValue!!)
                }
            } else {
                if (query != null && sortValue != null) {
                    val newQuery =
                        query + if (!queryString.isNullOrEmpty()) ":" + queryString else ""
                    applyFilterAndSort(newQuery.replace("::", ":"), sortValue!!)
                }
            }
        } else {
            // Switching off removes the pending filter, first with a leading colon and then bare.
            // For example, "expressNow:true:brand:x" becomes ":brand:x", and applyFilterAndSort
            // strips the colon to leave "brand:x".
            if (!queryString.isNullOrEmpty() && !queryString.equals(defaultSortPrefix, true)) {
                hasPendingFilter = false
                val cleanedQuery = pendingFilterQuery?.let {
                    if (queryString!!.startsWith(it) && !isMultiSelect) it else it.removePrefix(
                        defaultSortPrefix
                    )
                }
                if (query != null && cleanedQuery != null && queryString != null) {
                    val updated = queryString!!
                        .replace(":$cleanedQuery", "")
                        .replace(cleanedQuery, "")
                        .replace("::", ":")
                    sortValue?.let { applyFilterAndSort(updated, it) }
                }
                // Once emptied, the pending filter matches any query in the switch-on check, so
                // nothing is added until updateNowFilterVisibility sets it again.
                pendingFilterQuery = ""
            } else {
                hasPendingFilter = false
            }
        }
    }

    /**
     * Only a new fragment triggers work: the name and normalized code are stored, and a load runs
     * with the current query state.
     */
    override fun bind2(id: String, name: String?, isNewFragment: Boolean) {
        if (isNewFragment) {
            this.categoryName = name
            setCategoryCode(id)
            loadProducts(false, null)
        }
    }

    override fun onRetry() {
    }

    override fun onClose() {
    }

    /**
     * Builds the activity component from the app component and a lifecycle factory tied to this
     * holder, then injects the fields; this must happen before any load.
     */
    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        ActivityComponentFactory.create()
            .withCommonModule(AppComponentHolder.getInstance().getAppComponent())
            .withNetworkModule(LifecycleRegistryFactory(this))
            .build()
            .create(FeatureModule())
            .inject(this)
    }

    /**
     * A FilterSortBottomSheetActivity opens its own sheet. On any other page (home, a CMS page)
     * the sheet opens over this block's facets, and each pick goes to applySort.
     */
    override fun onSend() {
        val context = binding.root.context
        if (context is FilterSortBottomSheetActivity) {
            context.openFilterSheet(pageType = "category")
            return
        }
        // Nothing opens until a PLPResponseV3 has been received.
        val response = productResponse as? PLPResponseV3 ?: return
        // Asks the view model to turn the facets into FilterModel entries; the sheet is built in
        // the listener from those entries.
        categoryProductListViewModel.updateFacets(response.facets, response.sorts, true, object : FilterListListener {
            override fun onFilterListUpdated(selectedFilters: List<FilterModel>?) {
                val filters = ArrayList(selectedFilters.orEmpty())
                val sheet = FilterSheetFactory.create()
                sheet.setFilters(filters)
                sheet.setFilterDataManager(FilterManager(filters, searchTerm = ""))
                sheet.setHiddenViews(false, false, true)
                sheet.setFilterBottomSheetListener(object : FilterBottomSheetListener {
                    // A null query becomes "", which applySort replaces with the search term.
                    override fun onFiltersApplied(queryString: String?) {
                        applySort(queryString.orEmpty())
                        sheet.showFilters(filters, 0)
                    }

                    override fun onDismissed() {}
                })
                // Requires the context to be a FragmentActivity in order to reach its fragment
                // manager.
                sheet.show((context as FragmentActivity).supportFragmentManager, null)
            }
        })
    }

    override fun onDeleteCart(
        entryNumber: String, offerId: String,
        productCartUpdateCallback: ProductCartCallback, url: String?, isFromBanner: Boolean
    ) {
        // Passes isFromBanner through as the isExpress flag of addEntry.
        this.cartViewModel.addEntry(
            entryNumber,
            offerId,
            false,
            productCartUpdateCallback,
            isExpress = isFromBanner
        )
    }

    override fun onStartListening() {
    }

    override fun onAttach() {
        super.onAttach()
        disposables.dispose()
    }

    /**
     * Only the first callback is kept, so the two Rx subscriptions are made once. Search successes
     * pass the filters and the current query (null given as a non-null string) to
     * onFiltersPopulated, filter successes go to applyFilters, and both are observed on the app's
     * observe scheduler.
     */
    fun bindListingCallback(callback: FilterCallbacks) {
        if (this.listingCallback == null) {
            this.listingCallback = callback
            this.disposables.add(
                categoryProductListViewModel.getSearchEvents().observeOn(SchedulerProvider.observeScheduler()).subscribe { event ->
                    if (event is CategoryFilterState.CategoryFilterSuccess) {
                        listingCallback?.onFiltersPopulated(
                            event.filters,
                            StringUtils.getNonNullString(queryString)
                        )
                    }
                }
            )
            this.disposables.add(
                categoryProductListViewModel.filterEvents.observeOn(SchedulerProvider.observeScheduler()).subscribe { event ->
                    if (event is CategoryFilterState.CategoryFilterSuccess) {
                        listingCallback?.applyFilters(event.filters)
                    }
                }
            )
        }
    }

    override fun onStart2() {
        super.onStart2()
        // Has an effect only if the divider is already visible.
        showShimmer()
    }

    /**
     * quantity is used as the target page index and loads only when it is below totalPages from
     * the stored response, so a response without pagination never pages. pageOffset is updated
     * after loadPage sends its request, so the new offset applies to the following request.
     */
    override fun onQuantityChanged(quantity: Int, offset: Int?) {
        if (this.productResponse != null && productResponse is PLPResponseV3) {
            val response = productResponse as PLPResponseV3
            if (quantity < ((if (response.pagination != null) response.pagination
                    .totalPages else 0))
            ) {
                loadPage(quantity)
                this.pageOffset = response.nextOffset
            }
        }
    }

    override fun onInitialized() {
        // Registers the filter event observers before the product observers.
        observeFilterEvents()
        observeProducts()
    }

    override fun removeFromCart(
        cartProduct: CartProduct,
        productCartUpdateCallback: ProductCartCallback
    ) {
        // Delegates to addProductToCart with false.
        this.cartViewModel.addProductToCart(cartProduct, false, productCartUpdateCallback)
    }

    /**
     * Expects the host context to be a FilterSortBottomSheetActivity; with any other host the cast
     * throws ClassCastException.
     */
    override fun onStopListening() {
        (binding.root
            .context as FilterSortBottomSheetActivity).showCategorySheet()
    }

    /**
     * Replaces the whole query with one built from the parameters; it takes effect on the next
     * load.
     */
    fun setQueryParams(queryParams: Map<String, Any>?) {
        queryString = ProductPriceHelper.buildQueryString(queryParams)
    }
}
