/*
 * Embeds a Flutter listing page and connects it to native filter and sort bottom sheets. Flutter
 * calls in through the channel handler. Route calls open the sort or filter sheet. Listing-data
 * calls parse a response into the view model, whose LiveData then runs the view model's
 * applyFilters with this fragment as callback. Callbacks such as onFiltersPopulated, applyFilters
 * and onDismissed keep the received lists plus per-item "pending" copies that the sheets work on,
 * and one lazily created sheet and FilterManager are reused for both dialogs. Choices go back to
 * Flutter through sendFiltersFromNative, together with the action type and route params from
 * Flutter's last call; onCreateView must run first, since it assigns the channel.
 */
package app.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.AppComponentHolder
import app.ui.callbacks.AssistantViewCallbacks
import app.melsaren.FilterCallbacks
import app.flutter.channel.FlutterApi
import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.Sort
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.data.model.productv3.PLPResponseV3
import com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.SelectableFilter
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.google.gson.Gson
import app.config.BaseFlutterFragment
import app.config.FlutterChannelHandler
import app.config.FlutterEngineLauncher
import product.filters.FilterManager
import io.flutter.embedding.engine.FlutterEngine
import javax.inject.Inject
import app.logging.logError
import app.picker.toIntOrZero
import app.plp.ProductListingViewModel
import screen.ScreenLifecycle
import app.filter.sheet.FilterBottomSheetDialogFragment

/**
 * Fragment hosting the product listing Flutter page inside the native shell.
 *
 * Sets up the Flutter engine, route/method channel handlers, and bottom sheets
 * for filter/sort used in category listing.
 *
 * @property categoryProductListViewModel ViewModel to fetch category listing PLP data.
 */
open class ProductListingFragment : BaseFlutterFragment(CATEGORY_LIST_ROUTE, CATEGORY_LIST_ROUTE),
    FilterCallbacks, AssistantViewCallbacks, FilterBottomSheetDialogFragment.FilterBottomSheetListener,
    ScreenLifecycle {
    /**
     * Injected in onCreate, so it is ready before onCreateView observes its LiveData.
     */
    @Inject
    lateinit var categoryProductListViewModel: ProductListingViewModel
    private var defaultQuery: String? = null
    private var filters: List<Filter>? = null
    private var filterNames: List<String>? = null
    private var sorts: List<Sort>? = null
    /**
     * Refreshed from filterManager.filterCount after filters are populated, changed or applied,
     * and sent to Flutter as FILTER_COUNT; it falls back through toIntOrZero when no manager
     * exists yet.
     */
    private var filterCount: Int = 0
    /**
     * Set only in onFiltersPopulated; until then showFilterSheet returns without showing anything.
     */
    private var hasFilterResults = false
    /**
     * The list as last received in onFiltersPopulated; onDismissed rebuilds the pending snapshot
     * from it.
     */
    private var lastFilters: List<FilterModel>? = null
    private var lastSearchTerm: String? = null
    private var queryString: String? = null
    /**
     * Per-item copy of lastFilters that the sheet and FilterManager work on, so unconfirmed edits
     * can be dropped on dismiss.
     */
    private var pendingFiltersSnapshot: List<FilterModel>? = null
    /**
     * Copies of the category list from the previous onFiltersChanged call, used to carry item
     * visibility flags into the next list.
     */
    private var categoryMapFilter: MutableList<FilterModel>? = null
    /**
     * Sort list as last applied; onDismissed restores the pending sort snapshot from it.
     */
    private var lastSortFiltersSnapshot: List<FilterModel>? = null
    private var pendingSortFiltersSnapshot: List<FilterModel>? = null
    /**
     * Created by whichever show method runs first and then reused for both the filter and the sort
     * dialog.
     */
    private var filterSheet: FilterBottomSheetDialogFragment? = null
    private var filterManager: FilterManager? = null
    private val resultConsumer = "filter BottomSheet Fragment"
    /**
     * lateinit and assigned in onCreateView; sending before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flutterApiChannel: FlutterApi
    /**
     * Last showNativeActionType received from Flutter; echoed back in every sendFiltersFromNative
     * call.
     */
    private var actionType: String? = null
    private var listRouteParams: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarrefourApplication.getInstance().appComponent.inject(this)
    }

    override fun getSearchTerm(): String {
        return StringUtils.getNonNullString(defaultQuery)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        // Detaches the base view from any earlier parent, since Android throws
        // IllegalStateException when a view that already has a parent is added to another
        // container.
        val parent = super.onCreateView(inflater, container, savedInstanceState)
        (parent?.getParent() as? ViewGroup)?.removeView(parent)
        flutterApiChannel = FlutterEngineLauncher
            .createMessageChannel(CATEGORY_LIST_ROUTE, CATEGORY_LIST_ROUTE, requireContext())
        flutterChannelHandler.attachHost(this)
        // For each response, facets, sorts and the total result count go to the view model. For a
        // quick-filter action, the manager's query string is then sent straight back; that string
        // is null while no manager exists.
        categoryProductListViewModel.plpResponseLiveData.observe(getViewLifecycleOwner()) { response: PLPResponseV3 ->
            categoryProductListViewModel.applyFilters(response.facets, response.sorts, response.pagination?.totalResults.toIntOrZero(), this)
            if (actionType == ACTION_TYPE_APPLY_QUICK_FILTER) {
                sendFilterQuery(filterManager?.buildQueryString())
            }
        }

        // Route calls from Flutter record the action type and route params first, so later sends
        // echo them. Action types other than the two dialog ones open nothing.
        flutterChannelHandler.routeHandlers.put(
            NATIVE_LISTING_PAGE_ROUTE
        ) { params: Map<String, Any?>? ->
            actionType = params?.get(SHOW_NATIVE_ACTION_TYPE) as? String
            listRouteParams = params?.get(LIST_ROUTE_PARAMS) as? String
            if (actionType == ACTION_TYPE_OPEN_SORT_DIALOG) {
                showSortSheet()
            } else if (actionType == ACTION_TYPE_OPEN_FILTER_DIALOG) {
                showFilterSheet(
                    pageIndex = categoryProductListViewModel.pageIndex,
                    l1Category = categoryProductListViewModel.l1Category,
                    l2Category = categoryProductListViewModel.l2Category,
                    l3Category = categoryProductListViewModel.l3Category,
                    pageType = CATEGORY
                )
            }
        }

        // Back navigation is handed to the host activity, which this cast requires to be a
        // SearchFlutterHolderActivity.
        flutterChannelHandler.methodHandlers.put(
            POP_SSP_PAGE
        ) {
            activity?.let { (it as SearchFlutterHolderActivity).onBackPressedDelegate() }
        }

        flutterChannelHandler.methodHandlers.put(PASS_LISTING_DATA) { params: Map<String, Any?>? ->
            actionType = params?.get(SHOW_NATIVE_ACTION_TYPE) as? String
            listRouteParams = params?.get(LIST_ROUTE_PARAMS) as? String
            // Clearing resets the manager's selections, then resends only the kept sort query (the
            // empty string from getSortName when no sort was picked).
            if (actionType == ACTION_TYPE_CLEAR_FILTER) {
                onRetry()
                applyQueryFilters(getSortName())
            } else {
                try {
                    val gson = Gson()
                    // A missing listingData string makes Gson return null, and a malformed one
                    // makes it throw; both cases end in the catch block.
                    val productResponse = gson.fromJson<PLPResponseV3>(
                        params?.get(LISTING_DATA) as? String?,
                        PLPResponseV3::class.java
                    )
                    // An empty result closes any open sheet, because there is nothing left to
                    // filter.
                    if (productResponse.products.isEmpty()) {
                        filterSheet?.dismiss()
                    }
                    // Category levels come from the first product's categoryList at positions 0, 1
                    // and 2, each "" when absent; for example, a list [A, B] gives l1 A, l2 B and
                    // l3 "".
                    categoryProductListViewModel.setPlpResponse(
                        productResponse,
                        productResponse.pagination?.totalResults.toIntOrZero(),
                        productResponse.products.firstOrNull()?.categoryList?.getOrNull(0)?.name ?: "",
                        productResponse.products.firstOrNull()?.categoryList?.getOrNull(1)?.name
                            ?: "",
                        productResponse.products.firstOrNull()?.categoryList?.getOrNull(2)?.name
                            ?: ""
                    )
                } catch (e: Exception) {
                    // Parse or lookup failures are only logged, and the sheet is closed so it
                    // doesn't show stale filters.
                    logError("BaseFlutterProductPageFragment $e")
                    filterSheet?.dismiss()
                }
            }
        }
        return parent
    }

    /**
     * Configure Flutter engine with the application-specific channel handler.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // A fresh handler with the current context and preferences is assigned before the super
        // call, which configures the engine with it.
        flutterChannelHandler = FlutterChannelHandler(requireContext(), basePreferences)
        super.configureFlutterEngine(flutterEngine)
    }

    override val basePreferences: BaseSharedPreferences
        get() = AppComponentHolder.getInstance().getPreferences()

    override fun onClose() {
    }

    override val channelHandler: FlutterChannelHandler
        get() = flutterChannelHandler

    /**
     * Sends selected filter query and related metadata to Flutter.
     */
    protected fun sendFilterQuery(filterQueryString: String?) {
        // Unlike onFiltersApplied, this sends no price bounds, and the result callback is ignored.
        flutterApiChannel.invokeMethod(
            SEND_FILTERS_FROM_NATIVE,
            mapOf(
                FILTER_QUERY_STRING to filterQueryString,
                ACTION_TYPE to actionType,
                FILTER_COUNT to getFilterCount(),
                LIST_ROUTE_PARAMS to listRouteParams,

                )
        ) {

        }
    }

    /**
     * Hides the host activity's action bar and toolbar while the Flutter page is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).supportActionBar?.hide()
        (activity as BaseActivity).getToolbar()?.setGone()
    }

    /**
     * Update stored filters when a new filter/sort contract is received.
     */
    private fun storeFilterData(filters: List<Filter>?, filterNames: List<String>?, sorts: List<Sort>?) {
        // Replaces all three lists together with the contract passed to updateFilters.
        this.filters = filters
        this.filterNames = filterNames
        this.sorts = sorts
    }

    /**
     * Returns the sort part kept by onFiltersApplied, or the empty string when no sort was ever
     * picked.
     */
    override fun getSortName(): String {
        return StringUtils.getNonNullString(queryString)
    }

    override fun updateFilters(
        newFilters: List<Filter>,
        newFilterNames: List<String>,
        newSorts: List<Sort>
    ) {
        storeFilterData(newFilters, newFilterNames, newSorts)
    }

    protected fun showFilterSheet(
        showProgress: Boolean = false,
        pageIndex: Int = 0,
        l1Category: String = "",
        l2Category: String = "",
        l3Category: String = "",
        pageType: String = "",
        searchType: String = "",
        searchKeyword: String = ""
    ) {
        // Nothing is shown until onFiltersPopulated has delivered a non-empty list.
        if (!hasFilterResults || lastFilters.isNullOrEmpty()) {
            return
        }

        // The sheet is created once and stored, so later calls reuse the same instance.
        val sheet = filterSheet ?: FilterBottomSheetDialogFragment.FilterSheetFactory.create().also {
            filterSheet = it
        }
        val sheetInstance = sheet ?: return


        // Create the filter manager once, afterwards only refresh its filters
        if (filterManager == null) {
            // The first call builds the manager from the pending copy and the last search term;
            // later calls only swap its filters, which keeps the manager's other state.
            filterManager = FilterManager(
                pendingFiltersSnapshot as ArrayList<FilterModel>,
                searchTerm = StringUtils.getNonNullString(lastSearchTerm),
            )
        } else {
            filterManager?.replaceFilters(pendingFiltersSnapshot as ArrayList<FilterModel>)
        }

        // Skip when the sheet is already added
        if (
            sheetInstance.isAdded ||
            childFragmentManager.isStateSaved
        ) {
            return
        }

        sheetInstance.setFilters(pendingFiltersSnapshot as ArrayList<FilterModel>)


        sheetInstance.setFilterBottomSheetListener(this)

        sheetInstance.setTrackingParams(
            l1Category, l2Category, l3Category, pageType, searchType,
            searchKeyword
        )

        sheetInstance.setDialogType(FilterBottomSheetDialogFragment.FilterDialogType.HYBRID)
        sheetInstance.setFilterDataManager(filterManager)

        sheetInstance.setHiddenViews(false, false, true)

        // showProgress and pageIndex are passed through as the sheet's item-count state.
        sheetInstance.setItemCount(showProgress, pageIndex)
        sheetInstance.show(childFragmentManager, resultConsumer)
    }

    protected fun showSortSheet(
        l1Category: String = "",
        l2Category: String = "",
        l3Category: String = "",
        pageType: String = "",
        searchType: String = "",
        searchKeyword: String = ""
    ) {
        val sortOptions = pendingSortFiltersSnapshot
        // Requires both a populated filter snapshot and a sort snapshot from applyFilters;
        // otherwise nothing is shown.
        if (pendingFiltersSnapshot.isNullOrEmpty() || sortOptions.isNullOrEmpty()) {
            return
        }
        val sheet = filterSheet ?: FilterBottomSheetDialogFragment.FilterSheetFactory.create().also {
            filterSheet = it
        }
        val sheetInstance = sheet ?: return

        // Create the filter manager once, afterwards only refresh its filters and sorts
        if (filterManager == null) {
            // Same create-once rule as the filter sheet, but here the manager also gets the
            // pending sort list.
            filterManager = FilterManager(
                pendingFiltersSnapshot as ArrayList<FilterModel>,
                pendingSortFiltersSnapshot as ArrayList<FilterModel>,
                searchTerm = StringUtils.getNonNullString(lastSearchTerm),
            )
        } else {
            filterManager?.replaceFiltersWithSort(pendingFiltersSnapshot as ArrayList<FilterModel>, pendingSortFiltersSnapshot.orEmpty())
        }

        if (
            sheetInstance.isAdded||
            childFragmentManager.isStateSaved
        ) return

        // In sort mode the sheet lists the sort options, not the filters.
        sheetInstance.setFilters(sortOptions as ArrayList<FilterModel>)
        sheetInstance.setFilterBottomSheetListener(this)
        sheetInstance.setTrackingParams(l1Category, l2Category, l3Category, pageType, searchType, searchKeyword)
        sheetInstance.setDialogType(FilterBottomSheetDialogFragment.FilterDialogType.SORT)
        sheetInstance.setFilterDataManager(filterManager)

        sheetInstance.setHiddenViews(true, true, true)
        sheetInstance.setItemCount(false, 0)
        sheetInstance.show(childFragmentManager, resultConsumer)

    }

    override fun onFiltersPopulated(filtersList: List<FilterModel>, searchedQuery: String, itemCount: Int) {
        // An empty list while the sheet is open updates the all-categories label, closes the sheet
        // and stores nothing. An empty list with no sheet open falls through and is stored, and
        // showFilterSheet still refuses it.
        if (filtersList.isEmpty()) {
            val sheet = filterSheet
            if (sheet != null && sheet.isAdded) {
                filterManager?.let { sheet.updateAllCategoriesLabel(it) }

                filterSheet?.dismiss()
                return
            }
        }
        filterSheet?.refreshFilters(filtersList)
        hasFilterResults = true
        lastFilters = filtersList
        // The pending copy is rebuilt from every delivery, which drops any unconfirmed edits made
        // in the sheet.
        pendingFiltersSnapshot = filtersList.map { it.copy() }
        lastSearchTerm = searchedQuery
        filterSheet?.setFilters(pendingFiltersSnapshot as ArrayList<FilterModel>)
        if (filterManager == null) {
            // A manager created here starts empty; replaceFilters below fills it with the new
            // list.
            filterManager = FilterManager(
                ArrayList(),
                searchTerm = StringUtils.getNonNullString(lastSearchTerm),
            )
        }
        filterManager?.replaceFilters(filtersList)
        filterSheet?.showFilters(filtersList, itemCount)

        // While the sheet shows sorts, the refresh above replaced its content with filters, so the
        // sort list is put back.
        if (
            filterSheet?.getDialogType() == FilterBottomSheetDialogFragment.FilterDialogType.SORT
        ) {
            filterSheet?.updateAdapterFilters(pendingSortFiltersSnapshot as ArrayList<FilterModel>)
        }
        // Read after replaceFilters, so the count matches the new list.
        filterCount = filterManager?.filterCount.toIntOrZero()
    }

    override fun onFiltersChanged(categoriesList: List<FilterModel>) {
        // For each category filter in the new list, the previous category with the same code is
        // looked up. Every item that was visible or parent-multi-selectable there marks the
        // same-code item in the new list with both flags. For example, previous item x visible and
        // new item x hidden gives new x visible and multi-selectable.
        categoryMapFilter?.let { originalFilters ->
            categoriesList.forEach { appliedFilter ->

                //filtred categories
                (appliedFilter as? CategoryFilter)?.let { ctFilter ->
                    //Actual category
                    val categoryFilter = originalFilters.firstOrNull { it.code == ctFilter.code }
                        as? CategoryFilter

                    categoryFilter?.items?.forEach {
                        if (it is SelectableFilter && (it.isVisible || it.isParentMultiSelectable) ) {
                            ctFilter.items?.firstOrNull { item ->
                                item.code == it.code
                            }?.let { selectableFilter ->
                                    (selectableFilter as? SelectableFilter)?.let { sFilter ->
                                        sFilter.isVisible = true
                                        sFilter.isParentMultiSelectable = true
                                    }
                            }
                        }
                    }
                }
            }
        }

        // Keep a copy of the latest categories
        categoryMapFilter = categoriesList.map { it.copy() }.toMutableList()
    }

    override fun applyFilters(sortList: List<FilterModel>) {
        // The pending copy is what the sort sheet edits; the uncopied list is the confirmed state
        // that onDismissed restores from.
        pendingSortFiltersSnapshot = sortList.map { it.copy() }
        lastSortFiltersSnapshot = sortList
        // Re-feeds the confirmed filters so the manager's filter count is recomputed.
        lastFilters?.let { filterManager?.replaceFilters(it) }
        filterCount = filterManager?.filterCount.toIntOrZero()
    }

    override fun onRetry() {
        // Only manager selections are cleared; stored snapshots and the kept sort query are left
        // as they are.
        filterManager?.clearAllFilters()
       
    }

    override fun onDestroyView() {
        // Restores the action bar and toolbar that onViewCreated hid, before the view is torn
        // down.
        val parentActivity = activity as? BaseActivity
        parentActivity?.supportActionBar?.show()
        parentActivity?.getToolbar()?.setVisible()
        super.onDestroyView()
    }

    override fun getFilterCount(): Int {
        return filterCount
    }

    override fun setOnActionClickListener(click: View.OnClickListener) {

    }

    override fun showDialog(type: String, message: String, listener: View.OnClickListener) {
    }

    override fun onError2() {
    }

    override fun onDismiss2() {
    }

    override fun onDismissed() {
        // Drops edits made in an open sheet by copying the confirmed lists again.
        pendingFiltersSnapshot = lastFilters?.map { it.copy() }
        pendingSortFiltersSnapshot = lastSortFiltersSnapshot?.map { it.copy() }
    }

    /**
     * Applies query-based filters to Flutter view using the query string.
     */
    protected fun applyQueryFilters(queryFilters: String) {
        // An empty argument falls back to the kept sort query; for example, "" with a kept
        // "sort_by_id=price" sends "sort_by_id=price".
        val appliedQuery: String = queryFilters.takeIf { !StringUtils.isEmpty(it) } ?: getSortName()
        filterCount = filterManager?.filterCount.toIntOrZero()


        flutterApiChannel.invokeMethod(
            SEND_FILTERS_FROM_NATIVE,
            mapOf(
                FILTER_QUERY_STRING to appliedQuery,
                ACTION_TYPE to actionType,
                FILTER_COUNT to getFilterCount(),
                LIST_ROUTE_PARAMS to listRouteParams
            )
        ) {
        }

    }

    override fun onFiltersApplied(selectedFilters: String?) {
        // Counted before the send, so Flutter gets the count for this selection.
        filterCount = filterManager?.filterCount.toIntOrZero()
        // A picked sort ("sort_by_id" and its code) is kept, so that clearFilter resends it.
        if (selectedFilters?.contains("sort_by_id") == true) {
            // The text before the first "sort_by_id" is dropped; for example,
            // "brand=x&sort_by_id=price" keeps "sort_by_id=price".
            queryString = "sort_by_id" + selectedFilters.substringAfter("sort_by_id")
        }
        // Both price bounds are null when no manager or price range exists.
        val priceFilter = filterManager?.priceRangeFilter
        flutterApiChannel.invokeMethod(
            SEND_FILTERS_FROM_NATIVE,
            mapOf(
                FILTER_QUERY_STRING to selectedFilters,
                ACTION_TYPE to actionType,
                MIN_PRICE to priceFilter?.min,
                MAX_PRICE to priceFilter?.max,
                FILTER_COUNT to getFilterCount(),
                LIST_ROUTE_PARAMS to listRouteParams
            )
        ) {

        }

    }

    /**
     * Keys and method names shared with the Flutter page through the channel maps;
     * CATEGORY_LIST_ROUTE also serves as both base-class arguments and as the channel id passed to
     * createMessageChannel.
     */
    companion object {
        private const val CATEGORY_LIST_ROUTE: String = "teldatec"
        private const val SEND_FILTERS_FROM_NATIVE: String = "sendFiltersFromNative"
        private const val POP_SSP_PAGE: String = "pop_ssp_page"
        const val FILTER_QUERY_STRING: String = "filterQueryString"
        private const val SHOW_NATIVE_ACTION_TYPE: String = "showNativeActionType"
        private const val LISTING_DATA: String = "listingData"
        const val ACTION_TYPE: String = "actionType"
        const val MIN_PRICE: String = "minPrice"
        const val MAX_PRICE: String = "maxPrice"
        const val FILTER_COUNT: String = "filterCount"
        const val LIST_ROUTE_PARAMS: String = "listRouteParams"
        private const val NATIVE_LISTING_PAGE_ROUTE: String = "native-listing-page"
        const val ACTION_TYPE_OPEN_SORT_DIALOG: String = "openSortDialog"
        const val ACTION_TYPE_OPEN_FILTER_DIALOG: String = "openFilterDialog"
        const val ACTION_TYPE_APPLY_QUICK_FILTER: String = "applyQuickFilter"
        const val ACTION_TYPE_CLEAR_FILTER: String = "clearFilter"
        const val CATEGORY: String = "category"
        const val PASS_LISTING_DATA: String = "pass-listing-data"
    }
}
