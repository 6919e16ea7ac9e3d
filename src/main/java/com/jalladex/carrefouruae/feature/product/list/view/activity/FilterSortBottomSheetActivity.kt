/*
 * Provides a base product-listing screen that keeps filter and sort state and drives one reusable
 * filter bottom sheet in category, filter or sort mode. Filter data arrives through
 * onFiltersPopulated and onFiltersChanged, and sort choices through applyFilters. Each is kept as
 * an original list plus a working list built by calling copy() on every model. The sheet and the
 * FilterManager work on the working lists, and onDismissed rebuilds those from the originals.
 * Whichever call first needs a FilterManager creates it, and later calls reuse it; cart updates
 * from an injected view model reach the cart hooks once onCreate has run.
 */
package com.jalladex.carrefouruae.feature.product.list.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LiveData
import app.address2.AddressViewModel2
import app.base.AppComponentHolder
import app.ui.callbacks.AssistantViewCallbacks
import app.cart7.CartViewModel
import app.analytics.tracker.AnalyticsTracker
import app.deeplink.AppUtils
import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.Sort
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.SearchBaseActivity
import com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.SelectableFilter
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.SingleLiveEvent2
import product.filters.FilterManager
import app.melsaren.FilterCallbacks
import app.filter.sheet.FilterBottomSheetDialogFragment
import app.filter.sheet.FilterBottomSheetDialogFragment.FilterBottomSheetListener
import app.filter.sheet.FilterBottomSheetDialogFragment.FilterDialogType
import app.filter.sheet.FilterBottomSheetDialogFragment.FilterSheetFactory
import javax.inject.Inject

/**
 * The three sheet openers share filterSheet and fragmentTag: the sheet is built on first use and
 * reused for every later open, with its mode set again on each open.
 */
abstract class FilterSortBottomSheetActivity : SearchBaseActivity(), FilterCallbacks, AssistantViewCallbacks,
    FilterBottomSheetListener {

    /**
     * One tag serves all three sheet modes.
     */
    private val fragmentTag : String = "filter BottomSheet Fragment"

    private var searchQuery : String? = null
    private var filterSheet : FilterBottomSheetDialogFragment? = null
    /**
     * Stays false until the first onFiltersPopulated, and openFilterSheet does nothing while it is
     * false.
     */
    private var filtersPopulated : Boolean = false
    private var filtersList : List<FilterModel>? = null
    /**
     * Working list handed to the sheet and manager; edits made in the sheet land here until
     * onDismissed rebuilds it from filtersList.
     */
    private var filtersCopy : List<FilterModel>? = null
    private var categoryFilters : MutableList<FilterModel>? = null

    /**
     * Set by applyFilters and onDismissed; openSortSheet refuses to open while it is null or
     * empty.
     */
    private var sortFiltersCopy : List<FilterModel>? = null
    private var sortFilters : List<FilterModel>? = null
    private var filterManager : FilterManager? = null
    private var apiFilters : List<Filter>? = null
    private var apiFilterCodes : List<String>? = null
    private var apiSorts : List<Sort>? = null
    private var sortName : String? = null
    private var searchTerm : String? = null
    /**
     * Cached from the manager after applyFilters and onFiltersPopulated, and 0 while no manager
     * exists.
     */
    private var filterCount : Int = 0

    @Inject
    lateinit var addUpdateViewModel : CartViewModel
    private var pageTrackingEnabled = true
    private var actionClickListener : View.OnClickListener? = null

    fun isSearchMode() : Boolean = false

    // The members below serve the pages on this base that hold no listing of their own
    // (IxmeTroPageActivity): set before onCreate, a disabled search bar shows no scan button.
    private var searchBarEnabled = true
    /**
     * A plain object built with this activity instance, exposed through getProductListViewModel.
     */
    private val productListViewModel = ProductListViewModel()
    /**
     * Resolved from the app component on first access, not at construction.
     */
    val addressDataViewModel : AddressViewModel2 by lazy { AppComponentHolder.getComponent().addressViewModel2() }

    protected fun setSearchBarEnabled(enabled : Boolean) {
        searchBarEnabled = enabled
    }

    fun getProductListViewModel() : ProductListViewModel = productListViewModel

    /** The page's title, and the page name that its searches are tracked under. */
    protected fun setPageNames(title : String, pageName : String) {
        updateToolbarTitle(title)
        // pageType is inherited state that later tracking reads as the page name.
        pageType = pageName
    }

    /** Called once the page's products have loaded. */
    protected open fun onProductsLoaded() {}

    override fun applyFilters(sortList : List<FilterModel>) {
        // The sort list is stored twice: as given, and as the copy the sort sheet edits.
        this.sortFiltersCopy = sortList.map { it.copy() }
        this.sortFilters = sortList
        // The manager gets the last populated originals, not filtersCopy, so applied filters come
        // from what was last loaded.
        filtersList?.let { filterManager?.replaceFilters(it) }
        filterCount = filterManager?.filterCount ?: 0
    }

    override fun updateFilters(
        filters : List<Filter>,
        filterCodes : List<String>,
        sorts : List<Sort>,
    ) {
        setApiFilterData(filters, filterCodes, sorts)
    }

    fun showCategorySheet() {
        val categoryList = categoryFilters
        // With no category data yet, no sheet is built or shown.
        if (categoryList.isNullOrEmpty()) return

        if (filterSheet == null) {
            filterSheet = FilterSheetFactory.create()
        }

        filterSheet?.let { sheet ->
            if (filterManager == null) {
                // The first open builds the manager over a mutable copy of the category list;
                // later opens swap the list into the existing manager.
                filterManager = FilterManager(
                    categoryList.toMutableList() as ArrayList<FilterModel>,
                    searchTerm = StringUtils.getNonNullString(searchQuery),
                )
            } else {
                filterManager?.replaceFilters(categoryList as ArrayList<FilterModel>)
            }

            // A sheet already on screen is not added again, and showing after state is saved would
            // make the fragment transaction throw.
            if (!sheet.isAdded && !supportFragmentManager.isStateSaved) {
                sheet.setFilters(categoryList as ArrayList<FilterModel>)
                sheet.setFilterBottomSheetListener(this)
                sheet.setDialogType(FilterDialogType.CATEGORY_LEVEL)
                sheet.setFilterDataManager(filterManager)
                sheet.setHiddenViews(true, true, false)
                sheet.show(supportFragmentManager, fragmentTag)
            }
        }
    }

    fun openFilterSheet(
        isCartOpen : Boolean = false,
        cartItemsCount : Int = 0,
        l1Category : String = "",
        l2Category : String = "",
        l3Category : String = "",
        pageType : String = "",
        searchType : String = "",
        searchKeyword : String = "",
    ) {
        // Needs a completed onFiltersPopulated with at least one filter.
        if (!filtersPopulated || filtersList.isNullOrEmpty()) return

        if (filterSheet == null) {
            filterSheet = FilterSheetFactory.create()
        }

        filterSheet?.let { sheet ->
            if (filterManager == null) {
                filterManager = FilterManager(
                    filtersCopy as ArrayList<FilterModel>,
                    searchTerm = StringUtils.getNonNullString(searchQuery),
                )
            } else {
                filterManager?.replaceFilters(filtersCopy as ArrayList<FilterModel>)
            }

            if (!sheet.isAdded && !supportFragmentManager.isStateSaved) {
                sheet.setFilters(filtersCopy as ArrayList<FilterModel>)
                sheet.setFilterBottomSheetListener(this)
                sheet.setTrackingParams(
                    l1Category,
                    l2Category,
                    l3Category,
                    pageType,
                    searchType,
                    searchKeyword,
                )
                sheet.setDialogType(FilterDialogType.HYBRID)
                sheet.setFilterDataManager(filterManager)
                sheet.setHiddenViews(false, false, true)
                // The cart values passed in decide what the sheet shows for the cart; the sort
                // sheet passes false and 0.
                sheet.setItemCount(isCartOpen, cartItemsCount)
                sheet.show(supportFragmentManager, fragmentTag)
            }
        }
    }

    fun openSortSheet(
        l1Category : String = "",
        l2Category : String = "",
        l3Category : String = "",
        pageType : String = "",
        searchType : String = "",
        searchKeyword : String = "",
    ) {
        // The sort sheet needs both working lists, since the manager is given filters and sorts
        // together.
        if (filtersCopy.isNullOrEmpty() || sortFiltersCopy.isNullOrEmpty()) return

        if (filterSheet == null) {
            filterSheet = FilterSheetFactory.create()
        }

        filterSheet?.let { sheet ->
            if (filterManager == null) {
                filterManager = FilterManager(
                    filtersCopy as ArrayList<FilterModel>,
                    sortFiltersCopy as ArrayList<FilterModel>,
                    StringUtils.getNonNullString(searchQuery),
                )
            } else {
                // Rebinds both lists; the elvis only matters if sortFiltersCopy became null,
                // because the guard above rejected null.
                filterManager?.replaceFiltersWithSort(
                    filtersCopy as ArrayList<FilterModel>,
                    sortFiltersCopy ?: emptyList(),
                )
            }

            if (!sheet.isAdded && !supportFragmentManager.isStateSaved) {
                // The sheet's rows are the sort options, while the manager still holds the filter
                // copies.
                sheet.setFilters(sortFiltersCopy as ArrayList<FilterModel>)
                sheet.setFilterBottomSheetListener(this)
                sheet.setTrackingParams(
                    l1Category,
                    l2Category,
                    l3Category,
                    pageType,
                    searchType,
                    searchKeyword,
                )
                sheet.setDialogType(FilterDialogType.SORT)
                sheet.setFilterDataManager(filterManager)
                sheet.setHiddenViews(true, true, true)
                sheet.setItemCount(false, 0)
                sheet.show(supportFragmentManager, fragmentTag)
            }
        }
    }

    protected fun setPageTrackingEnabled(enabled : Boolean) {
        this.pageTrackingEnabled = enabled
    }

    /**
     * Gives callers a non-null String even while searchTerm is null.
     */
    override fun getSearchTerm() : String = StringUtils.getNonNullString(searchTerm)

    override fun getFilterCount() : Int = filterCount

    override fun onFiltersChanged(categoriesList : List<FilterModel>) {
        // Carry the visible / multi-select state of the previously known items over to the updated categories
        categoryFilters?.let { existingList ->
            for (updatedFilterModel in categoriesList) {
                when (updatedFilterModel) {
                    is CategoryFilter -> {
                        // Updated categories with no earlier match by code are left as they
                        // arrived.
                        val filterModel =
                            existingList.find { it.code == updatedFilterModel.code } ?: continue

                        if (filterModel is CategoryFilter) {
                            filterModel.items?.forEach { model ->
                                val item = (model as SelectableFilter)
                                // For example, an earlier item with isVisible true and
                                // isParentMultiSelectable false still sets both flags to true on
                                // the updated item with the same code.
                                if (item.isVisible || item.isParentMultiSelectable) {
                                    updatedFilterModel.items?.forEach {
                                        if (it.code == model.code) {
                                            val updatedItem = (it as SelectableFilter)
                                            updatedItem.isVisible = true
                                            updatedItem.isParentMultiSelectable = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stored as copies, so later changes to the caller's list do not reach the state that the
        // next merge compares against.
        categoryFilters = categoriesList.map { it.copy() }.toMutableList()
    }

    override fun onFiltersPopulated(
        filtersList : List<FilterModel>,
        searchedQuery : String,
        cartItemCount : Int,
    ) {

        // An empty result while the sheet is open refreshes its all-categories label, closes it
        // and keeps the previous filters; an empty result with no sheet open is stored like any
        // other.
        if (filtersList.isEmpty()) {
            if (filterSheet?.isAdded == true) {
                filterManager?.let { filterSheet?.updateAllCategoriesLabel(it) }
                filterSheet?.dismiss()
                return
            }
        }

        filterSheet?.refreshFilters(filtersList)
        filtersPopulated = true
        this.filtersList = filtersList
        filtersCopy = filtersList.map { it.copy() }
        this.searchQuery = searchedQuery

        filterSheet?.setFilters(filtersCopy as ArrayList<FilterModel>)
        if (filterManager == null)
            // A fresh manager starts empty and is filled by the next line.
            filterManager = FilterManager(ArrayList(), searchTerm = StringUtils.getNonNullString(searchQuery))
        filterManager?.replaceFilters(filtersCopy as ArrayList<FilterModel>)
        filterSheet?.showFilters(filtersList, cartItemCount)

        // setFilters above loaded filter copies, so an open sort sheet is pointed back at the sort
        // copies.
        if (filterSheet?.getDialogType() == FilterDialogType.SORT) {
            filterSheet?.updateAdapterFilters(sortFiltersCopy as ArrayList<FilterModel>)
        }

        filterCount = filterManager?.filterCount ?: 0

    }

    /**
     * Only stores the raw API filters, codes and sorts; nothing here reads them.
     */
    protected fun setApiFilterData(
        filters : List<Filter>?,
        filterCodes : List<String>?,
        sorts : List<Sort>?,
    ) {
        this.apiFilters = filters
        this.apiFilterCodes = filterCodes
        this.apiSorts = sorts
    }

    override fun onDismiss2() {
        hideErrorView()
    }

    override fun onClose() {
        hideErrorView()
    }

    override fun onError2() {
        // Uses the listener from setOnActionClickListener, or null if none was set.
        showErrorView(actionClickListener)
    }

    override fun onRetry() {
        refreshDeliveryAddress()
    }

    override fun setupContent() {
        applySearchState(false, true, true, false, false)
    }

    fun onResetFilters() {
        filterManager?.clearAllFilters()
    }

    override fun showDialog(
        type : String,
        message : String,
        listener : View.OnClickListener,
    ) {
        // The type and listener are ignored; only the message is shown as a long toast.
        AppUtils.showLongToast(this, message)
    }

    override fun setOnActionClickListener(listener : View.OnClickListener) {
        actionClickListener = listener
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the observers below read addUpdateViewModel.
        CarrefourApplication.getInstance().appComponent.inject(this)

        // Only the main cart update also fires onProductAddedToCart; the other two signals fire
        // only onCartUpdated.
        addUpdateViewModel.getMainCartUpdated().observe(this) {
            onCartUpdated()
            onProductAddedToCart()
        }

        addUpdateViewModel.getProductUpdateFlag().observe(this) { onCartUpdated() }

        addUpdateViewModel.getSecondaryCartUpdated().observe(this) { onCartUpdated() }

        // searchBarEnabled must be set before this point to suppress the scan layout.
        if (searchBarEnabled) showScanLayout()
    }

    override fun getSortName() : String = StringUtils.getNonNullString(sortName)

    // Rebuild the working copies from the last populated filters and applied sort list
    override fun onDismissed() {
        this.filtersCopy = filtersList?.map { it.copy() }
        this.sortFiltersCopy = sortFilters?.map { it.copy() }
    }

    override fun onSupportNavigateUp() : Boolean {
        val view = currentFocus
        if (null != view) {
            // The focused view's window token closes the soft keyboard before the back press is
            // dispatched.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        onBackPressedDispatcher.onBackPressed()
        // Returning true reports the up navigation as handled.
        return true
    }

    override fun onResume() {
        super.onResume()
        if (pageTrackingEnabled)
            // Every page on this base is tracked under the same screen name unless tracking was
            // turned off.
            AnalyticsTracker.trackScreen(this, "product_list")
    }
}

/** A listing's load outcomes, each a one-shot event: products loaded, none found, the load failed. */
class ProductListViewModel {
    private val productsLoaded = SingleLiveEvent2<Boolean>()
    private val productsEmpty = SingleLiveEvent2<Boolean>()
    private val productsFailed = SingleLiveEvent2<Boolean>()

    /**
     * Exposed as LiveData so that observers can read the events but not post them.
     */
    fun getProductsLoaded() : LiveData<Boolean> = productsLoaded

    fun getProductsEmpty() : LiveData<Boolean> = productsEmpty

    fun getProductsFailed() : LiveData<Boolean> = productsFailed
}
