/*
 * Feeds a RecyclerView with a list of FilterModel entries, picking a row layout and holder for
 * each entry through delegates keyed on the entry's class and, for some, its type string. Category
 * entries form a tree through their items lists, and the private helpers walk that tree to set the
 * isSelected, isVisible, isUserSelected and isSelected2 flags and to push chosen categories into
 * the FilterManager. Category rows report back through categoryListener and selectable rows
 * through filterSelectListener; each handler rewrites flags and then redraws the whole list. State
 * is shared through the FilterManager's saved filters and
 * SubCategoriesItemView.CategoryStateHolder.cachedValue, which applyFilter writes and the
 * visibility helpers read. setFilterDataManager must run before any binding or merge, and the
 * adapter must be attached to a RecyclerView before a breadcrumb search runs.
 */
package app.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CategoryLevelFilterItemBinding
import app.databinding3.FilterCategoryItemBinding
import app.databinding3.FilterMultiSelectableBinding
import app.databinding3.HeaderSelectableFilterBinding
import app.databinding3.LinearSelectableFilterItemBinding
import app.databinding3.PriceRangeFilterItemBinding
import app.databinding3.SingleSelectableFilterItemBinding
import app.databinding3.SubCategoryFilterItemBinding
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.filters.redesign.BaseCategory
import com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.GridSelectableFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.HeaderSelectableFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.LinearSelectableFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.SelectableFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.SubCategoryFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.SubCategoriesItemView
import selrara.CategoryFilterHolder
import selrara.CategoryLevelFilterHolder
import selrara.CategoryLevelSingleSelectableHolder
import selrara.HeaderSelectableFilterHolder
import selrara.MultiSelectableFilterHolder
import selrara.PriceRangeFilterHolder
import selrara.SingleSelectableFilterHolder
import selrara.SubCategoryFilterHolder
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import filter.CategoryFilterListener
import filter.FilterItemListener
import product.filters.FilterManager
import java.util.ArrayList
import java.util.Locale

/**
 * Alias for the flat list the adapter shows; nesting lives inside BaseCategory.items, not in this
 * list.
 */
private typealias Filters = List<FilterModel>

class FilterAdapter : ListDelegationAdapter<Filters>() {

    // Set only in onAttachedToRecyclerView; applySearchTerm reads its context, so a breadcrumb
    // search before attachment fails on the uninitialized lateinit.
    private lateinit var recyclerView: RecyclerView
    // Set through setFilterDataManager; every bind, merge, sync and apply step reads it, so it
    // must be set before the list is shown.
    private lateinit var mFilterDataManager: FilterManager

    init {
        // The delegates manager gives an item to the first delegate, in this order, whose
        // isForViewType accepts it. CategoryFilter and LinearSelectableFilter entries are each
        // split between two delegates by their type string.
        delegatesManager.addDelegate(CategoryDelegate())
            .addDelegate(SubCategoryDelegate())
            .addDelegate(LinearSelectableDelegate())
            .addDelegate(GridSelectableDelegate())
            .addDelegate(PriceRangeDelegate())
            .addDelegate(CategoryLevelDelegate())
            .addDelegate(LinearCategoryLevelDelegate())
            .addDelegate(HeaderSelectableDelegate())

        // Starts with an empty list so items is not null before the first setItems call.
        items = ArrayList()
        super.setItems(items)
    }

    // Handles a tap on a linear or grid selectable row. Only top-level entries are visited. For
    // example, selecting an entry with code "brand" makes every top-level SelectableFilter with
    // code "brand" visible and hides those with any other code.
    private val filterSelectListener = object : FilterItemListener{
        override fun onFilterSelected(filterModel: FilterModel) {
            items?.forEach { item ->
                if (item is SelectableFilter) {
                    item.isVisible = filterModel.code == item.code
                }
            }
            // A full redraw is used because the visibility of any row may have changed, not only
            // the tapped one.
            notifyDataSetChanged()
        }
    }

    inner class CategoryDelegate : AbsListItemAdapterDelegate<CategoryFilter, FilterModel, CategoryFilterHolder>() {

        /**
         * Accepts CategoryFilter entries whose type equals the class's simple name,
         * "CategoryFilter"; entries typed "categoryLevel" go to CategoryLevelDelegate instead.
         */
        override fun isForViewType(item: FilterModel, items: List<FilterModel>, position: Int): Boolean {
            return item is CategoryFilter
                    && item.type == CategoryFilter::class.java.simpleName
        }

        override fun onBindViewHolder(item: CategoryFilter, viewHolder: CategoryFilterHolder, payloads: List<Any>) {
            viewHolder.bindFilter(item,
                categoryListener,
                mFilterDataManager)
        }

        override fun onCreateViewHolder(parent: ViewGroup): CategoryFilterHolder {
            val binding = FilterCategoryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return CategoryFilterHolder(binding)
        }
    }

    // Copies selection and visibility from the saved filters onto matching entries of the new list
    fun mergeFilterState(filtersList: List<FilterModel>) {
        // Does nothing when the manager holds no saved filters. Every new entry is compared with
        // every saved one, so when several saved entries share a code, the last one in the saved
        // list decides the copied values.
        mFilterDataManager.filters?.also { savedList ->
            for (filterModel in filtersList) {
                for (savedFilter in savedList) {
                    if(filterModel is BaseCategory
                        && savedFilter is BaseCategory
                        && savedFilter.code.equals(filterModel.code, ignoreCase = true)) {
                        // For the category root, the first child's display name is taken from the
                        // saved list, but only when the first child of both the new and the saved
                        // root has code "All Categories".
                        if(savedFilter.code == "product_category_external_id") {
                            if (filterModel.items.isNullOrEmpty().not() &&
                                savedFilter.items.isNullOrEmpty().not()) {
                                val firstAllCategoryItem = filterModel.items?.get(0) as? BaseCategory
                                if(firstAllCategoryItem?.code.equals("All Categories")){
                                    val firstAllCategoryItem2 = savedFilter.items?.get(0) as? BaseCategory

                                    if(firstAllCategoryItem2?.code.equals("All Categories")){
                                        val firstFilterItem = filterModel.items?.get(0) as? BaseCategory
                                        firstFilterItem?.name = (savedFilter.items?.get(0) as? BaseCategory)?.name ?: ""
                                    }
                                }
                            }
                        }
                        if (filterModel is BaseCategory) {
                            filterModel.isSelected = savedFilter.isSelected
                            filterModel.isVisible =savedFilter.isVisible
                        }
                        // For selectable entries, the saved visibility becomes the new entry's
                        // user-selected flag.
                        if (savedFilter is SelectableFilter) {
                            (filterModel as? SelectableFilter)?.isUserSelected = (savedFilter as BaseCategory).isVisible
                        }
                    }
                }
            }

        }
    }

    // Refreshes the flags of a list of entries after the stored category changes. It calls
    // updateSelectionState, which calls back into this method for the children, so the two
    // together walk the whole tree.
    fun syncSelectionState(children: List<FilterModel>) {
        children.forEach { filter ->
            var isCategoryListSwipe = false
            if (filter.code == "product_category_external_id" && filter is BaseCategory) {
                val subCategory = filter.items?.firstOrNull() as? BaseCategory
                // The root's children are restored only when its first child is visible or the
                // manager reports a category-level filter.
                if(subCategory?.isVisible == true || mFilterDataManager.hasCategoryLevelFilter()){
                    isCategoryListSwipe = true
                }
                if (isCategoryListSwipe) {
                    filter.items?.let { restoreSelection(it) }
                }
                // This return leaves only the lambda for this entry. The children after it are
                // still processed.
                return@forEach
            }

            // The elvis operator binds tighter than the comparison, so an entry that is not a
            // SubCategoryFilter gets level 0 and fails this test. Only entries below the top level
            // are refreshed here.
            if((filter as? SubCategoryFilter)?.level ?: 0 > 0) {
                updateSelectionState(filter)
            }
            else if((filter as? LinearSelectableFilter)?.level ?: 0 > 0){
                updateSelectionState(filter)
            }

            // The "All Categories" entry is always shown, whatever updateSelectionState decided
            // for it.
            if(filter.code.equals("All Categories",ignoreCase = true)) {
                val allCategoryFilter = filter as? BaseCategory
                allCategoryFilter?.isVisible = true
            }
        }
    }


    // Walks a category subtree depth-first, rebuilding isSelected from the visibility flags.
    // Visible level-1 entries become selected. Deeper subcategories flagged isSelected2 also get
    // their ancestor path selected through selectCategoryPath.
    private fun restoreSelection(list: List<FilterModel>) {
        list.forEach { filter ->
            if (filter is BaseCategory) {
                if(filter.isVisible && filter.level == 1){
                    filter.isSelected = true
                }
                else if(filter is SubCategoryFilter && filter.isSelected2
                        && filter.isVisible && filter.level > 1) {
                    filter.isSelected = true
                    if (filter.parentId.isNotEmpty()) {
                        selectCategoryPath(mFilterDataManager.filters, filter.parentId)
                    }
                }
                // Every BaseCategory is descended into whether or not it matched above, so
                // selections deeper in the tree are found as well.
                filter.items?.let { restoreSelection(it) }
            }else if (filter is SelectableFilter && (filter.isVisible || filter.isParentMultiSelectable)) {
                // A user-selected selectable entry has no selection flag of its own here; only its
                // ancestors are marked, starting from its parentId.
                if (filter.isUserSelected) {
                    if (filter.parentId.isNotEmpty()) {
                        selectCategoryPath(mFilterDataManager.filters, filter.parentId)
                    }
                }
            }
        }
    }

    // Shows the entry when it or its parent is the currently stored category
    private fun updateSelectionState(filter: FilterModel?) {

        // Example: with cachedValue "12", an entry with id "12" and its direct children with
        // parentId "12" become visible, and all others are hidden.
        if (filter is BaseCategory) {
            val parentId = filter.parentId
            val stateHolder = SubCategoriesItemView.CategoryStateHolder
            if (parentId == stateHolder.cachedValue) {
                filter.isVisible = true
            } else if(filter.id == stateHolder.cachedValue) {
                filter.isVisible = true
            }else {
                filter.isVisible = false
            }
            // Recursing through syncSelectionState applies the same rule to the next level down.
            filter.items?.let { syncSelectionState(it) }
        } else if (filter is SelectableFilter) {
            // Selectable entries use the same id and parentId test, but the result goes into
            // isUserSelected instead of visibility.
            val id = filter.parentId
            val stateHolder = SubCategoriesItemView.CategoryStateHolder
            if (id == stateHolder.cachedValue) {
                filter.isUserSelected = true
            } else if(filter.id == stateHolder.cachedValue) {
                filter.isUserSelected = true
            }else {
                filter.isUserSelected = false
            }
        }
    }

    // Searches the tree for entries whose id equals value, ignoring case, and applies each match.
    // Only SubCategoryFilter entries are descended into.
    private fun applyMatchingFilters(filters: List<FilterModel>, value: String) {
        filters.forEach { filter ->
            if (filter is BaseCategory) {
                if (filter is SubCategoryFilter) {
                    if (filter.id.equals(value, ignoreCase = true)) {
                        applyFilter(value, filter)
                    }
                    // A subcategory's children are searched even when the subcategory itself
                    // matched.
                    filter.items?.let { applyMatchingFilters(it, value) }
                } else if (filter is SelectableFilter
                    && (filter as BaseCategory).id.equals(value, ignoreCase = true)) {
                    applyFilter(value, filter)
                }
            }
        }
    }

    // Marks the entry with the given id as selected and walks up through its parents
    private fun selectCategoryPath(filters: List<FilterModel>, targetId: String) {
        // Example: leaf "c3" at level 3 has parent "c2" at level 2, whose parent "c1" is at level
        // 1. Marking c3 restarts the search from the manager's full list for c2, then for c1, and
        // c1 ends the chain.
        filters.forEach { filter ->
            when (filter) {
                is BaseCategory -> {
                    if (targetId == filter.id) {
                        filter.isSelected = true
                        if(SubCategoriesItemView.CategoryStateHolder.cachedValue != filter.id) {
                            // An ancestor on the path stays visible only when it is the category
                            // currently cached in CategoryStateHolder.
                            filter.isVisible = false
                        }
                        if (filter.level > 1 && filter.parentId.isNotEmpty()) {
                            selectCategoryPath(mFilterDataManager.filters, filter.parentId)
                        } else {
                            // Because forEach is inline, this return leaves selectCategoryPath
                            // itself, so the remaining siblings and this entry's children at this
                            // level are not visited.
                            return
                        }
                    }

                    filter.items?.takeIf { it.isNotEmpty() }?.let {
                        selectCategoryPath(it, targetId)
                    }
                }

                is SelectableFilter -> {
                    // A matching selectable entry is not marked itself; it only passes the walk up
                    // to its parent, and only when it has a facet name.
                    if (targetId.isNotEmpty() && targetId == filter.id && filter.facetName.isNotEmpty()) {
                        if (filter.parentId.isNotEmpty()) {
                            selectCategoryPath(mFilterDataManager.filters, filter.parentId)
                        }
                    }
                }
            }
        }
    }


    private fun applyFilter(value: String, filter: FilterModel) {
        // The cached value is shared through CategoryStateHolder and read later by
        // updateSelectionState and selectCategoryPath to decide what is visible.
        SubCategoriesItemView.CategoryStateHolder.cachedValue = value
        // Earlier category filters are dropped from the manager before the matched entry is added
        // under its facet name.
        mFilterDataManager.clearCategoryFilters()
        if (filter is SubCategoryFilter) {
            filter.isSelected2 = true
            mFilterDataManager.addFilter(filter.facetName, filter)
        } else if (filter is SelectableFilter) {
            filter.isVisible = true
            mFilterDataManager.addFilter(filter.facetName, filter)
        }
    }

    private fun applySearchTerm(
        filters: List<FilterModel>,
        searchTerm: String
    ) {
        // The localized "all categories" text is compared case-insensitively with the breadcrumb
        // id. A match clears the category filters instead of searching the tree.
        val context = recyclerView.context
        val value = getContextString(context, R.string.filter_all_categories)
        if (searchTerm.equals(value, ignoreCase = true)) {
            mFilterDataManager.clearCategoryFilters()
            // The filter count is reset to an empty string on both branches; LiveData.setValue
            // must be called on the main thread.
            mFilterDataManager.filterCountLiveData.value = ""
        }else{
            applyMatchingFilters(filters, searchTerm)
            mFilterDataManager.filterCountLiveData.value = ""
        }
    }

    // Clears isSelected across the whole category tree. Entries that are SelectableFilter but not
    // BaseCategory are left unchanged.
    private fun clearSelection(filters: List<FilterModel>) {
        filters.forEach { item ->
            if (item is BaseCategory) {
                item.isSelected = false
                item.items?.let { clearSelection(it) }
            }
        }
    }

    private val categoryListener = object : CategoryFilterListener {

        // Only the first top-level category whose code matches becomes selected; the rest of the
        // tree is then rebuilt from the cached category by syncSelectionState.
        override fun onCategorySelected(baseCategory: BaseCategory) {
            clearSelection(items.orEmpty())
            for (index in 0 until items.orEmpty().size) {
                val item = items.orEmpty()[index]
                if (item is BaseCategory) {
                    if (item.code == baseCategory.code) {
                        item.isSelected = true
                        break
                    }
                }
            }
            syncSelectionState(items.orEmpty())
            notifyDataSetChanged()
        }

        // The list argument is not read. A null breadcrumb id becomes an empty string before the
        // search runs.
        override fun onFilterListLoaded(
            arrayList: List<FilterModel?>?,
            breadcrumbClickedId: String?
        ) {
            applySearchTerm(items.orEmpty(), breadcrumbClickedId.orEmpty())
        }
    }

    inner class CategoryLevelDelegate : AbsListItemAdapterDelegate<CategoryFilter, FilterModel, CategoryLevelFilterHolder>() {

        override fun isForViewType(item: FilterModel, items: List<FilterModel>, position: Int): Boolean {
            // Takes CategoryFilter entries typed "categoryLevel", which are drawn with the
            // category-level layout but report to the same categoryListener.
            return item is CategoryFilter
                    && item.type == "categoryLevel"
        }

        override fun onBindViewHolder(item: CategoryFilter, viewHolder: CategoryLevelFilterHolder, payloads: List<Any>) {
            viewHolder.bindFilter(item,
                categoryListener,
                mFilterDataManager)
        }

        override fun onCreateViewHolder(parent: ViewGroup): CategoryLevelFilterHolder {
            val binding = CategoryLevelFilterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return CategoryLevelFilterHolder(binding)
        }
    }

    inner class SubCategoryDelegate : AbsListItemAdapterDelegate<SubCategoryFilter, FilterModel, SubCategoryFilterHolder>() {

        override fun isForViewType(item: FilterModel, items: List<FilterModel>, position: Int): Boolean {
            // Accepts only entries whose type equals the class's simple name, "SubCategoryFilter".
            return item is SubCategoryFilter
                    && item.type == SubCategoryFilter::class.java.simpleName
        }

        override fun onBindViewHolder(item: SubCategoryFilter, viewHolder: SubCategoryFilterHolder, payloads: List<Any>) {
            viewHolder.bindFilter(item,
                categoryListener,
                mFilterDataManager)
        }

        override fun onCreateViewHolder(parent: ViewGroup): SubCategoryFilterHolder {
            val binding = SubCategoryFilterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return SubCategoryFilterHolder(binding)
        }
    }

    inner class LinearSelectableDelegate : AbsListItemAdapterDelegate<LinearSelectableFilter, FilterModel, SingleSelectableFilterHolder>() {

        override fun isForViewType(item: FilterModel, items: List<FilterModel>, position: Int): Boolean {
            // LinearSelectableFilter entries typed "categoryLevel" fail this test and are handled
            // by LinearCategoryLevelDelegate.
            return item is LinearSelectableFilter
                    && item.type == LinearSelectableFilter::class.java.simpleName
        }

        override fun onBindViewHolder(item: LinearSelectableFilter, viewHolder: SingleSelectableFilterHolder, payloads: List<Any>) {
            viewHolder.bindFilter(item,
                mFilterDataManager,filterSelectListener)
        }

        override fun onCreateViewHolder(parent: ViewGroup): SingleSelectableFilterHolder {
            val binding = SingleSelectableFilterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return SingleSelectableFilterHolder(binding)
        }
    }

    inner class HeaderSelectableDelegate : AbsListItemAdapterDelegate<HeaderSelectableFilter, FilterModel, HeaderSelectableFilterHolder>() {

        override fun isForViewType(item: FilterModel, items: List<FilterModel>, position: Int): Boolean {
            // Matches on class alone; its holder is given no selection listener, so taps there do
            // not go through filterSelectListener.
            return item is HeaderSelectableFilter
        }

        override fun onBindViewHolder(item: HeaderSelectableFilter, viewHolder: HeaderSelectableFilterHolder, payloads: List<Any>) {
            viewHolder.bindFilter(item,
                mFilterDataManager)
        }

        override fun onCreateViewHolder(parent: ViewGroup): HeaderSelectableFilterHolder {
            val binding = HeaderSelectableFilterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return HeaderSelectableFilterHolder(binding)
        }
    }

    inner class LinearCategoryLevelDelegate : AbsListItemAdapterDelegate<LinearSelectableFilter, FilterModel, CategoryLevelSingleSelectableHolder>() {

        override fun isForViewType(item: FilterModel, items: List<FilterModel>, position: Int): Boolean {
            return item is LinearSelectableFilter
                    && item.type == "categoryLevel"
        }

        override fun onBindViewHolder(item: LinearSelectableFilter, viewHolder: CategoryLevelSingleSelectableHolder, payloads: List<Any>) {
            // Shares filterSelectListener with the plain linear and grid rows, so a tap here also
            // changes top-level visibility by code.
            viewHolder.bindFilter(item,
                mFilterDataManager,filterSelectListener)
        }

        override fun onCreateViewHolder(parent: ViewGroup): CategoryLevelSingleSelectableHolder {
            val binding = LinearSelectableFilterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return CategoryLevelSingleSelectableHolder(binding)
        }
    }

    inner class GridSelectableDelegate : AbsListItemAdapterDelegate<GridSelectableFilter, FilterModel, MultiSelectableFilterHolder>() {

        override fun isForViewType(item: FilterModel, items: List<FilterModel>, position: Int): Boolean {
            // Matches on class alone. The grid entries are bound with the multi-select holder and
            // layout.
            return item is GridSelectableFilter
        }

        override fun onBindViewHolder(item: GridSelectableFilter, viewHolder: MultiSelectableFilterHolder, payloads: List<Any>) {
            viewHolder.bindFilter(item,
                mFilterDataManager,filterSelectListener)
        }

        override fun onCreateViewHolder(parent: ViewGroup): MultiSelectableFilterHolder {
            val binding = FilterMultiSelectableBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return MultiSelectableFilterHolder(binding)
        }
    }

    inner class PriceRangeDelegate : AbsListItemAdapterDelegate<PriceRangeFilter, FilterModel, PriceRangeFilterHolder>() {

        override fun isForViewType(item: FilterModel, items: List<FilterModel>, position: Int): Boolean {
            // Matches on class alone; its holder gets only the manager and no selection listener.
            return item is PriceRangeFilter
        }

        override fun onBindViewHolder(item: PriceRangeFilter, viewHolder: PriceRangeFilterHolder, payloads: List<Any>) {
            viewHolder.bindFilter(item,
                mFilterDataManager)
        }

        override fun onCreateViewHolder(parent: ViewGroup): PriceRangeFilterHolder {
            val binding = PriceRangeFilterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return PriceRangeFilterHolder(binding)
        }
    }

    fun setFilterDataManager(filterDataManager: FilterManager) {
        this.mFilterDataManager = filterDataManager
    }

    // The matches are collected into a flat list that replaces the shown items, so the category
    // nesting is not kept in the results.
    fun searchItems(items: Filters, searchTerm: String) {
        val matchedItems = mutableListOf<FilterModel>()
        collectMatches(items, searchTerm, matchedItems)
        setItems(matchedItems)
    }

    private fun collectMatches(items: Filters, searchTerm: String, matchedItems: MutableList<FilterModel>) {
        if(items.isNotEmpty()) {
            for (item in items) {
                if (item is SelectableFilter) {
                    // A selectable entry matches when its code or its name contains the term, with
                    // both lowered in the default locale. For example, "App" matches the name
                    // "Apples". An empty term matches every selectable entry, because every string
                    // contains "".
                    val name = item.code.lowercase(Locale.getDefault())
                    val search = searchTerm.lowercase(Locale.getDefault())
                    if (name.contains(search) || item.name.lowercase(Locale.getDefault()).contains(searchTerm.lowercase(Locale.getDefault()))) {
                        matchedItems.add(item)
                    }
                } else if (item is BaseCategory) {
                    // Only non-selectable categories are descended into; the children of a
                    // selectable entry are not searched.
                    item.items?.takeIf { it.isNotEmpty() }?.let { collectMatches(it, searchTerm, matchedItems) }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }


    override fun setItems(filters: Filters?) {
        // A null list is shown as empty, and the whole list is redrawn.
        items = filters ?: listOf()
        notifyDataSetChanged()
    }

}
