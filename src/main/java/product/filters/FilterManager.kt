/*
 * Tracks which entries of a filter tree are selected and groups them in filterMap under a facet or
 * parent-category key. The initial tree, and any tree passed to replaceFilters or
 * replaceFiltersWithSort, is walked by registerFilters. That walk calls addFilter without
 * notifying. Later calls to addFilter, removeFilter and the clear methods change the map and push
 * it, with the price range, to every FilterResultsListener added through addCallback.
 * buildQueryString turns the map into "key:code" pairs joined by "&". As a side effect, it writes
 * the selected price bounds into the shared PriceRangeFilterQuery object.
 */
package product.filters

import com.jalladex.carrefouruae.feature.product.filters.redesign.BaseCategory
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.SelectableFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.SubCategoryFilter
import com.cysanex.base.helper.core.PriceRangeFilterQuery
import com.cysanex.base.viewmodel.SingleLiveEvent2
import filter.FilterListListener2
import filter.FilterResultsListener

class FilterManager(
    val filters: MutableList<FilterModel>,
    private val sortFilters: MutableList<FilterModel>? = ArrayList(),
    private val searchTerm: String
) {

    /**
     * Keyed by facetName, or by parentCategory as a fallback. addFilter keeps codes unique within
     * one key, and removeFilter drops a key once its list is empty.
     */
    private val filterMap = HashMap<String, MutableList<FilterModel>>()
    /**
     * Stays null until the first addCallback, and notifyCallbacks skips while it is null or empty.
     */
    private var filterCallbacks: MutableList<FilterResultsListener>? = null
    private var priceRangeCallback: FilterListListener2? = null
    var priceRangeFilter: PriceRangeFilter? = null
        private set
    val selectedFiltersLiveData = SingleLiveEvent2<Any>()
    val filterCountLiveData = SingleLiveEvent2<Any>()
    val priceLiveData = SingleLiveEvent2<Any>()
    /**
     * Filled by findCategoryPath or setCategoryPath. findCategoryPath only descends into
     * subcategories while this is empty.
     */
    private var categoryPath = ""



    /**
     * The initial tree is registered silently, since no listener can exist yet.
     */
    init {
        filterMap.clear()
        priceRangeFilter = null
        registerFilters(filters)
    }

    /**
     * Every SelectableFilter is hidden. A BaseCategory's isSelected is cleared only when clearAll
     * is true, but nested lists always recurse with true. For example, clearAll=false keeps
     * top-level categories selected and deselects their children.
     */
    private fun clearSelection(filterModelList: List<FilterModel>, clearAll: Boolean, resetMultiSelect: Boolean) {
        if(filterModelList.isNotEmpty()) {
            for (filterItem in filterModelList) {
                if (filterItem is SelectableFilter) {
                    filterItem.isVisible = false
                    if(resetMultiSelect) {
                        filterItem.isParentMultiSelectable = false
                    }
                } else if (filterItem is BaseCategory) {
                    if(clearAll) {
                        filterItem.isSelected = false
                    }
                    if(!filterItem.items.isNullOrEmpty()) {
                        clearSelection(filterItem.items.orEmpty(), true, resetMultiSelect)
                    }
                }
            }
        }
    }

    /**
     * A model is accepted only if containsFilter finds it in the tree. A second model with a code
     * already stored under the key is ignored and sends no notification. Adding "red" twice under
     * "color" leaves one entry.
     */
    fun addFilter(key: String, filterModel: FilterModel, notify: Boolean = true) {
        if (containsFilter(filters, filterModel)) {
            if (filterMap.containsKey(key)) {
                val filters = filterMap[key]
                if (filters != null) {
                    var found = false
                    for (filterModel1 in filters) {
                        if (filterModel1.code == filterModel.code) {
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        filterMap.remove(key)
                        filters.add(filterModel)
                        filterMap[key] = filters
                        if (notify) {
                            notifyCallbacks()
                        }
                    }
                }
            } else {
                filterMap[key] = mutableListOf(filterModel)
                if (notify) {
                    notifyCallbacks()
                }
            }
        }
    }

    /**
     * For key "brand" and codes a and b, this gives "brand:a&brand:b".
     */
    private fun buildQueryPart(key: String, filterModels: List<FilterModel>): String {
        val queryBuilder = StringBuilder()
        val iterator: Iterator<FilterModel> = filterModels.iterator()
        while (iterator.hasNext()) {
            if (queryBuilder.length > 0) {
                queryBuilder.append("&")
            }
            queryBuilder.append(key + ":" + iterator.next().code)
        }
        return queryBuilder.toString()
    }

    /**
     * Stores min and max in PriceRangeFilterQuery before building the text. With parentCategory
     * "price", min 10 and max 50, the result is "price:10TO50".
     */
    private fun buildPriceQuery(priceRangeFilter: PriceRangeFilter): String {
        PriceRangeFilterQuery.minPrice = priceRangeFilter.min
        PriceRangeFilterQuery.maxPrice = priceRangeFilter.max
        return priceRangeFilter.parentCategory + ":" + priceRangeFilter.min + "TO" + priceRangeFilter.max
    }

    /**
     * Only the first matching branch runs for each item. A SelectableFilter counts when visible or
     * parent-multi-selectable, and falls back to parentCategory when facetName is empty. A
     * SubCategoryFilter is stored only with a non-empty facetName, and its children are walked
     * either way. An enabled, selected PriceRangeFilter becomes priceRangeFilter.
     */
    private fun registerFilters(filterModelList: List<FilterModel>?) {
        if (!filterModelList.isNullOrEmpty()) {
            for (filterItem in filterModelList) {
                if (filterItem is SelectableFilter) {
                    if (filterItem.isVisible || filterItem.isParentMultiSelectable) {
                        val key = filterItem.facetName
                        val isKeyAvailable: Boolean = key.isNotEmpty()
                        if(isKeyAvailable) {
                            addFilter(key, filterItem, false)
                        } else {
                            addFilter(filterItem.parentCategory, filterItem, false)
                        }
                    }
                } else if (filterItem is SubCategoryFilter) {
                    if (filterItem.isSelected2 || filterItem.isSelected) {
                        val key = filterItem.facetName
                        val isKeyAvailable: Boolean = key.isNotEmpty()
                        if (isKeyAvailable) {
                            addFilter(key, filterItem, false)
                        }
                    }
                    if (!filterItem.items.isNullOrEmpty()) {
                        registerFilters(filterItem.items.orEmpty())
                    }
                } else if (filterItem is PriceRangeFilter && filterItem.isEnabled && filterItem.isSelected) {
                    priceRangeFilter = filterItem
                    if (filterItem.parentCategory.isNotEmpty()) {
                        addFilter(filterItem.parentCategory, filterItem, false)
                    }
                } else if (filterItem is BaseCategory) {
                    if (!filterItem.items.isNullOrEmpty()) {
                        registerFilters(filterItem.items.orEmpty())
                    }
                }
            }
        }
    }

    /**
     * A SelectableFilter is matched by code anywhere in the tree. Any other candidate is accepted
     * at the first non-empty BaseCategory if it has a non-empty parentCategory (price range) or
     * facetName, without comparing codes. Categories with no items are skipped, and an empty or
     * null list gives false.
     */
    private fun containsFilter(filterModelList: List<FilterModel>?, filterModel: FilterModel): Boolean {
        if (filterModelList.isNullOrEmpty()) {
            return false
        }
        for (filterModel1 in filterModelList) {
            if (filterModel1 is SelectableFilter) {
                if (filterModel1.code == filterModel.code) {
                    return true
                }
            } else if (filterModel1 is BaseCategory) {
                if (filterModel1.items.isNullOrEmpty()) {
                    continue
                }
                if (filterModel is PriceRangeFilter) {
                    if (filterModel !is SelectableFilter) {
                        if (filterModel.parentCategory.isNotEmpty()) {
                            return true
                        }
                    }
                } else if (filterModel !is SelectableFilter) {
                    val key = (filterModel as BaseCategory).facetName
                    if (key.isNotEmpty()) {
                        return true
                    }
                }
                if (containsFilter(filterModel1.items.orEmpty(), filterModel)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Listeners receive the live filterMap object, so later changes to the map are visible through
     * any reference they keep.
     */
    private fun notifyCallbacks() {
        if (!filterCallbacks.isNullOrEmpty()) {
            filterCallbacks?.let { callbacks ->
                for (callback in callbacks) {
                    callback.onFiltersAndPriceApplied(filterMap, priceRangeFilter)
                }
            }
        }
    }

    fun removeCallback(filtersCallback: FilterResultsListener) {
        filterCallbacks?.remove(filtersCallback)
    }

    /**
     * Removes the first model with the same code. If the key exists, listeners are notified even
     * when no code matched. Removing "red" from "color" = [red] drops the key and lowers
     * filterCount by one.
     */
    fun removeFilter(key: String, filterModel: FilterModel) {
        if (filterMap.containsKey(key)) {
            val filterModels = filterMap[key]
            if (filterModels != null) {
                filterMap.remove(key)
                for (model in filterModels) {
                    if (model.code == filterModel.code) {
                        filterModels.remove(model)
                        break
                    }
                }
                if (filterModels.size > 0) {
                    filterMap[key] = filterModels
                }
                notifyCallbacks()
            }
        }
    }
    // Remove entire porduct_category_level or facet value filter
    fun removeFiltersByKey(key: String) {
        // For "categoryLevel", the removed models also lose their visible and multi-select flags,
        // so a later registerFilters won't pick them up again. Nothing is notified when the key is
        // absent.
        if (filterMap.containsKey(key)) {
            val filterList = filterMap.remove(key)
            if(key == "categoryLevel" && !filterList.isNullOrEmpty()){
                for (filter in filterList) {
                    val selectedFilter = filter as SelectableFilter
                    selectedFilter.isParentMultiSelectable = false
                    selectedFilter.isVisible = false
                }
            }
            notifyCallbacks()
        }
    }

    fun clearCategoryFilters() {
        // Removing through the iterator allows deletion while looping over the keys. Keys match by
        // substring, and listeners are notified even when nothing was removed.
        val iterator = filterMap.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            if(key.contains("product_category_level")){
                val filterList = filterMap[key]
                if(filterList != null && filterList.isNotEmpty()){
                    // Only the first model in each list has its selection flag reset.
                    val filterModel = filterList[0]
                    if(filterModel is SelectableFilter) {
                        filterModel.isVisible = false
                    } else if(filterModel is SubCategoryFilter) {
                        filterModel.isSelected = false
                    }
                    iterator.remove()
                }
            }
        }
        notifyCallbacks()
    }

    fun setCategoryPath(path: String) {
        categoryPath = path
    }

    /**
     * An empty list leaves all state untouched. Otherwise the list given to the constructor is
     * cleared and refilled in place, and the map is rebuilt without notifying.
     */
    fun replaceFilters(filters: List<FilterModel>) {
        if (filters.isNotEmpty()) {
            this.filters.clear()
            this.filters.addAll(filters)
            filterMap.clear()
            priceRangeFilter = null
            registerFilters(this.filters)
        }
    }

    fun replaceFiltersWithSort(
        filters: List<FilterModel>,
        sortList: List<FilterModel>
    ) {
        if (filters.isNotEmpty() ) {
            this.filters.clear()
            this.filters.addAll(filters)
            filterMap.clear()
            priceRangeFilter = null
            // sortList is appended to any earlier sort entries rather than replacing them.
            sortFilters?.addAll(sortList)
            registerFilters(this.filters)
        }
    }

    fun setPriceRangeCallback(priceRangeFilterCallback: FilterListListener2) {
        priceRangeCallback = priceRangeFilterCallback
    }

    /**
     * Only the stored range changes. The map and listeners are left as they are, and
     * buildQueryString reads the new range on its next call.
     */
    fun setPriceRangeFilter(priceRangeFilter: PriceRangeFilter, notifyListeners: Boolean = false, fromUrl: Boolean = false) {
        this.priceRangeFilter = priceRangeFilter
    }

    /**
     * The map and the tree flags are reset before notifying, so listeners see the cleared state.
     * Multi-select flags are reset only when isFromMultiSelectFacet is true.
     */
    fun clearAllFilters(isFromMultiSelectFacet: Boolean = false) {
        filterMap.clear()
        clearSelection(filters, true, isFromMultiSelectFacet)
        priceRangeFilter = null
        notifyCallbacks()
    }

    /**
     * Searches depth first and returns "name@#=id", for example "Dairy@#=12". The recursive result
     * travels back through the categoryPath field. When the id is not found, the previously stored
     * path is returned.
     */
    fun findCategoryPath(childId: String, filtersList: List<FilterModel>): String {
        for (categoryItem in filtersList) {
            if (categoryItem is BaseCategory) {
                if (categoryItem.id == childId) {
                    categoryPath = categoryItem.name + "@#=" + categoryItem.id
                    return categoryPath
                }
                if (categoryPath.isEmpty()) {
                    if (!categoryItem.items.isNullOrEmpty()) {
                        findCategoryPath(childId, categoryItem.items.orEmpty())
                    }
                }
            }
        }
        return categoryPath
    }


    /**
     * The live map is returned, so edits made through it reach no listener.
     */
    fun getFilterMapValues(): HashMap<String, MutableList<FilterModel>> {
        return filterMap
    }

    /**
     * Counts stored models across all keys. {brand:[a,b], color:[red]} gives 3, and a registered
     * price range adds one.
     */
    val filterCount: Int
        get() {
            var count = 0
            for (filters in filterMap.entries) {
                count = count + filters.value.size
            }
            return count
        }

    /**
     * Keys follow HashMap iteration order, so their order in the output is not fixed. The price
     * range never appears in the returned text, but PriceRangeFilterQuery is first emptied and
     * then refilled from priceRangeFilter.
     */
    fun buildQueryString(): String {
        val queryBuilder = StringBuilder()
        for ((key, value) in filterMap) {
            if (queryBuilder.length > 0) {
                queryBuilder.append("&")
            }
            queryBuilder.append(buildQueryPart(key, value))
        }
        PriceRangeFilterQuery.maxPrice = ""
        PriceRangeFilterQuery.minPrice = ""
        // Only updates the min/max price held by PriceRangeFilterQuery
        priceRangeFilter?.let { buildPriceQuery(it) }
        return queryBuilder.toString()
    }

    /**
     * Adds level2 of each stored SelectableFilter, and other models add nothing.
     */
    val selectedCount: Int
        get() {
            var count = 0
            for (filters in filterMap.entries) {
                val key = filters.key
                for (filterItem in filters.value) {
                    if (filterItem is SelectableFilter) {
                        count = count + filterItem.level2
                    }
                }
            }

            return count
        }

    fun hasFilters(): Boolean {
        return filterMap.size > 0
    }

    fun hasCategoryLevelFilter(): Boolean {
        // Matches keys by substring, just as clearCategoryFilters does.
        for ((key) in filterMap.entries) {
            if(key.contains("product_category_level")){
                return true
            }
        }
        return false
    }

    fun clearCallbacks() {
        filterCallbacks?.clear()
    }

    /**
     * The same listener can be added twice and is then notified twice, while removeCallback
     * removes only one occurrence.
     */
    fun addCallback(filtersCallback: FilterResultsListener) {
        if (filterCallbacks == null) {
            filterCallbacks = ArrayList()
        }
        filterCallbacks?.add(filtersCallback)
    }
}
