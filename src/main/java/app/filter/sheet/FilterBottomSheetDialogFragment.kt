package app.filter.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FirebaseEvents
import app.country.CountryConfigManager
import app.deeplink.AppKeys
import app.filters.FilterAdapter
import app.logging.Logger2
import analytics.AnalyticsTracker
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setDisabled
import com.jalladex.carrefouruae.app.base.setEnabled
import com.jalladex.carrefouruae.feature.product.filters.redesign.BaseCategory
import com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.LinearSelectableFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.SelectableFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.SubCategoryFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.SubCategoriesItemView
import com.jalladex.carrefouruae.landeria.R.color
import com.cysanex.base.R.style
import com.cysanex.base.helper.core.PriceRangeFilterQuery
import com.cysanex.base.utils.BundleBuilder
import com.cysanex.base.utils.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import filter.FilterListListener
import filter.FilterListListener2
import filter.FilterResultsListener
import product.filters.FilterManager

/**
 * FilterBottomSheetDialogFragment is a reusable custom Bottom Sheet Dialog Fragment
 * for displaying and managing filter options in a user-friendly bottom sheet UI.
 *
 * It supports multiple dialog types (Hybrid, Sort, Category Level),
 * integrates with FilterDataManager for state management,
 * and provides listeners for filter application, reset, dismissal, etc.
 *
 * Usage:
 * 1. Create instance via `FilterSheetFactory.create()`.
 * 2. Set a listener with `setFilterBottomSheetListener(FilterBottomSheetListener)`.
 * 3. Set the filter manager with `setFilterDataManager(filterManager)`.
 */
class FilterBottomSheetDialogFragment : BottomSheetDialogFragment(), FilterResultsListener,
        FilterListListener2, FilterListListener {

    /**
     *  UI Components
     */

    private lateinit var mBottomSheetContainer: RelativeLayout
    private lateinit var mTopTitleHeaderBar: RelativeLayout
    private var mProgressBarLayout: RelativeLayout? = null
    private lateinit var mafLoader: ImageView
    private lateinit var mViewAllFilterBar: FrameLayout
    private lateinit var mBottomButtonLayout: LinearLayout
    private lateinit var mBottomButtonLayoutForSearch: LinearLayout
    private lateinit var mLlParent: LinearLayout
    private var mShowHeader: Boolean = false
    private var mSelectedItemCount: Int = 0

    /**
     *  RecyclerView Components
     */
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<*>
    private var mFilterAdapter: FilterAdapter? = null

    /**
     *  Manager & Listeners
     */
    private var mFilterDataManager: FilterManager? = null
    private var mFilterBottomSheetListener: FilterBottomSheetListener? = null

    /**
     *  Screen Measurements
     */
    private var mScreenHeight: Int = 0
    private var mStatusBarHeight: Int = 0

    /**
     *  Visibility Control Flags
     */
    private var hideBottomButtons: Boolean? = false
    private var hideTopTitleHeaderBar: Boolean? = false
    private var hideViewAllBar: Boolean? = false

    /**
     *  Filter Data
     */
    private var filters = ArrayList<FilterModel>()
    private var mPageType = ""
    private var mSearchType = ""
    private var mSearchKeyword = ""
    private var mL1Category = ""
    private var mL2Category = ""
    private var mL3Category = ""
    /**
     *  Dialog Type
     */
    private var dialogType: FilterDialogType = FilterDialogType.HYBRID

    /**
     *  View References
     */

    private lateinit var mFiltersRecyclerView: RecyclerView
    private var mApplyButton: Button? = null
    private var mClearButton: Button? = null
    private var mFilterForSearchLayout: RelativeLayout? = null
    private var mTotalItemsTextView: AppCompatTextView? = null
    private lateinit var mCloseButton: ImageView
    private var mResetForSearchButton: Button? = null

    /**
     * Interfaces for filter related actions
     */
    interface FilterBottomSheetListener {
        /**
         * Called when user applies filters.
         */
        fun onFiltersApplied(queryString: String?)

        /**
         * Called when bottom sheet is dismissed.
         */
        fun onDismissed()
    }

    /**
     * BottomSheetCallback to handle peek height adjustments and dismissal.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED ->
                    // Ensure container height matches peek height when collapsed.
                    mBottomSheetContainer.layoutParams.height = mBottomSheetBehavior.peekHeight

                BottomSheetBehavior.STATE_EXPANDED ->
                    // Expand full screen minus status bar.
                    mBottomSheetContainer.layoutParams.height = mScreenHeight - mStatusBarHeight

                BottomSheetBehavior.STATE_HIDDEN ->
                    // Dismiss bottom sheet when hidden.
                    dismiss()
                else -> {}
            }
        }
    }

    /**
     * Sends analytics tracking event for filter actions.
     */
    private fun sendTrackingEvent(action: String) {
        // Tracking is skipped while the fragment is detached.
        context?.let {
            AnalyticsTracker.getInstance(it).trackEvent(
                    FirebaseEvents.listingFiltersEvent(
                            action, mPageType, mSearchType, mSearchKeyword,
                            mL1Category, mL2Category, mL3Category, mSelectedItemCount, CountryConfigManager.getDefaultCurrencyCode()))
        }
    }

    /**
     * Called when filter selection has been applied (from FilterResultsListener).
     */

    override fun onFiltersAndPriceApplied(
            filtersMap: Map<String, List<FilterModel>>,
            priceFilter: PriceRangeFilter?
    ) {
        Logger2.debug(">>>Filter Applied: $filtersMap")
        Logger2.debug(">>>Total Results Count: ${mFilterDataManager?.filterCount?.toString()}")
        updateButtonsState()
    }

    /**
     * Show filters in the bottom sheet.
     */
    fun showFilters(filters: List<FilterModel>?, selectedItemsCount: Int) {
        mSelectedItemCount = selectedItemsCount
        // Flags are set on the models before the adapter receives them, so the first bind already
        // shows the expanded state.
        markExpandedCategories(filters)

        mFilterAdapter?.setItems(filters)
        mProgressBarLayout?.visibility = View.GONE
        mTotalItemsTextView?.text =
                selectedItemsCount.toString() + activity?.getString(R.string.filter_items)

        updateButtonsState()
    }


    /**
     * Mark any expanded category items as selected for UI purposes.
     */
    private fun markExpandedCategories(filters: List<FilterModel>?) {
        filters?.let { filterList ->
            for (filter in filterList) {
                // Handle SubCategoryFilter
                if (filter is SubCategoryFilter) {
                    // isSelected2 drives both selection and visibility. The parent chain is then
                    // searched in the manager's full list, not in the list passed in.
                    if (filter.isSelected2) {
                        filter.isSelected = true
                        filter.isVisible = true

                        // Find parent category and select it
                        mFilterDataManager?.filters
                                ?.let { parentFilters ->
                                    selectCategories(parentFilters, filter.parentId, filter.level)
                                }
                    }
                }

                // Handle SelectableFilter
                if (filter is SelectableFilter) {
                    // A visible checkbox with a parent id selects that parent at level 0, which
                    // skips the "All Categories" stop.
                    if (filter.isVisible && filter.parentId.isNotEmpty()) {
                        // Find parent category and select it
                        mFilterDataManager?.filters
                                ?.let { parentFilters ->
                                    selectCategories(parentFilters, filter.parentId, 0)
                                }
                    }
                }

                // Handle BaseCategory with nested items
                if (filter is BaseCategory) {
                    filter.items?.let { items ->
                        if (items.isNotEmpty()) {
                            markExpandedCategories(items)
                        }
                    }
                }
            }
        }
    }

    /**
     * Update the local filter list.
     */
    fun setFilters(filtersList: List<FilterModel>) {
        // This copies into the fragment's own list; the element objects are shared with the
        // caller.
        this.filters.clear()
        this.filters.addAll(filtersList)
    }

    /**
     * Pass a filter list to the adapter.
     */
    fun updateAdapterFilters(filters: List<FilterModel>?) {
        mFilterAdapter?.setItems(filters)
    }

    /**
     * Set the filter data manager.
     */
    fun setFilterDataManager(filterDataManager: FilterManager?) {
        mFilterDataManager = filterDataManager
    }


    /**
     * Controls visibility of UI components.
     */
    fun setHiddenViews(hidden: Boolean, hiddenTwo: Boolean, hiddenThree: Boolean) {
        this.hideBottomButtons = hidden
        this.hideTopTitleHeaderBar = hiddenTwo
        this.hideViewAllBar = hiddenThree
    }

    /**** Helper Methods ****/

    /**
     * Updates all categories label to show "All Categories" text when needed.
     */
    fun updateAllCategoriesLabel(manager: FilterManager) {
        for (filterModel in manager.filters) {
            if (filterModel.code == "product_category_external_id") {
                activity?.let {
                    val allCategoriesText = it.getString(R.string.filter_all_categories)
                    // This expects the first item of the category filter to be a BaseCategory. An
                    // empty items list gives null here.
                    val baseCategoryItems =
                            (filterModel as? BaseCategory)?.items?.firstOrNull() as? BaseCategory

                    if (baseCategoryItems?.name?.startsWith(allCategoriesText, ignoreCase = true) == true) {
                        // A name that starts with the label, ignoring case, is reset to exactly
                        // the label. For example, "All Categories (120)" becomes "All Categories".
                        baseCategoryItems.name = it.getString(R.string.filter_all_categories)
                    }
                }
                // Only the first filter with this code is handled, even when the activity is null.
                break
            }
        }
    }

    fun setTrackingParams(l1Category: String, l2Category: String, l3Category: String, pageType: String, searchType: String, searchKeyword: String) {
        this.mL1Category = l1Category
        this.mL2Category = l2Category
        this.mL3Category = l3Category
        this.mPageType = pageType
        this.mSearchType = searchType
        this.mSearchKeyword = searchKeyword
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // Apply factory configuration using the current instance
        FilterSheetFactory.configure(this)


        val contentView = View.inflate(context, R.layout.redesign_filter_action_sheet_layout, null)
        dialog.setContentView(contentView)

        // Initialize adapter
        mFilterAdapter = FilterAdapter()

        // Initialize UI components
        mBottomSheetContainer = contentView.findViewById<RelativeLayout>(R.id.bottom_sheet_container)!!
        mClearButton = contentView.findViewById<Button>(R.id.btn_clear)
        mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mFiltersRecyclerView = contentView.findViewById<RecyclerView>(R.id.filters_expandable_list)!!
        mApplyButton = contentView.findViewById<Button>(R.id.btn_filter)
        mFilterForSearchLayout = contentView.findViewById<RelativeLayout>(R.id.btn_filter_for_search)
        mResetForSearchButton = contentView.findViewById<Button>(R.id.btn_reset_for_search)
        mTotalItemsTextView = contentView.findViewById<AppCompatTextView>(R.id.tv_total_items)
        mCloseButton = contentView.findViewById<ImageView>(R.id.close_button)!!
        mBottomButtonLayout = contentView.findViewById<LinearLayout>(R.id.layout_buttons)!!
        mBottomButtonLayoutForSearch = contentView.findViewById<LinearLayout>(R.id.layout_button_for_search)!!
        mLlParent = contentView.findViewById<LinearLayout>(R.id.ll_parent)!!

        mTopTitleHeaderBar = contentView.findViewById<RelativeLayout>(R.id.layout_filter_by_bar)!!
        mViewAllFilterBar = contentView.findViewById<FrameLayout>(R.id.layout_view_all_bar)!!

        mProgressBarLayout = contentView.findViewById<RelativeLayout>(R.id.app_progress_bar_layout)
        // Setting a null listener still marks the overlay clickable, so it swallows taps meant for
        // the list underneath while loading.
        mProgressBarLayout?.setOnClickListener(null)


        mafLoader = contentView.findViewById<ImageView>(R.id.maf_loaderview)!!

        // Setup bottom sheet behavior
        mBottomSheetBehavior = (mBottomSheetContainer.parent as View)
                .layoutParams.let { params ->
                    (params as CoordinatorLayout.LayoutParams).behavior
                } as BottomSheetBehavior<*>

        // Calculate screen dimensions
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Without an activity the height is 0, so the peek height and expanded height collapse to
        // 0 as well.
        mScreenHeight = activity?.resources?.displayMetrics?.heightPixels ?: 0
        mStatusBarHeight = calculateStatusBarHeight()

        // Set up bottom sheet behavior
        mBottomSheetBehavior.peekHeight = mScreenHeight / 2
        mBottomSheetContainer.layoutParams.height = mBottomSheetBehavior.peekHeight
        mBottomSheetBehavior
                .setBottomSheetCallback(bottomSheetCallback)


        // Validate FilterDataManager
        if (mFilterDataManager == null) {
            // dismiss() does not stop this method. Setup goes on, and every step inside the ?.run
            // block below is skipped, including the hidden-view flags.
            Logger2.error("FilterDataManager cannot be null")
            dismiss()
        }

        // Hide category level container for sort dialog type
        if (dialogType == FilterDialogType.SORT) {
            // The sort dialog has no category-level section.
            mLlParent.visibility = View.GONE
        } else {
            mLlParent.visibility = View.VISIBLE
        }

        // Setup close button
        mCloseButton.setOnClickListener { dismiss() }

        // Setup data manager callbacks and listeners
        mFilterDataManager?.run {
            addCallback(this@FilterBottomSheetDialogFragment)
            setPriceRangeCallback(this@FilterBottomSheetDialogFragment)
            mFilterAdapter?.setFilterDataManager(this)

            // Setup apply button
            mApplyButton?.setOnClickListener {
                // Apply only closes the sheet. Queries are sent as selections change through the
                // observers below, and onDismiss then clears the manager.
                dismiss()
            }

            // Setup clear button
            mClearButton?.setOnClickListener {
                // Clear does no work of its own; it replays the reset-for-search handler set
                // below. If that button is absent from the layout, Clear does nothing.
                mResetForSearchButton?.performClick()
            }

            // Setup filter apply button for search
            mFilterForSearchLayout?.setOnClickListener {
                dismiss()
            }

            // Setup reset button for search
            mResetForSearchButton?.setOnClickListener {
                showProgressBar(mafLoader, mProgressBarLayout)
                updateAllCategoriesLabel(this)
                clearAllFilters()
                // The price bounds live in shared static state, so they are emptied before the
                // query is built. Otherwise the old range could leak into the next query.
                PriceRangeFilterQuery.maxPrice = ""
                PriceRangeFilterQuery.minPrice = ""
                // The suffix has the same "sort_by_id" + code shape the sort observer builds, so a
                // reset also sends sort code "relevance".
                mFilterBottomSheetListener?.onFiltersApplied(this.buildQueryString() + "sort_by_idrelevance")
            }

            // Setup RecyclerView
            mFiltersRecyclerView.run {
                layoutManager = mLayoutManager
                adapter = mFilterAdapter
            }

            // Apply initial filters if available
            if (this@FilterBottomSheetDialogFragment.filters.isNotEmpty()) {
                mFilterAdapter?.setItems(this@FilterBottomSheetDialogFragment.filters)
            }

            // Update UI state
            updateButtonsState()

            // Apply hidden views settings
            if (hideBottomButtons == true) {
                mBottomButtonLayout.visibility = View.GONE
                mBottomButtonLayoutForSearch.visibility = View.GONE
            }
            if (hideTopTitleHeaderBar == true) {
                mTopTitleHeaderBar.visibility = View.GONE
            }
            if (hideViewAllBar == true) {
                mViewAllFilterBar.visibility = View.GONE
            }

            // Update the category filter's selection state based on its items
            updateCategoryFilterSelection()

            // Setup data observers
            selectedFiltersLiveData.observe(this@FilterBottomSheetDialogFragment) { result ->
                var targetId = ""
                if (result is LinearSelectableFilter) {
                    // The tracking id is "groupCode:name"; other result types send no tracking
                    // event.
                    targetId = result.parentCategory + ":" + result.name
                }
                var selectedQuery = buildQueryString()

                // Send tracking event if applicable
                if (targetId.isNotEmpty()) {
                    sendTrackingEvent(targetId)
                }

                // Handle sort filter specifically
                if (result is LinearSelectableFilter) {
                    if (result.parentCategory == "sort_by_id") {
                        selectedQuery = selectedQuery + "sort_by_id" + result.code
                    }
                }

                // Apply filters
                mFilterBottomSheetListener?.onFiltersApplied(selectedQuery)
                // A single-selection result applies and closes the sheet straight away.
                dismiss()
            }

            // This observer resets everything. In CATEGORY_LEVEL mode it clears with true and then
            // re-adds the "VIEW_ALL_CODE" entry from the local list. If that entry is missing, no
            // category filter is re-added.
            priceLiveData.observe(this@FilterBottomSheetDialogFragment) {
                // Reset filters
                if (dialogType == FilterDialogType.CATEGORY_LEVEL) {
                    this.clearAllFilters(true)
                    val viewAll = this@FilterBottomSheetDialogFragment.filters.find {
                        it.code == "VIEW_ALL_CODE"
                    }
                    if (viewAll != null) {
                        this.addFilter("categoryLevel", viewAll)
                    }
                } else {
                    this.clearAllFilters()
                }

                PriceRangeFilterQuery.maxPrice = ""
                PriceRangeFilterQuery.minPrice = ""
                mFilterBottomSheetListener?.onFiltersApplied(this.buildQueryString())
                dismiss()
            }

            // monitor the filter count
            filterCountLiveData.observe(this@FilterBottomSheetDialogFragment) {
                // The loader shown here is hidden only by showFilters().
                showProgressBar(mafLoader, mProgressBarLayout)
                // A non-String emission gives an empty id, so nothing is tracked.
                val targetId = it as? String ?: ""

                // Send tracking event if applicable
                if (targetId.isNotEmpty()) {
                    sendTrackingEvent(targetId)
                }

                // Apply Filters
                if (this.buildQueryString().isEmpty() || !this.buildQueryString().contains("product_category_level")) {
                    this@FilterBottomSheetDialogFragment.updateAllCategoriesLabel(this)
                }

                this@FilterBottomSheetDialogFragment.mFilterBottomSheetListener?.onFiltersApplied(this.buildQueryString())
            }

        }
    }

    /**
     * Factory pattern to create instances with explicit configuration
     */
    object FilterSheetFactory {
        /**
         * Create instance with proper configuration
         */
        fun create(): FilterBottomSheetDialogFragment {
            return FilterBottomSheetDialogFragment().apply { arguments = BundleBuilder.create().bundle }
        }

        fun configure(instance: FilterBottomSheetDialogFragment) {
        }
    }

    /**
     * Refresh filters in UI.
     */
    fun refreshFilters(filtersList: List<FilterModel>) {
        mFilterAdapter?.mergeFilterState(filtersList)
    }

    /**
     * Calculate status bar height for positioning.
     */
    private fun calculateStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the platform has no such dimen, 0 is used and the sheet fills the full screen height.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * Register listener for filter actions.
     */
    fun setFilterBottomSheetListener(filterBottomSheetListener: FilterBottomSheetListener) {
        mFilterBottomSheetListener = filterBottomSheetListener
    }

    /**** Lifecycle Methods ****/

    /**
     * onDismiss is triggered when the bottom sheet is closed (clicking outside or cancel button).
     * At this point, we want to completely reset the filter manager so old filters don't stick around.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Callbacks are dropped before the filters are cleared, so this fragment is no longer
        // registered while the manager resets.
        mFilterDataManager?.clearCallbacks()

        mFilterDataManager?.run {
            // Every close path ends here, including Apply, so the manager's selections are wiped
            // each time the sheet closes. Queries must be sent before dismiss().
            clearAllFilters()
        }

        mFilterDataManager = null
        // The listener is told only after the manager has been cleared and released.
        mFilterBottomSheetListener?.onDismissed()

        super.onDismiss(dialog)
    }

    /**
     * onCreateDialog returns the actual Dialog object.
     * We use BottomSheetDialog and set the custom theme style so the bottom sheet looks right.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme is set here and in getTheme() so the dialog and fragment use the same style.
        return BottomSheetDialog(
                requireContext(),
                style.BottomSheetDialogThemeDesignLibrary
        )
    }

    override fun onFilterListUpdated(filters: List<FilterModel>?) {
        // An empty list is ignored and the previous filters stay in place.
        if (!filters.isNullOrEmpty()) {
            this.filters.clear()
            this.filters.addAll(filters)
            this.filters.forEach { filterModel: FilterModel ->
                if (filterModel is BaseCategory) {
                    if (filterModel.code == AppKeys.KEYS.getDefaultSelectedCode()) {
                        // The default-selected category is marked before the manager and the
                        // adapter receive the list, so both see the same objects.
                        filterModel.isSelected = true
                    }
                }
            }
            // The manager is updated before the adapter, so a bind that reads the manager sees the
            // new list.
            mFilterDataManager?.replaceFilters(this.filters)
            mFilterAdapter?.setItems(this.filters)
        }
    }

    /**** Public Getters and Setters ****/
    /**
     * getTheme lets the dialog know which style to use.
     * Here we return the custom bottom sheet dialog theme.
     */
    override fun getTheme(): Int {
        return style.BottomSheetDialogThemeDesignLibrary
    }

    fun setItemCount(showHeader: Boolean, selectedItemCount: Int) {
        this.mShowHeader = showHeader
        this.mSelectedItemCount = selectedItemCount
    }

    fun getDialogType(): FilterDialogType {
        return dialogType
    }

    /**
     * 0: Hybrid dialog type.
     * 1: Sort dialog type.
     * 2: Category Level Type.
     */
    enum class FilterDialogType {
        HYBRID, SORT, CATEGORY_LEVEL
    }

    /**
     * Update the dialog type to control layout.
     */
    fun setDialogType(dialogType: FilterDialogType) {
        this.dialogType = dialogType
    }


    /**
     * showProgressBar makes the loading spinner visible while a task is running.
     * We also safely bring it to front in case it is hidden behind other views.
     */
    private fun showProgressBar(mafLoader: ImageView, layout: View?) {
        if (layout != null) {
            layout.visibility = View.VISIBLE

            ImageLoader.loadMafLoader(context, mafLoader)
            // This is needed because the overlay is a sibling of the list and would otherwise draw
            // beneath it.
            layout.bringToFront()
        }
    }

    private fun selectCategories(filters: List<FilterModel>, code: String?, level: Int) {
        for (filterModel: FilterModel? in filters) {
            // Special handling for "All Categories"
            val subCategory = (filterModel as? SubCategoryFilter)
            // The "All Categories" entry is always made visible. At level 1 the scan stops on it,
            // so entries after it in the same list are never checked.
            if (subCategory?.code?.equals("All Categories", ignoreCase = true) == true) {
                subCategory.isVisible = true

                if (level == 1) {
                    break
                }
            }

            // Handle BaseCategory
            if (filterModel is BaseCategory) {
                if (!code.isNullOrEmpty() && code == filterModel.id) {
                    filterModel.isSelected = true

                    // A matched category stays visible only when it is the one cached in
                    // CategoryStateHolder.
                    if (SubCategoriesItemView.CategoryStateHolder.cachedValue != filterModel.id) {
                        filterModel.isVisible = false
                    }
                    // This walks up the tree. The parent is searched from the manager's top-level
                    // list using this item's level, so each step can select one more ancestor.
                    if (filterModel.level > 1) {
                        val filters = mFilterDataManager?.filters
                        filters?.let {
                            selectCategories(
                                    it,
                                    filterModel.parentId,
                                    filterModel.level
                            )
                        }
                    }
                }

                // Recursively check child items
                filterModel.items?.let {
                    if (it.isNotEmpty()) {
                        // Children are scanned with the parent's level, not their own.
                        selectCategories(it, code, filterModel.level)
                    }
                }

            }
            // Handle SelectableFilter
            else if (filterModel is SelectableFilter) {
                if (!code.isNullOrEmpty() && code == filterModel.id) {
                    // If two level checkbox comes then it will handle other level checkbox
                    if (filterModel.facetName.isNotEmpty()) {
                        val filters = mFilterDataManager?.filters
                        filters?.let {
                            selectCategories(it, filterModel.parentId, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Update Apply/Reset/Item Count button states based on selection.
     */
    private fun updateButtonsState() {
        // disableClearButton
        var shouldDisable = false
        // Buttons are disabled only when the manager reports no filters and no price range is
        // selected. With a null manager they stay enabled.
        if (mFilterDataManager?.hasFilters() == false) {
            val priceModel = mFilterDataManager?.priceRangeFilter
            shouldDisable = !(priceModel?.isSelected == true)
        }


        if (shouldDisable) {
            mFilterForSearchLayout?.setDisabled()
            mResetForSearchButton?.setDisabled()
        } else {
            mFilterForSearchLayout?.setEnabled()
            mResetForSearchButton?.let { resetButton ->
                resetButton.setEnabled()
                resetButton.setBackgroundResource(R.drawable.filter_bg_blue)
                resetButton.setTextColor(ContextCompat.getColor(resetButton.context, color.color0E5AA7))
            }
        }

        mTotalItemsTextView?.text =
                mSelectedItemCount.toString() + activity?.getString(R.string.filter_items)


        mClearButton?.isEnabled = !shouldDisable
        context?.let { ctx ->
            if (!shouldDisable) {
                mClearButton?.setTextColor(ContextCompat.getColor(ctx, color.color0E5AA7))
            } else {
                mClearButton?.setTextColor(ContextCompat.getColor(ctx, color.filter_heading))
            }
            // At zero the Apply label shows no count.
            if (mSelectedItemCount != 0) {
                mApplyButton?.text = getString(R.string.filter_apply) + "" + "  (" + mSelectedItemCount + ")"
            } else {
                mApplyButton?.text = getString(R.string.filter_apply)
            }
        }
    }

    /**
     * Update the check state of category filters based on their items.
     * This ensures that when the bottom sheet opens, the category check
     * reflects the current selection state.
     */
    fun updateCategoryFilterSelection() {
        filters.forEach { filterModel ->

            // -----------------------------
            // Category level filter
            // -----------------------------
            if (filterModel.type == "categoryLevel"
                    && filterModel is CategoryFilter) {

                val items = filterModel.items

                // Find any SelectableFilter item that is selected
                val anySelected = items
                        ?.filterIsInstance<SelectableFilter>()
                        ?.firstOrNull {
                            // The category counts as selected when any checkbox child is
                            // parent-multi-selectable or visible.
                            it.isParentMultiSelectable || it.isVisible
                        } != null

                // Update state
                (filterModel as CategoryFilter).isSelected = anySelected
            }

            // -----------------------------
            // Sort Mode: Mark sort_by_id as selected
            // -----------------------------
            else if (dialogType == FilterDialogType.SORT
                    && filterModel is BaseCategory
                    && filterModel.code == "sort_by_id") {

                // In sort mode the sort group is always marked selected.
                filterModel.isSelected = true
            }
        }
    }
}
