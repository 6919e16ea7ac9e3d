/*
 * Turns product-search facets, sort options and category lists from the API into the FilterModel
 * rows the filter screen shows. Each public entry point walks the response and picks a row builder
 * from the facet code: grid rows for brand, colour and nutrition, a range bar for price, and a
 * category tree or a flat list for the rest. It then wraps each facet's rows in one
 * CategoryFilter. The observe variants do the same work inside a single-item Observable that runs
 * on the io scheduler and delivers on the main thread. Labels follow the stored language, Arabic
 * or otherwise English.
 */
package product.filters

import app.base.AppComponentHolder
import app.deeplink.AppKeys
import app.deeplink.NumberFormatter
import app.locale.LocaleHelper
import app.picker.toDoubleOrZero
import com.jalladex.carrefouruae.api.model.product.CategoriesFilterResponse
import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.FilterValue
import com.jalladex.carrefouruae.api.model.product.LevelTwoCategoryFilter
import com.jalladex.carrefouruae.api.model.product.Sort
import com.jalladex.carrefouruae.api.model.product.SubcategoriesFilterResponse
import com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.GridSelectableFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.HeaderSelectableFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.LinearSelectableFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.SubCategoryFilter
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * The injected preferences are read only by the public buildSortFilters. Every other method gets
 * the language through AppComponentHolder, so both sources must agree for labels to match.
 */
internal class ProductFilterMapper @Inject constructor(
    private val sharedPreferences: BaseSharedPreferences
) : FilterModelFactory {

    /**
     * Recursively maps category nodes for one facet; a null or empty list yields an empty list,
     * which also ends the recursion. Each flatMap step yields exactly one element, so output order
     * and size match the input.
     */
    private fun buildCategoryTree(levelTwoCategoryFilters: List<LevelTwoCategoryFilter>?, parentCode: String, isChildSelectable: Boolean = false): ArrayList<FilterModel> {
        if (levelTwoCategoryFilters.isNullOrEmpty()) return ArrayList()

        return ArrayList(levelTwoCategoryFilters.flatMap { levelTwoCategoryFilter ->
            when {
                !levelTwoCategoryFilter.children.isNullOrEmpty() -> {
                    // Passes the same top-level parentCode down every level, so each leaf records
                    // the outermost code rather than its direct parent's.
                    val childFilters = buildCategoryTree(levelTwoCategoryFilter.children, parentCode, isChildSelectable)

                    // A node with children points parentCategoryCode at its own code, and it is
                    // never marked as belonging to a multi-select parent.
                    listOf(SubCategoryFilter(
                        name = levelTwoCategoryFilter.name,
                        code = levelTwoCategoryFilter.code,
                        items = childFilters,
                        resultCount = levelTwoCategoryFilter.count,
                        level = levelTwoCategoryFilter.level,
                        parentCategoryCode = levelTwoCategoryFilter.code,
                        facetName = levelTwoCategoryFilter.facetName,
                        id = levelTwoCategoryFilter.id,
                        parentId = levelTwoCategoryFilter.parent,
                        isParentMultiSelectable = false,
                        isSelected2 = levelTwoCategoryFilter.selected
                    ))
                }
                else -> {
                    // A leaf gets parentCategory from the top call. For example, a leaf two levels
                    // below a value with code "A" still gets "A". Callers in this class never pass
                    // isChildSelectable, so leaves stay at its false default.
                    listOf(levelTwoCategoryFilter.let { filterValue ->
                        LinearSelectableFilter(
                            name = filterValue.name,
                            code = filterValue.code,
                            parentCategory = parentCode,
                            isSelected = filterValue.selected,
                            isParentMultiSelectable = isChildSelectable,
                            facetName = filterValue.facetName,
                            id = filterValue.id,
                            resultCount = filterValue.count,
                            parentId = filterValue.parent,
                            level = filterValue.level
                        )
                    })
                }
            }
        })
    }

    /**
     * A null list gives an empty result; missing name, code, hex code or parent code become empty
     * strings. The rows keep the input order, and every row shares the facet's code and
     * multi-select flag.
     */
    private fun buildGridFilters(filterValues: List<FilterValue>?, parentCode: String?, isMultiSelect: Boolean): List<GridSelectableFilter> {
        val filters = ArrayList<GridSelectableFilter>()

        if (filterValues != null) {
            for (filterValue in filterValues) {
                val filter = GridSelectableFilter(
                    name = filterValue.name.orEmpty(),
                    code = filterValue.code.orEmpty(),
                    hexCode = filterValue.hexCode.orEmpty(),
                    parentCategory = parentCode.orEmpty(),
                    isParentMultiSelectable = isMultiSelect,
                    isSelected = filterValue.selected,
                    resultCount = filterValue.count
                )
                filters.add(filter)
            }
        }
        return filters
    }

    /**
     * One row per facet value, in input order, each tagged with the facet code as its parent so
     * selections can be grouped by facet.
     */
    private fun buildLinearFilters(filterValues: List<FilterValue>, parentCode: String, isMultiSelect: Boolean): List<LinearSelectableFilter> {
        val filters = ArrayList<LinearSelectableFilter>()

        for (filterValue in filterValues) {
            val filter = LinearSelectableFilter(
                name = filterValue.name,
                code = filterValue.code,
                parentCategory = parentCode,
                // A value's selection is its visible flag (what the rows check and the manager
                // registers); isSelected tells a multi-select facet, whose rows keep the others.
                isVisible = filterValue.selected,
                isSelected = isMultiSelect,
                resultCount = filterValue.count,
                parentId = filterValue.parent,
                level = filterValue.level
            )
            filters.add(filter)
        }

        return filters
    }

    /**
     * The rows that go under one top-level category. A leading "View all" row uses the parent
     * category's code and only appears when there is at least one subcategory. Every row uses
     * "categoryLevel" as both type and parent, and its result count is 0.
     */
    private fun buildSubcategoryFilters(subCategoriesFilters: List<SubcategoriesFilterResponse>, categoryCode: String?, parentCategoryName: String?): List<LinearSelectableFilter> {
        val filters = mutableListOf<LinearSelectableFilter>()
        if (subCategoriesFilters.isNotEmpty()) {
            filters.add(
                LinearSelectableFilter(
                    name = "View all $parentCategoryName",
                    code = categoryCode.orEmpty(),
                    type = "categoryLevel",
                    parentCategory = "categoryLevel",
                    isSelected = false,
                    isParentMultiSelectable = false,
                    resultCount = 0,
                    level = 0
                )
            )
        }

        for (subCategoryFilter in subCategoriesFilters) {
            // The language is read again for every subcategory, not once per call.
            val currentLanguage = AppComponentHolder.getInstance().getSharedPreferences().getLanguage()

            // Uses the Arabic text when the app language is Arabic and otherwise the English text.
            // A subcategory with no text in that language, or only blank text, gets no row.
            val categoryName = subCategoryFilter.name
                .firstOrNull { it.language == (if (currentLanguage == LocaleHelper.arabicLanguage) LocaleHelper.arabicLanguage else LocaleHelper.englishLanguage) }?.text
            if (!categoryName.isNullOrBlank()) {
                filters.add(
                    LinearSelectableFilter(
                        name = categoryName,
                        code = subCategoryFilter.id,
                        type = "categoryLevel",
                        parentCategory = "categoryLevel",
                        isSelected = false,
                        isParentMultiSelectable = false,
                        resultCount = 0,
                        level = subCategoryFilter.level
                    )
                )
            }

        }

        return filters
    }

    /**
     * Both public callers pass a non-empty list and false for isMultiLevel. So every sort row is
     * single-select, and exactly one row ends up visible whenever the response marks none.
     */
    private fun buildSortFilters(sorts: List<Sort>, parent: String, isMultiLevel: Boolean): List<LinearSelectableFilter> {
        val filters = ArrayList<LinearSelectableFilter>()
        for (sort in sorts) {
            val filter = LinearSelectableFilter(
                name = sort.name,
                code = sort.code,
                isVisible = sort.selected,
                parentCategory = parent,
                isSelected = isMultiLevel,
                resultCount = 0,
                level = 0
            )
            filters.add(filter)
        }
        // Fall back to the first option when none is marked
        if(!(filters.map { it.isVisible }.contains(true))){
            // Relies on at least one sort option being present.
            filters[0].isVisible = true
        }
        return filters
    }

    /**
     * Builds the price slider from the facet's current bounds, the first and second values, and
     * from the full original range. The original range drives both the bar's stops and whether the
     * filter counts as selected.
     */
    private fun buildPriceRangeFilter(filterValues: List<FilterValue>, parent: String, originMax: String, originMin: String): PriceRangeFilter {
        val filter = PriceRangeFilter(parentCategory = parent)

        // With fewer than two values, the passed list is emptied in place and refilled with the
        // original min and then the max. The block below then always has a pair, and the current
        // bounds equal the full range.
        if (filterValues.size < 2) {
            (filterValues as ArrayList<FilterValue>).clear()
            filterValues.add(FilterValue(name = originMin, code = originMin, count = 0, selected = false))
            filterValues.add(FilterValue(name = originMax, code = originMax, count = 0, selected = false))
        }

        if (filterValues.size >= 2) {
            val minFilter = filterValues[0]
            val maxFilter = filterValues[1]

            // Codes that do not parse as numbers become 0 before formatting.
            filter.min = NumberFormatter.getFormattedNumber(minFilter.code.toDoubleOrNull().toDoubleOrZero())
            filter.originalMin = NumberFormatter.getFormattedNumber(originMin.toDoubleOrNull().toDoubleOrZero())

            filter.max = NumberFormatter.getFormattedNumber(maxFilter.code.toDoubleOrNull().toDoubleOrZero())
            filter.originalMax = NumberFormatter.getFormattedNumber(originMax.toDoubleOrNull().toDoubleOrZero())

            // Number of steps on the range bar, kept between 10 and roughly 100
            var numberOfDiv = (NumberFormatter.parseNumber(originMax) - NumberFormatter.parseNumber(originMin)).plus(1).roundToInt()
            when {
                numberOfDiv < 10 -> numberOfDiv = 10
                numberOfDiv > 1000 -> numberOfDiv /= 100
                numberOfDiv > 100 -> numberOfDiv /= 10
            }


            // The width of one step, for example (5 - 0) / 10 = 0.5.
            val diff = (NumberFormatter.parseNumber(originMax) - NumberFormatter.parseNumber(originMin)) / numberOfDiv

            // The bar starts at the parsed original minimum. Each later stop is the previous stop
            // parsed back and increased by diff.
            val values: MutableList<String> = mutableListOf(NumberFormatter.parseNumber(originMin).toString())
            // For 0 to 5 this makes 10 stops: 0, 0.5, and so on up to 4.5. Formatting each stop
            // before it is reused means any rounding in the formatter carries forward.
            for (x in 1 until numberOfDiv) {
                values.add(NumberFormatter.getFormattedNumber(NumberFormatter.parseNumber(values[x - 1]).plus(diff)))
            }

            // Ends the bar at the original maximum whenever the last step falls short. In the 0 to
            // 5 example, 5 is appended after 4.5, giving 11 stops.
            if (NumberFormatter.parseNumber(values[values.size - 1]) < NumberFormatter.parseNumber(originMax)) {
                values.add(NumberFormatter.getFormattedNumber(NumberFormatter.parseNumber(originMax)))
            }
            filter.rangeBarValues = values

            // A single price point, where both current bound codes are equal, leaves nothing to
            // slide, so the control is turned off.
            if (maxFilter.code == minFilter.code) {
                filter.isEnabled = false
            }
            // Counts as an active filter as soon as either current bound is not the original
            // bound. The codes are compared as text, not as numbers.
            if (maxFilter.code != originMax || minFilter.code != originMin) {
                filter.isSelected = true
            }
            // The facet's count comes from the first value, the minimum bound.
            filter.resultCount = minFilter.count
        }

        return filter
    }

    /**
     * Returns an empty list for null or empty sorts. Otherwise it returns a single single-select
     * "Sort by" group with code "sort_by_id" and view type 2 that holds one row per option.
     */
    override fun buildSortFilters(sorts: List<Sort>?): List<FilterModel> {
        val filters = ArrayList<FilterModel>()
        if (!sorts.isNullOrEmpty()) {
            val subFilters = ArrayList<FilterModel>()
            // The heading language comes from the injected preferences.
            val categoryName = if (sharedPreferences.getLanguage() == LocaleHelper.arabicLanguage) "ترتيب حسب" else "Sort by"
            subFilters.addAll(buildSortFilters(sorts, "sort_by_id", false))
            filters.add(CategoryFilter(categoryName, "sort_by_id", items = subFilters, multiSelected = false, childViewType = 2))
        }
        return filters
    }

    /**
     * The same grouping as buildSortFilters, but built in the map step. The map step reads the
     * captured sorts, not the emitted item.
     */
    override fun observeSortFilters(sorts: List<Sort>?, schedulerProvider: DataSourceProvider): Observable<ArrayList<FilterModel>> {
        // One item is emitted; the map runs on the io scheduler and the result is delivered on the
        // main thread.
        return Observable.just(sorts ?: emptyList())
            .map {
                val filters = ArrayList<FilterModel>()
                if (!sorts.isNullOrEmpty()) {
                    val subFilters = ArrayList<FilterModel>()
                    val categoryName =
                        if (AppComponentHolder.getInstance().getSharedPreferences().getLanguage() == LocaleHelper.arabicLanguage) {
                            "ترتيب حسب"
                        } else {
                            "Sort by"
                        }
                    subFilters.addAll(buildSortFilters(sorts, "sort_by_id", false))
                    filters.add(
                        CategoryFilter(
                            categoryName,
                            "sort_by_id",
                            items = subFilters,
                            multiSelected = false,
                            childViewType = 2
                        )
                    )
                }
                filters
            }
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * Maps each facet to one CategoryFilter in input order. It uses the first branch below whose
     * test matches the facet code, so a code that matches several keys is handled as a brand.
     */
    override fun buildFilters(filters: List<Filter>?, sorts: List<Sort>?): List<FilterModel> {
        val list = ArrayList<FilterModel>()
        if (filters != null) {
            for (filter in filters) {
                // Facets with no values are dropped before any rows are built.
                if (filter.filterValues.isNotEmpty()) {
                    val subFilters = ArrayList<FilterModel>()
                    val keys = AppKeys
                    when {
                        // Brand facets match when the brand key appears anywhere in the code.
                        filter.code.isNotEmpty() && filter.code.contains(keys.getBrandKey()) -> {
                            val brands = buildGridFilters(filter.filterValues, filter.code, filter.multiSelect)
                            subFilters.addAll(brands)
                        }
                        // Colour facets must start with the colour key, while nutrition facets may
                        // contain their key anywhere.
                        filter.code.startsWith(keys.getColorKey()) || filter.code.contains(keys.getNutritionKey()) -> {
                            val colors = buildGridFilters(filter.filterValues, filter.code, filter.multiSelect)
                            subFilters.addAll(colors)
                        }
                        // Price needs the code to equal the price key exactly.
                        filter.code.isNotEmpty() && filter.code == keys.getPriceKey() -> {
                            val priceFilter = buildPriceRangeFilter(filter.filterValues,filter.code,filter.originalMax,filter.originalMin)
                            subFilters.add(priceFilter)
                        }
                        // Every remaining facet reaches this branch, because the outer check
                        // already requires values.
                        filter.filterValues.isNotEmpty() -> {
                            val levelTwoFilter = filter.filterValues[0]
                            // Only the first value's level decides the layout. If it is above 0,
                            // the facet becomes a category tree; otherwise it becomes a flat list.
                            if (levelTwoFilter.level > 0) {
                                val allCategories =
                                    if (AppComponentHolder.getInstance().getSharedPreferences()
                                            .getLanguage() == LocaleHelper.arabicLanguage
                                    ) {
                                        "كل الأقسام"
                                    } else {
                                        "All Categories"
                                    }
                                // A childless "All Categories" entry comes first. It carries the
                                // facet code as its parent and is never preselected.
                                subFilters.add(
                                    SubCategoryFilter(
                                        name = allCategories,
                                        code = "All Categories",
                                        items = ArrayList(),
                                        resultCount = 0,
                                        level = 0,
                                        parentCategoryCode = filter.code,
                                        isParentMultiSelectable = filter.multiSelect,
                                        childViewType = 2,
                                        isSelected2 = false
                                    )
                                )
                                for (levelTwoFilterValue in filter.filterValues) {

                                    // Each top-level value becomes a node whose children are built
                                    // with its own code as the parent for all its leaves.
                                    val subCategory = SubCategoryFilter(
                                        name = levelTwoFilterValue.name,
                                        code = levelTwoFilterValue.code,
                                        items = buildCategoryTree(levelTwoFilterValue.children, levelTwoFilterValue.code),
                                        resultCount = levelTwoFilterValue.count,
                                        level = levelTwoFilterValue.level,
                                        parentCategoryCode = levelTwoFilterValue.code,
                                        facetName = levelTwoFilterValue.facetName,
                                        id = levelTwoFilterValue.id,
                                        parentId = levelTwoFilterValue.parent,
                                        isSelected2 = levelTwoFilterValue.selected,
                                        isParentMultiSelectable = filter.multiSelect,
                                        childViewType = 2
                                    )
                                    subFilters.add(subCategory)
                                }
                            } else {
                                // Flat facets use the existing selection and multi-select encoding
                                // of buildLinearFilters.
                                subFilters.addAll(buildLinearFilters(filter.filterValues, filter.code, filter.multiSelect))
                            }
                        }
                    }

                    // A facet without a name is skipped even though its rows were built.
                    if (filter.name.isNotEmpty()) {
                        // View type 1 is chosen by suffix, while row routing above uses contains
                        // and startsWith. The two tests agree only when the key ends the code.
                        val categoryFilter = CategoryFilter(
                            name = filter.name,
                            code = filter.code,
                            items = subFilters,
                            multiSelected = filter.multiSelect,
                            childViewType = if(filter.code.endsWith(keys.getBrandKey()) || filter.code.endsWith(keys.getColorKey()) || filter.code.endsWith(keys.getNutritionKey())) 1 else 2
                        )
                        list.add(categoryFilter)
                    }
                }
            }
        }

        return list
    }

    /**
     * Builds a category browser: one header row, then one group per top-level category that has
     * children and a non-blank name in the current language. An empty or null input gives an empty
     * list.
     */
    override fun observeCategoryFilters(subCategoriesFilters: List<CategoriesFilterResponse>?, schedulerProvider: DataSourceProvider): Observable<List<FilterModel>> {
        return Observable.just(subCategoriesFilters.orEmpty())
            .map {
                val list = ArrayList<FilterModel>()
                if (subCategoriesFilters.orEmpty().isNotEmpty()) {
                    // The header is added once and only when at least one category is present,
                    // even if none of them passes the checks below.
                    list.add(HeaderSelectableFilter(name = "View all", code = "VIEW_ALL_CODE",
                        type = "categoryLevel"))
                }
                for (item in subCategoriesFilters.orEmpty()) {
                    // Categories without children produce no group.
                    if (item.hasChildren) {
                        val subFilters = ArrayList<FilterModel>()
                        val currentLanguage: String=AppComponentHolder.getInstance().getSharedPreferences().getLanguage()
                        val language = if (currentLanguage == LocaleHelper.arabicLanguage) LocaleHelper.arabicLanguage else LocaleHelper.englishLanguage
                        // Categories with no matching-language name, or only a blank one, are left
                        // out.
                        val categoryName = item.name.firstOrNull { name -> name.language == language }?.text.takeIf { name -> !name.isNullOrBlank() }
                        if (!categoryName.isNullOrBlank()) {
                            subFilters.addAll(buildSubcategoryFilters(item.subCategories, item.id, categoryName))
                            list.add(CategoryFilter(
                                name = categoryName,
                                code = item.id,
                                type = "categoryLevel",
                                items = subFilters,
                                multiSelected = false,
                                childViewType = 2
                            ))
                        }
                    }
                }
                // Returns a read-only copy of the built list.
                list.toList()
            }
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * The same mapping as buildFilters, run off the main thread. It also tolerates null facets,
     * null value lists and null codes or names.
     */
    override fun observeFilters(filters: List<Filter>?, sorts: List<Sort>?, schedulerProvider: DataSourceProvider): Observable<ArrayList<FilterModel>> {
        return Observable.just(filters.orEmpty())
            .map {
                val keys = AppKeys
                val list = ArrayList<FilterModel>()

                for (filter in it) {
                    // Null facets and facets with a null or empty value list are skipped.
                    if (filter != null && !filter.filterValues.isNullOrEmpty()) {
                        val subFilters = ArrayList<FilterModel>()
                        when {
                            !filter.code.isNullOrEmpty() && filter.code.contains(keys.getBrandKey()) -> {
                                val brands = buildGridFilters(filter.filterValues, filter.code, filter.multiSelect)
                                subFilters.addAll(brands)
                            }
                            filter.code.startsWith(keys.getColorKey()) || filter.code.contains(keys.getNutritionKey()) -> {
                                val colors = buildGridFilters(filter.filterValues, filter.code, filter.multiSelect)
                                subFilters.addAll(colors)
                            }
                            !filter.code.isNullOrEmpty() && filter.code == keys.getPriceKey() -> {
                                // Missing original bounds default to "0". For example, a null max
                                // with a min of "0" gives a zero span, which the slider builder
                                // raises to 10 stops of width 0.
                                val priceFilter = buildPriceRangeFilter(filter.filterValues, filter.code, filter.originalMax ?: "0",filter.originalMin ?: "0")
                                subFilters.add(priceFilter)
                            }
                            !filter.filterValues.isNullOrEmpty() -> {
                                val levelOneFilter = filter.filterValues[0]
                                // As in buildFilters, the first value's level decides between the
                                // category tree and the flat list.
                                if (levelOneFilter.level > 0) {
                                    val allCategories = if (AppComponentHolder.getInstance().getSharedPreferences().getLanguage() == LocaleHelper.arabicLanguage) "كل الأقسام" else "All Categories"
                                    subFilters.add(SubCategoryFilter(
                                        name = allCategories,
                                        code = "All Categories",
                                        items = ArrayList(),
                                        resultCount = 0,
                                        level = 0,
                                        parentCategoryCode = filter.code,
                                        isParentMultiSelectable = filter.multiSelect,
                                        childViewType = 2,
                                        isSelected2 = false
                                    ))
                                    for (levelTwoFilterValue in filter.filterValues) {

                                        val subCategory =
                                            levelTwoFilterValue.name.let { filterName ->
                                                SubCategoryFilter(
                                                    name = filterName,
                                                    code = levelTwoFilterValue.code,
                                                    items = buildCategoryTree(levelTwoFilterValue.children, levelTwoFilterValue.code),
                                                    resultCount = levelTwoFilterValue.count,
                                                    level = levelTwoFilterValue.level,
                                                    parentCategoryCode = levelTwoFilterValue.code,
                                                    facetName = levelTwoFilterValue.facetName,
                                                    id = levelTwoFilterValue.id,
                                                    parentId = levelTwoFilterValue.parent,
                                                    isSelected2 = levelTwoFilterValue.selected,
                                                    isParentMultiSelectable = filter.multiSelect,
                                                    childViewType = 2
                                                )
                                            }
                                        subFilters.add(subCategory)
                                    }
                                } else {
                                    subFilters.addAll(buildLinearFilters(filter.filterValues, filter.code, filter.multiSelect))
                                }
                            }
                        }

                        // A null or empty name drops the facet after its rows are built.
                        if (!filter.name.isNullOrEmpty()) {
                            val categoryFilter = CategoryFilter(
                                name = filter.name,
                                code = filter.code,
                                items = subFilters,
                                multiSelected = filter.multiSelect,
                                childViewType = if(filter.code.endsWith(keys.getBrandKey()) || filter.code.endsWith(keys.getColorKey()) || filter.code.endsWith(keys.getNutritionKey())) 1 else 2
                            )
                            list.add(categoryFilter)
                        }
                    }
                }
                list
            }
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.io())
    }
}
