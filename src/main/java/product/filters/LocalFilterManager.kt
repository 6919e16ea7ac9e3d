package product.filters

import android.content.Context
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.filters.redesign.QuickFilterLocalModel
import com.jalladex.persistence.data.product.contract.SingleSourceContract

class LocalFilterManager(
    private val context: Context,
    private val appliedLocalFilterTypes: List<FilterType>
) {
    /**
     * Default, category and search filters share this list in insertion order.
     */
    private val filters = mutableListOf<QuickFilterLocalModel<RuleData, SingleSourceContract>>()

    /**
     * Creates the default filter for the given type, selected from the start
     */
    private fun buildFilters(filterType: FilterType) {
        // Only CATEGORY has a default filter; other types add nothing.
        when (filterType) {
            FilterType.CATEGORY -> {
                // This filter matches through singleCategoryRule, which never reads the stored
                // text, so it keeps products with exactly one level 2 category.
                filters.add(
                    QuickFilterLocalModel(
                        name = context.getString(R.string.all_categories),
                        code = FilterRules.getDefaultFilterName(filterType),
                        type = filterType,
                        filterProcessor = FilterRule(
                            ruleData = RuleData.ValueData(context.getString(R.string.all_categories)),
                            ruleProcessor = FilterRules.singleCategoryRule
                        ),
                        selected = true
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Creates a selected search filter for the query
     * Removes all previously added search filters, so only one filter of search type is kept
     */
    fun addSearchFilter(query: String) {
        val searchFilter = QuickFilterLocalModel(
            name = query,
            code = "",
            type = FilterType.SEARCH,
            filterProcessor = FilterRule(
                ruleData = RuleData.ValueData(query),
                ruleProcessor = FilterRules.searchWordRule
            ),
            isClearable = true
        ).apply { selected = true }
        // Removing before adding keeps at most one search filter, so a new query replaces the
        // previous one.
        removeByType(FilterType.SEARCH)
        filters.add(searchFilter)
    }

    /**
     * Builds filters from products list
     * Category filter. Creates filter models for all categories with level 2 in all products list,
     * sorted by name and without duplicates
     * If any were created, previously added category filters are removed and replaced by the
     * default filter and the new ones
     */
    fun buildCategoryFilters(productsList: List<SingleSourceContract>) {
        // Empty input leaves the existing category filters untouched.
        if (productsList.isEmpty()) return

        appliedLocalFilterTypes.forEach { filterType ->
            when (filterType) {
                FilterType.CATEGORY -> {
                    // There is one entry per level 2 category per product, so a category shared by
                    // several products appears several times here.
                    val filtersMap: MutableList<QuickFilterLocalModel<RuleData, SingleSourceContract>> =
                        productsList.map { it.category }.flatMap { categories ->
                            categories.filter { it.level == 2 }.map { category ->
                                QuickFilterLocalModel(
                                    name = category.name,
                                    code = category.code,
                                    type = FilterType.CATEGORY,
                                    filterProcessor = FilterRule(
                                        ruleData = RuleData.ValueData(category.name),
                                        ruleProcessor = FilterRules.categoryNameRule
                                    )
                                )
                            }
                        }.toMutableList()

                    filtersMap.groupingBy { it.code }

                    // distinct() keeps the first occurrence, so name order survives.
                    val categoryFilters: List<QuickFilterLocalModel<RuleData, SingleSourceContract>> =
                        filtersMap.sortedBy { it.name }.distinct()

                    // If no product has a level 2 category, the old category filters stay in
                    // place.
                    if (categoryFilters.isNotEmpty()) {
                        // Old category filters and their selection are dropped. The default filter
                        // is added first, so it leads the category list.
                        filters.removeAll { it.type == FilterType.CATEGORY.name }
                        buildFilters(FilterType.CATEGORY)
                        filters.addAll(categoryFilters)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Filter all product lists by selected filters
     */
    fun filterProducts(productsList: List<SingleSourceContract>): List<SingleSourceContract> {
        return FilterRules.applyLocalFilters(filters, productsList)
    }

    /**
     * Getter for filters by type
     */
    fun getFiltersByType(filterType: FilterType) = filters.filter { it.type == filterType.name }

    /**
     * Getter for selected filters
     */
    fun getSelectedFilters() = filters.filter { it.selected == true }

    fun isEmpty() = filters.isEmpty()

    /**
     * Removes all filters of selected type
     */
    fun removeByType(filterType: FilterType): Boolean = filters.removeAll { it.type == filterType.name }
}
